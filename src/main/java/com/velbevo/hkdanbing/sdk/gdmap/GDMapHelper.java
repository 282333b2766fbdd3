/*
 * Hosts an AMap map inside a GDMapFragment added to the caller's R.id.view_container, then offers
 * camera and marker helpers on that map. Callers get an instance from build() and must call one of
 * the initMap variants first; until the fragment hands its map over through
 * GDMapInitCallback.onLoadMap, getMap() returns null. onLoadMap stores the map, applies the
 * built-in UI and location styling, then runs the caller's config; onLoadSuccess then runs the
 * loaded callback. A lifecycle observer removes the fragment when the owning activity or fragment
 * is destroyed.
 */
package com.velbevo.hkdanbing.sdk.gdmap;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.theme.ThemeHelper;
import com.velbevo.core.utils.Logger;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.common.BaseApp;
import com.velbevo.hkdanbing.helper.DimenHelper;
import com.velbevo.hkdanbing.sdk.MapSp;
import com.velbevo.hkdanbing.sdk.txcustom.LocationView;
import com.velbevo.hkdanbing.v2.bean.PointPosBean;

import java.util.List;

/**
 * 高德地图辅助类
 */
public class GDMapHelper {

    /**
     * Created by init and set back to null on ON_DESTROY, so setCompatViewGroup only has an effect
     * between those two points.
     */
    private GDMapFragment fragment;

    /**
     * Set true by either callback, so it already reads true once onLoadMap has run, before
     * onLoadSuccess.
     */
    private boolean isInitMap = false;        //地图是否加载成功
    private AMap aMap;

    private Marker mySelfMarker;  //自己的标记


    /**
     * Private, so instances come only from build().
     */
    private GDMapHelper() {

    }

    public static GDMapHelper build() {
        return new GDMapHelper();
    }


    //初始化地图
    public void initMap(AppCompatActivity activity, Function.Fun1<AMap> configSuccess) {
        initMap(activity, configSuccess, null);
    }

    public void initMap(AppCompatActivity activity, Function.Fun1<AMap> config, Function.Fun loaded) {
        init(activity, activity.getLifecycle(), activity.getSupportFragmentManager(), config, loaded);
    }

    public void initMapByFragment(Fragment fragment, Function.Fun1<AMap> config, Function.Fun loaded) {
        init(fragment.getContext(), fragment.getLifecycle(), fragment.getChildFragmentManager(), config, loaded);
    }

