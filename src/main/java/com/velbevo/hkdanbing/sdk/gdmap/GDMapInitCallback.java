/*
 * Lets the map fragment pass its AMap and a load-success signal to GDMapHelper.
 */
package com.velbevo.hkdanbing.sdk.gdmap;

import com.amap.api.maps.AMap;

public interface GDMapInitCallback {

    void onLoadMap(AMap aMap);

    void onLoadSuccess();

}
