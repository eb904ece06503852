// Stand-in for Fresco (its native image pipeline cannot load on this host): only the members this app calls.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    private static Context context;

    /** Keeps the application context; the app shows no Fresco views. */
    public static void initialize(Context context) {
        Fresco.context = context.getApplicationContext();
    }

    public static boolean hasBeenInitialized() {
        return context != null;
    }
}
