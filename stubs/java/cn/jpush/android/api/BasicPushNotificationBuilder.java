// Stand-in for the JPush SDK (the push service is not on this host): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/** The style of the notifications that the push service shows (Notification flags and defaults). */
public class BasicPushNotificationBuilder {
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
