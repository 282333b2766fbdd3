/*
 * Hosts an AMap map inside a frame and reaches it through a GDMapHelper. Callers first run an
 * initMap variant for an activity or a fragment. That variant can install a marker click handler,
 * and it passes the loaded map and a success signal to the caller's callbacks. setPointData then
 * draws one marker per distinct coordinate and frames the camera on those points. The stored point
 * list, zoom and click callback are shared state: showIncludePoints reuses the list and zoom, and
 * the click handler sends beans that have a coordinate to navigation and others to the callback.
 */
package com.velbevo.hkdanbing.v2.widgets.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.android.material.button.MaterialButton;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.Null;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.databinding.V2ComponentMapBinding;
import com.velbevo.hkdanbing.helper.MapNavHelper;
import com.velbevo.hkdanbing.sdk.gdmap.GDMapHelper;
import com.velbevo.hkdanbing.v2.bean.PointPosBean;

import java.util.ArrayList;
import java.util.List;

public class MapComponent extends FrameLayout {

    private final GDMapHelper mapHelper = GDMapHelper.build();
    /**
     * The markers this component added, kept so that the next setPointData can remove them before
     * it draws new ones.
     */
    private final List<Marker> markers = new ArrayList<>();
    private List<PointPosBean> pointData;
    /**
     * The zoom from the last setPointData; zero or a negative value means the camera only fits the
     * points.
     */
    private float zoom;
    /**
     * Callback for tapped beans that have no coordinate; it stays null until setPointData sets it.
     */
    private Function.Fun1<PointPosBean> clickCall;
    protected final V2ComponentMapBinding binding;

    public MapComponent(@NonNull Context context) {
        this(context, null);
    }

    public MapComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = V2ComponentMapBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Installs the marker click handler and passes no load or success callbacks.
     */
    public void initMap(AppCompatActivity activity) {
        initMap(activity, true, null, null);
    }

