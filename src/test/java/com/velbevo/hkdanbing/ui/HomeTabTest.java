package com.velbevo.hkdanbing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velbevo.hkdanbing.AppRobot;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.common.TestBaseApp;
import com.velbevo.hkdanbing.databinding.FragmentMainHomeBinding;
import com.velbevo.hkdanbing.databinding.IncludeHomeMenuBinding;
import com.velbevo.hkdanbing.databinding.LayoutRefreshBinding;
import com.velbevo.hkdanbing.ui.dialog.MessagePop;
import com.velbevo.hkdanbing.ui.dialog.RejectPop;
import com.velbevo.hkdanbing.ui.fragment.main.MainHomeFragment;
import com.velbevo.hkdanbing.v2.ui.message.MessageActivity;
import com.velbevo.hkdanbing.v2.ui.message.PreviewMessageDetailActivity;
import com.velbevo.hkdanbing.v2.ui.message.UnReadMessageFragment;
import com.velbevo.hkdanbing.v2.ui.pop.HomeFilterPop;
import com.velbevo.hkdanbing.widgets.HomeMenuView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubData;
import stub.server.StubServer;

/** J5: the home tab - alarm list and its timer, status filter, one-click process, unread badge, sky-eye icon, menu grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class HomeTabTest {

    @After
    public void closeScreens() {
        AppRobot.closeAll();
    }

    @Test
    public void homeTab() {
        StubServer server = TestBaseApp.server;
        Activity main = AppRobot.signedIn("admin", "123456");
        FragmentMainHomeBinding b = FragmentMainHomeBinding.bind(Screens.fragment(main, MainHomeFragment.class).getView());
        BottomSheetBehavior.from(b.scroll).setState(BottomSheetBehavior.STATE_EXPANDED);
        AppRobot.idle(500);
        AppRobot.screenshot(main, null, "j5/1");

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
        for (StubData.Point p : server.data.points) p.status = "0";
        AppRobot.idle(20000);
        assertEquals(11, b.recycler.getAdapter().getItemCount());
        assertEquals("11", b.read.getText().toString());
        assertEquals(R.mipmap.ic_home_tiankong_zhiyan_gery, shadowOf(sky.getDrawable()).getCreatedFromResId());

        // filter: 未处理
        b.shaiXuan.performClick();
        AppRobot.idle(300);
        HomeFilterPop filter = Screens.find(main, HomeFilterPop.class);
        AppRobot.screenshot(main, null, "j5/2");
        filter.findViewById(R.id.tv1).performClick();
        AppRobot.idle(500);
        assertEquals("未处理", b.shaiXuan.getText().toString());
        assertTrue(server.requests.contains("alarmEvent/queryAlarmEvent {\"status\":\"0\"}"));
        assertEquals(5, b.recycler.getAdapter().getItemCount());

        // one-click process, after the confirmation
        b.oneClickProcess.performClick();
        AppRobot.idle(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRobot.screenshot(main, confirm, "j5/3");
        confirm.findViewById(android.R.id.button1).performClick();
        AppRobot.idle(1000);
        for (StubData.Alarm x : server.data.alarms) assertTrue(!"0".equals(x.status));
        assertEquals(View.VISIBLE, b.emptyLl.getVisibility());
        AppRobot.screenshot(main, null, "j5/4");

        // the menu grid opens each module
        IncludeHomeMenuBinding m = b.includeMenu;
        HomeMenuView[] items = {m.tianKong, m.yingYan, m.danBing, m.yangChen, m.shuiHuanJing, m.zhongDianDaChe,
                m.laJiFenLei, m.neiLao, m.shuiLi, m.senLin, m.zhongDianChangSuo, m.weiHua};
        String[] screens = {"SkyEyeActivity", "HawkEyeActivity", "SingleSoldierActivity", "YangChenActivity",
                "ShuiHuanJingActivity", "DaCheHuanBaoActivity", "CityManagerActivity", "NeiLaoActivity",
                "ShuiLiFangHongActivity", "SenLinFangHuoActivity", "ZhongDianChangSuoActivity", "WeiHuaPinActivity"};
        for (int i = 0; i < items.length; i++) {
            items[i].performClick();
            assertEquals(screens[i], Screens.started());
        }
    }

    @Test
    public void menuWithoutPermission() {
        Activity main = AppRobot.signedIn("worker", "123456");
        IncludeHomeMenuBinding m = FragmentMainHomeBinding.bind(Screens.fragment(main, MainHomeFragment.class).getView()).includeMenu;
        m.tianKong.performClick();
        assertEquals("暂无权限查看", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started());
        m.danBing.performClick();
        assertEquals("SingleSoldierActivity", Screens.started());
    }

    /** J6: an alarm's record history, marked viewed; its buttons lead to the alarm workflow. */
    @Test
    public void alarmRecords() {
        StubServer server = TestBaseApp.server;
        Activity main = AppRobot.signedIn("admin", "123456");
        FragmentMainHomeBinding b = FragmentMainHomeBinding.bind(Screens.fragment(main, MainHomeFragment.class).getView());
        BottomSheetBehavior.from(b.scroll).setState(BottomSheetBehavior.STATE_EXPANDED);
        AppRobot.idle(500);
        // newest first: 5, 8, 1, 2 - alarm 2 was dispatched, so it has two records
        Screens.tap(b.recycler, 3, 0);
        AppRobot.idle(1000);
        MessagePop pop = Screens.find(main, MessagePop.class);
        AppRobot.idle(500);
        AppRobot.screenshot(main, null, "j6/1");
        RecyclerView records = pop.findViewById(R.id.recycler);
        assertEquals(2 + 1, records.getAdapter().getItemCount()); // two records and the buttons
        assertTrue(server.viewed.get("admin").contains("2"));
        AppRobot.idle(10000);
        assertEquals("9", b.read.getText().toString());

        // the buttons: status 1 -> handling screen; look -> live scene; reject -> reject popup
        pop.findViewById(R.id.push).performClick();
        assertEquals("MessageDetailActivity", Screens.started());
        AppRobot.idle(600);
        Screens.tap(b.recycler, 3, 0);
        AppRobot.idle(1000);
        Screens.find(main, MessagePop.class).findViewById(R.id.look_now).performClick();
        AppRobot.idle(1000);
        assertEquals("ViewSceneActivity", Screens.started());
        AppRobot.idle(600);
        Screens.tap(b.recycler, 0, 0); // alarm 5, not handled yet: push dispatches it
        AppRobot.idle(1000);
        Screens.find(main, MessagePop.class).findViewById(R.id.push).performClick();
        assertEquals("PushPeopleActivity", Screens.started());
        AppRobot.idle(600);
        Screens.tap(b.recycler, 0, 0);
        AppRobot.idle(1000);
        Screens.find(main, MessagePop.class).findViewById(R.id.reject).performClick();
        AppRobot.idle(500);
        assertTrue(Screens.find(main, RejectPop.class) != null);
    }

    /** J11: the message centre lists the unread alarms; one opens its detail and counts as read. */
    @Test
    public void messageCentre() {
        StubServer server = TestBaseApp.server;
        Activity main = AppRobot.signedIn("admin", "123456");
        FragmentMainHomeBinding b = FragmentMainHomeBinding.bind(Screens.fragment(main, MainHomeFragment.class).getView());
        server.viewed.computeIfAbsent("admin", k -> new java.util.HashSet<>()).add("5");
        b.pushRoot.performClick();
        Activity centre = AppRobot.next(main, 1000);
        assertEquals(MessageActivity.class, centre.getClass());
        AppRobot.screenshot(centre, null, "j11/1");
        LayoutRefreshBinding list = LayoutRefreshBinding.bind(Screens.fragment(centre, UnReadMessageFragment.class).getView());
        assertEquals(9, list.recycler.getAdapter().getItemCount());
        Screens.tap(list.recycler, 0, 0); // alarm 8
        AppRobot.idle(500);
        assertTrue(server.viewed.get("admin").contains("8"));
        assertEquals(8, list.recycler.getAdapter().getItemCount());
        Activity detail = AppRobot.next(centre, 500);
        assertEquals(PreviewMessageDetailActivity.class, detail.getClass());
        AppRobot.screenshot(detail, null, "j11/2");
        assertEquals("8", b.read.getText().toString());
    }
}
