/*
 * Opens the sky eye, hawk eye and single soldier screens from the home menu and checks what each
 * plays and how it polls. Requests are counted per endpoint through AppRobot.asked, so each
 * assertion also fixes how many preview, GPS or talk requests the screen has sent by then. The sky
 * eye test changes point status fields on the server between polls and moves the clock on by 10 s
 * at a time to see which point plays. Hawk eye plays a panorama, then a detail point in a popup,
 * then full screen. Single soldier lists devices, previews one and runs a voice talk after the
 * permission prompts. Status "1" counts as online and "0" as offline.
 */
package com.velbevo.hkdanbing.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.hkdanbing.AppRobot;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.common.TestBaseApp;
import com.velbevo.hkdanbing.sdk.hikplayer.model.PlayStatus;
import com.velbevo.hkdanbing.sdk.hikplayer.preview.PlayWindowView;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The camera and GPS modules of the home menu grid (sky eye, hawk eye, single soldier), each opened from
 * it after signing in, against the backend stand-in. The other modules: v2.ui.AlarmChartModulesTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class VideoGpsModulesTest {

    @After
    public void close() {
        AppRobot.closeAll();
    }

    @Test
    public void skyEyePlaysTheFirstOnlinePointAndPollsThePoints() {
        Activity sky = AppRobot.openMenu(AppRobot.signedIn("admin", "123456"), R.id.tian_kong);
        assertTrue(sky instanceof SkyEyeActivity);
        TextView pointName = sky.findViewById(R.id.point_name);
        // The name shows the point playing on open, TK001, which took the only preview request;
        // two GPS requests have been seen by then.
        assertEquals("天空之眼-电视塔", pointName.getText().toString());
        assertEquals(PlayStatus.PLAYING, AppRobot.player(AppRobot.content(sky), R.id.player).getPlayStatus());
        assertEquals("[{\"cameraIndexCode\":\"cam-TK001\"}]", AppRobot.asked("smartCity/callAppPostApiGetPreviewURLs", 1).toString());
        assertEquals(2, AppRobot.asked("gps/getGps", 2).size());
        AppRobot.screenshot(sky, null, "modules/sky");

        pointName.performClick();
        AppRobot.pick("天空之眼-国贸大厦");
        // TK002 is offline here, so picking it only raises the not-online toast and the name keeps
        // the playing point.
        assertEquals("设备未上线", ShadowToast.getTextOfLatestToast());
        assertEquals("天空之眼-电视塔", pointName.getText().toString());

        // the points are asked again every 10 s: a poll neither restarts the stream nor undoes the user's pick
        TestBaseApp.server.data.points.forEach(p -> p.status = p.deviceId.equals("TK002") ? "1" : p.status);
        // Ten seconds bring one poll and settle lets its reply be handled. The preview count
        // staying at one shows the poll did not restart the stream.
        AppRobot.idle(10000);
        AppRobot.settle();
        assertEquals(1, AppRobot.asked("smartCity/callAppPostApiGetPreviewURLs", 1).size());
        pointName.performClick();
        AppRobot.pick("天空之眼-国贸大厦");
        // Now online, TK002 can be picked, giving a second preview request for cam-TK002. After
        // another poll the name still shows it and no third request was made.
        assertTrue(AppRobot.asked("smartCity/callAppPostApiGetPreviewURLs", 2).contains("{\"cameraIndexCode\":\"cam-TK002\"}"));
        AppRobot.idle(10000);
        AppRobot.settle();
        assertEquals("天空之眼-国贸大厦", pointName.getText().toString());
        assertEquals(2, AppRobot.asked("smartCity/callAppPostApiGetPreviewURLs", 2).size());

        // once the point on screen goes offline, the first online one plays
        TestBaseApp.server.data.points.forEach(p -> p.status = p.deviceId.equals("TK002") ? "0" : p.status);
        // At the next poll TK002 is offline, so the screen falls back to the TK001 point and sends
        // a third preview request.
        AppRobot.idle(10000);
        AppRobot.settle();
        assertEquals("天空之眼-电视塔", pointName.getText().toString());
        assertEquals(3, AppRobot.asked("smartCity/callAppPostApiGetPreviewURLs", 3).size());
        assertEquals(PlayStatus.PLAYING, AppRobot.player(AppRobot.content(sky), R.id.player).getPlayStatus());
    }

    @Test
    public void hawkEyePlaysThePanoramaThenADetailPointAndGoesFullScreen() {
        Activity hawk = AppRobot.openMenu(AppRobot.signedIn("admin", "123456"), R.id.ying_yan);
        assertTrue(hawk instanceof HawkEyeActivity);
        assertEquals(PlayStatus.PLAYING, AppRobot.player(AppRobot.content(hawk), R.id.player).getPlayStatus());
        // The panorama YY001 is the only preview request on open.
        assertEquals("[{\"cameraIndexCode\":\"cam-YY001\"}]", AppRobot.asked("smartCity/callAppPostApiGetPreviewURLs", 1).toString());
        View spot = AppRobot.showing(hawk, "电视塔鹰眼细节"); // the isPan "0" point, shown once the panorama plays
        AppRobot.screenshot(hawk, null, "modules/hawk");

        // The detail spot opens a popup with its own player for cam-YY002, and closing the popup
        // stops that player.
        spot.performClick();
        View preview = AppRobot.popup(hawk); // HawkEyePreviewDialog
        AppRobot.idle(500);
        assertEquals(PlayStatus.PLAYING, AppRobot.player(preview, R.id.player).getPlayStatus());
        assertTrue(AppRobot.asked("smartCity/callAppPostApiGetPreviewURLs", 2).contains("{\"cameraIndexCode\":\"cam-YY002\"}"));
        AppRobot.screenshot(hawk, null, "modules/hawk-preview");
        preview.findViewById(R.id.close).performClick();
        assertEquals(PlayStatus.STOP, AppRobot.player(preview, R.id.player).getPlayStatus());

        // live: the player's full-screen button opens the camera in HkVideoFullScreenActivity
        AppRobot.tap(hawk.findViewById(R.id.switch_screen_view));
        Activity full = AppRobot.next(hawk, 1000);
        assertTrue(full instanceof HkVideoFullScreenActivity);
        assertEquals(PlayStatus.PLAYING, AppRobot.player(AppRobot.content(full), R.id.player).getPlayStatus());
        // Full screen sends its own preview request, the third in total.
        assertEquals(3, AppRobot.asked("smartCity/callAppPostApiGetPreviewURLs", 3).size());
        AppRobot.screenshot(full, null, "modules/hawk");
        full.finish();
        // With every point offline on the server, a second full-screen tap ends in the no-video
        // toast.
        TestBaseApp.server.data.points.forEach(p -> p.status = "0"); // the camera went off line: no stream to show
        AppRobot.tap(hawk.findViewById(R.id.switch_screen_view));
        full = AppRobot.next(hawk, 1000);
        assertEquals("暂无视频播放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void singleSoldierListsTheDevicesPreviewsOneAndTalks() {
        Activity soldiers = AppRobot.openMenu(AppRobot.signedIn("admin", "123456"), R.id.dan_bing);
        assertTrue(soldiers instanceof SingleSoldierActivity);
        AppRobot.answer(DialogInterface.BUTTON_NEGATIVE); // the location question: 下次再说
        RecyclerView list = soldiers.findViewById(R.id.recycler);
        // Two devices are listed, and getGps has been asked twice by then.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, AppRobot.asked("gps/getGps", 2).size());
        AppRobot.screenshot(soldiers, null, "modules/soldier");

        AppRobot.row(list, 0).performClick(); // 单兵01
        View preview = AppRobot.popup(soldiers); // SingleSoldierPreviewDialog
        AppRobot.idle(500);
        PlayWindowView window = AppRobot.player(preview, R.id.player);
        assertEquals(PlayStatus.PLAYING, window.getPlayStatus());

        // the talk: its URL from the server, the microphone permission asked and granted, then the talk runs
        preview.findViewById(R.id.open_talk).performClick();
        AppRobot.idle(500);
        // The talk URL request names cam-DB001, the camera of the row tapped.
        assertEquals("[{\"cameraIndexCode\":\"cam-DB001\"}]", AppRobot.asked("smartCity/callPostApiTalkURL", 1).toString());
        AppRobot.answer(DialogInterface.BUTTON_POSITIVE); // 同意
        AppRobot.grant(soldiers);
        AppRobot.idle(200);
        // Once permission is granted the window reports a voice talk and the close-talk button
        // shows; closing the popup ends the talk.
        assertTrue(window.isVoiceTalking());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.close_talk).getVisibility());
        AppRobot.screenshot(soldiers, null, "modules/soldier-preview");
        preview.findViewById(R.id.close).performClick();
        assertFalse(window.isVoiceTalking());

        // the positions are asked again a minute later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // The minute on the main looper adds two GPS requests, four in total.
        assertEquals(4, AppRobot.asked("gps/getGps", 4).size());
    }
}
