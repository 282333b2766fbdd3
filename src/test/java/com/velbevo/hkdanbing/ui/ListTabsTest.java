/*
 * Drives the signed-in main screen through its video tab and device tab, checking what each list
 * shows against TestBaseApp.server and that the lists follow changes made there. Each test signs
 * in, clicks a bottom navigation item and waits a fixed idle time. It then binds the tab
 * fragment's view and reads its RecyclerView adapter. The video test removes one collected camera
 * and opens the other in the live preview. The device test edits a server point and pulls to
 * refresh. AppRobot.closeAll runs after each test.
 */
package com.velbevo.hkdanbing.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.velbevo.hkdanbing.AppRobot;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.common.TestBaseApp;
import com.velbevo.hkdanbing.databinding.ActivityMainBinding;
import com.velbevo.hkdanbing.databinding.FragmentMainDeviceBinding;
import com.velbevo.hkdanbing.databinding.FragmentMainFollowVideoBinding;
import com.velbevo.hkdanbing.ui.fragment.main.MainDeviceFragment;
import com.velbevo.hkdanbing.ui.fragment.main.MainVideoFragment;
import com.velbevo.hkdanbing.sdk.hikplayer.model.PlayStatus;
import com.velbevo.hkdanbing.sdk.hikplayer.preview.PlayWindowView;
import com.velbevo.hkdanbing.v2.ui.preview.PreviewMonitorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import stub.server.StubData;
import stub.server.StubServer;

/** The video tab (collected cameras) and the device tab (every point). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class ListTabsTest {

    @After
    public void closeScreens() {
        AppRobot.closeAll();
    }

    @Test
    public void videoTab() {
        StubServer server = TestBaseApp.server;
        Activity main = AppRobot.signedIn("admin", "123456");
        ActivityMainBinding.bind(AppRobot.content(main)).mainBottom.findViewById(R.id.nav_page_video).performClick();
        // The tab's list is filled from a server reply, so the adapter is read only after this
        // wait.
        AppRobot.idle(1000);
        FragmentMainFollowVideoBinding b = FragmentMainFollowVideoBinding.bind(AppRobot.fragment(main, MainVideoFragment.class).getView());
        // The trailing comment names the two collected rows in order, so row 1 is CG001.
        assertEquals(2, b.includeLayout.recycler.getAdapter().getItemCount()); // TK001, CG001

        // Cancelling row 1 has to change both the server's collect list for admin, leaving only
        // TK001, and the local list, whose count drops from 2 to 1.
        AppRobot.row(b.includeLayout.recycler, 1).findViewById(R.id.cancel).performClick();
        AppRobot.idle(1000);
        assertEquals(List.of("TK001"), server.collects("admin"));
        assertEquals(1, b.includeLayout.recycler.getAdapter().getItemCount());

        // Row 0 is now TK001, and its tap starts the preview activity with codeId cam-TK001.
        AppRobot.row(b.includeLayout.recycler, 0).performClick();
        Activity preview = AppRobot.next(main, 1000);
        assertEquals(PreviewMonitorActivity.class, preview.getClass());
        assertEquals("cam-TK001", preview.getIntent().getStringExtra("codeId"));
        // Two seconds give the player time to reach PLAYING before the screenshot and the status
        // check.
        AppRobot.idle(2000);
        AppRobot.screenshot(preview, null, "video/1");
        assertEquals(PlayStatus.PLAYING, AppRobot.find(preview, PlayWindowView.class).getPlayStatus());
    }

    @Test
    public void deviceTab() {
        StubServer server = TestBaseApp.server;
        Activity main = AppRobot.signedIn("admin", "123456");
        ActivityMainBinding.bind(AppRobot.content(main)).mainBottom.findViewById(R.id.nav_page_device).performClick();
        AppRobot.idle(1000);
        FragmentMainDeviceBinding b = FragmentMainDeviceBinding.bind(AppRobot.fragment(main, MainDeviceFragment.class).getView());
        // The list has one row per server point.
        assertEquals(server.data.points.size(), b.recycler.getAdapter().getItemCount());
        View row = AppRobot.row(b.recycler, 1); // YC002, offline
        assertEquals("城西工地扬尘监测点 工地扬尘 离线", AppRobot.text(row, R.id.name) + " " + AppRobot.text(row, R.id.type) + " " + AppRobot.text(row, R.id.status));

        // pull to refresh shows the server's new state
        StubData.Point yc002 = server.data.points.get(1);
        // YC002 started offline; status "1" with a new name must both appear in row 1 after the
        // refresh, which shows the row was rebuilt from a new reply.
        yc002.status = "1";
        yc002.name = "城西工地扬尘监测点(新)";
        // autoRefresh starts the same refresh a pull gesture would.
        b.refresh.autoRefresh();
        AppRobot.idle(2000);
        row = AppRobot.row(b.recycler, 1);
        assertEquals("城西工地扬尘监测点(新) 在线", AppRobot.text(row, R.id.name) + " " + AppRobot.text(row, R.id.status));
        AppRobot.screenshot(main, null, "devices/1");
    }
}
