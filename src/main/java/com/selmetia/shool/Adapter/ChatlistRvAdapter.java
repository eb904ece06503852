/*
 * Builds each chat list row from a conversation record: the contact name, a preview of the last
 * message, its time formatted by DateUtils.t2sMDHM, and an unread badge. The badge is shown or
 * hidden depending on the unread count.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VcomXiaoXiLieBiaoModel;
import com.selmetia.shool.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChatlistRvAdapter extends BaseQuickAdapter<VcomXiaoXiLieBiaoModel,BaseViewHolder>{
    private Context mc;

    public ChatlistRvAdapter(int layoutResId,Context mc) {
        super(layoutResId);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder helper, VcomXiaoXiLieBiaoModel item) {
        helper.setText(R.id.teachers_name,item.getName());
        // A detail containing "jp" anywhere is shown as the placeholder [图片] instead of its text.
        if (!item.getDetail().contains("jp")){
            helper.setText(R.id.liaotian_content,item.getDetail());
        }else {
            helper.setText(R.id.liaotian_content,"[图片]");
        }
        // A non-numeric addtime is caught and logged, so the row still binds, but this call does
        // not set the time view.
        try {
            helper.setText(R.id.liaotian_time,DateUtils.t2sMDHM(Long.parseLong(item.getAddtime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView weiduText=helper.getView(R.id.weidu_text);
        // Unlike addtime, num is parsed outside any try, so a non-numeric count throws out of
        // convert.
        int messWei=Integer.parseInt(item.getNum());
        if (messWei>0){
            weiduText.setVisibility(View.VISIBLE);
            // Counts from 1 to 99 show as they are, 100 or more (for example 150) show 99+, and
            // zero or less hides the badge.
            if (messWei<100){
                weiduText.setText(messWei+"");
            }else {
                weiduText.setText("99+");
            }
        }else {
            weiduText.setVisibility(View.GONE);
        }
    }
}
