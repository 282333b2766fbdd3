/*
 * Opens module screens from the home menu grid and drives the parts inside them. These are the
 * manual alarm record popup, a map marker's navigation choice, the live player with its collect
 * star and point picker, and history playback with its date picker, speed, time bar and
 * full-screen view. Each test signs in and opens a menu item through AppRobot.openMenu. It then
 * asserts on the requests the server saw, read through AppRobot.asked by endpoint path and count,
 * and on the server's data. The playback test turns the date field's text into an instant at UTC+8
 * and compares it with the player's OSD time. turn sets a NumberPicker wheel and calls its private
 * change listener by reflection.
 */
package com.velbevo.hkdanbing.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapTaps;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonParser;
import com.hikvision.hatomplayer.core.PlaybackSpeed;
import com.velbevo.hkdanbing.AppRobot;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.common.TestBaseApp;
import com.velbevo.hkdanbing.sdk.hikplayer.model.PlayStatus;
import com.velbevo.hkdanbing.sdk.hikplayer.preview.PlayWindowView;
import com.velbevo.hkdanbing.v2.ui.video.HkVideoFullScreenActivity;
import com.velbevo.hkdanbing.v2.widgets.component.HKVideoPlayerComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

import stub.server.StubData;

/**
 * The parts the monitoring screens share (manual record, map, live player, history playback), each tried once
 * through a module screen opened from the home menu: the city management screen (alarm type 1, points of type 4),
 * the sky eye screen for the map with GPS points. The alarm panel: AlarmWorkflowTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class ModulePartsTest {

    @After
    public void close() {
        AppRobot.closeAll();
    }

    @Test
    public void manualRecordAddsAnAlarmOfTheModuleOnTheServer() {
        Activity city = AppRobot.openMenu(AppRobot.signedIn("admin", "123456"), R.id.la_ji_fen_lei);
        // The alarm count is taken first so the new alarm can be read at that index afterwards.
        int alarms = TestBaseApp.server.data.alarms.size();
        city.findViewById(R.id.warning_event).findViewById(R.id.record).performClick();
        // The record button asks for a point first; the point named 步行街 is the one the final
        // assertion ties to device CG002.
        AppRobot.pick("步行街");
        ViewGroup pop = AppRobot.popup(city); // WarningRecordPop
        AppRobot.tap(pop.findViewById(R.id.submit));
        assertEquals("请输入记录内容", ShadowToast.getTextOfLatestToast()); // nothing typed: the hint, and nothing sent
        ((EditText) pop.findViewById(R.id.et)).setText(" 井盖缺失 ");
        AppRobot.screenshot(city, null, "modules/record");
        AppRobot.tap(pop.findViewById(R.id.submit));
        AppRobot.idle(200);
        AppRobot.asked("alarmEvent/editAlarmEvent", 1);
        assertEquals(alarms + 1, TestBaseApp.server.data.alarms.size());
        StubData.Alarm added = TestBaseApp.server.data.alarms.get(alarms);
        // Type, level, status, device id and message are compared as one space-joined string.
        assertEquals("1 4 0 CG002 井盖缺失", String.join(" ", added.type, added.level, added.status, added.deviceId, added.msg));
    }

    @Test
    public void mapMarkerOfAGpsPointOpensTheNavigationChoice() {
        Activity sky = AppRobot.openMenu(AppRobot.signedIn("admin", "123456"), R.id.tian_kong);
        MapTaps.tap(AppRobot.find(sky, MapView.class), new LatLng(30.2790, 120.1630)); // TK002's GPS
        // The wait lets the marker tap open its dialog before the latest dialog is read.
        AppRobot.idle(300);
        View choice = ShadowDialog.getLatestDialog().getWindow().getDecorView(); // SelectMapDialog
        AppRobot.screenshot(sky, ShadowDialog.getLatestDialog(), "modules/map");
        RecyclerView apps = AppRobot.find(choice, RecyclerView.class);
        assertEquals(1, apps.getAdapter().getItemCount()); // no map app installed: the web page
        // The only row opens a navigation URL whose to= part holds longitude, latitude and the
        // encoded point name. The tapped 30.2790, 120.1630 appears there as 120.163,30.279, with
        // trailing zeros dropped.
        AppRobot.row(apps, 0).performClick();
        Intent nav = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(nav.getDataString().startsWith("https://uri.amap.com/navigation?to=120.163,30.279," + Uri.encode("天空之眼-国贸大厦") + "&"));
    }

    @Test
    public void livePlayerPlaysThePointsStreamAndCollectsThePointShown() {
        Activity city = AppRobot.openMenu(AppRobot.signedIn("admin", "123456"), R.id.la_ji_fen_lei);
        View player = city.findViewById(R.id.player);
        PlayWindowView window = AppRobot.player(city.findViewById(android.R.id.content), R.id.player);
        assertEquals(PlayStatus.PLAYING, window.getPlayStatus());
        // On open the module plays CG001, and that is the only preview request so far.
        assertEquals("{\"cameraIndexCode\":\"cam-CG001\"}", AppRobot.asked("smartCity/callAppPostApiGetPreviewURLs", 1).get(0));

        // 中心广场 is collected: the star takes it off the server's list, a second tap puts it back
        AppRobot.tap(player.findViewById(R.id.collect));
        AppRobot.asked("smartCity/delDeviceCollect", 1);
        assertFalse(TestBaseApp.server.collects("admin").contains("CG001"));
        AppRobot.tap(player.findViewById(R.id.collect));
        AppRobot.asked("smartCity/deviceCollect", 1);
        assertTrue(TestBaseApp.server.collects("admin").contains("CG001"));

        // the star follows the point chosen in the player
        player.findViewById(R.id.choose_point).performClick();
        AppRobot.pick("步行街");
        // Picking another point sends a second preview request, for cam-CG002, while the same
        // window keeps playing.
        assertTrue(AppRobot.asked("smartCity/callAppPostApiGetPreviewURLs", 2).contains("{\"cameraIndexCode\":\"cam-CG002\"}"));
        assertEquals(PlayStatus.PLAYING, window.getPlayStatus());
        // This tap collects CG002, not CG001, so the star acts on the point currently shown.
        AppRobot.tap(player.findViewById(R.id.collect));
        AppRobot.asked("smartCity/deviceCollect", 2);
        assertTrue(TestBaseApp.server.collects("admin").contains("CG002"));
        AppRobot.screenshot(city, null, "modules/player");
    }

    @Test
    public void historyPlaybackPlaysThePickedTimeAndFullScreenKeepsItsSpeed() {
        Activity city = AppRobot.openMenu(AppRobot.signedIn("admin", "123456"), R.id.la_ji_fen_lei);
        View history = city.findViewById(R.id.history_video);
        history.findViewById(R.id.choose_date).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The wheels are taken by index under their shared parent; only the first four are turned
        // and the rest keep their values.
        ViewGroup wheels = (ViewGroup) AppRobot.find(picker, NumberPicker.class).getParent(); // year .. second
        int[] time = {2024, 6, 30, 8}; // a morning the server has records of (its clock: 2024-06-30 10:30)
        for (int i = 0; i < time.length; i++) {
            turn((NumberPicker) wheels.getChildAt(i), time[i]);
        }
        AppRobot.showing(picker, "确定").performClick();
        AppRobot.idle(800);
        String picked = ((TextView) history.findViewById(R.id.choose_date)).getText().toString();
        // The request must carry the field's text as beginTime and an empty endTime. Both sides
        // are parsed as JSON, so key order and spacing don't matter.
        assertEquals(JsonParser.parseString("{\"cameraIndexCode\":\"cam-CG001\",\"beginTime\":\"" + picked + "\",\"endTime\":\"\"}"),
                JsonParser.parseString(AppRobot.asked("smartCity/callAppPostApiGetplayBack", 1).get(0)));
        PlayWindowView window = AppRobot.player(history, R.id.video);
        assertEquals(PlayStatus.PLAYING, window.getPlayStatus());
        // The field's "date time" text becomes ISO by swapping the space for T. It is then read at
        // UTC+8 to give the epoch millis that the OSD time is compared with.
        long begin = LocalDateTime.parse(picked.replace(' ', 'T')).atOffset(ZoneOffset.ofHours(8)).toInstant().toEpochMilli();
        assertTrue(window.getOsdTime() >= begin && window.getOsdTime() < begin + 5000); // at the start of the server's range

        window.performClick(); // shows the control bar
        history.findViewById(R.id.speed).performClick();
        history.findViewById(R.id.speed_rb2).performClick(); // 2X
        AppRobot.idle(300);
        // The 2X radio button must leave the component at PlaybackSpeed.DOUBLE.
        assertEquals(PlaybackSpeed.DOUBLE, ((HKVideoPlayerComponent) history.findViewById(R.id.video)).getCurrentSpeed());
        history.findViewById(R.id.open_time_bar).performClick();
        // Scrolling the page to the history block brings it into view for the screenshot.
        city.findViewById(R.id.view_scroll).scrollTo(0, history.getTop());
        AppRobot.idle(0);
        AppRobot.screenshot(city, null, "modules/history");

        // a drag on the time bar seeks: 0.4 of its 2 hours later
        View bar = history.findViewById(R.id.time_bar);
        float y = bar.getHeight() * 0.75f;
        long t = SystemClock.uptimeMillis();
        // All four events share downTime t and step by 50 ms: a down, two moves, then an up at the
        // last x.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.8f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.7f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.3f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, bar.getWidth() * 0.3f, y, 0));
        AppRobot.idle(500);
        assertEquals(PlayStatus.PLAYING, window.getPlayStatus());
        // 0.4 of two hours is 48 minutes, which this check brackets between 45 and 50 minutes
        // after begin.
        assertTrue(window.getOsdTime() > begin + 45 * 60000 && window.getOsdTime() < begin + 50 * 60000);

        // playback: full screen asks the playback again and plays it at the speed chosen here
        history.findViewById(R.id.switch_screen_view).performClick();
        Activity full = AppRobot.next(city, 1000);
        assertTrue(full instanceof HkVideoFullScreenActivity);
        // Opening full screen sends a second playback request, so two are seen in total.
        assertEquals(2, AppRobot.asked("smartCity/callAppPostApiGetplayBack", 2).size());
        HKVideoPlayerComponent fullPlayer = full.findViewById(R.id.player);
        assertEquals(PlayStatus.PLAYING, fullPlayer.getPlayerItem().getPlayStatus());
        assertEquals(PlaybackSpeed.DOUBLE, fullPlayer.getCurrentSpeed());
        full.findViewById(R.id.open_time_bar).performClick();
        AppRobot.idle(0);
        AppRobot.screenshot(full, null, "modules/history");
    }

    /** Turns a wheel of the time picker to the value, as a swipe does (the wheel tells its listener). */
    private static void turn(NumberPicker wheel, int value) {
        try {
            // The listener field is private, so it is read by reflection; NumberPicker.setValue by
            // itself does not notify it.
            Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            listener.setAccessible(true);
            // The old value is read before setValue so the listener gets the real old-to-new
            // change.
            int old = wheel.getValue();
            wheel.setValue(value);
            ((NumberPicker.OnValueChangeListener) listener.get(wheel)).onValueChange(wheel, old, value);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked so the test fails at once.
            throw new IllegalStateException(e);
        }
    }
}
