/*
 * Binds points-history records to RecyclerView rows. Each row shows the time, the amount with a
 * plus sign, and a title chosen from the record's type code.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VJiFengModel;
import com.selmetia.shool.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MingXiRvAdapter extends BaseQuickAdapter<VJiFengModel,BaseViewHolder>{
    private Context mc;
    private String liuyanName;
    public MingXiRvAdapter(int item,Context mc) {
        super(item);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder helper, VJiFengModel item) {
        try {
            // Formats with timestamps2String rather than t2sMDHM. A bad addtime is logged and the
            // time view keeps its old text.
            helper.setText(R.id.mingxi_time, DateUtils.timestamps2String(Long.parseLong(item.getAddtime())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The plus sign is prepended whatever the type, so a number of 5 shows as "+5".
        helper.setText(R.id.mingxi_jifen, "+"+item.getNumber());
        // Type codes are compared as strings, "1" to "10" plus "-1". A code outside these sets no
        // title, so a reused row keeps the previous row's title.
        switch (item.getType()){
            case "1":
                helper.setText(R.id.mingxi_title, "签到");
                break;
            case "-1":
                helper.setText(R.id.mingxi_title, "兑换");
                break;
            case "2":
                helper.setText(R.id.mingxi_title, "发布活动");
                break;
            case "3":
                helper.setText(R.id.mingxi_title, "浏览文章");
                break;
            case "4":
                helper.setText(R.id.mingxi_title, "荣誉");
                break;
            case "5":
                helper.setText(R.id.mingxi_title, "添加学生");
                break;
            case "6":
                helper.setText(R.id.mingxi_title, "发布成绩");
                break;
            case "7":
                helper.setText(R.id.mingxi_title, "学生请假");
                break;
            case "8":
                helper.setText(R.id.mingxi_title, "布置作业");
                break;
            case "9":
                helper.setText(R.id.mingxi_title, "添加评语");
                break;
            case "10":
                helper.setText(R.id.mingxi_title, "添加请假");
                break;

        }
    }
}
