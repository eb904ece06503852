/*
 * Builds a WeChat app-pay order as a key-sorted map, signs it with the key that PayUtils returns
 * for "wxprivate", and passes it to WXPay.pay on a new thread. The result is handled on the main
 * thread. ERR_OK posts a BaseFlag "weixinSuccess" on the default EventBus, and any other code
 * shows a "支付失败" toast. One shared instance comes from getInstance.
 */
package com.selmetia.shool.weixinpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.selmetia.shool.entity.BaseFlag;
import com.selmetia.shool.payutils.PayUtils;
import com.tencent.mm.opensdk.modelpay.WXPay;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付: 用服务器下发的密钥（PayUtils "wxprivate"）签名订单，交给微信收银台；
 * 支付成功后发出 EventBus 消息 BaseFlag "weixinSuccess"，否则提示支付失败（主线程）
 */
public class WxRequest {

    private static final String TAG = "WxRequest";
    private static WxRequest request;

    private WxRequest() {

    }

    public static WxRequest getInstance() {
        if (null == request) {
            request = new WxRequest();
        }
        return request;
    }

    /**
     * amount 单位为元，ip 为本机IP
     */
    public void pay(final Context context, String body, String amount, String orderNo, String notifyUrl, String ip) {
        // A TreeMap keeps the keys sorted, and sign relies on that order to build its string.
        final Map<String, String> order = new TreeMap<String, String>();
        order.put("body", body);
        order.put("out_trade_no", orderNo);
        // Yuan become fen, rounded half up: "12.345" gives 1234.5 and then "1235". A null or
        // non-numeric amount is only logged, and the order goes on without total_fee.
        try {
            // 单位为分
            order.put("total_fee", new BigDecimal(amount).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
        } catch (NumberFormatException | NullPointerException e) {
            Log.d(TAG, "amount " + amount);
        }
        order.put("spbill_create_ip", ip);
        order.put("notify_url", notifyUrl);
        order.put("trade_type", "APP");
        // A random UUID with its dashes removed, which leaves 32 hex characters.
        order.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        String key = PayUtils.getIntance().getPayParameter("wxprivate");
        // Signing comes after every other put, because a field added later would not be covered by
        // the sign; with no key the order carries no sign.
        if (key != null) {
            order.put("sign", sign(order, key));
        }
        // 微信收银台会阻塞，不能在主线程调用
        new Thread(() -> {
            int errCode = WXPay.pay(context, order);
            Log.d(TAG, "pay errCode " + errCode);
            if (errCode == WXPay.ERR_OK) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    BaseFlag baseFlag = new BaseFlag();
                    baseFlag.setFlag("weixinSuccess");
                    EventBus.getDefault().post(baseFlag);
                });
            } else {
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    /**
     * 签名: 非空参数按 key 排序拼成 key=value&...&key=密钥，MD5 后转大写
     */
    private String sign(Map<String, String> params, String key) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null and empty values are left out of the signed string; "sign" itself is not yet in
            // the map at this point.
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                content.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        content.append("key=").append(key);
        try {
            StringBuilder sign = new StringBuilder();
            // Each digest byte becomes two uppercase hex digits, so the sign is 32 characters
            // long.
            for (byte b : MessageDigest.getInstance("MD5").digest(content.toString().getBytes("UTF-8"))) {
                sign.append(String.format("%02X", b));
            }
            return sign.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
