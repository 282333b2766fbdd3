package com.velbevo.hkdanbing.sdk.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.velbevo.core.app.sp.App;
import com.velbevo.core.app.sp.User;
import com.velbevo.hkdanbing.AppRobot;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.common.TestBaseApp;
import com.velbevo.hkdanbing.ui.activity.MainActivity;
import com.velbevo.hkdanbing.ui.activity.SplashActivity;
import com.velbevo.hkdanbing.ui.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/** Push (JPush through its stand-in): start after the privacy agreement, alias and registration id, opened notifications, logout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class PushTest {
    private static final String ADMIN_PHONE = "13800000000";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushStartsOnAgreementThenAliasIsSetOnceAndIdSent() {
        Activity splash = AppRobot.launch();
        assertEquals("", JPushInterface.getRegistrationID(app)); // push stays off until the privacy dialog is agreed
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        Activity login = AppRobot.next(splash, 1500);
        String id = JPushInterface.getRegistrationID(app);
        assertFalse(id.isEmpty());

        Activity main = AppRobot.signIn(login, "admin", "123456");
        assertTrue(main instanceof MainActivity);
        assertEquals(List.of(ADMIN_PHONE), aliasResults());
        assertTrue(App.get().isPushAlias());
        assertEquals(id, TestBaseApp.server.registrationIds.get("admin"));

        // the main screen opened again (the next start) does not set the alias again
        AppRobot.open(new Intent(app, MainActivity.class));
        assertEquals(1, aliasResults().size());
    }

    @Test
    public void openedNotificationClearsTrayResetsBadgeAndReopensAppOnlyFromOutside() {
        Activity main = AppRobot.signedIn("admin", "123456");
        NotificationManager tray = app.getSystemService(NotificationManager.class);

        // in the foreground: tray cleared, badge 0 by the main screen, no screen started
        shadowOf(app).clearNextStartedActivities();
        notifyAndOpen(tray);
        assertEquals(0, shadowOf(tray).size());
        assertEquals(0, app.getSharedPreferences("cn.jpush.stub", 0).getInt("badge", -1)); // the launcher badge
        assertNull(shadowOf(app).getNextStartedActivity());

        // in the background (home key): the splash screen is started
        for (Activity a : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED))) {
            controller(a).pause();
        }
        for (Activity a : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.PAUSED))) {
            controller(a).stop();
        }
        notifyAndOpen(tray);
        assertEquals(0, shadowOf(tray).size());
        assertSplashStarted();

        // outside the app (main screen closed): the splash screen is started
        controller(main).destroy();
        notifyAndOpen(tray);
        assertSplashStarted();
    }

    /** Logout from Set ends the session and deletes the alias (kept while the user id is); the next sign-in sets it again. */
    @Test
    public void logoutEndsTheSessionAndDeletesTheAliasThatTheNextSignInSetsAgain() {
        Activity main = AppRobot.signedIn("admin", "123456");
        main.findViewById(R.id.set).performClick();
        Activity set = AppRobot.next(main, 500);
        set.findViewById(R.id.logout).performClick();
        AppRobot.idle(300);
        AppRobot.screenshot(set, ShadowDialog.getLatestDialog(), "logout/1");
        AppRobot.answer(DialogInterface.BUTTON_POSITIVE);
        Activity login = AppRobot.next(set, 1000);
        assertTrue(login instanceof LoginActivity);
        assertTrue(main.isFinishing() && set.isFinishing());
        assertEquals("", User.getToken());
        assertEquals("", User.getUser().getName());
        assertEquals(List.of(ADMIN_PHONE, ""), aliasResults());
        assertFalse(App.get().isPushAlias());

        AppRobot.signIn(login, "admin", "123456");
        assertEquals(List.of(ADMIN_PHONE, "", ADMIN_PHONE), aliasResults());
    }

    @After
    public void closeScreens() {
        AppRobot.closeAll();
    }

    /** A push notification in the tray (badge 3), then opened by the user: the service tells the app's receiver. */
    private void notifyAndOpen(NotificationManager tray) {
        tray.notify(7, new Notification.Builder(app, "push").setSmallIcon(R.mipmap.ic_launcher).setContentTitle("告警").build());
        JPushInterface.setBadgeNumber(app, 3);
        NotificationMessage message = new NotificationMessage();
        message.msgId = "7";
        message.notificationId = 7;
        message.notificationTitle = "告警";
        app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVER_MESSAGE).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_KIND, JPushInterface.KIND_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_DATA, message));
        AppRobot.idle(0);
    }

    private void assertSplashStarted() {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** The aliases the service reported to the app's receiver, in order ("" for a delete); only successes. */
    private List<String> aliasResults() {
        List<String> out = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (JPushInterface.KIND_ALIAS.equals(i.getStringExtra(JPushInterface.EXTRA_KIND))) {
                JPushMessage m = (JPushMessage) i.getSerializableExtra(JPushInterface.EXTRA_DATA);
                if (m.getErrorCode() == 0) out.add(m.getAlias() == null ? "" : m.getAlias());
            }
        }
        return out;
    }

    private static ActivityController<?> controller(Activity activity) {
        return ReflectionHelpers.getField(shadowOf(activity), "controller");
    }
}
