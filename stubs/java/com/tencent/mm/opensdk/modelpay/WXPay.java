// Stand-in for WeChat Pay (the WeChat app and its cashier are not on this host): only what this app
// calls. It answers unpaid; only a test may switch it to paid.
package com.tencent.mm.opensdk.modelpay;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class WXPay {
    public static final int ERR_OK = 0;
    public static final int ERR_COMM = -1;
    public static final int ERR_USER_CANCEL = -2;

    private static volatile boolean paidForTest; // only a test sets it (no code of the app can)

    /**
     * Shows the app order (its parameters, signed: "sign") to the cashier and returns the cashier's
     * errCode: ERR_OK paid, ERR_USER_CANCEL closed without paying, ERR_COMM an order that cannot be paid.
     * A paid order is first notified to its notify_url, as WeChat Pay does server to server. Call it off
     * the main thread.
     */
    public static synchronized int pay(Context context, Map<String, String> order) {
        if (order.get("sign") == null || order.get("total_fee") == null) {
            return ERR_COMM;
        }
        if (!paidForTest) {
            return ERR_USER_CANCEL;
        }
        notifyPaid(order);
        return ERR_OK;
    }

    /** Posts the payment's result (XML) to the order's notify_url; a notice that fails is dropped. */
    private static void notifyPaid(Map<String, String> order) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(("<xml><return_code>SUCCESS</return_code><result_code>SUCCESS</result_code><out_trade_no>"
                        + order.get("out_trade_no") + "</out_trade_no><total_fee>" + order.get("total_fee")
                        + "</total_fee></xml>").getBytes("UTF-8"));
            }
            http.getResponseCode();
            http.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
