// Stand-in for WeChat Pay (the WeChat app and its cashier are not on this host): only what this app
// calls. It answers unpaid; only a test may switch it to paid.
package com.tencent.mm.opensdk.modelpay;

import android.content.Context;

import java.util.Map;

public class WXPay {
    public static final int ERR_OK = 0;
    public static final int ERR_COMM = -1;
    public static final int ERR_USER_CANCEL = -2;

    private static volatile boolean paidForTest;

    /** For tests only: the cashier answers that the order was paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Shows the app order (its parameters, signed: "sign") to the cashier and returns the cashier's
     * errCode: ERR_OK paid, ERR_USER_CANCEL closed without paying, ERR_COMM an order that cannot be paid.
     * Call it off the main thread.
     */
    public static synchronized int pay(Context context, Map<String, String> order) {
        if (order.get("sign") == null || order.get("total_fee") == null) {
            return ERR_COMM;
        }
        return paidForTest ? ERR_OK : ERR_USER_CANCEL;
    }
}
