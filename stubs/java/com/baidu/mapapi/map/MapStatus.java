// Stand-in for the Baidu Map SDK (its native map renderer is not on this host): only the members this app calls.
package com.baidu.mapapi.map;

import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;

/** The map's centre, zoom level and its window on the screen (the MapView's bounds, in pixels). */
public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final Rect winRound;

    MapStatus(LatLng target, float zoom, Rect winRound) {
        this.target = target;
        this.zoom = zoom;
        this.winRound = winRound;
    }
}
