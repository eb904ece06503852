/*
 * Loads each list item's image with Picasso, building the address by appending the item string to
 * the imgUrl prefix given at construction.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetia.shool.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

public class WorkImageRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mc;//上下文
    private String imgUrl;

    public WorkImageRvAdapter(String imgUrl, int layoutResId, Context mc) {
        super(layoutResId);
        this.mc = mc;
        this.imgUrl = imgUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        ImageView inageView = helper.getView(R.id.work_item_img);
        // No separator is added: prefix "a/" with item "b.jpg" gives "a/b.jpg". The resbg drawable
        // shows until the load finishes.
        Picasso.with(mc).load(imgUrl + item).placeholder(R.drawable.resbg).into(inageView);
    }
}