    /**
     * The first helper callback receives the AMap once it exists; the second runs the caller's
     * success callback, if one was given.
     */
    public void initMap(AppCompatActivity activity, boolean isAddMarkerListener, Function.Fun1<AMap> loaded, Function.Fun success) {
        mapHelper.initMap(activity, new Function.Fun1<AMap>() {
            @Override
            public void apply(AMap map) {
                // findViewById returns null when the activity's layout has no view_scroll view.
                mapHelper.setCompatViewGroup((ViewGroup) activity.findViewById(R.id.view_scroll));
                if (isAddMarkerListener) {
                    // Markers get their PointPosBean through setObject in setPointData; a marker
                    // without a bean object is ignored.
                    map.addOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            Object object = marker.getObject();
                            if (object != null) {
                                if (object instanceof PointPosBean) {
                                    PointPosBean bean = (PointPosBean) object;
                                    // Every marker from setPointData was created from a non-null
                                    // coordinate, so this branch normally opens navigation. The
                                    // callback runs only if getLatlng returns null at tap time.
                                    if (bean.getLatlng() != null) {
                                        showNav(activity, bean);
                                    } else {
                                        if (clickCall != null) {
                                            clickCall.apply(bean);
                                        }
                                    }
                                }
                            }
                            // Returning true marks the tap as consumed, so the map's default
                            // marker click handling does not run.
                            return true;
                        }
                    });
                }
                if (loaded != null) {
                    loaded.apply(map);
                }
            }
        }, new Function.Fun() {
            @Override
            public void apply() {
                if (success != null) {
                    success.apply();
                }
            }
        });
    }

    public void initMapByFragment(Fragment fragment, ViewGroup viewScroll) {
        initMapByFragment(fragment, viewScroll, true, null, null);
    }

    public void initMapByFragment(Fragment fragment, ViewGroup viewScroll, boolean isAddMarkerListener, Function.Fun1<AMap> loaded, Function.Fun success) {
        mapHelper.initMapByFragment(fragment, new Function.Fun1<AMap>() {
            @Override
            public void apply(AMap map) {
                // Unlike the activity variant, the scroll container comes from the caller, and a
                // null container is skipped.
                if(viewScroll != null){
                    mapHelper.setCompatViewGroup(viewScroll);
                }

                if (isAddMarkerListener) {
                    map.addOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            Object object = marker.getObject();
                            if (object != null) {
                                if (object instanceof PointPosBean) {
                                    PointPosBean bean = (PointPosBean) object;
                                    if (bean.getLatlng() != null) {
                                        // requireActivity throws if the fragment is no longer
                                        // attached when the marker is tapped.
                                        showNav(fragment.requireActivity(), bean);
                                    } else {
                                        if (clickCall != null) {
                                            clickCall.apply(bean);
                                        }
                                    }
                                }
                            }
                            return true;
                        }
                    });
                }
                if (loaded != null) {
                    loaded.apply(map);
                }
            }
        }, new Function.Fun() {
            @Override
            public void apply() {
                if (success != null) {
                    success.apply();
                }
            }
        });
    }

    /**
     * A zoom of -1 means the camera only fits the points.
     */
    public void setPointData(List<PointPosBean> data, Function.Fun1<PointPosBean> clickCall) {
        setPointData(data, -1, clickCall);
    }

    /**
     * Removes the previous markers, adds one marker per distinct non-null coordinate, and then
     * fits the camera to those coordinates.
     */
    public void setPointData(List<PointPosBean> data, float zoom, Function.Fun1<PointPosBean> clickCall) {
        this.pointData = data;
        this.zoom = zoom;
        this.clickCall = clickCall;
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        List<LatLng> latLngList = new ArrayList<>();
        for (PointPosBean item : data) {
            LatLng latLng = item.getLatlng();
            if (latLng != null) {
                // Duplicate coordinates get one marker, for the first bean at that spot: if beans
                // A and B share a LatLng, only A's label shows, and tapping it returns A.
                if (!isIncludeLatLng(latLngList, latLng)) {
                    Marker marker = addMarker(item, latLng, R.mipmap.v2_ic_loc_green);
                    // Attaching the bean lets the marker click handler recover it.
                    marker.setObject(item);
                    markers.add(marker);
                    latLngList.add(latLng);
                }
            }
        }
        mapHelper.includeLatLng(latLngList);
        // With zoom 15 and points P1 and P2, the camera first fits both points and then moves to
        // P1 at zoom 15. A zoom of 0 or -1 skips the move.
        if (zoom > 0) {
            if (latLngList.size() > 0) {
                mapHelper.move(latLngList.get(0), zoom);
            }
        }
    }

    /**
     * A linear scan with LatLng.equals; setPointData runs it once per bean, so its cost grows with
     * the square of the point count.
     */
    public boolean isIncludeLatLng(List<LatLng> latLngList, LatLng latLng) {
        for (LatLng item : latLngList) {
            if (item.equals(latLng)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Renders the view_point_pos layout, showing the given image and the bean's name, into a
     * bitmap icon. setPointData passes the green pin as blueRes. The returned marker is tracked
     * only if the caller stores it, as setPointData does.
     */
    public Marker addMarker(PointPosBean pointPosBean, LatLng latLng, @DrawableRes int blueRes) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_point_pos, null);
        ImageView pointIV = view.findViewById(R.id.point_iv);
        TextView pointTV = view.findViewById(R.id.point_tv);
        pointIV.setImageResource(blueRes);
        pointTV.setText(pointPosBean.getName());
        BitmapDescriptor bd = BitmapDescriptorFactory.fromView(view);
        return getMap().addMarker(new MarkerOptions().position(latLng).icon(bd));
    }

    public MaterialButton getNavButton() {
        return binding.routeNav;
    }

    public List<PointPosBean> getPointData() {
        return Null.compat(pointData);
    }

    /**
     * Frames the stored points again without rebuilding the markers. Unlike setPointData, it keeps
     * duplicate coordinates, and it does nothing before the first setPointData.
     */
    public void showIncludePoints() {
        if (pointData != null) {
            List<LatLng> latLngList = new ArrayList<>();
            for (PointPosBean item : pointData) {
                LatLng latLng = item.getLatlng();
                if (latLng != null) {
                    latLngList.add(latLng);
                }
            }
            mapHelper.includeLatLng(latLngList);
            if (zoom > 0) {
                if (latLngList.size() > 0) {
                    mapHelper.move(latLngList.get(0), zoom);
                }
            }
        }
    }

    /**
     * The marker click handler calls this for beans that have a coordinate; it passes this view
     * and the helper to MapNavHelper.
     */
    public void showNav(Activity activity, PointPosBean pointPosBean) {
        MapNavHelper.showNav(activity, this, mapHelper, pointPosBean);
    }

    public AMap getMap() {
        return mapHelper.getMap();
    }

    public GDMapHelper getMapHelper() {
        return mapHelper;
    }
}
