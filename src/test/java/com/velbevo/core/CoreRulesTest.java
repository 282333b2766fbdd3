/*
 * Checks rules of the core module under Robolectric, with InnerApplication as the application. It
 * covers how the domain setting turns into request URLs, how version strings compare, how the
 * activity stack and the foreground listener follow opened screens, and how a DecorDialog sits in
 * the activity's decor view and treats back. Screen is a minimal toolbar activity that screen()
 * builds and sets up fully. Some tests touch process-wide singletons, so one test first resets the
 * background manager's static field by reflection.
 */
package com.velbevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velbevo.core.app.base.BaseToolBarActivity;
import com.velbevo.core.app.http.v2.DomainConfigSp;
import com.velbevo.core.app.http.v2.DomainRecordSp;
import com.velbevo.core.app.http.v2.Network;
import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.common.BaseView;
import com.velbevo.core.dialog.DecorDialog;
import com.velbevo.core.utils.VersionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = InnerApplication.class)
public class CoreRulesTest {

    /**
     * A toolbar screen with no view binding and a presenter without a view. Its title comes from
     * R.string.alert_tip, which the stack test reads back from the toolbar title.
     */
    public static class Screen extends BaseToolBarActivity<ViewBinding, BasePresenter<BaseView>> {
        @Override
        protected BasePresenter<BaseView> getPresenter() {
            return new BasePresenter<>();
        }

        @Override
        public ViewBinding getBinding(android.view.LayoutInflater inflater) {
            return null;
        }

        @Override
        public void initData() {
        }

        @Override
        protected int getTitleResId() {
            return R.string.alert_tip;
        }
    }

    /**
     * The theme is set on the built instance before setup runs its create step, so the toolbar
     * layout is inflated with the core theme.
     */
    private static ActivityController<Screen> screen() {
        ActivityController<Screen> c = Robolectric.buildActivity(Screen.class);
        c.get().setTheme(R.style.CoreTheme_Base);
        return c.setup();
    }

    @Test
    public void domainSettingBuildsTheUrlsOnReset() {
        assertEquals(Network.RELEASE, DomainConfigSp.getInstance().getDomain());
        String before = Network.host.login;
        // Saving the domain leaves Network.host as it was. Only Network.reset rebuilds the URLs;
        // for example, login becomes the domain plus /login.
        DomainConfigSp.getInstance().setDomain("http://127.0.0.1:8080", true);
        assertEquals(before, Network.host.login);
        Network.reset();
        assertEquals("http://127.0.0.1:8080/login", Network.host.login);
        assertEquals("http://127.0.0.1:8080/smartCity/getAppVersion", Network.host.checkAppVersion);
        // After the save with true, the test expects exactly one entry in the domain records.
        assertEquals(1, DomainRecordSp.getInstance().getRecords().size());
    }

    /** The update check offers a version whose number is newer (the app's own flows: MainShellTest, MineTabTest). */
    @Test
    public void versionsCompareByTheNumbersOfTheirParts() {
        // A result of 1 means the second version is newer, because parts compare as numbers: 10
        // beats 9 here. 2.0 against 1.99.9 gives -1. A missing third part counts as 0, so 1.2
        // equals 1.2.0.
        assertEquals(1, VersionUtils.compareVersions("1.9.2", "1.10.0"));
        assertEquals(-1, VersionUtils.compareVersions("2.0", "1.99.9"));
        assertEquals(0, VersionUtils.compareVersions("1.2", "1.2.0"));
    }

    @Test
    public void activityStackAndForegroundFollowTheScreens() throws Exception {
        // the manager is a process-wide singleton: drop the one an earlier test's application registered
        java.lang.reflect.Field manager = BackgroundAppManager.class.getDeclaredField("manager");
        manager.setAccessible(true);
        // With the static field null, the init call below builds and registers a fresh manager
        // that carries only this test's listener.
        manager.set(null, null);
        List<String> events = new ArrayList<>();
        BackgroundAppManager.init(InnerApplication.getInnerApplication()).addListener(new BackgroundAppManager.Listener() {
            @Override
            public void onBecameForeground(Activity activity) {
                events.add("foreground");
            }

            @Override
            public void onBecameBackground(Activity activity) {
                events.add("background");
            }
        });
        ActivityController<Screen> a = screen();
        ActivityController<Screen> b = screen();
        Screen c = screen().get();
        assertEquals("提示", ((TextView) c.findViewById(R.id.toolbar_title)).getText().toString());
        assertSame(c, ActivityManager.getAppInstance().currentActivity());

        // Finishes every activity on the stack except the current one, c, so a and b end and c
        // stays.
        ActivityManager.getAppInstance().finishActivityOnlyCurrent();
        assertTrue(a.get().isFinishing() && b.get().isFinishing());
        assertFalse(c.isFinishing());

        // The toolbar's left button finishes its own screen.
        c.findViewById(R.id.toolbar_left).performClick();
        assertTrue(c.isFinishing());
        a.pause().stop().destroy();
        // Only one foreground event is expected, even after c finishes and a is destroyed.
        assertEquals(List.of("foreground"), events);
    }

    static class Preview extends DecorDialog {
        final List<String> calls = new ArrayList<>();
        final View content;

        /**
         * content is assigned only after super returns. The recorded initView:true therefore shows
         * that initView runs later than the DecorDialog constructor.
         */
        Preview(Activity activity) {
            super(activity);
            content = new View(activity);
            setCancelable(false);
            setContentView(content);
        }

        @Override
        protected void initView() {
            calls.add("initView:" + (content != null));
        }

        @Override
        protected void onCreate() {
            calls.add("onCreate");
        }
    }

    /**
     * Sends a full back press, key down then key up, through the activity's own dispatch.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void decorDialogLivesInTheDecorViewAndBackFollowsCancelable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        Preview dialog = new Preview(activity);
        dialog.show();
        // Runs the queued main-thread work so the dialog's layer is attached before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The content's parent is the dialog's own layer, and that layer is a direct child of the
        // activity's decor view.
        View layer = (View) dialog.content.getParent();
        assertSame(decor, layer.getParent());
        assertEquals(List.of("initView:true", "onCreate"), dialog.calls);

        back(activity);
        layer.performClick();
        assertSame(decor, layer.getParent());
        // The non-cancelable dialog consumes both back and the tap on its layer, and the activity
        // does not finish.
        assertFalse(activity.isFinishing());

        dialog.setCancelable(true);
        back(activity);
        // Once cancelable, back removes the layer from the decor, still without finishing the
        // activity.
        assertNull(layer.getParent());
        assertFalse(activity.isFinishing());
        dialog.show();
        // Showing the same instance again records nothing new, so initView and onCreate run once
        // per dialog.
        assertEquals(2, dialog.calls.size());
    }
}
