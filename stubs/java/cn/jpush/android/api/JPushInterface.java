// Stand-in for the JPush SDK (the push service is not on this host): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * The app's side of the push service: it keeps the settings and the alias, and deliverPush hands a
 * push to the app's receiver the way the service does.
 */
public class JPushInterface {
    private static final String TAG = "JPush";
    private static boolean debugMode;
    private static boolean stopped;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** The service here runs with the app, so there is nothing to start. */
    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init " + context.getPackageName());
        }
    }

    /** The service here shows no notifications of its own, so the style is not kept. */
    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
    }

    /** sequence identifies the call in the service's answer. */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        if (debugMode) {
            Log.d(TAG, "setAlias " + sequence + ": " + alias);
        }
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static String getAlias() {
        return alias;
    }

    /**
     * Delivers a push as the service does: a broadcast with the action (e.g.
     * "cn.jpush.android.intent.NOTIFICATION_RECEIVED"), the app's package as category and the extras
     * (e.g. "cn.jpush.android.EXTRA"), sent to the app only. Nothing is delivered while push is
     * stopped; returns whether it was sent.
     */
    public static boolean deliverPush(Context context, String action, Bundle extras) {
        if (stopped) {
            return false;
        }
        Intent intent = new Intent(action);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtras(extras);
        context.sendBroadcast(intent);
        return true;
    }
}
