package com.velbevo.hkdanbing;

import android.app.Activity;
import android.app.Dialog;

import com.velbevo.hkdanbing.common.TestBaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start in its host, Robolectric, the way a user opens it from the launcher:
 * mvn -q test -Dtest=AppStart [-Dstart.login=admin:123456]
 * BaseApp.onCreate (with the backend stand-in started and the domain setting pointed at it), SplashActivity,
 * the privacy dialog of a first run (agreed), then the login screen - and with start.login, the sign-in and
 * the main screen. Each screen is printed and saved as target/start/<n>-<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class AppStart {
    private int shot;

    @Test
    public void start() {
        System.out.println("backend stand-in: " + TestBaseApp.server.url());
        Activity screen = AppRobot.launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        show(screen, privacy);
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.agree).performClick();
        }
        screen = AppRobot.next(screen, 1500);
        show(screen, null);
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty()) {
            String[] account = login.split(":", 2);
            show(AppRobot.signIn(screen, account[0], account[1]), null);
        }
    }

    private void show(Activity screen, Dialog dialog) {
        java.io.File png = AppRobot.screenshot(screen, dialog, "start/" + (++shot));
        System.out.println("screen: " + png.getName().replaceAll("^\\d+-|\\.png$", "") + " (saved: " + png + ")");
    }
}
