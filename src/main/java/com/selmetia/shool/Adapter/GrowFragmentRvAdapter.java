/*
 * Lists growth posts with their title, read count, time and thumbnail. Unread posts have their
 * title drawn in one color and read posts in another. Thumbnails load through Glide from
 * resultDate1 joined directly to each item's thumbnail path.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VgrowFieldModel;
import com.selmetia.shool.util.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GrowFragmentRvAdapter extends BaseQuickAdapter<VgrowFieldModel,BaseViewHolder> {
    private Context mc;
    private String resultDate1;
    private List<VgrowFieldModel> datas;

    public GrowFragmentRvAdapter(List<VgrowFieldModel> datas,int layoutResId, Context mc, String resultDate1) {
        super(layoutResId);
        this.mc=mc;
        this.resultDate1=resultDate1;
        this.datas=datas;
    }

    @Override
    protected void convert(BaseViewHolder helper, VgrowFieldModel item) {
        // A bRead of "0" takes the first color; any other value, null included, takes the second.
        if ("0".equals(item.getBRead())){
            helper.setText(R.id.grow_item_text1,item.getTitle())
                    .setTextColor(R.id.grow_item_text1,Color.parseColor("#000000"));
        }else {
            helper.setText(R.id.grow_item_text1,item.getTitle())
                    .setTextColor(R.id.grow_item_text1,Color.parseColor("#D3D3D3"));

        }
        helper.setText(R.id.grow_item_liulan,item.getReadNum());
        try {
            helper.setText(R.id.grow_item_time, DateUtils.t2sMDHM(Long.parseLong(item.getAddTime())));
        } catch (Exception e) {
            // When the time can't be parsed, the text is cleared so that a recycled row does not
            // show another post's time.
            helper.setText(R.id.grow_item_time, "");
            e.printStackTrace();
        }
        ImageView growItemImg=helper.getView(R.id.grow_item_img);
        System.out.println("grow222222================"+resultDate1+item.getThumbnail());
        // resultDate1 is joined to the thumbnail path with no separator, so it has to end the way
        // the path expects. The morern image covers both loading and failure.
        Glide.with(mc).load(resultDate1+item.getThumbnail())
                .placeholder(R.drawable.morern)
                .error(R.drawable.morern)
                .into(growItemImg);
    }
}
