/*
 * Renders one score row per VscoreModelNew: the exam name, then subject and score joined by a
 * colon, then the teacher comment and the exam time, each after a fixed prefix.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VscoreModelNew;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChengjiRvAdapter extends BaseQuickAdapter<VscoreModelNew,BaseViewHolder>{
    private Context mc;

    public  ChengjiRvAdapter(int layoutResId,Context mc) {
        super(layoutResId);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder helper, VscoreModelNew vmn) {
        helper.setText(R.id.cj_title,vmn.getName());
        helper.setText(R.id.cj_name,vmn.getCname()+":"+vmn.getScore());
        // The comment is blanked both when it is null and when it is the literal string "null", so
        // neither prints after the 教师评语 prefix.
        helper.setText(R.id.cj_miaoshu,"教师评语: "+((vmn.getComment()!=null&&!"null".equals(vmn.getComment()))?vmn.getComment():""));
        // Here only a real null is blanked; a literal "null" would still be shown.
        helper.setText(R.id.cj_shijian,"考试时间: "+(vmn.getShijian()!=null?vmn.getShijian():""));
    }
}
