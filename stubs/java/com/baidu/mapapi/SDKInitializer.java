// Stand-in for the Baidu Map SDK (its native map renderer is not on this host): only the members this app calls.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /** Keeps the application context for the map classes (BMapManager.getContext()). */
    public static void initialize(Context context) {
        BMapManager.context = context.getApplicationContext();
    }
}
