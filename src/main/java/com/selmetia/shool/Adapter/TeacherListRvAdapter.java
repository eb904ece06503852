/*
 * Binds teacher contact records to RecyclerView rows, showing only each teacher's name. The layout
 * id given to the constructor must contain teachers_name.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VteacherTXLModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TeacherListRvAdapter extends BaseQuickAdapter<VteacherTXLModel,BaseViewHolder>{
    private Context mc;
    public TeacherListRvAdapter(int item, Context mc) {
        super(item);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder helper, VteacherTXLModel item) {
        helper.setText(R.id.teachers_name, item.getName());
    }
}
