// Part of the AMap stand-in (com.amap.api.maps): Web Mercator sums turning coordinates into map
// pixels for the current camera, so markers can be placed and tapped without a map renderer.
package com.amap.api.maps;

import android.graphics.PointF;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

final class Projection {
    /** World size in dp at zoom 0. */
    static final double TILE = 256;

    /** 0..1 across the world, west to east. */
    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** 0..1 across the world, north to south. */
    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double worldX) {
        return worldX * 360.0 - 180.0;
    }

    static double latitude(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }

    /** Screen point of a coordinate on a map of the given size whose centre shows the camera target. */
    static PointF toScreen(LatLng point, CameraPosition camera, int widthPx, int heightPx, float density) {
        double scale = TILE * Math.pow(2, camera.zoom) * density;
        float x = (float) (widthPx / 2.0 + (worldX(point.longitude) - worldX(camera.target.longitude)) * scale);
        float y = (float) (heightPx / 2.0 + (worldY(point.latitude) - worldY(camera.target.latitude)) * scale);
        return new PointF(x, y);
    }

    /** Metres per screen pixel at the camera's latitude and zoom. */
    static double metersPerPixel(CameraPosition camera, float density) {
        return Math.cos(Math.toRadians(camera.target.latitude)) * 2 * Math.PI * 6378137
                / (TILE * Math.pow(2, camera.zoom) * density);
    }
}
