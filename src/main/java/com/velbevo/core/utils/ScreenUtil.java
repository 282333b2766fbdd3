package com.velbevo.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen sizes in pixels, from the context's current display metrics (they follow rotation).
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 较短的一边，横竖屏下相同
     */
    public static int getScreenMinOrientationSize(Context context) {
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    /**
     * 状态栏高度，系统没有提供时为0
     */
    @SuppressLint({"InternalInsetResource", "DiscouragedApi"})
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
