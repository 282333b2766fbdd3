// Stand-in for the AMap SDK's UiSettings (com.amap.api.maps): the map's controls and gestures. This
// stand-in draws no controls and has no rotate/tilt gestures, so the settings are only kept.
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControls = true;
    private boolean compass = false;
    private boolean myLocationButton = false;
    private boolean scaleControls = false;
    private int logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT;
    private boolean rotateGestures = true;
    private boolean tiltGestures = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }
}
