/*
 * Tests the mine tab of the main screen and the screens it opens: personal info, about, settings
 * with its version check, and the password change. mineTab switches the bottom navigation to the
 * mine page and binds MainMineFragment's view. set goes one step further and opens SetActivity, so
 * both tests reach settings the same way. Each screen opened from the tab is found with
 * AppRobot.next and finished by hand before the next button is clicked. The password test checks
 * the password stored for the server's first user as well as the toasts.
 */
package com.velbevo.hkdanbing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.velbevo.hkdanbing.AppRobot;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.common.TestBaseApp;
import com.velbevo.hkdanbing.databinding.ActivityMainBinding;
import com.velbevo.hkdanbing.databinding.ActivityUpdatePwdBinding;
import com.velbevo.hkdanbing.databinding.FragmentMainMineBinding;
import com.velbevo.hkdanbing.databinding.V2ActivityAboutBinding;
import com.velbevo.hkdanbing.databinding.V2ActivitySelfInfoBinding;
import com.velbevo.hkdanbing.databinding.V2ActivitySetBinding;
import com.velbevo.hkdanbing.ui.fragment.main.MainMineFragment;
import com.velbevo.hkdanbing.v2.ui.mine.AboutActivity;
import com.velbevo.hkdanbing.v2.ui.mine.SelfInfoActivity;
import com.velbevo.hkdanbing.v2.ui.mine.SetActivity;
import com.velbevo.hkdanbing.v2.ui.pwd.UpdatePwdActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The mine tab, its screens, the version check from Set; the password change. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class MineTabTest {

    /**
     * Clicks the mine navigation item and waits half a second for the fragment, then binds its
     * view; main must be a signed-in main activity.
     */
    private static FragmentMainMineBinding mineTab(Activity main) {
        ActivityMainBinding.bind(AppRobot.content(main)).mainBottom.findViewById(R.id.nav_page_mine).performClick();
        AppRobot.idle(500);
        return FragmentMainMineBinding.bind(AppRobot.fragment(main, MainMineFragment.class).getView());
    }

    /**
     * Opens settings from the mine tab and fails the test unless the new activity is SetActivity.
     */
    private static Activity set(Activity main) {
        mineTab(main).set.performClick();
        Activity set = AppRobot.next(main, 500);
        assertEquals(SetActivity.class, set.getClass());
        return set;
    }

    @After
    public void closeScreens() {
        AppRobot.closeAll();
    }

    @Test
    public void mineTab() {
        Activity main = AppRobot.signedIn("admin", "123456");
        FragmentMainMineBinding b = mineTab(main);
        AppRobot.idle(1000);
        AppRobot.screenshot(main, null, "mine/1");
        assertEquals("张三", b.nick.getText().toString());
        // the avatar is the server's picture (a bitmap Glide loaded), not the layout's default
        assertEquals(0, shadowOf(b.head.getDrawable()).getCreatedFromResId());

        b.info.performClick();
        Activity info = AppRobot.next(main, 1000);
        assertEquals(SelfInfoActivity.class, info.getClass());
        V2ActivitySelfInfoBinding i = V2ActivitySelfInfoBinding.bind(info.findViewById(R.id.root));
        // Nick name, phone and work number come from the server's user record and are joined with
        // single spaces so one assertion covers all three.
        assertEquals("张三 13800000000 A001", i.nickName.getText() + " " + i.phoneNum.getText() + " " + i.workNum.getText());
        AppRobot.screenshot(info, null, "mine/2");
        // Finishing the info screen returns to main, so the next AppRobot.next call finds the
        // about screen.
        info.finish();

        b.about.performClick();
        Activity about = AppRobot.next(main, 500);
        assertEquals(AboutActivity.class, about.getClass());
        assertEquals("V1.0.0", V2ActivityAboutBinding.bind(about.findViewById(R.id.root)).version.getText().toString());
        AppRobot.screenshot(about, null, "mine/3");
        about.finish();

        Activity set = set(main);
        AppRobot.screenshot(set, null, "mine/4");
        // the version check asked for by the user: the server's version is this one
        V2ActivitySetBinding.bind(set.findViewById(R.id.root)).updateVersion.performClick();
        AppRobot.idle(1000);
        // An equal version gives the already-latest toast instead of an update dialog.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        // logout, from here: PushTest (with the push alias's removal)
    }

    @Test
    public void changePassword() {
        StubServer server = TestBaseApp.server;
        Activity main = AppRobot.signedIn("admin", "123456");
        V2ActivitySetBinding.bind(set(main).findViewById(R.id.root)).updatePwd.performClick();
        Activity screen = AppRobot.next(main, 500);
        assertEquals(UpdatePwdActivity.class, screen.getClass());
        ActivityUpdatePwdBinding b = ActivityUpdatePwdBinding.bind(screen.findViewById(R.id.root));

        // Each row holds the old, new and confirm values and the expected toast. Each row fills
        // one more field than the one before, so each case hits the first empty field. The last
        // row differs only in the confirm's final digit.
        String[][] refused = {{"", "", "", "请输入原密码"}, {"123456", "", "", "请输入新密码"}, {"123456", "654321", "", "请输入确认新密码"},
                {"123456", "654321", "654322", "密码不一致"}};
        // Each case sets all three fields again, so nothing carries over between the refused
        // cases.
        for (String[] c : refused) {
            b.oldPwd.setText(c[0]);
            b.pwd.setText(c[1]);
            b.pwdConfirm.setText(c[2]);
            AppRobot.tap(b.update);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The new password field still holds 654321 from the last refused case, so only the old
        // and confirm fields are set.
        b.oldPwd.setText("111111"); // wrong old password: the server refuses, the screen stays
        b.pwdConfirm.setText("654321");
        AppRobot.tap(b.update);
        AppRobot.idle(700);
        assertEquals("123456", server.data.users.get(0).password);
        assertFalse(screen.isFinishing());
        AppRobot.screenshot(screen, null, "password/1");

        // With the right old password the same new pair succeeds: the first user's stored password
        // becomes 654321 and the screen finishes.
        b.oldPwd.setText("123456");
        AppRobot.tap(b.update);
        AppRobot.idle(700);
        assertEquals("654321", server.data.users.get(0).password);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
