/*
 * Shows recharge packages as a single-choice list. Each row shows a price, discounted for type "1"
 * packages, and a description, and the row whose layout position equals select gets the chosen
 * icon. Callers set the choice with setSelect and read it back with getSelect. Nothing here
 * refreshes the rows, so a new mark appears only after the list rebinds.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VCongzhiModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChooseJineRvAdapter extends BaseQuickAdapter<VCongzhiModel,BaseViewHolder>{
    private Context mc;
    private double zhekou=1;
    public ChooseJineRvAdapter(int layoutResId,Context mc) {
        super(layoutResId);
        this.mc=mc;
    }
    @Override
    protected void convert(BaseViewHolder helper, VCongzhiModel item) {
       Long.parseLong(item.getVideocallnumber());

        ImageView selectItem = helper.getView(R.id.select_item);
        // Every bind first resets the icon to unchosen and overrides it later only for the
        // selected row, so a recycled view never keeps a stale mark.
        selectItem.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.weixuanze));

        // Each bind replaces zhekou with the item's own discount, so a value passed to setZheKou
        // lasts only until the next row binds.
        zhekou=item.getZhekou();
        // E.g. moneynumber 100 with zhekou 0.8 gives ￥80.0; rounded to the cent.
        double jine=Math.round(Double.parseDouble(item.getMoneynumber())*zhekou*100)/100d;
        helper.itemView.setBackgroundColor(Color.WHITE);
        if (item.getType().equals("1")){
            helper.setText(R.id.choose_title,"￥"+jine);
        }else {
            // Rows that are not type "1" show the undiscounted moneynumber with the description
            // appended.
            helper.setText(R.id.choose_title,"￥"+item.getMoneynumber()+item.getMiaoshu());
        }
        helper.setText(R.id.name_pro,item.getMiaoshu());
        if (select==helper.getLayoutPosition()){
            selectItem.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.zuanze));
                }
    }
    public void setSelect(int select){
        this.select=select;
    }
    public int getSelect(){
        return select;
    }
    public void setZheKou(double zhekou){
        this.zhekou=zhekou;
    }
    /**
     * -1 means no row is selected, because no layout position is negative.
     */
    private int select=-1;
}
