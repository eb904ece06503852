// Stand-in for the Alipay SDK (its cashier is not on this host): only the members this app calls.
// It answers unpaid; only a test may switch it to paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: the cashier answers that the order was paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Shows the signed order to the cashier and answers with its result: resultStatus "9000" paid,
     * "6001" closed without paying, "4000" an order that cannot be paid (not signed). Call it off the
     * main thread.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status;
        if (orderInfo == null || !orderInfo.contains("&sign=")) {
            status = "4000";
        } else {
            status = paidForTest ? "9000" : "6001";
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
