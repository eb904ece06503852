/*
 * Binds child records to RecyclerView rows, showing name, school and class label, a color and
 * avatar chosen by sex, and a nested teacher list built by QinZiListViewAdapter.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VQinZiGuanXiModel;
import com.selmetia.shool.weight.OrderListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class QinZiRvAdapter extends BaseQuickAdapter<VQinZiGuanXiModel,BaseViewHolder>{
    private Context mc;
    public QinZiRvAdapter(int item,Context mc) {
        super(item);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder helper, VQinZiGuanXiModel item) {
        helper.setText(R.id.qinzi_name, item.getSname());
        helper.setText(R.id.qinzi_schname, item.getSchoolname());
        ImageView image=helper.getView(R.id.bianji);
        // Taps on the bianji icon reach the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.bianji);
        // The label needs both values: year Y and class C give "Y级C". If either is null, the row
        // shows 尚未分配班级.
        if (item.getEnrollYear()!=null&&item.getGclassname()!=null){
            helper.setText(R.id.qinzi_nianji, item.getEnrollYear()+"级"+item.getGclassname());
        }else {
            helper.setText(R.id.qinzi_nianji, "尚未分配班级");
        }
        ImageView touxiang=helper.getView(R.id.qinzi_img);
        RelativeLayout layout=helper.getView(R.id.qinzi_rela);
        // Sex "0" gives the blue background and qinzi_touxiang; any other value gives pink and
        // nvai.
        if (item.getSex().equals("0")){
            layout.setBackgroundColor(Color.parseColor("#05a6da"));
            touxiang.setImageResource(R.drawable.qinzi_touxiang);
        }else {
            layout.setBackgroundColor(Color.parseColor("#ff97c8"));
            touxiang.setImageResource(R.drawable.nvai);
        }
        OrderListView orderListView = helper.getView(R.id.teacher_list);
        // A divider height of zero removes the gap between teacher rows.
        orderListView.setDividerHeight(0);
        // A new adapter is built on every bind, so a recycled row's nested list shows the current
        // item's getRekelaoshi data.
        QinZiListViewAdapter myAdapter = new QinZiListViewAdapter(mc, item.getRekelaoshi());
        orderListView.setAdapter(myAdapter);
    }
}
