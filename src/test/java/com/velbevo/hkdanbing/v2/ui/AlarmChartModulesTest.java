/*
 * Drives each monitoring module of the app under Robolectric with native graphics at a fixed
 * 360x720dp xxhdpi size. A test signs in through AppRobot, opens a module from the home menu, and
 * checks what the screen shows against the data of the server held by TestBaseApp and the requests
 * that server records as "path body" strings. Tests edit that data (limits, readings, points,
 * alarm status) before opening a screen, so its first load already sees the change. Charts are
 * read from the fragment that hosts them: the entries' data objects, the x-axis formatter's labels
 * and the last limit line on the left axis. shot stretches the window's layout for a full-length
 * screenshot and then restores it.
 */
package com.velbevo.hkdanbing.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.velbevo.hkdanbing.AppRobot;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.common.TestBaseApp;
import com.velbevo.hkdanbing.v2.ui.chengshiguanli.CityManagerActivity;
import com.velbevo.hkdanbing.v2.ui.dache.DaCheHuanBaoActivity;
import com.velbevo.hkdanbing.v2.ui.neilao.NeiLaoActivity;
import com.velbevo.hkdanbing.v2.ui.senlin.SenLinFangHuoActivity;
import com.velbevo.hkdanbing.v2.ui.shuihuanjing.ShuiHuanJingActivity;
import com.velbevo.hkdanbing.v2.ui.shuili.ShuiLiFangHongActivity;
import com.velbevo.hkdanbing.v2.ui.weihuapin.WeiHuaPinActivity;
import com.velbevo.hkdanbing.v2.ui.yangchen.YangChenActivity;
import com.velbevo.hkdanbing.v2.ui.zhongdian.HistoryWarningRecordActivity;
import com.velbevo.hkdanbing.v2.ui.zhongdian.ZhongDianChangSuoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubData;
import stub.server.StubServer;

