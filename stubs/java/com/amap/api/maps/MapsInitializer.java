// Stand-in for the AMap SDK's MapsInitializer (com.amap.api.maps): takes the privacy consent calls
// and keeps the application context the SDK works with (the stand-in sends nothing anywhere).
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static Context context;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        setContext(context);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        setContext(context);
    }

    static void setContext(Context c) {
        if (c != null) context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static Context getContext() {
        return context;
    }
}
