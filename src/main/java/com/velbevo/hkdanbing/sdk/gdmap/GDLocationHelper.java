/*
 * Wraps an AMap location client that requests a fix every 3000 ms, caches each fix and forwards it
 * to two listeners. checkAndStartLocation is the entry point. It stores the callback, hands
 * permission-check callbacks to PermissionHelper, and ties teardown to the activity's ON_DESTROY;
 * the client is started from the permission success lambda. Each successful fix becomes a
 * TXLocationInfo, which is saved through MapSp and passed to the LocationCallback. When a map has
 * activated this object as its LocationSource, that map's listener also receives the raw
 * AMapLocation. removeLocation, reached from deactivate or on destroy, stops and frees the client
 * and drops the callback.
 */
package com.velbevo.hkdanbing.sdk.gdmap;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.velbevo.core.app.helper.PermissionHelper;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.Logger;
import com.velbevo.hkdanbing.sdk.MapSp;
import com.velbevo.hkdanbing.sdk.TXLocationInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GDLocationHelper implements AMapLocationListener, LocationSource {

    /**
     * Receives each parsed fix. onStatus has an empty default, so implementers may skip it.
     */
    public interface LocationCallback {

        void onLocationChanged(TXLocationInfo items);

        default void onStatus(int status, String rationale) {
        }
    }

    /**
     * Cleared by removeLocation and removeCallBack; fixes that arrive afterwards skip it through
     * the null check in onLocationChanged.
     */
    private LocationCallback callback;
    private AMapLocationClient client;

    /**
     * Set by the map through activate and not cleared anywhere here. deactivate stops the client
     * but leaves this reference in place.
     */
    private OnLocationChangedListener onLocationChangedListener;

    /**
     * 定位成功标志
     */
    private boolean isLocationSuccess = false;

    /**
     * 检查并开启、定位监听
     */
    public void checkAndStartLocation(AppCompatActivity activity, Function.Fun success, Function.Fun error, LocationCallback callback) {
        // Stored before the permission check, so it is already in place when the first fix
        // arrives.
        this.callback = callback;
        // The first lambda starts the client and then runs success, even if client setup failed
        // and only logged. error is passed through unchanged.
        PermissionHelper.checkLocation(activity, null, () -> {

            startLocation(activity);

            success.apply();
        }, error);
        // The observer is registered whatever the permission outcome, so ON_DESTROY runs
        // removeLocation in every case.
        activity.getLifecycle().addObserver(((LifecycleEventObserver) (lifecycleOwner, event) -> {
            try {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // 停止定位
                    this.removeLocation();
                }
            } catch (Exception e) {
                Logger.e("map fragment err：" + e.getMessage());
            }
        }));
    }

    /**
     * 开启定位
     */
    private void startLocation(Context context) {
        // Any SDK exception during construction or setup is logged and swallowed rather than
        // reported to the caller.
        try {
            // 初始化定位
            client = new AMapLocationClient(context);
            AMapLocationClientOption clientOption = new AMapLocationClientOption();
            // 设置定位模式为Hight_Accuracy高精度模式。
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位间隔,单位毫秒,默认为2000ms，最低1000ms
            clientOption.setInterval(3000);
            //设置是否返回地址信息（默认返回地址信息）
            clientOption.setNeedAddress(true);
            //设置定位请求超时时间，单位是毫秒，默认30000，最大值为30000毫秒
            clientOption.setHttpTimeOut(8000);
            //设置GPS优先，只有室外或GPS未关闭时才能定位成功,只有在单次定位且GPS打开的情况下，该属性设置为true才会生效。只有在wifi关闭且GPS打开的情况下，即不可能有网络定位结果返回的情况，该属性设置为true才会生效。
            clientOption.setGpsFirst(true);
            // 设置gps定位超时时间
            clientOption.setGpsFirstTimeout(8000);
            // 给定位客户端对象设置定位参数
            client.setLocationOption(clientOption);
            // 设置定位监听
            client.setLocationListener(this);
            // 先停止定位，避免产生多个定位任务
            client.stopLocation();
            // 开始定位
            client.startLocation();
        } catch (Exception e) {
            Logger.e("创建定位Client失败:" + e.getMessage());
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location or a non-zero error code is only logged. Neither the callback nor the
        // map listener hears about failures.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = amapLocation.getLatitude();
                double longitude = amapLocation.getLongitude();
                double altitude = amapLocation.getAltitude();
                float accuracy = amapLocation.getAccuracy();
                String address = amapLocation.getAddress();//定位地址
                String country = amapLocation.getCountry();//国家信息
                String province = amapLocation.getProvince();//省信息
                String city = amapLocation.getCity();//城市信息
                String district = amapLocation.getDistrict();//城区信息
                String street = amapLocation.getStreet();//街道信息
                String streetNum = amapLocation.getStreetNum();//街道门牌号信息
                String cityCode = amapLocation.getCityCode();//城市编码
                String adCode = amapLocation.getAdCode();//地区编码
                String aoiName = amapLocation.getAoiName();
                String buildingId = amapLocation.getBuildingId();
                String floor = amapLocation.getFloor();
                int gpsAccuracyStatus = amapLocation.getGpsAccuracyStatus();
                //获取定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                String time = df.format(date);
                String provider = amapLocation.getProvider();
                Logger.e("定位信息:" + amapLocation.toString());

                // Set on the first success and never reset, so isLocationSuccess reports whether
                // any fix has succeeded during this helper's life, not whether the latest one did.
                isLocationSuccess = true;

                // The display name falls back from the POI name to the AOI name and then to an
                // empty string, so it is never null. For example, a fix with no POI but an AOI
                // named yields the AOI name.
                String poiName = amapLocation.getPoiName();

                if (TextUtils.isEmpty(poiName)) {
                    poiName = amapLocation.getAoiName();
                }
                if (TextUtils.isEmpty(poiName)) {
                    poiName = "";
                }

                //处理定位后的相关逻辑
                TXLocationInfo item = new TXLocationInfo(
                        latitude,
                        longitude,
                        altitude,
                        accuracy,
                        country,
                        province,
                        city,
                        district,
                        "",
                        "",
                        street,
                        streetNum,
                        poiName,
                        address
                );

                // Persisted before the callbacks run, so listeners that read MapSp see this fix.
                // The full info goes under location_info, and latitude and longitude go under the
                // last-position keys that getLatLngCacheByGD prefers.
                MapSp.getInstance().putLocationInfo(item);
                MapSp.getInstance().setLastMySelfLatLng(latitude, longitude);


                // The callback may be null after removeCallBack or removeLocation. In that case
                // only the cache and the map listener are updated.
                if (callback != null)
                    callback.onLocationChanged(item);

                // 定位监听
                if (onLocationChangedListener != null) {
                    // Gives the map the raw AMapLocation so its own location layer can show the
                    // position.
                    onLocationChangedListener.onLocationChanged(amapLocation);
                }


            } else {
                //定位失败
                Logger.e("定位失败：" + amapLocation.getErrorCode() + ",info:" + amapLocation.getErrorInfo());
            }
        } else {
            Logger.e("定位失败");
        }
    }

    @Override
    public void deactivate() {
        // When the map deactivates, the whole client and the callback are torn down, not just the
        // map link.
        removeLocation();
    }

    /**
     * Nulls client and callback even when client was already null, so repeat calls only reassign
     * the fields. SDK exceptions are printed rather than thrown.
     */
    public void removeLocation() {
        try {
            if (client != null) {
                client.stopLocation();
                client.onDestroy();
            }
            client = null;
            callback = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
    }

    public LocationCallback getCallback() {
        return callback;
    }

    public boolean isLocationSuccess() {
        return isLocationSuccess;
    }

    /**
     * Drops only the callback. The client keeps running and still caches each fix in MapSp.
     */
    public void removeCallBack() {
        callback = null;
    }

    /**
     * Replaces the callback without touching the client, for example to resume delivery after
     * removeCallBack.
     */
    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }
}
