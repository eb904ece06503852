/*
 * Binds homework records to RecyclerView rows, showing the title, the formatted post time and the
 * publisher name.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.graphics.Color;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VhomeWorkModel;
import com.selmetia.shool.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeWorkRvAdapter extends BaseQuickAdapter<VhomeWorkModel,BaseViewHolder> {
    private Context mc;
    public HomeWorkRvAdapter(int item, Context mc) {
        super(item);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder helper, VhomeWorkModel item) {
        // Only a bRead of exactly "0" gives a black title. Any other value, null included, gives
        // light gray.
        if("0".equals(item.getBRead())){
            helper.setText(R.id.work_title,item.getTitle()).setTextColor(R.id.work_title, Color.parseColor("#000000"));
        }
        else {
            helper.setText(R.id.work_title,item.getTitle()).setTextColor(R.id.work_title, Color.parseColor("#D3D3D3"));
        }

        // addtime must be a numeric string. If it is null or not a number, the parse throws, the
        // exception is logged, and the time view keeps its previous text.
        try {
            helper.setText(R.id.work_time, DateUtils.t2sMDHM(Long.parseLong(item.getAddtime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.teacher_name,"发布者："+item.gettName());
    }
}
