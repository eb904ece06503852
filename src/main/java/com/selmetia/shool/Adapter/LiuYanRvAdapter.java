/*
 * Binds message records to RecyclerView rows. Each row shows a formatted time, a title built from
 * the name given to the constructor, and a button whose icon and title color follow the record's
 * isread value.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VrecordModel;
import com.selmetia.shool.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LiuYanRvAdapter extends BaseQuickAdapter<VrecordModel,BaseViewHolder> {
    private Context mc;
    private String liuyanName;
    public LiuYanRvAdapter(String liuyanName,int item,Context mc) {
        super(item);
        this.mc=mc;
        this.liuyanName=liuyanName;
    }

    @Override
    protected void convert(BaseViewHolder helper, VrecordModel item) {

        // A null or non-numeric addtime is caught and logged, and the time view keeps its old
        // text.
        try {
            helper.setText(R.id.liuyan_time, DateUtils.t2sMDHM(Long.parseLong(item.getAddtime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
       ImageView imHead=helper.getView(R.id.liuyan_button);
       TextView imGroup=helper.getView(R.id.liuyan_title);
        // Registers the button as a child click target, so the adapter's item-child-click listener
        // receives its taps.
        helper.addOnClickListener(R.id.liuyan_button);
        // Only "1" gives the gray title and the liuyan_h icon; any other value gives black and
        // liuyan_l. Both branches set both properties, so a reused row cannot keep the other
        // state.
        if(item.getIsread().equals("1")){//已读
            imGroup.setTextColor(Color.parseColor("#808080"));
            imHead.setImageResource(R.drawable.liuyan_h);
        }
        else {
            imGroup.setTextColor(Color.parseColor("#000000"));
            imHead.setImageResource(R.drawable.liuyan_l);
        }

        // Every row gets the same title; for example, a name X becomes "X留言消息".
        imGroup.setText(liuyanName+"留言消息");
    }
}
