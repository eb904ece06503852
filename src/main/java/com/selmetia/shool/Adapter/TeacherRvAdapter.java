package com.selmetia.shool.Adapter;

import android.content.Context;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VscommentModel;
import com.selmetia.shool.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TeacherRvAdapter extends BaseQuickAdapter<VscommentModel, BaseViewHolder> {
    private Context mc;//上下文

    public TeacherRvAdapter(int layoutResId, Context mc) {
        super(layoutResId);
        this.mc = mc;
    }

    @Override
    protected void convert(BaseViewHolder helper, VscommentModel item) {
        helper.setText(R.id.teacher_name, item.getName());
        try {
            // ctime must be numeric text. A null or non-numeric value throws and is caught here,
            // so this row's time view is emptied.
            helper.setText(R.id.teacher_time, DateUtils.t2sMDHM(Long.parseLong(item.getCtime())));
        } catch (Exception e) {
            helper.setText(R.id.teacher_time, "");
            e.printStackTrace();
        }
        helper.setText(R.id.teacher_content, item.getComment());
    }
}
