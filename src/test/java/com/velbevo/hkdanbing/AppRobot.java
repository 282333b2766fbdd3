package com.velbevo.hkdanbing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.velbevo.hkdanbing.databinding.ActivityLoginBinding;
import com.velbevo.hkdanbing.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the app as a user does, for the start and the tests: launcher, screens, time, screenshots. */
public final class AppRobot {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private AppRobot() {
    }

    /** Opens the app from the launcher: the splash screen (BaseApp has run already). */
    public static Activity launch() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        OPENED.add(splash);
        idle(0);
        return splash.get();
    }

    /** Launches, agrees to the privacy dialog of a first run, and returns the screen that follows (login). */
    public static Activity launchAgreed() {
        Activity splash = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.agree).performClick();
        }
        return next(splash, 1500);
    }

    /** Types the account on the login screen, ticks the agreement and taps login; returns the next screen. */
    public static Activity signIn(Activity login, String account, String password) {
        ActivityLoginBinding binding = ActivityLoginBinding.bind(content(login));
        binding.account.setText(account);
        binding.pwd.setText(password);
        binding.checkView.setChecked(true);
        binding.login.performClick();
        return next(login, 1000);
    }

    /** From the launcher to the main screen as the given user. */
    public static Activity signedIn(String account, String password) {
        return signIn(launchAgreed(), account, password);
    }

    /** Destroys every activity opened by launch()/open(), newest first (app state outlives a test in the JVM). */
    public static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            ActivityController<?> activity = OPENED.remove(i);
            if (!activity.get().isDestroyed()) {
                activity.pause().stop().destroy();
            }
        }
        idle(0);
    }

    /** The root view of an activity's layout. */
    public static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Lets the app run for ms of its time, then opens the activity it started, if any (else returns from). */
    public static Activity next(Activity from, long ms) {
        idle(ms);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started == null ? from : open(started);
    }

    /**
     * Creates, starts and resumes the activity that the intent names, as the system would; its picture views get
     * their surface once it is created (the host draws none by itself).
     */
    public static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> activity = Robolectric.buildActivity(type, intent).create();
            surfaces(activity.get().getWindow().getDecorView());
            activity.start().postCreate(null).resume().visible();
            OPENED.add(activity);
            idle(500);
            return activity.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands a new surface to each picture view (TextureView) under root, as a device's window does once it shows. */
    public static void surfaces(View root) {
        if (root instanceof TextureView && ((TextureView) root).getSurfaceTextureListener() != null) {
            ((TextureView) root).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1, 1);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            surfaces(((ViewGroup) root).getChildAt(i));
        }
    }

    /** Runs the main looper for ms of app time, in steps, giving the backend stand-in's answers time to arrive. */
    public static void idle(long ms) {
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

    /** Saves the screen, with the dialog over it if one shows, as target/<prefix>-<screen>.png; returns the file. */
    public static File screenshot(Activity screen, Dialog dialog, String prefix) {
        String name = screen.getClass().getSimpleName()
                + (dialog != null && dialog.isShowing() ? "+" + dialog.getClass().getSimpleName() : "");
        View root = screen.getWindow().getDecorView();
        pictures(root, View.INVISIBLE); // the host paints a TextureView white: the stand-in players decode no picture
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            pictures(d, View.INVISIBLE);
            d.draw(canvas);
            pictures(d, View.VISIBLE);
        }
        pictures(root, View.VISIBLE);
        File out = new File("target/" + prefix + "-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    private static void pictures(View root, int visibility) {
        if (root instanceof TextureView) {
            root.setVisibility(visibility);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            pictures(((ViewGroup) root).getChildAt(i), visibility);
        }
    }
}
