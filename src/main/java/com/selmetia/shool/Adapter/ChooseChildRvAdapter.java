/*
 * Lists students, one row each, with the student's name, school and class, a marker for the
 * student flagged as current, an avatar chosen by sex and an unread-count badge. Taps on the badge
 * image go to the adapter's child-click listener.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VStudentModel;
import com.selmetia.shool.weight.XCRoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChooseChildRvAdapter extends BaseQuickAdapter<VStudentModel,BaseViewHolder>{
    private Context mc;

    public ChooseChildRvAdapter(int layoutResId,Context mc) {
        super(layoutResId);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder helper, VStudentModel vStudentModel) {
        helper.setText(R.id.child_name,vStudentModel.getSname());
        helper.setText(R.id.child_school_name,vStudentModel.getSchoolname()+"  "+vStudentModel.getEnrollYear()+"级"+vStudentModel.getGclassname());
        // Only flag 1 gets the marker text. Every other row has it cleared, which keeps recycled
        // rows from showing a stale marker.
        if (vStudentModel.getFlag()==1){
            helper.setText(R.id.child_flag,"当前监管的孩子");
        }else {
            helper.setText(R.id.child_flag,"");
        }
        TextView weiduText=helper.getView(R.id.weidu_text);
        XCRoundImageView childTouxiang=helper.getView(R.id.yuantouxiang);
        // Sex "0" picks qinzi_touxiang and any other value picks nvai; a null sex throws.
        if (vStudentModel.getSex().equals("0")){
            childTouxiang.setImageResource(R.drawable.qinzi_touxiang);
        }else {
            childTouxiang.setImageResource(R.drawable.nvai);
        }
        // Registers weidu_img so that taps on it reach the adapter's child-click listener rather
        // than the row click.
        helper.addOnClickListener(R.id.weidu_img);
        // The count string is shown unchanged, without the 99+ cap, and it must parse as an int or
        // convert throws.
        if(Integer.parseInt(vStudentModel.getNotreadcount())>0){
            weiduText.setVisibility(View.VISIBLE);
            weiduText.setText(vStudentModel.getNotreadcount());
        }else {
            weiduText.setVisibility(View.GONE);
        }
    }
}
