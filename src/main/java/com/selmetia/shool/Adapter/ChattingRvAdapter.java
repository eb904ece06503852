/*
 * Shows a list of plain strings by putting each one into the teachers_name view of the row layout
 * passed to the constructor. No other view in the row is touched.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;

import com.selmetia.shool.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChattingRvAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    private Context mc;

    public ChattingRvAdapter(int layoutResId,Context mc) {
        super(layoutResId);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.teachers_name,item);
    }
}
