/*
 * Robolectric tests of the home tab, run against the stub server that TestBaseApp starts anew for
 * each application. Each test signs in as admin, binds the views of the home fragment and drives
 * them with clicks. Between steps, AppRobot.idle moves time forward so that requests, popups and
 * the tab's timers finish. The tests then check adapter counts, the unread badge text and drawable
 * resource ids, along with what the stub recorded in requests and viewed. Some steps change
 * server.data directly, so that the next timed refresh picks the change up.
 */
package com.velbevo.hkdanbing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velbevo.hkdanbing.AppRobot;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.common.TestBaseApp;
import com.velbevo.hkdanbing.databinding.FragmentMainHomeBinding;
import com.velbevo.hkdanbing.databinding.LayoutRefreshBinding;
import com.velbevo.hkdanbing.ui.dialog.MessagePop;
import com.velbevo.hkdanbing.ui.dialog.RejectPop;
import com.velbevo.hkdanbing.ui.fragment.main.MainHomeFragment;
import com.velbevo.hkdanbing.v2.ui.message.MessageActivity;
import com.velbevo.hkdanbing.v2.ui.message.PreviewMessageDetailActivity;
import com.velbevo.hkdanbing.v2.ui.message.UnReadMessageFragment;
import com.velbevo.hkdanbing.v2.ui.pop.HomeFilterPop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubData;
import stub.server.StubServer;

