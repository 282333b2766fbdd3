// Stand-in for the AMap SDK's CameraUpdateFactory (com.amap.api.maps): camera moves to a position, or
// to the zoom and centre that fit a bounds box (Web Mercator, 256 dp tiles) within the padding.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, w, h, density) -> position);
    }

    /** paddingPx is kept free on every side; before the map has a size only the centre moves. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int paddingPx) {
        return new CameraUpdate((current, w, h, density) -> {
            double x1 = Projection.worldX(bounds.southwest.longitude), x2 = Projection.worldX(bounds.northeast.longitude);
            double y1 = Projection.worldY(bounds.northeast.latitude), y2 = Projection.worldY(bounds.southwest.latitude);
            LatLng center = new LatLng(Projection.latitude((y1 + y2) / 2), Projection.longitude((x1 + x2) / 2));
            float zoom = current.zoom;
            double availW = (w - 2.0 * paddingPx) / density, availH = (h - 2.0 * paddingPx) / density;
            if (availW > 0 && availH > 0) {
                double zx = x2 > x1 ? log2(availW / ((x2 - x1) * Projection.TILE)) : MAX_ZOOM;
                double zy = y2 > y1 ? log2(availH / ((y2 - y1) * Projection.TILE)) : MAX_ZOOM;
                zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zx, zy)));
            }
            return new CameraPosition(center, zoom, 0, 0);
        });
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
