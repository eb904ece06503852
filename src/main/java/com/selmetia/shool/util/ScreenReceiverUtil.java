/*
 * Registers a runtime broadcast receiver for screen on, screen off and user-present, forwarding
 * each to the listener set in setScreenReceiverListener.
 */
package com.selmetia.shool.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听亮屏, 锁屏和解锁
 */
public class ScreenReceiverUtil {
    private Context context;
    private SreenStateListener listener;

    public ScreenReceiverUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setScreenReceiverListener(SreenStateListener listener) {
        this.listener = listener;
        // Screen on and off broadcasts reach only receivers registered in code, so the filter is
        // registered here rather than declared in the manifest.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Each call registers another receiver; all of them read the current listener field, so
        // two calls deliver each event twice to the latest listener.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    ScreenReceiverUtil.this.listener.onSreenOn();
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    ScreenReceiverUtil.this.listener.onSreenOff();
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    ScreenReceiverUtil.this.listener.onUserPresent();
                }
            }
        }, filter);
    }

    public interface SreenStateListener {
        void onSreenOn();

        void onSreenOff();

        void onUserPresent();
    }
}
