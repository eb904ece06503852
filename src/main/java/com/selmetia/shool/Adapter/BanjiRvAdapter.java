/*
 * Binds each class record to one list row, showing only its enrollment year, the suffix 级 and its
 * name. BaseQuickAdapter inflates the layout passed to the constructor and calls convert once for
 * each row it binds.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VGclassModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BanjiRvAdapter extends BaseQuickAdapter<VGclassModel,BaseViewHolder>{
    private Context mc;
    private String liuyanName;

    public BanjiRvAdapter(int layoutResId,Context mc) {
        super(layoutResId);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder helper, VGclassModel item) {
        helper.<TextView>getView(R.id.xueke_name).setText(item.getEnrollYear()+"级"+item.getName());
    }
}
