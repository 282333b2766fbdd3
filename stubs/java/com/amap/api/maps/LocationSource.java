// Stand-in for the AMap SDK's LocationSource (com.amap.api.maps): the app's location provider for the
// map's my-location layer; the map activates it and receives locations through the listener.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
