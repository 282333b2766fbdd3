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
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.hkdanbing.common.TestBaseApp;
import com.velbevo.hkdanbing.databinding.ActivityLoginBinding;
import com.velbevo.hkdanbing.sdk.hikplayer.preview.PlayWindowView;
import com.velbevo.hkdanbing.ui.activity.SplashActivity;
import com.velbevo.hkdanbing.v2.widgets.component.HKVideoPlayerComponent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

/**
 * Drives the app as a user does, for the start and the tests: launcher, screens, taps, time, what the screen and
 * the backend stand-in show, screenshots.
 */
public final class AppRobot {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    private static final Map<View, Long> TAPPED = new WeakHashMap<>();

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
            SurfaceTexture surface = new SurfaceTexture(0);
            ((TextureView) root).setSurfaceTexture(surface);
            ((TextureView) root).getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 1, 1);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            surfaces(((ViewGroup) root).getChildAt(i));
        }
    }

    /** Runs the main looper for ms of app time, in steps, giving the backend stand-in's answers time to arrive. */
    public static void idle(long ms) {
        for (long t = 0; t <= ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run until the server has had no new request for a while (a screen's requests come one after another). */
    public static void settle() {
        int quiet = 0;
        for (int i = 0; i < 60 && quiet < 4; i++) {
            int before = TestBaseApp.server.requests.size();
            idle(100);
            sleep(100);
            quiet = TestBaseApp.server.requests.size() == before ? quiet + 1 : 0;
        }
    }

    /**
     * The bodies of the requests the server got for the path, once at least n have come (or 3 s of real time have
     * passed): many of the app's requests may be queued before.
     */
    public static List<String> asked(String path, int n) {
        for (int i = 0; i < 30 && asked(path).size() < n; i++) {
            idle(0);
            sleep(80);
        }
        return asked(path);
    }

    private static List<String> asked(String path) {
        return TestBaseApp.server.requests.stream().filter(r -> r.startsWith(path + " "))
                .map(r -> r.substring(path.length() + 1)).collect(Collectors.toList());
    }

    /** Taps the entry of the home menu grid on the main screen; returns the screen it opens once its requests have settled. */
    public static Activity openMenu(Activity main, int menu) {
        main.findViewById(menu).performClick();
        Activity screen = next(main, 1500);
        settle();
        return screen;
    }

    // ---- the user's hands ----

    /** A user's tap: the app's click guard (PerfectClickListener, wall clock) takes a view's next tap only 500 ms on. */
    public static void tap(View view) {
        Long last = TAPPED.get(view);
        sleep(last == null ? 0 : last + 520 - System.currentTimeMillis());
        TAPPED.put(view, System.currentTimeMillis());
        view.performClick();
        idle(300);
    }

    /** Scrolls the list to the row at position and returns the row's view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the entry with the label in the list dialog that shows now. */
    public static void pick(String label) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        idle(500);
    }

    /** Taps the button (DialogInterface.BUTTON_...) of the question dialog that shows now. */
    public static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle(300);
    }

    /** The user allows what the screen asked the system for last. */
    public static void grant(Activity screen) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle(300);
    }

    // ---- what the screen shows ----

    /** The layer laid over the screen last (a popup or dialog in its decor), once it is there; its pictures get a surface. */
    public static ViewGroup popup(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        for (int i = 0; i < 30 && decor.getChildCount() < 2; i++) {
            idle(0);
        }
        View layer = decor.getChildAt(decor.getChildCount() - 1);
        surfaces(layer);
        return (ViewGroup) layer;
    }

    /** The first shown view of the type in the screen's window (popups included), depth first, or null. */
    public static <T> T find(Activity screen, Class<T> type) {
        return find(screen.getWindow().getDecorView(), type);
    }

    /** The first shown view of the type under root, depth first, or null. */
    public static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The first shown view in the screen's window (popups included) that shows the text, or null. */
    public static View showing(Activity screen, String text) {
        return showing(screen.getWindow().getDecorView(), text);
    }

    /** The first shown view under root that shows the text, or null. */
    public static View showing(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = showing(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The text of the TextView with the id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The fragment of the type in the activity. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The play window of the camera player (HKVideoPlayerComponent) with the id under root. */
    public static PlayWindowView player(View root, int id) {
        return ((HKVideoPlayerComponent) root.findViewById(id)).getPlayerItem();
    }

    private static void sleep(long ms) {
        try {
            if (ms > 0) Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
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
