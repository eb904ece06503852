// Stand-in for the Baidu Map SDK (its native map renderer is not on this host): only the members this app calls.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    static Context context;

    /** The context given to SDKInitializer.initialize; null before it. */
    public static Context getContext() {
        return context;
    }
}
