/*
 * Starts SinglePixelActivity from the application context and later finishes whichever instance
 * that activity registered through setSingleActivity.
 */
package com.selmetia.shool.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * 锁屏时打开 1 像素的 SinglePixelActivity, 亮屏时关闭它 (保活)
 */
public class ScreenManager {
    /**
     * Static so every ScreenManager instance sees the same activity; weak so a finished activity
     * can be collected.
     */
    private static WeakReference<Activity> activity;
    private Context context;

    private ScreenManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenManager getScreenManagerInstance(Context context) {
        return new ScreenManager(context);
    }

    static void setSingleActivity(Activity a) {
        activity = new WeakReference<Activity>(a);
    }

    public void startActivity() {
        Intent intent = new Intent(context, SinglePixelActivity.class);
        // Required because the start comes from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void finishActivity() {
        Activity a = activity == null ? null : activity.get();
        if (a != null) {
            a.finish();
        }
        // Cleared so a second call does nothing.
        activity = null;
    }
}
