/*
 * Starts third-party SDKs based on whether the stored privacy-policy flag says the user agreed.
 * With consent, it starts push, crash reporting and the map privacy flags. Without consent, push
 * data collection is switched off and the other two are skipped. The Hatom player SDK starts in
 * both cases, after a one-off background unzip when HKUnzipWorker asks for one. initJPush is
 * public, so it can also be called from outside this startup path.
 */
package com.velbevo.hkdanbing.common;

import android.app.Application;
import android.app.Notification;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushCollectControl;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.hikvision.hatomplayer.HatomPlayerSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.velbevo.core.app.sp.App;
import com.velbevo.core.utils.Logger;
import com.velbevo.hkdanbing.sdk.hikplayer.utils.HKUnzipWorker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThirdInit {

    public static void init(Application application) {
        // Read once per call. A consent given after this point only takes effect through another
        // call, such as initJPush.
        boolean isAgree = App.get().isReadPrivate();
        if (isAgree) {
            initJPush(true, application);
        } else {
            // Without consent, JPush is not initialised at all and its data collection is switched
            // off.
            JCollectionAuth.setAuth(application, false);
        }
        initHik(isAgree, application);
        if (isAgree) {
            CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", true);
        }
        initGaoDeMap(isAgree, application);
    }


    private static void initHik(boolean isAgree, Application application) {
        if (HKUnzipWorker.shouldDoUnzip()) {
            // The unzip runs on its own thread. shutdown lets that one queued task finish and then
            // releases the thread. HatomPlayerSDK.init on the next line does not wait for the
            // unzip to finish.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(HKUnzipWorker::doWork);
            executor.shutdown();
        }
        HatomPlayerSDK.init(application, "", false);
    }


    private static void initTencentMap(boolean isAgree, Application application) {
    }

    private static void initGaoDeMap(boolean isAgree, Application application) {
        if (isAgree) {
            // The AMap map and location SDKs both need these privacy show and agree flags. Without
            // consent they are never set here.
            MapsInitializer.updatePrivacyShow(application, true, true);
            MapsInitializer.updatePrivacyAgree(application, true);

            AMapLocationClient.updatePrivacyShow(application, true, true);
            AMapLocationClient.updatePrivacyAgree(application, true);
        }

    }

    public static void initJPush(boolean isAgree, Application application) {
        if (!isAgree) {
            JCollectionAuth.setAuth(application, false);
        }

        // Push debug logging follows the same flag as the rest of the app's logging.
        JPushInterface.setDebugMode(Init.debug);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(application);
        // Notifications disappear when tapped and flash the light. They use the system default
        // sound, vibration and light pattern.
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        // The builder is registered under style id 1. Pushes that ask for that style are shown
        // with it.
        JPushInterface.setPushNotificationBuilder(1, builder);
        JPushInterface.init(application);


        //关闭
        JPushInterface.setSmartPushEnable(application, false);
        JPushInterface.setLinkMergeEnable(application, false);
        JPushInterface.setGeofenceEnable(application, false);
        JCollectionAuth.enableAutoWakeup(application, false);
        JCollectionAuth.enableAppTerminate(application, false);
        // Every listed kind of device and network identifier is turned off before collection is
        // authorised on the last JCollectionAuth call.
        JPushCollectControl.Builder controlBuilder = new JPushCollectControl.Builder();
        controlBuilder.imei(false);//是否允许收集设备唯一表示信息
        controlBuilder.mac(false);//是否允许收集设备的 mac 地址
        controlBuilder.imsi(false);//是否允许收集设备通话机主信息
        controlBuilder.ssid(false);//是否允许收集 wifi 网络 ssid 名字
        controlBuilder.wifi(false);//是否允许收集 wifi 网络信息
        controlBuilder.cell(false);
        JPushInterface.setCollectControl(application, controlBuilder.build());
        JCollectionAuth.setAuth(application, true);

        Logger.e("initJPush");
    }
}
