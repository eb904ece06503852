/*
 * Binds each JiaZhang contact into a list row: name, call and phone text, edit and delete clicks
 * passed to the adapter's child-click listener, and an edit area shown or hidden by the flag given
 * at construction.
 */
package com.selmetia.shool.newactivity;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.JiaZhang;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddjiazhangRvAdapter extends BaseQuickAdapter<JiaZhang, BaseViewHolder> {
    private  Context mc;
private String isshow;
 public  AddjiazhangRvAdapter(String show, int layoutResId, Context context) {
    super(layoutResId);
     mc=context;
     isshow=show;
    }
    @Override
    protected void convert(BaseViewHolder helper, JiaZhang item) {
        helper.setText(R.id.jiazhangxm,item.getContactsName());
        helper.setText(R.id.jiazhangnc,item.getContactsCall());
        helper.setText(R.id.jiazhangdh,item.getContactsPhone());
        helper.addOnClickListener(R.id.me_bianji);
        helper.addOnClickListener(R.id.me_shanchu);
        RelativeLayout editLayout=helper.getView(R.id.rela_edit);

        // Only the exact string "gone" hides the edit area; any other value shows it, and a null
        // flag would throw NullPointerException here.
        if (isshow.equals("gone")) {
            editLayout.setVisibility(View.GONE);
        } else {
            editLayout.setVisibility(View.VISIBLE);
        }

        }




}
