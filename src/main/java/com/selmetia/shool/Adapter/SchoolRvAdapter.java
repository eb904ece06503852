/*
 * Binds school records to RecyclerView rows by putting each record's name into the xueke_name text
 * view of the layout given to the constructor.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VschoolModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SchoolRvAdapter extends BaseQuickAdapter<VschoolModel,BaseViewHolder>{
    private Context mc;
    private String liuyanName;
    public SchoolRvAdapter(int item,Context mc) {
        super(item);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder helper, VschoolModel item) {
       TextView textView=helper.getView(R.id.xueke_name);
       textView.setText(item.getName());
    }
}
