/*
 * Paints views with a watermark background drawn from the user's real name. Each public method
 * builds one new drawable per view through `createDefaultDrawable`, then overrides its background
 * colour or alpha. A fresh drawable per view matters because a Drawable has a single callback and
 * cannot be shared by views.
 */
package com.velbevo.hkdanbing.helper;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.velbevo.core.R;
import com.velbevo.core.app.sp.User;
import com.velbevo.core.drawable.WatermarkDrawable;
import com.velbevo.hkdanbing.common.BaseApp;

public class WaterMarkHelper {

    /**
     * 按窗口背景色添加水印
     */
    public static void markByWindowColor(View... views) {
        for (View view : views) {
            WatermarkDrawable bgd = createDefaultDrawable();
            view.setBackground(bgd);
        }
    }

    /**
     * 透明色添加水印
     */
    public static void markTransColor(View... views) {
        for (View view : views) {
            WatermarkDrawable bgd = createDefaultDrawable();
            // Only the background colour changes; text, offsets and alpha keep their defaults.
            bgd.setBackgroundColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.core_transparent));
            view.setBackground(bgd);
        }
    }

    public static void blackMark(View... views) {
        for (View view : views) {
            WatermarkDrawable bgd = createDefaultDrawable();
            bgd.setBackgroundColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.core_black));
            // Alpha 60 replaces the default of 40, so this watermark is drawn more strongly than
            // the others.
            bgd.setAlpha(60);
            view.setBackground(bgd);
        }
    }

    public static void markByWindowWhiteColor(View... views) {
        for (View view : views) {
            WatermarkDrawable bgd = createDefaultDrawable();
            bgd.setBackgroundColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.core_skin_bg_leve1_1));
            view.setBackground(bgd);
        }
    }

    /**
     * 按白色添加水印
     */
    public static void markByWhiteColor(View view) {
        WatermarkDrawable bgd = createDefaultDrawable();
        bgd.setBackgroundColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.core_skin_bg_leve2));
        view.setBackground(bgd);
    }

    /**
     * Drawable 生成
     */
    private static WatermarkDrawable createDefaultDrawable() {
        // Every default is set here: the user's real name as text, a window-coloured background
        // and grey 14dp text. Text is repeated 200px apart on both axes, at alpha 40 out of 255.
        WatermarkDrawable bgd = new WatermarkDrawable(User.getRealName());
        bgd.setBackgroundColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.core_skin_window));
        bgd.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.core_color_999999));
        bgd.setTextSize(BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.core_dp14));
        bgd.setXOffset(200);
        bgd.setYOffset(200);
        bgd.setAlpha(40);
        return bgd;
    }
}
