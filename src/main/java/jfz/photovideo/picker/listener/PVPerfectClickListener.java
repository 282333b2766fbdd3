/*
 * Debounces clicks: onClick forwards to onViewClick only when the view id differs from the last
 * forwarded one, or when more than MIN_CLICK_DELAY_TIME ms of elapsed time have passed.
 */
package jfz.photovideo.picker.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：同一个控件 1 秒内只响应一次
 */
public abstract class PVPerfectClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;
    private int lastId = View.NO_ID;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Clicking a different view resets the window, so two views can each fire within the same
        // second. elapsedRealtime is monotonic, so wall-clock changes do not affect the timing.
        if (v.getId() != lastId || now - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastId = v.getId();
            lastClickTime = now;
            onViewClick(v);
        }
    }

    protected abstract void onViewClick(View v);
}
