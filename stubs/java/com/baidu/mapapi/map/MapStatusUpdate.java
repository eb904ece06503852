// Stand-in for the Baidu Map SDK (its native map renderer is not on this host): only the members this app calls.
package com.baidu.mapapi.map;

/** A change of the map's status, made by MapStatusUpdateFactory and applied by BaiduMap.setMapStatus. */
public abstract class MapStatusUpdate {
    abstract MapStatus apply(MapStatus status);
}
