/*
 * Exercises the main screen's shell right after sign-in: push registration, the update dialog
 * offered when the server reports another version, the bottom tabs and exit on a second back. The
 * server's appVersion fields are set before signing in, because the dialog is expected as soon as
 * the main screen is up. Downloads are read from versionApk/app.apk under the external cache
 * directory and compared byte for byte with the server's file map. The install step is seen as the
 * next started ACTION_VIEW intent, after install requests have been allowed through the package
 * manager shadow.
 */
package com.velbevo.hkdanbing.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.velbevo.core.ext.update.AppUpdateDialog;
import com.velbevo.core.databinding.UpdateDialogAppVersionBinding;
import com.velbevo.hkdanbing.AppRobot;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.common.TestBaseApp;
import com.velbevo.hkdanbing.databinding.ActivityMainBinding;
import com.velbevo.hkdanbing.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;
import stub.server.StubServer;

/** The main screen's shell - tabs, push registration id, version check with download and install, double back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class MainShellTest {

    @After
    public void closeScreens() {
        AppRobot.closeAll();
    }

    @Test
    public void mainShell() throws Exception {
        StubServer server = TestBaseApp.server;
        Application app = RuntimeEnvironment.getApplication();
        // Version 1.0.1 on the server makes the check offer an update, and the name set here is
        // what the dialog's versionName field must show.
        server.data.appVersion.versionNumber = "1.0.1";
        server.data.appVersion.versionName = "1.0.1";
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);

        Activity main = AppRobot.signedIn("admin", "123456");
        assertEquals(MainActivity.class, main.getClass());
        // By the time the main screen is up, the app's JPush registration id has been sent to the
        // server and stored under the signed-in user name.
        assertEquals(JPushInterface.getRegistrationID(app), server.registrationIds.get("admin"));

        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof AppUpdateDialog && update.isShowing());
        AppRobot.screenshot(main, update, "shell/1");
        // The dialog's layout is the first child of its content frame, so the generated binding is
        // attached to that child.
        UpdateDialogAppVersionBinding u = UpdateDialogAppVersionBinding.bind(
                ((android.view.ViewGroup) update.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("1.0.1", u.versionName.getText().toString());
        // Tapping sure starts the download; two seconds cover fetching and writing the file.
        u.sure.performClick();
        AppRobot.idle(2000);
        AppRobot.screenshot(main, update, "shell/2");
        File apk = new File(app.getExternalCacheDir(), "versionApk/app.apk");
        // The saved file must equal app-release.apk exactly, and the progress bar must read 100.
        assertArrayEquals(server.files.get("app-release.apk"), Files.readAllBytes(apk.toPath()));
        assertEquals(100, u.progress.getProgress());
        // The install intent views the saved file with the package-archive MIME type.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Dismissed here so the bottom tabs can be clicked.
        update.dismiss();

        ActivityMainBinding b = ActivityMainBinding.bind(AppRobot.content(main));
        // items and pages run in parallel, so clicking items[i] must show ViewPager page pages[i].
        // Home comes last so that the return to page 0 from page 3 is checked.
        int[] items = {R.id.nav_page_video, R.id.nav_page_device, R.id.nav_page_mine, R.id.nav_page_home};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < items.length; i++) {
            b.mainBottom.findViewById(items[i]).performClick();
            AppRobot.idle(500);
            assertEquals(pages[i], b.page.getCurrentItem());
            AppRobot.screenshot(main, null, "shell/tab" + pages[i]);
        }

        // The first back only shows the exit_again_back toast and keeps the activity; the second
        // back finishes it.
        main.onBackPressed();
        assertEquals(main.getString(com.velbevo.core.R.string.exit_again_back), ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A forced update can't be closed; a failed download says so and the same button tries again. */
    @Test
    public void forcedUpdateRetriesFailedDownload() throws Exception {
        StubServer server = TestBaseApp.server;
        Application app = RuntimeEnvironment.getApplication();
        // forcedUpdate 1 gives a dialog with no close icon that ignores back. Its url names a file
        // the server does not hold yet, so the first download fails.
        server.data.appVersion.versionNumber = "1.1";
        server.data.appVersion.versionName = "1.1";
        server.data.appVersion.forcedUpdate = 1;
        server.data.appVersion.url = server.url() + "/files/app-1.1.apk"; // not there yet
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);

        Activity main = AppRobot.signedIn("admin", "123456");
        Dialog update = ShadowDialog.getLatestDialog();
        UpdateDialogAppVersionBinding u = UpdateDialogAppVersionBinding.bind(
                ((android.view.ViewGroup) update.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.GONE, u.ivClose.getVisibility());
        update.onBackPressed();
        assertTrue(update.isShowing());

        AppRobot.tap(u.sure);
        AppRobot.idle(1700);
        // After the failure, a toast reports it and the sure button shows its download label
        // again, ready for a retry.
        assertEquals("下载失败,请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, u.sure.getVisibility());
        assertEquals(app.getString(com.velbevo.core.R.string.update_download_right_now), u.sure.getText().toString());
        AppRobot.screenshot(main, update, "shell/3");

        // Adding the file under the url's name makes the retry succeed: the three bytes land in
        // the same cache path and the install intent follows.
        server.files.put("app-1.1.apk", new byte[]{1, 2, 3});
        AppRobot.tap(u.sure); // the same button again
        AppRobot.idle(1700);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(app.getExternalCacheDir(), "versionApk/app.apk").toPath()));
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }
}
