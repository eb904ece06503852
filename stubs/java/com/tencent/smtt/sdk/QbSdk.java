// Stand-in for the Tencent X5 WebView SDK (not served here): only the members this app calls.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        /** true: the web core is ready (here the platform WebView, which needs no loading). */
        void onViewInitFinished(boolean isX5Core);
    }

    /** Reports on the main thread, after the caller returns, as the real SDK's setup does. */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCoreInitFinished();
                    callback.onViewInitFinished(true);
                }
            }
        });
    }
}
