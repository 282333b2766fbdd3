package com.velbevo.hkdanbing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.velbevo.hkdanbing.common.TestBaseApp;
import com.velbevo.hkdanbing.databinding.ActivityLoginBinding;
import com.velbevo.hkdanbing.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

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
    public void start() throws Exception {
        System.out.println("backend stand-in: " + TestBaseApp.server.url());
        Activity screen = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        idle(0);
        Dialog privacy = ShadowDialog.getLatestDialog();
        show(screen, privacy);
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.agree).performClick();
        }
        screen = next(screen, 1500);
        show(screen, null);
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty()) {
            String[] account = login.split(":", 2);
            ActivityLoginBinding binding = ActivityLoginBinding.bind(
                    ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
            binding.account.setText(account[0]);
            binding.pwd.setText(account[1]);
            binding.checkView.setChecked(true);
            binding.login.performClick();
            screen = next(screen, 1000);
            show(screen, null);
        }
    }

    /** Lets the app run for ms of its time, then opens the screen it started (if any). */
    private Activity next(Activity from, long ms) {
        idle(ms);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (started == null) {
            return from;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            Activity next = Robolectric.buildActivity(type, started).setup().get();
            idle(500);
            return next;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idle(long ms) {
        for (long t = 0; t <= ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the screen and saves it, with the dialog over it, as a PNG under target/start. */
    private void show(Activity screen, Dialog dialog) throws Exception {
        String name = screen.getClass().getSimpleName()
                + (dialog != null && dialog.isShowing() ? "+" + dialog.getClass().getSimpleName() : "");
        System.out.println("screen: " + name);
        View root = screen.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        File out = new File("target/start/" + (++shot) + "-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("saved: " + out.getPath());
    }
}
