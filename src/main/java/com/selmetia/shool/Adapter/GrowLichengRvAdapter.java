/*
 * Shows a growth timeline with two row layouts: type 1 rows have an image and content text, and
 * type 2 rows have a title. Every row also gets an activity icon chosen from the record's type
 * string and a time formatted from its addtime.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetia.shool.R;
import com.selmetia.shool.util.DateUtils;
import com.selmetia.shool.util.GrowMultipleItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GrowLichengRvAdapter extends BaseMultiItemQuickAdapter<GrowMultipleItem,BaseViewHolder>{
    private Context mc;
    public GrowLichengRvAdapter(List<GrowMultipleItem> data, Context mc) {
        super(data);
        this.mc=mc;
        // Both layouts are bound with huodong and mainrv_time on every row, so each layout must
        // contain those ids.
        addItemType(1, R.layout.grow_secend_type);
        addItemType(2, R.layout.grow_licheng_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, GrowMultipleItem item) {
        ImageView huodong= (ImageView) helper.getView(R.id.huodong);
        // Types "1" to "4" pick an icon; any other type leaves whatever image the recycled view
        // already had.
        switch (item.getData().getType()){
            case "1":huodong.setImageResource(R.drawable.jchengji);break;
            case "2":huodong.setImageResource(R.drawable.qingjia);break;
            case "3":huodong.setImageResource(R.drawable.jpingyu);break;
            case "4":huodong.setImageResource(R.drawable.huodong);break;
        }
        try {
            // An addtime that can't be parsed is only logged, and the time view is left unset.
            helper.setText(R.id.mainrv_time, DateUtils.t2sMDHM(Long.parseLong(item.getData().getAddtime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Branches on the view type registered in the constructor, so qushi_img, mainrv_content
        // and mainrv_title are only looked up in the layout that has them.
        switch (helper.getItemViewType()){
            case 1:
                helper.setText(R.id.mainrv_content,item.getData().getTitle());
                ImageView qushiImg = (ImageView) helper.getView(R.id.qushi_img);
                // Picasso loads imageaddress as given, with morern as both the placeholder and the
                // error image.
                Picasso.with(mc)
                        .load(item.getData().getImageaddress())
                        .placeholder(R.drawable.morern)
                        .error(R.drawable.morern)
                        .into(qushiImg);
                break;
            case 2:
                helper.setText(R.id.mainrv_title,item.getData().getTitle());
                break;
        }

    }

}