    /**
     * Shared by both entry points: the activity variant passes its support fragment manager, the
     * fragment variant its child fragment manager, so the map fragment always lands in the
     * caller's own container.
     */
    private void init(Context context, Lifecycle lifecycle, FragmentManager manager, Function.Fun1<AMap> config, Function.Fun loaded) {
        FragmentTransaction ft = manager.beginTransaction();
        fragment = new GDMapFragment();
        fragment.setCallback(new GDMapInitCallback() {
            @Override
            public void onLoadMap(AMap aMap) {
                isInitMap = true;
                // The map must be stored before innerMapStyle runs, because its move goes through
                // getMap(), which would otherwise still be null and skip the cached camera
                // position.
                GDMapHelper.this.aMap = aMap;
                innerMapStyle(aMap);

                // The caller's config runs after the built-in style, so any setting it makes
                // overrides those defaults.
                if (config != null) {
                    config.apply(aMap);
                }
            }

            @Override
            public void onLoadSuccess() {
                Logger.e("====地图加载成功====");
                isInitMap = true;
                if (loaded != null) {
                    loaded.apply();
                }
            }
        });
        // The host layout must contain R.id.view_container; commitAllowingStateLoss lets the add
        // go through even after the host's state has been saved.
        ft.add(R.id.view_container, fragment);
        ft.show(fragment);
        ft.commitAllowingStateLoss();

        // Uses the same manager that added the fragment; any exception during removal is logged,
        // not thrown.
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            try {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    FragmentTransaction removeFt = manager.beginTransaction();
                    if (fragment != null && !fragment.isDetached()) {
                        removeFt.remove(fragment);
                        removeFt.commitAllowingStateLoss();
                    }
                    fragment = null;
                }
            } catch (Exception e) {
                Logger.e("map fragment err：" + e.getMessage());
            }
        });
    }


    //内置的一些地图配置信息
    private void innerMapStyle(AMap aMap) {
        // Starts the camera at the last cached location, if there is one, at the default zoom of
        // 17.
        LatLng cacheLatLng = MapSp.getInstance().getLatLngCacheByGD();
        if (cacheLatLng != null) {
            this.move(cacheLatLng);
        }

        UiSettings mUiSettings = aMap.getUiSettings();
        //隐藏缩放按钮
        mUiSettings.setZoomControlsEnabled(false);
        //隐藏指南针
        mUiSettings.setCompassEnabled(false);
        //隐藏我的位置button
        mUiSettings.setMyLocationButtonEnabled(false);
        //隐藏比例尺
        mUiSettings.setScaleControlsEnabled(false);
        //logo位置
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        //禁止地图旋转
        mUiSettings.setRotateGesturesEnabled(false);
        //禁止倾斜
        mUiSettings.setTiltGesturesEnabled(false);

        //地图类型
        if (ThemeHelper.isDarkMode(BaseApp.getInstance())) {
            aMap.setMapType(AMap.MAP_TYPE_NIGHT);
        } else {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        }
        //设置定位图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);
        // Zero stroke and transparent colours mean nothing is drawn around the position, so only
        // the LocationView icon shows.
        myLocationStyle.strokeWidth(0);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);

        LocationView lv = new LocationView(BaseApp.getInstance());
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(lv));
        aMap.setMyLocationStyle(myLocationStyle);
    }


    public void setCompatViewGroup(ViewGroup viewGroup) {
        if (fragment != null) {
            fragment.setCompatViewGroup(viewGroup);
        }
    }


    /************************************  help  ********************************************/

    public Marker setMySelfMarker(LatLng point) {
        // Uses the same LocationView icon as the built-in location style; like the other add
        // methods, it needs the map to be loaded first.
        return getMap().addMarker(new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory.fromView(new LocationView(BaseApp.getInstance()))));
    }

    public Marker addMarkerByRes(LatLng point, @DrawableRes int res) {
        return getMap().addMarker(new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(BaseApp.getInstance().getResources(), res))));
    }

    /**
     * Inflates view_point_pos with no parent, fills in the given image and the bean's name, then
     * renders the view into the marker's icon.
     */
    public Marker addMarkerByPointView(Context context, LatLng point, PointPosBean data, @DrawableRes int resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_point_pos, null);
        ImageView iv = view.findViewById(R.id.point_iv);
        TextView tv = view.findViewById(R.id.point_tv);
        iv.setImageResource(resId);
        tv.setText(data.getName());
        BitmapDescriptor d = BitmapDescriptorFactory.fromView(view);
        return getMap().addMarker(new MarkerOptions()
                .position(point)
                .icon(d));
    }


    public void locationMySelf(LatLng point) {
        this.move(point);
    }

    public void move(LatLng latLng) {
        this.move(latLng, 17f);
    }

    /**
     * Tilt and bearing are fixed at 0, in line with the disabled rotate and tilt gestures; before
     * the map is loaded, nothing happens.
     */
    public void move(LatLng latLng, float zoomLevel) {
        if (getMap() != null) {
            getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0)));
        }
    }


    /**
     * An empty list leaves the camera alone. A single point goes through move at zoom 17, since
     * one point gives no area to fit. Two or more points fit the camera to their bounding box,
     * with eight times dp10 of padding.
     */
    public void includeLatLng(List<LatLng> latLngs) {
        if (latLngs.size() > 0) {
            if (latLngs.size() > 1) {
                //使地图同时包含多个点
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng latLng : latLngs) {
                    builder.include(latLng);
                }
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), DimenHelper.dp10 * 8);
                getMap().moveCamera(cameraUpdate);
            } else {
                this.move(latLngs.get(0));
            }
        }
    }


    /************************************  get  ********************************************/

    public AMap getMap() {
        return aMap;
    }

    public boolean isInitMap() {
        return isInitMap;
    }

}
