// Stand-in for the Baidu Map SDK (its native map renderer is not on this host): only the members this app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public final class Marker {
    private final LatLng position;
    private final ArrayList<BitmapDescriptor> icons;

    Marker(LatLng position, ArrayList<BitmapDescriptor> icons) {
        this.position = position;
        this.icons = icons;
    }

    public LatLng getPosition() {
        return position;
    }

    public ArrayList<BitmapDescriptor> getIcons() {
        return icons;
    }
}
