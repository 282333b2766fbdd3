package com.amap.api.maps;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amap.api.maps.model.LatLng;

/** Taps the map stand-in where a coordinate shows (a marker's icon stands above its point). */
public final class MapTaps {
    private MapTaps() {
    }

    public static void tap(MapView view, LatLng point) {
        PointF p = Projection.toScreen(point, view.getMap().getCameraPosition(), view.getWidth(), view.getHeight(),
                view.getResources().getDisplayMetrics().density);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y - 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y - 4, 0));
    }
}
