/*
 * Sets up the app's libraries once, from BaseApp.onCreate. It covers networking and log verbosity,
 * Glide image loading on the shared OkHttp client, and GSYVideoPlayer on ExoPlayer with a custom
 * HTTP data source factory. It then applies the saved theme and adds a response intercept that
 * sends the user to login on a login-error code. It also adds an OkHttp interceptor that puts the
 * token header on each request, and finally starts MMKV and region data. ThirdInit reads the debug
 * flag too.
 */
package com.velbevo.hkdanbing.common;

import android.app.Activity;
import android.app.Application;

import androidx.okhttp.core.OkHttpFactory;
import androidx.okhttp.core.inner.OkHttpConfig;
import androidx.okhttp.core.utils.OkHttpUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.tencent.mmkv.MMKV;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.app.config.Channel;
import com.velbevo.core.app.http.HttpCode;
import com.velbevo.core.app.http.HttpConfig;
import com.velbevo.core.app.http.v2.Network;
import com.velbevo.core.app.sp.App;
import com.velbevo.core.app.sp.User;
import com.velbevo.core.ext.theme.Theme;
import com.velbevo.core.ext.theme.ThemeHelper;
import com.velbevo.core.utils.Logger;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.velbevo.hkdanbing.helper.PageGo;
import com.velbevo.hkdanbing.http.Config;
import com.velbevo.hkdanbing.v2.helper.data.RegionInstance;
import com.velbevo.hkdanbing.widgets.video.GSYExoHttpDataSourceFactory;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoMediaSourceInterceptListener;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;
import tv.danmaku.ijk.media.exo2.ExoSourceManager;

public class Init {
    /**
     * Worked out once, when the class is first used. A later change to the stored debug setting
     * does not update it in this process.
     */
    public static boolean debug = Channel.isTest() || App.get().isDebug();

    public static void initLibs(Application app) {
        Network.init();
        Logger.DEBUG = debug;
        OkHttpUtil.Log.LogDebug(debug);
        // Swaps Glide's loader for GlideUrl to InputStream, so image downloads go through the
        // client from OkHttpFactory instead of Glide's default network stack.
        Glide.get(app)
                .getRegistry()
                .replace(
                        GlideUrl.class,
                        InputStream.class, new OkHttpUrlLoader.Factory(OkHttpFactory.getInstance().client()));

        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        ExoSourceManager.setExoMediaSourceInterceptListener(new ExoMediaSourceInterceptListener() {
            @Override
            public MediaSource getMediaSource(String dataSource,
                                              boolean preview,
                                              boolean cacheEnable,
                                              boolean isLooping,
                                              File cacheDir) {
                return null;
            }

            @Override
            public DataSource.Factory getHttpDataSourceFactory(String userAgent,
                                                               TransferListener listener,
                                                               int connectTimeoutMillis,
                                                               int readTimeoutMillis,
                                                               Map<String, String> mapHeadData,
                                                               boolean allowCrossProtocolRedirects) {
                // The player passes its user agent, timeouts and redirect policy through
                // unchanged. The header map it passes becomes the default request properties, so
                // every request from this factory carries those headers.
                GSYExoHttpDataSourceFactory factory = new GSYExoHttpDataSourceFactory(
                        userAgent,
                        listener,
                        connectTimeoutMillis,
                        readTimeoutMillis,
                        allowCrossProtocolRedirects);
                factory.setDefaultRequestProperties(mapHeadData);
                return factory;
            }
        });

        ThemeHelper.applyTheme(Theme.get().getThemeMode(app));

        HttpConfig.getInstance()
                .setIntercept(resp -> {
                    if (HttpCode.isLoginError(resp.code)) {
                        Logger.e("在其他地方登录");
                        Config.clear();
                        // The current activity is captured after the others are finished and
                        // before the login page opens. This way the activity finished at the end
                        // is the old foreground screen, not the new login page.
                        ActivityManager.getAppInstance().finishActivityOnlyCurrent();
                        Activity top = ActivityManager.getAppInstance().currentActivity();
                        // Uses the application instance rather than an activity, because the only
                        // remaining activity is about to be finished.
                        PageGo.goLogin(BaseApp.getInstance());
                        if (top != null) {
                            top.finish();
                        }

                        return true;
                    }
                    return false;
                });
        //添加公共拦截器
        OkHttpConfig.getInstance().addInterceptor(chain -> {
            Request request = chain.request();
            // The token is read on each request, so a new login token applies without rebuilding
            // the client. Using header rather than addHeader replaces any token header the caller
            // already set.
            Request newRequest = request.newBuilder()
                    .header("token", User.getToken())
                    .build();
            Response proceed = chain.proceed(newRequest);

            return proceed;
        }).build();

        MMKV.initialize(app);
        RegionInstance.get().initRegion(app);
    }
}
