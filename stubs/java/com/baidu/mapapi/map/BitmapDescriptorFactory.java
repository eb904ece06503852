// Stand-in for the Baidu Map SDK (its native map renderer is not on this host): only the members this app calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.BMapManager;

public class BitmapDescriptorFactory {
    /** Decodes the drawable with the context given to SDKInitializer; null before it or for a missing image. */
    public static BitmapDescriptor fromResource(int resId) {
        Context context = BMapManager.getContext();
        Bitmap bitmap = context == null ? null : BitmapFactory.decodeResource(context.getResources(), resId);
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }
}
