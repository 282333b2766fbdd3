/*
 * Reports whether location access is available as one of two int codes set on a LiveData.
 */
package com.velbevo.hkdanbing.helper;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.velbevo.core.app.helper.PermissionHelper;

public class LocationHelper {

    public static final int LOCATION_SUCCESS = 1;
    public final static int LOCATION_NOT = 2;

    public MutableLiveData<Integer> locationLive = new MutableLiveData<>();

    public static boolean hasLocationPermission(Activity context) {
        return PermissionHelper.checkLocationServiceNotAlert(context);
    }

    /**
     * Uses setValue, so it must run on the main thread; each call sets LOCATION_SUCCESS or
     * LOCATION_NOT.
     */
    public void init(Activity activity) {
        if (LocationHelper.hasLocationPermission(activity)) {
            locationLive.setValue(LOCATION_SUCCESS);
        } else {
            locationLive.setValue(LOCATION_NOT);
        }
    }

}
