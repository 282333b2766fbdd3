/*
 * Persists AMap-related location data in the private "map_sp" preferences through a lazily created
 * singleton. Coordinates are stored as strings under two key pairs: the last own position and a
 * general cache. Reads prefer the own position and fall back to the cache. A full TXLocationInfo
 * is stored as JSON and read back with a default fallback.
 */
package com.velbevo.hkdanbing.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.okhttp.core.utils.OkHttpUtil;

import com.amap.api.maps.model.LatLng;
import com.velbevo.core.utils.BaseSharedPreferences;
import com.velbevo.hkdanbing.common.BaseApp;

//高德地图SharePreference
public class MapSp extends BaseSharedPreferences {

    private static MapSp mapSp;

    private MapSp() {
    }

    private static final Object lock = new Object();

    /**
     * Creates the instance once under lock. The outer null check skips locking on later calls.
     */
    public static MapSp getInstance() {
        if (mapSp == null) {
            synchronized (lock) {
                if (mapSp == null) {
                    mapSp = new MapSp();
                }
            }
        }
        return mapSp;
    }

    @Override
    public SharedPreferences getSharedPreference() {
        // The preferences are fetched from the application instance on every call rather than held
        // in a field.
        return BaseApp.getInstance().getSharedPreferences("map_sp", Context.MODE_PRIVATE);
    }

    private final String latCache = "lat_cache";
    private final String lngCache = "lng_cache";
    private final String locationInfo = "location_info";
    //上次定位的经纬度
    private final String lastLat = "last_lat";
    private final String lastLng = "last_ng";


    public void setLatLngCache(double lat, double lng) {
        putStringApply(latCache, String.valueOf(lat));
        putStringApply(lngCache, String.valueOf(lng));
    }

    public void setLastMySelfLatLng(double lat, double lng) {
        putStringApply(lastLat, String.valueOf(lat));
        putStringApply(lastLng, String.valueOf(lng));
    }

    /**
     * If either key is absent or its text is not a number, the NumberFormatException is caught and
     * null is returned.
     */
    public LatLng getMySelfLatLngByGD() {
        String lat = getString(lastLat, "");
        String lng = getString(lastLng, "");
        try {
            double latD = Double.parseDouble(lat);
            double lngD = Double.parseDouble(lng);
            return new LatLng(latD, lngD);
        } catch (NumberFormatException e) {
        }
        return null;
    }

    /***
     *
     * @return 高德地图自己位置缓存
     */
    public LatLng getLatLngCacheByGD() {

        // The last own position wins. The pair written by setLatLngCache is read only when that
        // lookup returns null. For example, if last_lat is stored but its partner is missing, the
        // method falls through to the cache pair.
        LatLng latLng = getMySelfLatLngByGD();
        if (latLng != null) {
            return latLng;
        }
        String lat = getString(latCache, "");
        String lng = getString(lngCache, "");
        try {
            double latD = Double.parseDouble(lat);
            double lngD = Double.parseDouble(lng);
            return new LatLng(latD, lngD);
        } catch (NumberFormatException e) {
        }
        return null;
    }

    public void putLocationInfo(TXLocationInfo txLocationInfo) {
        if (null == txLocationInfo) {
            return;
        }
        // Stored as the string that reqParams produces, which getLocation parses back with GSON.
        putStringApply(locationInfo, OkHttpUtil.reqParams(txLocationInfo));
    }

    public TXLocationInfo getLocation() {
        String locationJson = getString(locationInfo, "");
        try {
            // A missing entry parses to null and a malformed one throws. Both cases end in
            // TXLocationInfo.defaultInfo(), so a stored value is returned only when it parsed to a
            // non-null object.
            TXLocationInfo position = OkHttpUtil.GSON.fromJson(locationJson, TXLocationInfo.class);
            if (null != position) {
                return position;
            }
        } catch (Exception e) {
            return TXLocationInfo.defaultInfo();
        }
        return TXLocationInfo.defaultInfo();
    }
}
