package com.selmetia.shool.payutils;

/**
 * 支付结果回调（主线程）, type 是支付方式: PayRequestser.TYPE_ALIPAY
 */
public interface OnPayListener {
    void onPaySuccess(int type);

    void onPayFail(int type);

    /** 支付结果确认中 */
    void onPayWaiting(int type);
}
