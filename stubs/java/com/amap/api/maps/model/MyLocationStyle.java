// Stand-in for the AMap SDK's MyLocationStyle (com.amap.api.maps.model): how the user's location is
// shown: icon, accuracy circle colours and stroke, whether it shows at all.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private float strokeWidth = 1f;
    private int strokeColor = 0x4400A0FF;
    private int radiusFillColor = 0x2200A0FF;
    private boolean showMyLocation = true;
    private BitmapDescriptor icon;

    /** The follow/rotate behaviour of the location is not modelled: the camera only moves when asked. */
    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return icon;
    }
}
