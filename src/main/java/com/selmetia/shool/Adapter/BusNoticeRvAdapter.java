/*
 * Fills one bus notice row for each BusNotice by copying the card number, title and bus number as
 * text into three views of the layout passed to the constructor, next to a fixed 卡号 label.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.BusNotice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BusNoticeRvAdapter extends BaseQuickAdapter<BusNotice,BaseViewHolder> {

    private Context mc;

    public BusNoticeRvAdapter(int layoutResId, Context mc) {
        super(layoutResId);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusNotice item) {
        // The label is a constant, so every row shows the same text here.
        helper.setText(R.id.tv_bus_notice_name,"卡号");
        helper.setText(R.id.tv_bus_notice_card,item.getCno());
        helper.setText(R.id.tv_bus_notice_title,item.getTitle());
        helper.setText(R.id.tv_bus_notice_num,item.getBus_num());
    }
}
