// Stand-in for Fresco (its native image pipeline cannot load on this host): only the members this app calls.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    /** The app shows no Fresco views, so there is nothing to set up. */
    public static void initialize(Context context) {
    }
}
