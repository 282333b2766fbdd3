// Stand-in for the AMap SDK's CoordinateConverter (com.amap.api.maps): converts a coordinate from
// another system to the map's (GCJ-02); Baidu's BD-09 is the one the app converts.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {
    public enum CoordType {
        BAIDU
    }

    private CoordType from;
    private LatLng point;

    public CoordinateConverter(Context context) {
        MapsInitializer.setContext(context);
    }

    public CoordinateConverter from(CoordType type) {
        from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng point) {
        this.point = point;
        return this;
    }

    public LatLng convert() {
        if (from != CoordType.BAIDU) {
            return point;
        }
        double x = point.longitude - 0.0065, y = point.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
