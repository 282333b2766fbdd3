/*
 * Application subclass that sets the default pull-to-refresh header and footer once, when the
 * class loads, and then does the process-wide setup in onCreate. It stores itself as the singleton
 * returned by getInstance, runs Init and then ThirdInit, starts the map point helper, and listens
 * for foreground and background switches. Each switch sends a local broadcast and posts an
 * EventBus event. The isAppBackground flag records the last switch.
 */
package com.velbevo.hkdanbing.common;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.core.BackgroundAppManager;
import com.velbevo.core.InnerApplication;
import com.velbevo.core.R;
import com.velbevo.core.app.event.bus.AppBackgroundEvent;
import com.velbevo.core.app.event.bus.AppForegroundEvent;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.hkdanbing.v2.helper.MapPointHelper;

import org.greenrobot.eventbus.EventBus;

public class BaseApp extends InnerApplication {
    private static BaseApp app;
    /**
     * Only the background listener sets this to true. It stays false until the app first goes to
     * the background.
     */
    private boolean isAppBackground = false;

    static {
        // These creators are registered statically, before any SmartRefreshLayout exists. So each
        // layout that has no header or footer of its own gets these styled ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, refreshLayout) -> {
            refreshLayout.setPrimaryColors(Color.TRANSPARENT, ContextCompat.getColor(context, R.color.core_color_666666));
            return new MaterialHeader(context)
                    .setProgressBackgroundColorSchemeResource(com.velbevo.hkdanbing.R.color.refresh_head_bg)
                    .setColorSchemeResources(com.velbevo.core.R.color.theme);
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            int primaryColor = ContextCompat.getColor(context, R.color.core_color_666666);
            return new ClassicsFooter(context)
                    .setPrimaryColor(ContextCompat.getColor(context, R.color.core_skin_window))
                    .setDrawableSize(20).setAccentColor(primaryColor);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must be set before Init.initLibs runs. The login-error intercept registered there
        // calls getInstance, which returns null until this line.
        app = this;
        Init.initLibs(this);
        ThirdInit.init(this);

        MapPointHelper.getInstance().init(this);


        BackgroundAppManager.init(this).addListener(new BackgroundAppManager.Listener() {
            @Override
            public void onBecameForeground(Activity activity) {
                SendReceiverHelper.send(getInstance(), "action_app_foreground");
                // The foreground broadcast goes out on every switch, including the first one at
                // launch. AppForegroundEvent is posted only after a real background period, so
                // launch posts none.
                if (isAppBackground) {
                    EventBus.getDefault().post(new AppForegroundEvent());
                }
                isAppBackground = false;
            }

            @Override
            public void onBecameBackground(Activity activity) {
                // The event is posted before the flag turns true, so a subscriber that calls
                // isAppBackground during delivery still sees false.
                EventBus.getDefault().post(new AppBackgroundEvent());
                isAppBackground = true;
                SendReceiverHelper.send(getInstance(), "action_app_background");
            }
        });
    }

    public boolean isAppBackground() {
        return isAppBackground;
    }

    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static BaseApp getInstance() {
        return app;
    }
}
