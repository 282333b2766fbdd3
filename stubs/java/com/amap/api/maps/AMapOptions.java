// Stand-in for the AMap SDK's AMapOptions (com.amap.api.maps): the logo position constant the app sets.
package com.amap.api.maps;

public class AMapOptions {
    public static final int LOGO_POSITION_BOTTOM_LEFT = 0;
}
