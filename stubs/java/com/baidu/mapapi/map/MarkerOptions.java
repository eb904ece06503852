// Stand-in for the Baidu Map SDK (its native map renderer is not on this host): only the members this app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private ArrayList<BitmapDescriptor> icons = new ArrayList<>();

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        icons = new ArrayList<>(Collections.singletonList(icon));
        return this;
    }

    /** Icons shown in turn (a frame animation); the stand-in draws the first. */
    public MarkerOptions icons(ArrayList<BitmapDescriptor> icons) {
        this.icons = new ArrayList<>(icons);
        return this;
    }

    @Override
    Marker newOverlay() {
        return new Marker(position, icons);
    }
}
