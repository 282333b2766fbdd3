package com.velbevo.hkdanbing.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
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
import com.velbevo.hkdanbing.ui.activity.push.PushPeopleActivity;
import com.velbevo.hkdanbing.ui.fragment.main.MainVideoFragment;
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

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

import stub.server.StubData;

/**
 * The parts the monitoring screens share (alarm panel, manual record, map, live player, history playback), each
 * tried once through a module screen opened from the home menu: the city management screen (alarm type 1,
 * points of type 4), the sky eye screen for the map with GPS points.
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
    public void alarmPanelShowsTheModulesAlarmsFiltersThemAndLeadsIntoTheWorkflow() {
        Activity city = Monitor.open("admin", R.id.la_ji_fen_lei);
        View panel = city.findViewById(R.id.warning_event);
        RecyclerView list = Monitor.find(panel, RecyclerView.class);
        assertEquals(1, list.getAdapter().getItemCount()); // the open alarms of type 1: alarm 1
        assertNotNull(Monitor.text(panel, "中心广场发现占道经营"));
        city.findViewById(R.id.view_scroll).scrollTo(0, panel.getTop());
        AppRobot.screenshot(city, null, "modules/alarms");

        // the operate menu: viewing an alarm is told to the server; the admin dispatches an open alarm
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRobot.idle(500);
        Monitor.asked("alarmEvent/updateViewTime", 1);
        assertTrue(TestBaseApp.server.viewed.get("admin").contains("1"));
        Monitor.pick("处理方案传达");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PushPeopleActivity.class.getName(), next.getComponent().getClassName());

        panel.findViewById(R.id.choose).performClick();
        AppRobot.idle(300);
        city.getWindow().getDecorView().findViewById(R.id.tv2).performClick(); // 已处理
        AppRobot.idle(500);
        assertTrue(Monitor.asked("alarmEvent/queryAlarmEvent").contains("{\"type\":1,\"status\":\"2\"}"));
        assertNotNull(Monitor.text(panel, "步行街垃圾堆放"));
        assertNull(Monitor.text(panel, "中心广场发现占道经营"));
    }

    @Test
    public void manualRecordAddsAnAlarmOfTheModuleOnTheServer() {
        Activity city = Monitor.open("admin", R.id.la_ji_fen_lei);
        int alarms = TestBaseApp.server.data.alarms.size();
        city.findViewById(R.id.warning_event).findViewById(R.id.record).performClick();
        Monitor.pick("步行街");
        ViewGroup pop = Monitor.layer(city); // WarningRecordPop
        pop.findViewById(R.id.submit).performClick();
        assertEquals("请输入记录内容", Monitor.toast()); // nothing typed: the hint, and nothing sent
        ((EditText) pop.findViewById(R.id.et)).setText(" 井盖缺失 ");
        AppRobot.screenshot(city, null, "modules/record");
        Monitor.tapAgain(pop.findViewById(R.id.submit));
        AppRobot.idle(500);
        Monitor.asked("alarmEvent/editAlarmEvent", 1);
        assertEquals(alarms + 1, TestBaseApp.server.data.alarms.size());
        StubData.Alarm added = TestBaseApp.server.data.alarms.get(alarms);
        assertEquals("1 4 0 CG002 井盖缺失", String.join(" ", added.type, added.level, added.status, added.deviceId, added.msg));
    }

    @Test
    public void mapMarkerOfAGpsPointOpensTheNavigationChoice() {
        Activity sky = Monitor.open("admin", R.id.tian_kong);
        MapTaps.tap(Monitor.find(AppRobot.content(sky), MapView.class), new LatLng(30.2790, 120.1630)); // TK002's GPS
        AppRobot.idle(300);
        View choice = ShadowDialog.getLatestDialog().getWindow().getDecorView(); // SelectMapDialog
        AppRobot.screenshot(sky, ShadowDialog.getLatestDialog(), "modules/map");
        RecyclerView apps = Monitor.find(choice, RecyclerView.class);
        assertEquals(1, apps.getAdapter().getItemCount()); // no map app installed: the web page
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent nav = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(nav.getDataString().startsWith("https://uri.amap.com/navigation?to=120.163,30.279,天空之眼-国贸大厦&"));
    }

    @Test
    public void livePlayerPlaysThePointsStreamSwitchesPointsAndCollects() {
        Activity city = Monitor.open("admin", R.id.la_ji_fen_lei);
        View player = city.findViewById(R.id.player);
        PlayWindowView window = Monitor.window(city.findViewById(android.R.id.content), R.id.player);
        assertEquals(PlayStatus.PLAYING, window.getPlayStatus());
        assertEquals("{\"cameraIndexCode\":\"cam-CG001\"}", Monitor.asked("smartCity/callAppPostApiGetPreviewURLs").get(0));

        // 中心广场 is collected: the star takes it off the server's list, a second tap puts it back
        player.findViewById(R.id.collect).performClick();
        AppRobot.idle(500);
        Monitor.asked("smartCity/delDeviceCollect", 1);
        assertFalse(TestBaseApp.server.collects("admin").contains("CG001"));
        Monitor.tapAgain(player.findViewById(R.id.collect));
        AppRobot.idle(500);
        Monitor.asked("smartCity/deviceCollect", 1);
        assertTrue(TestBaseApp.server.collects("admin").contains("CG001"));

        player.findViewById(R.id.choose_point).performClick();
        Monitor.pick("步行街");
        assertTrue(Monitor.asked("smartCity/callAppPostApiGetPreviewURLs", 2).contains("{\"cameraIndexCode\":\"cam-CG002\"}"));
        assertEquals(PlayStatus.PLAYING, window.getPlayStatus());
        player.findViewById(R.id.collect).performClick();
        AppRobot.idle(500);
        Monitor.asked("smartCity/deviceCollect", 2);
        assertTrue(TestBaseApp.server.collects("admin").contains("CG002"));
        AppRobot.screenshot(city, null, "modules/player");
        city.finish();

        // the video tab lists the collected points
        Monitor.main.findViewById(R.id.nav_page_video).performClick();
        AppRobot.idle(1000);
        View videos = ((FragmentActivity) Monitor.main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainVideoFragment).findFirst().get().getView();
        assertNotNull(Monitor.text(videos, "步行街"));
        AppRobot.screenshot(Monitor.main, null, "modules/player");
    }

    @Test
    public void historyPlaybackPlaysThePickedTimeAndFullScreenKeepsItsSpeed() {
        Activity city = Monitor.open("admin", R.id.la_ji_fen_lei);
        View history = city.findViewById(R.id.history_video);
        history.findViewById(R.id.choose_date).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup wheels = (ViewGroup) Monitor.find(picker, NumberPicker.class).getParent(); // year .. second
        int[] time = {2024, 6, 30, 8}; // a morning the server has records of (its clock: 2024-06-30 10:30)
        for (int i = 0; i < time.length; i++) {
            turn((NumberPicker) wheels.getChildAt(i), time[i]);
        }
        Monitor.text(picker, "确定").performClick();
        AppRobot.idle(800);
        String picked = ((TextView) history.findViewById(R.id.choose_date)).getText().toString();
        assertEquals(JsonParser.parseString("{\"cameraIndexCode\":\"cam-CG001\",\"beginTime\":\"" + picked + "\",\"endTime\":\"\"}"),
                JsonParser.parseString(Monitor.asked("smartCity/callAppPostApiGetplayBack", 1).get(0)));
        PlayWindowView window = Monitor.window(history, R.id.video);
        assertEquals(PlayStatus.PLAYING, window.getPlayStatus());
        long begin = LocalDateTime.parse(picked.replace(' ', 'T')).atOffset(ZoneOffset.ofHours(8)).toInstant().toEpochMilli();
        assertTrue(window.getOsdTime() >= begin && window.getOsdTime() < begin + 5000); // at the start of the server's range

        window.performClick(); // shows the control bar
        history.findViewById(R.id.speed).performClick();
        history.findViewById(R.id.speed_rb2).performClick(); // 2X
        AppRobot.idle(300);
        assertEquals(PlaybackSpeed.DOUBLE, ((HKVideoPlayerComponent) history.findViewById(R.id.video)).getCurrentSpeed());
        history.findViewById(R.id.open_time_bar).performClick();
        city.findViewById(R.id.view_scroll).scrollTo(0, history.getTop());
        AppRobot.idle(0);
        AppRobot.screenshot(city, null, "modules/history");

        // a drag on the time bar seeks: 0.4 of its 2 hours later
        View bar = history.findViewById(R.id.time_bar);
        float y = bar.getHeight() * 0.75f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.8f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.7f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.3f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, bar.getWidth() * 0.3f, y, 0));
        AppRobot.idle(500);
        assertEquals(PlayStatus.PLAYING, window.getPlayStatus());
        assertTrue(window.getOsdTime() > begin + 45 * 60000 && window.getOsdTime() < begin + 50 * 60000);

        // J27 playback: full screen asks the playback again and plays it at the speed chosen here
        history.findViewById(R.id.switch_screen_view).performClick();
        Activity full = AppRobot.next(city, 1000);
        assertTrue(full instanceof HkVideoFullScreenActivity);
        assertEquals(2, Monitor.asked("smartCity/callAppPostApiGetplayBack", 2).size());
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
            Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            listener.setAccessible(true);
            int old = wheel.getValue();
            wheel.setValue(value);
            ((NumberPicker.OnValueChangeListener) listener.get(wheel)).onValueChange(wheel, old, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
