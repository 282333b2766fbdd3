package com.velbevo.hkdanbing.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.hkdanbing.AppRobot;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.common.TestBaseApp;
import com.velbevo.hkdanbing.sdk.hikplayer.model.PlayStatus;
import com.velbevo.hkdanbing.sdk.hikplayer.preview.PlayWindowView;
import com.velbevo.hkdanbing.ui.activity.MainActivity;
import com.velbevo.hkdanbing.v2.ui.hawkeye.HawkEyeActivity;
import com.velbevo.hkdanbing.v2.ui.singlesoldier.SingleSoldierActivity;
import com.velbevo.hkdanbing.v2.ui.sky.SkyEyeActivity;
import com.velbevo.hkdanbing.v2.ui.video.HkVideoFullScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The monitoring screens of the home menu grid, each opened after signing in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class ModuleScreensTest {

    @After
    public void close() {
        AppRobot.closeAll();
    }

    @Test
    public void skyEyePlaysTheFirstOnlinePointAndPollsThePoints() {
        Activity sky = Monitor.open("admin", R.id.tian_kong);
        assertTrue(sky instanceof SkyEyeActivity);
        TextView pointName = sky.findViewById(R.id.point_name);
        assertEquals("天空之眼-电视塔", pointName.getText().toString());
        assertEquals(PlayStatus.PLAYING, Monitor.window(AppRobot.content(sky), R.id.player).getPlayStatus());
        assertEquals("[{\"cameraIndexCode\":\"cam-TK001\"}]", Monitor.asked("smartCity/callAppPostApiGetPreviewURLs").toString());
        assertEquals(2, Monitor.asked("gps/getGps", 2).size());
        AppRobot.screenshot(sky, null, "modules/sky");

        pointName.performClick();
        Monitor.pick("天空之眼-国贸大厦");
        assertEquals("设备未上线", Monitor.toast());
        assertEquals("天空之眼-电视塔", pointName.getText().toString());

        // the points are asked again every 10 s: the camera that came online now plays
        TestBaseApp.server.data.points.forEach(p -> p.status = p.deviceId.equals("TK002") ? "1" : "0");
        AppRobot.idle(10000);
        assertEquals("天空之眼-国贸大厦", pointName.getText().toString());
        assertTrue(Monitor.asked("smartCity/callAppPostApiGetPreviewURLs", 2).contains("{\"cameraIndexCode\":\"cam-TK002\"}"));
        assertEquals(PlayStatus.PLAYING, Monitor.window(AppRobot.content(sky), R.id.player).getPlayStatus());
    }

    @Test
    public void hawkEyePlaysThePanoramaThenADetailPointAndGoesFullScreen() {
        Activity hawk = Monitor.open("admin", R.id.ying_yan);
        assertTrue(hawk instanceof HawkEyeActivity);
        assertEquals(PlayStatus.PLAYING, Monitor.window(AppRobot.content(hawk), R.id.player).getPlayStatus());
        assertEquals("[{\"cameraIndexCode\":\"cam-YY001\"}]", Monitor.asked("smartCity/callAppPostApiGetPreviewURLs").toString());
        View spot = Monitor.text(AppRobot.content(hawk), "电视塔鹰眼细节"); // the isPan "0" point, shown once the panorama plays
        AppRobot.screenshot(hawk, null, "modules/hawk");

        spot.performClick();
        View preview = Monitor.layer(hawk); // HawkEyePreviewDialog
        AppRobot.idle(500);
        assertEquals(PlayStatus.PLAYING, Monitor.window(preview, R.id.player).getPlayStatus());
        assertTrue(Monitor.asked("smartCity/callAppPostApiGetPreviewURLs").contains("{\"cameraIndexCode\":\"cam-YY002\"}"));
        AppRobot.screenshot(hawk, null, "modules/hawk-preview");
        preview.findViewById(R.id.close).performClick();
        assertEquals(PlayStatus.STOP, Monitor.window(preview, R.id.player).getPlayStatus());

        // J27 live: the player's full-screen button opens the camera in HkVideoFullScreenActivity
        hawk.findViewById(R.id.switch_screen_view).performClick();
        Activity full = AppRobot.next(hawk, 1000);
        assertTrue(full instanceof HkVideoFullScreenActivity);
        assertEquals(PlayStatus.PLAYING, Monitor.window(AppRobot.content(full), R.id.player).getPlayStatus());
        assertEquals(3, Monitor.asked("smartCity/callAppPostApiGetPreviewURLs").size());
        AppRobot.screenshot(full, null, "modules/hawk");
        full.finish();
        TestBaseApp.server.data.points.forEach(p -> p.status = "0"); // the camera went off line: no stream to show
        Monitor.tapAgain(hawk.findViewById(R.id.switch_screen_view));
        full = AppRobot.next(hawk, 1000);
        assertEquals("暂无视频播放", Monitor.toast());
    }

    @Test
    public void singleSoldierListsTheDevicesPreviewsOneAndTalks() {
        Activity soldiers = Monitor.open("admin", R.id.dan_bing);
        assertTrue(soldiers instanceof SingleSoldierActivity);
        Monitor.answer(DialogInterface.BUTTON_NEGATIVE); // the location question: 下次再说
        RecyclerView list = soldiers.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, Monitor.asked("gps/getGps", 2).size());
        AppRobot.screenshot(soldiers, null, "modules/soldier");

        list.findViewHolderForAdapterPosition(0).itemView.performClick(); // 单兵01
        View preview = Monitor.layer(soldiers); // SingleSoldierPreviewDialog
        AppRobot.idle(500);
        PlayWindowView window = Monitor.window(preview, R.id.player);
        assertEquals(PlayStatus.PLAYING, window.getPlayStatus());

        // the talk: its URL from the server, the microphone permission asked and granted, then the talk runs
        preview.findViewById(R.id.open_talk).performClick();
        AppRobot.idle(500);
        assertEquals("[{\"cameraIndexCode\":\"cam-DB001\"}]", Monitor.asked("smartCity/callPostApiTalkURL", 1).toString());
        Monitor.answer(DialogInterface.BUTTON_POSITIVE); // 同意
        ShadowActivity.PermissionsRequest asked = shadowOf(soldiers).getLastRequestedPermission();
        shadowOf(soldiers.getApplication()).grantPermissions(asked.requestedPermissions);
        soldiers.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppRobot.idle(500);
        assertTrue(window.isVoiceTalking());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.close_talk).getVisibility());
        AppRobot.screenshot(soldiers, null, "modules/soldier-preview");
        preview.findViewById(R.id.close).performClick();
        assertFalse(window.isVoiceTalking());

        // the positions are asked again a minute later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(4, Monitor.asked("gps/getGps", 4).size());
    }

    @Test
    public void aUserWithoutTheMenuGetsTheToast() {
        Activity main = Monitor.open("worker", R.id.tian_kong);
        assertTrue(main instanceof MainActivity);
        assertEquals("暂无权限查看", Monitor.toast());
    }
}
