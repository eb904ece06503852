/*
 * Signs an Alipay app-payment order on the device and hands it to the Alipay SDK cashier. pay
 * first calls getOrderInfo. That method sorts the request parameters, signs them with the Base64
 * PKCS#8 private key stored under "zfbprivate" in PayUtils, and returns the URL-encoded order
 * string. PayUtils.setPayParameter must have stored that key before pay runs. PayTask then runs on
 * a new thread, and its resultStatus becomes one OnPayListener callback posted to the main thread.
 */
package com.selmetia.shool.payutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝支付: 用服务器下发的私钥（PayUtils "zfbprivate"）签名订单，交给支付宝收银台
 */
public class PayRequestser {

    /** OnPayListener 的支付方式: 支付宝 */
    public static final int TYPE_ALIPAY = 1;

    private static PayRequestser request;

    private PayRequestser() {

    }

    public static PayRequestser getInstance() {
        if (null == request) {
            request = new PayRequestser();
        }
        return request;
    }

    /**
     * 发起支付，结果在主线程回调 listener；amount 单位为元
     */
    public void pay(String userId, int type, final Activity activity, String notifyUrl, String subject,
                    String body, String amount, String orderNo, final OnPayListener listener) {
        // Every callback, including the signing failure below, goes through this main-looper
        // handler, so listeners always run on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        final String orderInfo;
        try {
            orderInfo = getOrderInfo(userId, notifyUrl, subject, body, amount, orderNo);
        } catch (Exception e) {
            // 私钥不可用，订单无法签名
            e.printStackTrace();
            // On any signing error no thread is started and only onPayFail is delivered.
            handler.post(() -> listener.onPayFail(TYPE_ALIPAY));
            return;
        }
        // 支付宝收银台会阻塞，不能在主线程调用
        new Thread(() -> {
            // payV2 blocks until the cashier closes; true asks the SDK to show its loading
            // indicator.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            final String resultStatus = result.get("resultStatus");
            handler.post(() -> {
                // "9000" maps to onPaySuccess, "8000" to onPayWaiting, and any other or missing
                // status to onPayFail.
                if ("9000".equals(resultStatus)) {
                    listener.onPaySuccess(TYPE_ALIPAY);
                } else if ("8000".equals(resultStatus)) {
                    listener.onPayWaiting(TYPE_ALIPAY);
                } else {
                    listener.onPayFail(TYPE_ALIPAY);
                }
            });
        }).start();
    }

    /**
     * 订单参数按 key 排序, 签名串为 key=value&...，用 RSA2 签名；订单串里的值经 URL 编码
     */
    private String getOrderInfo(String userId, String notifyUrl, String subject, String body,
                                String amount, String orderNo) throws Exception {
        JSONObject bizContent = new JSONObject();
        bizContent.put("out_trade_no", orderNo);
        bizContent.put("total_amount", amount);
        bizContent.put("subject", subject);
        bizContent.put("body", body);
        bizContent.put("product_code", "QUICK_MSECURITY_PAY");
        bizContent.put("passback_params", URLEncoder.encode(userId, "UTF-8"));

        // TreeMap keeps keys in ascending order, so both strings list biz_content, charset,
        // method, notify_url, sign_type, timestamp, version in that order.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("biz_content", bizContent.toJSONString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", notifyUrl);
        params.put("sign_type", "RSA2");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        params.put("version", "1.0");

        StringBuilder content = new StringBuilder();
        StringBuilder order = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String separator = content.length() > 0 ? "&" : "";
            content.append(separator).append(entry.getKey()).append('=').append(entry.getValue());
            // content keeps raw values for signing while order URL-encodes them, e.g. a value "a
            // b" stays "a b" in content but becomes "a+b" in order.
            order.append(separator).append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(
                Base64.decode(PayUtils.getIntance().getPayParameter("zfbprivate"), Base64.DEFAULT)));
        Signature signature = Signature.getInstance("SHA256WithRSA");
        signature.initSign(key);
        signature.update(content.toString().getBytes("UTF-8"));
        // NO_WRAP keeps the signature on one line; it is then URL-encoded because Base64 text can
        // contain +, / and =.
        String sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        return order.append("&sign=").append(URLEncoder.encode(sign, "UTF-8")).toString();
    }
}
