/*
 * Binds call records to RecyclerView rows, showing the start time, the duration and a fixed title.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VTongHuaModel;
import com.selmetia.shool.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PhoneRvAdapter extends BaseQuickAdapter<VTongHuaModel,BaseViewHolder>{
    private Context mc;
    public PhoneRvAdapter(int item,Context mc) {
        super(item);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder helper, VTongHuaModel item) {
        helper.setText(R.id.mingxi_time, "开始时间: "+DateUtils.timedate(item.getStartTime()));
        // Integer.decode also reads hex and octal forms, so "010" gives 8. A null or non-numeric
        // value throws out of convert.
        helper.setText(R.id.mingxi_jifen, DateUtils.getTime(Integer.decode(item.getS())));
        helper.setText(R.id.mingxi_title, "语音通话");
    }
}