/**
 * The home tab - alarm list and its timer, status filter, one-click process, unread badge, sky-eye icon (the
 * menu grid: the module tests open each module from it); an alarm's records; the message centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class HomeTabTest {

    /**
     * Closing every screen after each test keeps activities and popups from one test out of the
     * next test's started-activity queue and lookups.
     */
    @After
    public void closeScreens() {
        AppRobot.closeAll();
    }

    /** The class name of the activity started last (taken off the queue), or null. */
    private static String started() {
        // getNextStartedActivity removes the intent from the queue, so a second call returns the
        // next launch, or null once the queue is empty.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The regex drops everything up to the last dot, so ".v2.ui.MessageDetailActivity" becomes
        // "MessageDetailActivity" whether the short name is relative or fully qualified.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void homeTab() {
        StubServer server = TestBaseApp.server;
        Activity main = AppRobot.signedIn("admin", "123456");
        FragmentMainHomeBinding b = FragmentMainHomeBinding.bind(AppRobot.fragment(main, MainHomeFragment.class).getView());
        // The sheet is expanded so the list is shown and its rows are laid out for getChildAt and
        // AppRobot.row below.
        BottomSheetBehavior.from(b.scroll).setState(BottomSheetBehavior.STATE_EXPANDED);
        AppRobot.idle(500);
        AppRobot.screenshot(main, null, "home/1");

        // All ten stub alarms start unread, so the list count and the badge text agree at 10.
        assertEquals(10, b.recycler.getAdapter().getItemCount());
        assertEquals("北山林区发现烟点", ((TextView) b.recycler.getChildAt(0).findViewById(R.id.desc)).getText().toString());
        assertEquals("10", b.read.getText().toString());
        assertEquals(View.VISIBLE, b.read.getVisibility());
        ImageView sky = b.includeMenu.tianKong.findViewById(R.id.image);
        assertEquals(R.mipmap.ic_home_tiankong_zhiyan, shadowOf(sky.getDrawable()).getCreatedFromResId());

        // the timers: a new alarm shows within 20 s, an offline sky eye within 10 s
        StubData.Alarm a = new StubData.Alarm();
        a.id = "11";
        a.status = "0";
        a.msg = "人民路下穿隧道水位上涨";
        a.dataTime = "2024-06-30 10:20:00";
        a.deviceId = "NL001";
        server.data.alarms.add(a);
        // With every point at status "0", the next point refresh shows the grey sky-eye drawable.
        for (StubData.Point p : server.data.points) p.status = "0";
        // Twenty seconds covers both timers: the 20 s alarm refresh and the 10 s point refresh.
        AppRobot.idle(20000);
        // 10 alarms plus the added alarm 11 gives 11 rows, and 11 unread, since alarm 11 has never
        // been viewed.
        assertEquals(11, b.recycler.getAdapter().getItemCount());
        assertEquals("11", b.read.getText().toString());
        assertEquals(R.mipmap.ic_home_tiankong_zhiyan_gery, shadowOf(sky.getDrawable()).getCreatedFromResId());

        // filter: 未处理
        b.shaiXuan.performClick();
        AppRobot.idle(300);
        HomeFilterPop filter = AppRobot.find(main, HomeFilterPop.class);
        AppRobot.screenshot(main, null, "home/2");
        filter.findViewById(R.id.tv1).performClick();
        AppRobot.idle(500);
        assertEquals("未处理", b.shaiXuan.getText().toString());
        // The filter sends its status as the request body, so picking 未处理 must produce a query
        // with status "0".
        assertTrue(server.requests.contains("alarmEvent/queryAlarmEvent {\"status\":\"0\"}"));
        // Five alarms are in status "0" once alarm 11 has been added.
        assertEquals(5, b.recycler.getAdapter().getItemCount());

        // one-click process, after the confirmation
        b.oneClickProcess.performClick();
        AppRobot.idle(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRobot.screenshot(main, confirm, "home/3");
        AppRobot.answer(DialogInterface.BUTTON_POSITIVE);
        AppRobot.idle(700);
        // After the positive answer, no alarm on the server is left at status "0", so the filtered
        // list empties and the empty view shows.
        for (StubData.Alarm x : server.data.alarms) assertTrue(!"0".equals(x.status));
        assertEquals(View.VISIBLE, b.emptyLl.getVisibility());
        AppRobot.screenshot(main, null, "home/4");
    }

    /** An alarm's record history, marked viewed; its buttons lead to the alarm workflow. */
    @Test
    public void alarmRecords() {
        StubServer server = TestBaseApp.server;
        Activity main = AppRobot.signedIn("admin", "123456");
        FragmentMainHomeBinding b = FragmentMainHomeBinding.bind(AppRobot.fragment(main, MainHomeFragment.class).getView());
        BottomSheetBehavior.from(b.scroll).setState(BottomSheetBehavior.STATE_EXPANDED);
        AppRobot.idle(500);
        // newest first: 5, 8, 1, 2 - alarm 2 was dispatched, so it has two records
        AppRobot.row(b.recycler, 3).performClick();
        AppRobot.idle(1000);
        MessagePop pop = AppRobot.find(main, MessagePop.class);
        AppRobot.idle(500);
        AppRobot.screenshot(main, null, "records/1");
        RecyclerView records = pop.findViewById(R.id.recycler);
        // The count is two records plus one row that holds the buttons.
        assertEquals(2 + 1, records.getAdapter().getItemCount()); // two records and the buttons
        assertTrue(server.viewed.get("admin").contains("2"));
        AppRobot.idle(10000);
        // The badge drops from 10 to 9 only after the next refresh, which the ten-second idle
        // allows for.
        assertEquals("9", b.read.getText().toString());

        // the buttons (their branches: AlarmWorkflowTest): push -> handling screen (status 1); look -> live scene;
        // reject -> reject popup
        pop.findViewById(R.id.push).performClick();
        // started() takes this intent off the queue, so the later check sees only the live-scene
        // launch.
        assertEquals("MessageDetailActivity", started());
        AppRobot.idle(600);
        // The popup is opened again on alarm 2 to reach its look_now button.
        AppRobot.row(b.recycler, 3).performClick();
        AppRobot.idle(1000);
        AppRobot.find(main, MessagePop.class).findViewById(R.id.look_now).performClick();
        AppRobot.idle(1000);
        assertEquals("ViewSceneActivity", started());
        AppRobot.idle(600);
        AppRobot.row(b.recycler, 0).performClick(); // alarm 5
        AppRobot.idle(1000);
        AppRobot.find(main, MessagePop.class).findViewById(R.id.reject).performClick();
        AppRobot.idle(500);
        assertTrue(AppRobot.find(main, RejectPop.class) != null);
    }

    /** The message centre lists the unread alarms; one opens its detail and counts as read. */
    @Test
    public void messageCentre() {
        StubServer server = TestBaseApp.server;
        Activity main = AppRobot.signedIn("admin", "123456");
        FragmentMainHomeBinding b = FragmentMainHomeBinding.bind(AppRobot.fragment(main, MainHomeFragment.class).getView());
        // Marking alarm 5 viewed before the centre opens leaves 9 unread, and it moves alarm 8 to
        // the top of the centre's list.
        server.viewed.computeIfAbsent("admin", k -> new java.util.HashSet<>()).add("5");
        b.pushRoot.performClick();
        Activity centre = AppRobot.next(main, 1000);
        assertEquals(MessageActivity.class, centre.getClass());
        AppRobot.screenshot(centre, null, "messages/1");
        LayoutRefreshBinding list = LayoutRefreshBinding.bind(AppRobot.fragment(centre, UnReadMessageFragment.class).getView());
        assertEquals(9, list.recycler.getAdapter().getItemCount());
        AppRobot.row(list.recycler, 0).performClick(); // alarm 8
        AppRobot.idle(500);
        assertTrue(server.viewed.get("admin").contains("8"));
        // Opening alarm 8 marks it viewed, so the unread list and the home badge both go down to
        // 8.
        assertEquals(8, list.recycler.getAdapter().getItemCount());
        Activity detail = AppRobot.next(centre, 500);
        assertEquals(PreviewMessageDetailActivity.class, detail.getClass());
        AppRobot.screenshot(detail, null, "messages/2");
        assertEquals("8", b.read.getText().toString());
        View shown = AppRobot.content(detail);
        assertEquals("解放路口人员聚集", AppRobot.text(shown, R.id.title));
        assertEquals("2024-06-30 09:50:00", AppRobot.text(shown, R.id.date));
        assertNotNull(AppRobot.showing(detail, "告警处理"));
        detail.findViewById(R.id.open_iv).performClick();
        // open_iv starts an image viewer; the first entry of its "list" extra is the alarm's file
        // URL on the stub server.
        assertEquals(server.url() + "/files/alarm-8.png", shadowOf(detail).getNextStartedActivity().getStringArrayListExtra("list").get(0));
    }
}
