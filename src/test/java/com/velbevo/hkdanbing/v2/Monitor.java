package com.velbevo.hkdanbing.v2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velbevo.hkdanbing.AppRobot;
import com.velbevo.hkdanbing.common.TestBaseApp;
import com.velbevo.hkdanbing.sdk.hikplayer.preview.PlayWindowView;
import com.velbevo.hkdanbing.v2.widgets.component.HKVideoPlayerComponent;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** What the tests of the monitoring modules share: a module opened from the home menu, players, list dialogs, the server's log. */
final class Monitor {
    private Monitor() {
    }

    /** The main screen that the last open() signed in to. */
    static Activity main;

    /** Signs in as user (password 123456) and taps the home menu entry; returns the screen it opens (else the main screen). */
    static Activity open(String user, int menu) {
        main = AppRobot.signedIn(user, "123456");
        main.findViewById(menu).performClick();
        Activity screen = AppRobot.next(main, 1500);
        settle();
        return screen;
    }

    /** Lets the app run until the server has had no new request for a while (a screen's requests come one after another). */
    static void settle() {
        int quiet = 0;
        for (int i = 0; i < 60 && quiet < 4; i++) {
            int before = TestBaseApp.server.requests.size();
            AppRobot.idle(100);
            sleep(100);
            quiet = TestBaseApp.server.requests.size() == before ? quiet + 1 : 0;
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The first view of the type under root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The first view under root that shows the text. */
    static View text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The play window of the player (HKVideoPlayerComponent) with the id. */
    static PlayWindowView window(View root, int player) {
        return ((HKVideoPlayerComponent) root.findViewById(player)).getPlayerItem();
    }

    /** Taps the entry with the label in the list dialog that shows now. */
    static void pick(String label) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        AppRobot.idle(500);
    }

    /** Taps a view tapped before: after a pause (real time, which the app's double-tap guard reads). */
    static void tapAgain(View view) {
        sleep(600);
        view.performClick();
    }

    /** Taps the button (DialogInterface.BUTTON_...) of the question dialog that shows now. */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        AppRobot.idle(300);
    }

    /** Waits (in steps of 100 ms of app time) for a dialog laid over the screen's decor; hands its pictures a surface. */
    static ViewGroup layer(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        for (int i = 0; i < 30 && decor.getChildCount() < 2; i++) {
            AppRobot.idle(0);
        }
        View layer = decor.getChildAt(decor.getChildCount() - 1);
        AppRobot.surfaces(layer);
        return (ViewGroup) layer;
    }

    /** The bodies of the requests the server got for the path. */
    static List<String> asked(String path) {
        return TestBaseApp.server.requests.stream().filter(r -> r.startsWith(path + " "))
                .map(r -> r.substring(path.length() + 1)).collect(Collectors.toList());
    }

    /** The same, once at least n have come (or 3 s of real time have passed): many of the app's requests may be queued before. */
    static List<String> asked(String path, int n) {
        for (int i = 0; i < 30 && asked(path).size() < n; i++) {
            AppRobot.idle(0);
            sleep(80);
        }
        return asked(path);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
