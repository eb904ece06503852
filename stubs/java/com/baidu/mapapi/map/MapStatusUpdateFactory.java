// Stand-in for the Baidu Map SDK (its native map renderer is not on this host): only the members this app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate zoomTo(final float zoom) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus status) {
                return new MapStatus(status.target, zoom, status.winRound);
            }
        };
    }

    public static MapStatusUpdate zoomIn() {
        return zoomBy(1);
    }

    public static MapStatusUpdate zoomOut() {
        return zoomBy(-1);
    }

    private static MapStatusUpdate zoomBy(final float amount) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus status) {
                return new MapStatus(status.target, status.zoom + amount, status.winRound);
            }
        };
    }

    /**
     * Centres the map on the bounds, at the highest zoom level at which they fit into width x height
     * pixels (the zoom stays as it is for a single point or a size that is not positive).
     */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus status) {
                float zoom = status.zoom;
                double dx = BaiduMap.worldX(bounds.northeast) - BaiduMap.worldX(bounds.southwest);
                double dy = BaiduMap.worldY(bounds.southwest) - BaiduMap.worldY(bounds.northeast);
                if (width > 0 && height > 0 && (dx > 0 || dy > 0)) {
                    double scale = Math.min(width / dx, height / dy) / BaiduMap.TILE_SIZE;
                    zoom = (float) (Math.log(scale) / Math.log(2));
                }
                return new MapStatus(bounds.getCenter(), zoom, status.winRound);
            }
        };
    }
}
