/*
 * Opens a dialog for choosing a map app to navigate to a point, then launches the intent that
 * dialog hands back.
 */
package com.velbevo.hkdanbing.helper;

import android.app.Activity;

import com.amap.api.maps.model.LatLng;
import com.velbevo.core.utils.Logger;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.hkdanbing.sdk.gdmap.GDMapHelper;
import com.velbevo.hkdanbing.ui.dialog.SelectMapDialog;
import com.velbevo.hkdanbing.v2.bean.PointPosBean;
import com.velbevo.hkdanbing.v2.widgets.component.MapComponent;

public class MapNavHelper {

    /**
     * Hands on only the activity and the point to showOutNav.
     */
    public static void showNav(Activity activity, MapComponent mapComponent, GDMapHelper mapHelper, PointPosBean point) {
        showOutNav(activity, point);
    }

    public static void showOutNav(Activity activity, PointPosBean point) {
        // point.getLatlng() must not return null, because its latitude and longitude are read
        // directly.
        LatLng latlng = point.getLatlng();
        new SelectMapDialog(activity, latlng.latitude, latlng.longitude, point.getName(), (intent) -> {
            // startActivity can throw, for example when no app handles the intent. The failure
            // becomes a toast and a log line instead of a crash.
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showToast("导航失败!");
                Logger.e("====打开导航异常:" + e.getMessage());
            }
        }).show();
    }
}
