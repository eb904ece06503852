/*
 * Draws one row for each notice record. When ntype is "0", the row gets one background color, the
 * 出入校通知 title and icon, and no confirm flag. Every other ntype is treated as a leave notice, with
 * a different color, the 请假通知 title and icon, and a flag that stays visible until pconfirm is "1".
 * Both kinds then show the time, title, school and class.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VoutinNoticeModel;
import com.selmetia.shool.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChuRuRvAdapter extends BaseQuickAdapter<VoutinNoticeModel,BaseViewHolder>{

    private Context mc;

    public ChuRuRvAdapter(int layoutResId, Context mc) {
        super(layoutResId);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoutinNoticeModel item) {
        TextView churuType=helper.getView(R.id.churu_type);
        ImageView churuFlag=helper.getView(R.id.churu_flag);
        // Taps on churu_flag go to the adapter's child-click listener; the flag is only visible on
        // leave notices that are not yet confirmed.
        helper.addOnClickListener(R.id.churu_flag);
        RelativeLayout relaBj=helper.getView(R.id.rela_bj);
        if (item.getNtype().equals("0")){
            relaBj.setBackgroundColor(Color.parseColor("#05a6da"));
            churuType.setText("出入校通知(学生体温)");
            churuFlag.setVisibility(View.GONE);
            Drawable commentDrawable = mc.getResources().getDrawable(R.drawable.churuxiao2);
            // setCompoundDrawables draws a drawable at its own bounds, so the bounds are first set
            // to the drawable's minimum size; without this the icon would have zero size.
            commentDrawable.setBounds(0, 0, commentDrawable.getMinimumWidth(), commentDrawable.getMinimumHeight());
            churuType.setCompoundDrawables(commentDrawable , null, null, null);
        }else {
            relaBj.setBackgroundColor(Color.parseColor("#ff9600"));
            // Any pconfirm other than "1" keeps the flag visible, and a null pconfirm throws.
            if (item.getPconfirm().equals("1")){
                churuFlag.setVisibility(View.GONE);
            }else {
                churuFlag.setVisibility(View.VISIBLE);
            }
            churuType.setText("请假通知");
            // mc supplies the resources here, so the adapter needs a non-null Context before any
            // row binds.
            Drawable commentDrawable = mc.getResources().getDrawable(R.drawable.qingjiajia);
            commentDrawable.setBounds(0, 0, commentDrawable.getMinimumWidth(), commentDrawable.getMinimumHeight());
            churuType.setCompoundDrawables(commentDrawable , null, null, null);
        }
        // A non-numeric addTime is only logged, and the time view is left unset on this bind.
        try {
            helper.setText(R.id.churu_time,DateUtils.t2sMDHM(Long.parseLong(item.getAddTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.churu_title,item.getTitle());
        helper.setText(R.id.churu_school,item.getSchoolname());
        helper.setText(R.id.churu_banji,item.getEnrollYear()+"级"+item.getName());
    }
}
