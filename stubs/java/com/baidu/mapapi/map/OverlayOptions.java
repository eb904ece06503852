// Stand-in for the Baidu Map SDK (its native map renderer is not on this host): only the members this app calls.
package com.baidu.mapapi.map;

/** What BaiduMap.addOverlay draws; the app only adds markers. */
public abstract class OverlayOptions {
    abstract Marker newOverlay();
}