/**
 * The monitoring modules built on the alarm panel, most with charts, each opened from the home menu grid
 * after signing in, against the backend stand-in: their charts, lists and own actions (the parts they share:
 * v2.ModulePartsTest, AlarmWorkflowTest). Each screen is saved whole as target/modules/<prefix>-<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class AlarmChartModulesTest {
    /**
     * The requests list is compared against exact strings, so a request's body must match key
     * order and value types (3 against "0") character for character.
     */
    private final StubServer server = TestBaseApp.server;

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void close() {
        AppRobot.closeAll();
    }

    @Test
    public void menuGateLetsOnlyPermittedModulesOpen() {
        Activity main = AppRobot.signedIn("worker", "123456");
        // worker has no menu entry for this module, so the click must end in the toast below and
        // not in a started activity.
        main.findViewById(R.id.yang_chen).performClick(); // the user lacks its menu
        assertEquals("暂无权限查看", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null when no intent was fired, which proves the gate
        // stopped the launch instead of the screen closing itself afterwards.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // 水利防洪 has no gate and asks the server for nothing: two fixed pictures
        int sent = server.requests.size();
        main.findViewById(R.id.shui_li).performClick();
        Activity screen = AppRobot.next(main, 500);
        assertTrue(screen instanceof ShuiLiFangHongActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.player).findViewById(R.id.image).getVisibility());
        // The three requests the home screen sends on its own; anything outside this list would
        // have come from the module.
        List<String> home = List.of("smartCity/getPointList {\"type\":\"12\"}", "alarmEvent/queryAlarmEventsIndexCount {}", "alarmEvent/queryAlarmEvent {}");
        // allMatch over the tail also holds when the tail is empty, so this passes whether or not
        // the home screen refreshes while the module opens.
        assertTrue(server.requests.subList(sent, server.requests.size()).stream().allMatch(home::contains));
        shot(screen, "");
    }

    @Test
    public void yangChenChartsFollowPointAndPeriod() {
        // Set before the screen opens so that the first threshold load returns 60; the limit line
        // and the label 阈值(60) both come from it.
        limit("PM2.5").value = 60;
        // entries() reads data strings, so this value must show up as "123" in the day chart's
        // 24th entry.
        series("YC001", "PM2.5", 60).values[47] = 123; // the reading of 10:00, the last hour of the day chart
        Activity screen = AppRobot.openMenu(AppRobot.signedIn("admin", "123456"), R.id.yang_chen);
        assertTrue(screen instanceof YangChenActivity);
        LineChart pm25 = chart(screen, R.id.pm2d5);
        assertEquals(24, entries(pm25).size());
        assertEquals("123", last(entries(pm25)));
        // Index 23 is the last of the 24 hourly entries; label() joins a two-line label with a
        // space before comparing.
        assertEquals("10:00", label(pm25, 23));
        assertEquals(60f, lastLimit(pm25), 0);
        assertEquals("阈值(60)", text(screen, R.id.pm2d5, R.id.basic_value));
        assertEquals("阈值(150)", text(screen, R.id.pm10, R.id.basic_value));
        shot(screen, "");

        // 周 on the PM2.5 chart: seven days of that point, the PM10 chart stays by day
        fragmentView(screen, R.id.pm2d5).findViewById(R.id.rb2).performClick();
        // Gives the request and the redraw time to finish before the chart is read again.
        AppRobot.idle(1000);
        assertTrue(server.requests.contains("gdfc/gdfcList {\"dateType\":\"week\",\"type\":\"PM2.5\",\"deviceId\":\"YC001\"}"));
        // The chart is looked up again instead of reusing the earlier reference.
        pm25 = chart(screen, R.id.pm2d5);
        assertEquals(7, entries(pm25).size());
        assertEquals("06-30", label(pm25, 6));
        // The period belongs to one chart only: PM10 still shows 24 hourly entries.
        assertEquals(24, entries(chart(screen, R.id.pm10)).size());

        // the other point, chosen in the player: both charts and the thresholds follow it, the period kept
        screen.findViewById(R.id.choose_point).performClick();
        AppRobot.pick("城西工地扬尘监测点");
        // Lets the picker close and the reloads for the new point finish.
        AppRobot.settle();
        assertEquals("城西工地扬尘监测点", text(screen, R.id.pm2d5, R.id.point_name));
        // The PM2.5 chart keeps its week period for the new point, and PM10 keeps day.
        assertTrue(server.requests.contains("gdfc/gdfcList {\"dateType\":\"week\",\"type\":\"PM2.5\",\"deviceId\":\"YC002\"}"));
        assertTrue(server.requests.contains("gdfc/gdfcList {\"dateType\":\"day\",\"type\":\"PM10\",\"deviceId\":\"YC002\"}"));
        // The threshold is fetched again for the new point's device.
        assertTrue(server.requests.contains("gdfc/gdfcNew {\"deviceId\":\"YC002\"}"));
        // Exactly one line means the old point's threshold line was removed before the new one was
        // added.
        assertEquals(1, chart(screen, R.id.pm2d5).getAxisLeft().getLimitLines().size()); // the new point's threshold only
        assertEquals(1, chart(screen, R.id.pm10).getAxisLeft().getLimitLines().size());
    }

    @Test
    public void shuiHuanJingChartsByPeriodWithServerThresholds() {
        // Only ammonia's limit is changed; the other three expected limits are whatever the server
        // data already holds.
        limit("an").value = 0.5;
        Activity screen = AppRobot.openMenu(AppRobot.signedIn("admin", "123456"), R.id.shui_huan_jing);
        assertTrue(screen instanceof ShuiHuanJingActivity);
        // charts and limits are parallel arrays: index i of one belongs to index i of the other.
        int[] charts = {R.id.chart_an_dan, R.id.chart_rong_jie_mei, R.id.chart_cod, R.id.chart_bod};
        float[] limits = {0.5f, 8f, 20f, 4f};
        for (int i = 0; i < charts.length; i++) {
            LineChart chart = chart(screen, charts[i]);
            assertEquals(24, entries(chart).size());
            assertEquals(limits[i], lastLimit(chart), 0);
        }
        // The pie data is requested exactly once while the screen opens.
        assertEquals(1, server.requests.stream().filter(r -> r.startsWith("waterQuality/queryAlarmPie")).count());

        // 本年 on the ammonia chart (DateFilterYearPop): twelve months, the other charts stay by day
        fragmentView(screen, R.id.chart_an_dan).findViewById(R.id.choose).performClick();
        // Lets the period popup appear so that the screenshot includes it.
        AppRobot.idle(300);
        shot(screen, "period");
        // tv3 is the third option of the popup, the one the assertion below reads back as 本年.
        AppRobot.popup(screen).findViewById(R.id.tv3).performClick();
        AppRobot.idle(1000);
        assertEquals("本年", text(screen, R.id.chart_an_dan, R.id.choose));
        assertTrue(server.requests.contains("waterQuality/queryWaterQualityInfo {\"dateType\":\"year\",\"deviceId\":\"SZ001\"}"));
        LineChart an = chart(screen, R.id.chart_an_dan);
        // A year chart has one entry per month, 12 in all, and index 11 is the last month.
        assertEquals(12, entries(an).size());
        assertEquals("2024-06", label(an, 11));
        // COD was not touched and still shows 24 hourly entries.
        assertEquals(24, entries(chart(screen, R.id.chart_cod)).size());
        shot(screen, "year");
    }

    @Test
    public void daCheShowsItsAlarmsAndPoints() {
        Activity screen = AppRobot.openMenu(AppRobot.signedIn("admin", "123456"), R.id.zhong_dian_da_che);
        assertTrue(screen instanceof DaCheHuanBaoActivity);
        // On opening, the module asks only for type 3 alarms with status "0".
        assertTrue(server.requests.contains("alarmEvent/queryAlarmEvent {\"type\":3,\"status\":\"0\"}"));
        // The point label shows the first point's name without any choice by the user.
        assertEquals("北环路大车卡口", ((TextView) screen.findViewById(R.id.choose_point)).getText().toString());
        shot(screen, "");
    }

    @Test
    public void cityManagerTalksOnThePointShown() {
        // Granted before the screen opens, so no runtime request for the microphone is left
        // waiting when talking starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity screen = AppRobot.openMenu(AppRobot.signedIn("worker", "123456"), R.id.la_ji_fen_lei);
        assertTrue(screen instanceof CityManagerActivity);
        assertEquals("中心广场发现占道经营", itemText(screen, 0, R.id.item_tv2));

        screen.findViewById(R.id.choose_point).performClick();
        AppRobot.pick("步行街");
        AppRobot.settle();
        // Talking must use the camera of the point picked just before, cam-CG002, not the camera
        // first shown.
        screen.findViewById(R.id.open_talk).performClick();
        AppRobot.idle(1000);
        assertTrue(server.requests.contains("smartCity/callPostApiTalkURL {\"cameraIndexCode\":\"cam-CG002\"}"));
        // Once talking, the open button hides and the close button shows.
        assertEquals(View.GONE, screen.findViewById(R.id.open_talk).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.close_talk).getVisibility());
        shot(screen, "talk");
    }

    @Test
    public void neiLaoChartsByWeekAndMonthWithAlarmLevel() {
        // One level limit serves all three charts, so each one's last limit line must read 2.
        limit("level").value = 2;
        Activity screen = AppRobot.openMenu(AppRobot.signedIn("worker", "123456"), R.id.nei_lao);
        assertTrue(screen instanceof NeiLaoActivity);
        int[] charts = {R.id.chart_shui_wei, R.id.chart_history, R.id.chart_jiang_shui_liang};
        // The water level chart is hourly (24 entries); history and rainfall default to one entry
        // per day over 7 days.
        int[] sizes = {24, 7, 7};
        for (int i = 0; i < charts.length; i++) {
            LineChart chart = chart(screen, charts[i]);
            assertEquals(sizes[i], entries(chart).size());
            assertEquals(2f, lastLimit(chart), 0);
        }
        shot(screen, "");

        // 近一月 on the history and on the rainfall chart
        for (int id : new int[]{R.id.chart_history, R.id.chart_jiang_shui_liang}) {
            // Each chart fragment has its own RadioGroup; child 1 is its second button.
            RadioGroup rg = fragmentView(screen, id).findViewById(R.id.rg);
            rg.getChildAt(1).performClick();
        }
        // One wait covers both clicks, since the two reloads run side by side.
        AppRobot.idle(1000);
        assertTrue(server.requests.contains("waterlogging/queryWaterLoggingInfoMonth {\"dateType\":\"month\",\"deviceId\":\"NL001\"}"));
        assertTrue(server.requests.contains("waterlogging/queryRainfallMonth {\"dateType\":\"month\",\"deviceId\":\"NL001\"}"));
        // By month, both charts carry 30 entries.
        assertEquals(30, entries(chart(screen, R.id.chart_history)).size());
        assertEquals(30, entries(chart(screen, R.id.chart_jiang_shui_liang)).size());
    }

    @Test
    public void senLinShowsItsAlarms() {
        Activity screen = AppRobot.openMenu(AppRobot.signedIn("worker", "123456"), R.id.sen_lin);
        assertTrue(screen instanceof SenLinFangHuoActivity);
        assertEquals("北山林区发现烟点", itemText(screen, 0, R.id.item_tv2));
        shot(screen, "");
    }

    @Test
    public void zhongDianSwitchesPlaceAndShowsHandledHistory() {
        // A second place, added before the screen opens so that its first load lists it as row 1
        // of the place picker.
        StubData.Point second = new StubData.Point();
        second.deviceId = "ZD002";
        second.name = "火车站广场";
        second.type = "9";
        second.status = "1";
        second.latitude = "30.2900";
        second.longitude = "120.1800";
        second.cameraIndexCode = "cam-ZD002";
        second.isPan = "0";
        server.data.points.add(second);
        Activity screen = AppRobot.openMenu(AppRobot.signedIn("admin", "123456"), R.id.zhong_dian_chang_suo);
        assertTrue(screen instanceof ZhongDianChangSuoActivity);
        // Before any choice, the first place is shown.
        assertEquals("解放路口", ((TextView) screen.findViewById(R.id.address)).getText().toString());
        assertEquals("解放路口人员聚集", itemText(screen, 0, R.id.item_tv2));

        // the place picker (SelectAddressPop2): the second place plays in the live player
        screen.findViewById(R.id.address).performClick();
        // Lets the place popup open so that the screenshot includes it.
        AppRobot.idle(300);
        shot(screen, "places");
        RecyclerView places = AppRobot.popup(screen).findViewById(R.id.recycler);
        // Row 1 is the place added above.
        AppRobot.row(places, 1).performClick();
        AppRobot.idle(1000);
        assertEquals("火车站广场", ((TextView) screen.findViewById(R.id.address)).getText().toString());
        assertEquals("火车站广场", ((TextView) screen.findViewById(R.id.choose_point)).getText().toString());
        // The live player asks for a preview URL with the picked place's camera.
        assertTrue(server.requests.contains("smartCity/callAppPostApiGetPreviewURLs {\"cameraIndexCode\":\"cam-ZD002\"}"));
        shot(screen, "");

        // 历史记录: the handled alarms of key places, newest first
        server.alarm("8").status = "2";
        // The alarm status was changed to "2" just before this click, so the history screen's load
        // includes it.
        screen.findViewById(R.id.record).performClick();
        Activity history = AppRobot.next(screen, 1000);
        assertTrue(history instanceof HistoryWarningRecordActivity);
        RecyclerView list = history.findViewById(R.id.recycler);
        // Two handled alarms: the one set above and one more from the server data.
        assertEquals(2, list.getAdapter().getItemCount());
        // The newest alarm comes first.
        assertNotNull(AppRobot.showing(AppRobot.row(list, 0), "解放路口人员聚集"));
        shot(history, "");
    }

    @Test
    public void weiHuaPinItemOpensTheActionMenuAndMarksItViewed() {
        Activity screen = AppRobot.openMenu(AppRobot.signedIn("admin", "123456"), R.id.wei_hua);
        assertTrue(screen instanceof WeiHuaPinActivity);
        // The default list of this type is empty, so anything shown later comes from the status
        // filter.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter().getItemCount());

        // 已处理: the handled alarm of the type, then its menu
        screen.findViewById(R.id.choose).performClick();
        AppRobot.idle(300);
        // tv2 is the popup's second option, the handled status "2" named in the request below.
        AppRobot.popup(screen).findViewById(R.id.tv2).performClick();
        AppRobot.idle(1000);
        assertTrue(server.requests.contains("alarmEvent/queryAlarmEvent {\"type\":7,\"status\":\"2\"}"));
        assertEquals("危化品车辆偏离规定路线", itemText(screen, 0, R.id.item_tv2));
        shot(screen, "");
        // Tapping a row opens the action menu and reports the alarm as viewed.
        AppRobot.row(screen.findViewById(R.id.recycler), 0).performClick();
        AppRobot.idle(1000);
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The menu has two entries, and the second is 同意/驳回.
        assertEquals(2, menu.getListView().getAdapter().getCount());
        assertEquals("同意/驳回", menu.getListView().getAdapter().getItem(1));
        // The server recorded that admin viewed "7".
        assertTrue(server.viewed.get("admin").contains("7"));
        // The screenshot is taken with the menu dialog drawn over the screen.
        AppRobot.screenshot(screen, menu, "modules/menu");
    }

    // ---- helpers ----

    private StubData.Limit limit(String kind) {
        // The first limit of that kind; get() throws NoSuchElementException when there is none, so
        // a wrong kind fails the test at once.
        return server.data.limits.stream().filter(l -> l.kind.equals(kind)).findFirst().get();
    }

    /**
     * Matches on device, kind and step in minutes together, since the same device and kind can
     * have series at more than one step.
     */
    private StubData.Series series(String deviceId, String kind, int step) {
        return server.data.readings.stream().filter(s -> s.deviceId.equals(deviceId) && s.kind.equals(kind)
                && s.stepMinutes == step).findFirst().get();
    }

    /**
     * The fragment is found by its container id; requireView throws if it has no view yet.
     */
    private static View fragmentView(Activity screen, int id) {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(id).requireView();
    }

    /**
     * Reads a text view inside one chart fragment, because several fragments use the same ids such
     * as basic_value.
     */
    private static String text(Activity screen, int fragment, int id) {
        return AppRobot.text(fragmentView(screen, fragment), id);
    }

    /**
     * Reads a field of one row of the screen's recycler with id recycler.
     */
    private static String itemText(Activity screen, int position, int id) {
        return AppRobot.text(AppRobot.row(screen.findViewById(R.id.recycler), position), id);
    }

    /**
     * The first LineChart inside the fragment's view.
     */
    private static LineChart chart(Activity screen, int fragment) {
        return AppRobot.find(fragmentView(screen, fragment), LineChart.class);
    }

    /** The raw y strings the chart's entries carry, in x order. */
    private static List<String> entries(LineChart chart) {
        // Only the first data set is read, so charts with several lines are checked through their
        // first one.
        IDataSet<? extends Entry> set = chart.getData().getDataSetByIndex(0);
        List<String> out = new ArrayList<>();
        // Reads the entry's attached data, not its y value; String.valueOf turns a missing one
        // into "null".
        for (int i = 0; i < set.getEntryCount(); i++) out.add(String.valueOf(set.getEntryForIndex(i).getData()));
        return out;
    }

    private static String last(List<String> list) {
        // Throws on an empty list.
        return list.get(list.size() - 1);
    }

    private static String label(LineChart chart, int x) {
        // The formatter can break a label over two lines; joining them with a space lets one
        // string match it.
        return chart.getXAxis().getValueFormatter().getFormattedValue(x, chart.getXAxis()).replace("\n", " ");
    }

    private static float lastLimit(LineChart chart) {
        List<LimitLine> lines = chart.getAxisLeft().getLimitLines();
        // Throws when the axis has no limit line.
        return lines.get(lines.size() - 1).getLimit();
    }

    /** Saves the whole screen, its scrolling content at full length, as target/modules/<what>-<screen>.png. */
    private static void shot(Activity screen, String what) {
        View root = screen.getWindow().getDecorView();
        NestedScrollView scroll = AppRobot.find(root, NestedScrollView.class);
        int w = root.getWidth(), screenH = root.getHeight(), h = screenH;
        // Adds how far the content runs past its viewport; for example, a content 3000 tall in a
        // viewport 1800 tall adds 1200 to a screen 2160 tall, giving 3360. Math.max keeps 0 when
        // the content is shorter.
        if (scroll != null) h += Math.max(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        // An empty name becomes "whole".
        AppRobot.screenshot(screen, null, "modules/" + (what.isEmpty() ? "whole" : what));
        // Measures and lays the window out again at its own height, so clicks and reads after the
        // shot see the normal layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screenH, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, screenH);
    }
}
