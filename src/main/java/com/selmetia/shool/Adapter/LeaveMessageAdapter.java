/*
 * Declares a RecyclerView adapter over audio_item_layout whose row binding does nothing.
 */
package com.selmetia.shool.Adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.selmetia.shool.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LeaveMessageAdapter extends BaseQuickAdapter{



    public LeaveMessageAdapter(@Nullable List data) {

        super(R.layout.audio_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }

    /**
     * This empty override replaces the base adapter's binding, so convert is never reached and
     * each row shows the layout exactly as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }
}
