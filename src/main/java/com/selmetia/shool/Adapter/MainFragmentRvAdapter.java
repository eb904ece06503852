/*
 * Binds multi-type feed items to RecyclerView rows. The constructor registers three layouts under
 * view types 1, 2 and 3. convert fills the shared time field first and then the fields of the
 * row's own layout, and type 2 rows also load a thumbnail with Picasso from a base URL read
 * through SPUtils.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.widget.ImageView;

import com.selmetia.shool.R;
import com.selmetia.shool.util.DateUtils;
import com.selmetia.shool.util.MyMultipleItem;
import com.selmetia.shool.util.SPUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MainFragmentRvAdapter extends BaseMultiItemQuickAdapter<MyMultipleItem,BaseViewHolder>{
    private Context mc;
    public MainFragmentRvAdapter( List<MyMultipleItem> data,Context mc) {
        super(data);
        this.mc=mc;
        // Each id must match the type reported by the MyMultipleItem entries, because
        // BaseMultiItemQuickAdapter inflates the layout registered here for that type.
        addItemType(1, R.layout.main_fragmentrv_item);
        addItemType(2,R.layout.qushi_type);
        addItemType(3,R.layout.huodong_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMultipleItem item) {
        // This runs for every type, so all three layouts must hold mainrv_time. A null or
        // non-numeric addtime is caught and logged.
        try {
            helper.setText(R.id.mainrv_time, DateUtils.t2sMDHM(Long.parseLong(item.getData().getAddtime())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Type 2 puts the title in mainrv_content, while types 1 and 3 use mainrv_title. Any other
        // type gets only the time.
        switch (helper.getItemViewType()){
            case 1:
                System.out.println("rrrrrrrrrrrrrrrrrrrrrrrrrrrFIRST_TYPE");
                helper.setText(R.id.mainrv_title, item.getData().getTitle());
                break;
            case 2:
                System.out.println("rrrrrrrrrrrrrrrrrrrrrrrrrrrSECOND_TYPE"+ SPUtils.getString( "mainimgUrl", "")+item.getData().getThumbnail());//趣事
                helper.setText(R.id.mainrv_content, item.getData().getTitle());
                ImageView imageview=helper.getView(R.id.qushi_img);
                // The URL is the stored mainimgUrl prefix plus the item's thumbnail path. morern
                // is shown while the image loads and again if the load fails.
                Picasso.with(mc).load(SPUtils.getString("mainimgUrl", "")+item.getData().getThumbnail()).placeholder(R.drawable.morern).error(R.drawable.morern).into(imageview);
                break;
            case 3:
                System.out.println("rrrrrrrrrrrrrrrrrrrrrrrrrrrNORMAL_TYPE");//活动

                helper.setText(R.id.mainrv_title, item.getData().getTitle());
                break;
        }
    }
}
