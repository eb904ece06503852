/*
 * Binds each call-record row. The start time goes through DateUtils.timedate, the duration text
 * comes from DateUtils.getTime of the integer in s, and the title is fixed.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VTongHuaModel;
import com.selmetia.shool.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TongHuaRvAdapter extends BaseQuickAdapter<VTongHuaModel, BaseViewHolder> {
    private Context mc;//上下文

    public TongHuaRvAdapter(int layoutResId, Context mc) {
        super(layoutResId);
        this.mc = mc;
    }

    @Override
    protected void convert(BaseViewHolder helper, VTongHuaModel item) {
        helper.setText(R.id.mingxi_time, "开始时间: " + DateUtils.timedate(item.getStartTime()));
        // Integer.decode also reads 0x hex and leading-zero octal, so "90" gives 90 but "010"
        // gives 8; a null or non-numeric s throws out of convert.
        helper.setText(R.id.mingxi_jifen, DateUtils.getTime(Integer.decode(item.getS())));
        helper.setText(R.id.mingxi_title, "视频通话");
    }
}
