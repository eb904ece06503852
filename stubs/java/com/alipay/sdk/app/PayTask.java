// Stand-in for the Alipay SDK (its cashier is not on this host): only the members this app calls.
// It answers unpaid; only a test may switch it to paid.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest; // only a test sets it (no code of the app can)

    public PayTask(Activity activity) {
    }

    /**
     * Shows the signed order to the cashier and answers with its result: resultStatus "9000" paid,
     * "6001" closed without paying, "4000" an order that cannot be paid (not signed). A paid order is
     * first notified to its notify_url, as Alipay does server to server. Call it off the main thread.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status;
        if (orderInfo == null || !orderInfo.contains("&sign=")) {
            status = "4000";
        } else {
            status = paidForTest ? "9000" : "6001";
        }
        if ("9000".equals(status)) {
            notifyPaid(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }

    /** Posts the trade's result (form fields) to the order's notify_url; a notice that fails is dropped. */
    private static void notifyPaid(String orderInfo) {
        try {
            Map<String, String> order = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            JSONObject biz = new JSONObject(order.get("biz_content"));
            HttpURLConnection http = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(("out_trade_no=" + URLEncoder.encode(biz.getString("out_trade_no"), "UTF-8")
                        + "&total_amount=" + biz.getString("total_amount") + "&trade_status=TRADE_SUCCESS").getBytes("UTF-8"));
            }
            http.getResponseCode();
            http.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
