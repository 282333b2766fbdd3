package com.velbevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.okhttp.core.inner.OkHttpConfig;

import com.tencent.mmkv.MMKV;
import com.velbevo.core.app.CoreCommonPresenter;
import com.velbevo.core.app.bean.UserInfoBean;
import com.velbevo.core.app.http.HttpCode;
import com.velbevo.core.app.http.HttpConfig;
import com.velbevo.core.app.http.v2.DomainConfigSp;
import com.velbevo.core.app.http.v2.Network;
import com.velbevo.core.app.sp.User;
import com.velbevo.core.common.BaseView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * The login session (User) and getUserInfo through CoreCommonPresenter, against the backend
 * stand-in that the domain setting points at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InnerApplication.class)
public class CoreSessionTest {
    private StubServer server;
    private CoreCommonPresenter<BaseView> presenter;
    private Activity first, current;

    @Before
    public void setUp() throws Exception {
        MMKV.initialize(InnerApplication.getInnerApplication());
        User.clear();
        server = StubServer.start();
        DomainConfigSp.getInstance().setDomain(server.url(), false);
        Network.reset();
        // the token header the app adds to every request
        OkHttpConfig.getInstance().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("token", User.getToken()).build())).build();
        first = Robolectric.buildActivity(Activity.class).create().get();
        current = Robolectric.buildActivity(Activity.class).create().get();
        ActivityManager.getAppInstance().addActivity(first);
        ActivityManager.getAppInstance().addActivity(current);
        presenter = new CoreCommonPresenter<>();
        presenter.attachView(new BaseView() {
        }, current);
        // the intercept the app installs: a login error code ends the session
        HttpConfig.getInstance().setIntercept(resp -> {
            if (HttpCode.isLoginError(resp.code)) {
                presenter.clearLoginSate();
                return true;
            }
            return false;
        });
    }

    @After
    public void tearDown() {
        server.stop();
        HttpConfig.getInstance().setIntercept(null);
        ActivityManager.getAppInstance().removeActivity(first);
        ActivityManager.getAppInstance().removeActivity(current);
    }

    @Test
    public void userInfoAfterLoginStoresTheUser() {
        assertFalse(User.isLogin());
        User.setName("worker");
        User.setToken(server.issueToken("worker"));
        assertTrue(User.isLogin());

        AtomicReference<UserInfoBean> got = new AtomicReference<>();
        presenter.userInfo(got::set, null);
        waitFor(() -> got.get() != null);
        assertEquals("李四", got.get().getName());
        UserInfoBean stored = User.getUser();
        assertEquals("2", User.getUId());
        assertEquals("4", stored.getLevel());
        assertEquals("13900000000", stored.getPhone());
        assertTrue(stored.hasMenu("/danbing"));
        assertFalse(stored.hasMenu("/dust"));
        assertFalse(first.isFinishing());
    }

    @Test
    public void loginErrorCodeEndsTheSession() {
        User.setName("admin");
        User.setToken("expired");
        boolean[] called = new boolean[1];
        presenter.userInfo(u -> called[0] = true, () -> called[0] = true);
        waitFor(() -> !User.isLogin());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(called[0]);
        assertEquals("", User.getName());
        assertEquals("", User.getUser().getName());
        assertFalse(User.getUser().hasMenu("/danbing"));
        assertTrue(first.isFinishing());
        assertFalse(current.isFinishing());
        assertTrue(HttpCode.isLoginError(403) && HttpCode.isLoginError(409));
        assertFalse(HttpCode.isLoginError(HttpCode.NeedToastError) || HttpCode.isLoginError(HttpCode.success));
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
