/*
 * Describes each recharge record in one row: the time formatted through DateUtils.timedate, the
 * number of minutes bought, and a sentence naming the student, the channel, the amount, the pay
 * method and the result.
 */
package com.selmetia.shool.Adapter;

import android.content.Context;

import com.selmetia.shool.R;
import com.selmetia.shool.entity.VChongZhiJiLuModel;
import com.selmetia.shool.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChongzhiRvAdapter extends BaseQuickAdapter<VChongZhiJiLuModel,BaseViewHolder>{
    private Context mc;

    public ChongzhiRvAdapter(int layoutResId,Context mc) {
        super(layoutResId);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder helper, VChongZhiJiLuModel item) {
        try {
            helper.setText(R.id.mingxi_time, DateUtils.timedate(item.getAddTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // timeNumber is divided by 60 with long integer division, so 150 gives 2分钟. It is parsed
        // outside the try, so a non-numeric value throws.
        helper.setText(R.id.mingxi_jifen,Long.parseLong(item.getTimeNumber())/60+"分钟");
        // Only an isok of "0" reads as 失败; every other value reads as 成功, and a null isok throws.
        String result = item.getIsok().equals("0")? "失败" : "成功";
        // typewz picks the channel wording: "0" is offline, "1" is Alipay and "2" is WeChat. Any
        // other value sets no title text on this row.
        switch(item.getTypewz()){
            case "0":
                helper.setText(R.id.mingxi_title,
                        item.getSname() + "通过线下充值了" + item.getAmt() + "元" + item.getPayMethods() + result);
                break;
            case "1":
                helper.setText(R.id.mingxi_title,
                        item.getSname() + "通过支付宝充值了" + item.getAmt() + "元" + item.getPayMethods() + result);
                break;
            case "2":
                helper.setText(R.id.mingxi_title,
                        item.getSname() + "通过微信充值了" + item.getAmt() + "元" + item.getPayMethods() + result);
                break;
        }
    }
}
