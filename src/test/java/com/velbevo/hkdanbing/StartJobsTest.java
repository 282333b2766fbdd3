package com.velbevo.hkdanbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.velbevo.core.app.http.HttpCode;
import com.velbevo.core.app.http.v2.DomainConfigSp;
import com.velbevo.core.app.http.v2.Network;
import com.velbevo.core.app.sp.App;
import com.velbevo.core.app.sp.User;
import com.velbevo.hkdanbing.common.TestBaseApp;
import com.velbevo.hkdanbing.databinding.ActivityLoginBinding;
import com.velbevo.hkdanbing.ui.activity.MainActivity;
import com.velbevo.hkdanbing.ui.activity.WebUrlActivity;
import com.velbevo.hkdanbing.ui.activity.login.LoginActivity;
import com.velbevo.hkdanbing.v2.helper.data.RegionInstance;
import com.velbevo.hkdanbing.v2.ui.pop.AccountPop;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.Function;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The start and its jobs against the backend stand-in: first run (privacy dialog), a stored session, login, and
 * the session ending on a refused token.
 */
@RunWith(StartJobsTest.ExitRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StartJobsTest {

    /** Thrown where the app calls System.exit (in SplashActivity), so a test sees the app end itself. */
    public static class Exit extends RuntimeException {
        /**
         * The status the app passed to System.exit; declining the privacy dialog gives 0.
         */
        public final int status;

        Exit(int status) {
            super("System.exit(" + status + ")");
            this.status = status;
        }

        /**
         * Stands in for System.exit with the same signature, so the intercepted call lands here
         * and throws instead of ending the JVM.
         */
        public static void exit(int status) {
            throw new Exit(status);
        }
    }

    /** Robolectric's runner, with System.exit in SplashActivity routed to Exit.exit instead of ending the JVM. */
    public static class ExitRunner extends RobolectricTestRunner {
        public ExitRunner(Class<?> test) throws InitializationError {
            super(test);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Instruments SplashActivity and routes its System.exit calls to the interceptors. It
            // also keeps Exit out of the sandbox loader, so the code that throws and the test's
            // catch block use the same Exit class.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .addInstrumentedClass("com.velbevo.hkdanbing.ui.activity.SplashActivity")
                    .addInterceptedMethod(new MethodRef("java/lang/System", "exit"))
                    .doNotAcquireClass(Exit.class).build();
        }

        @Override
        protected Collection<Interceptor> findInterceptors() {
            // Keeps Robolectric's own interceptors and adds the exit interceptor after them.
            List<Interceptor> all = new ArrayList<>(super.findInterceptors());
            all.add(new ExitInterceptor());
            return all;
        }
    }

    /** Robolectric creates it again in the sandbox by its name: public, with no arguments. */
    public static class ExitInterceptor extends Interceptor {
        public ExitInterceptor() {
            super(new MethodRef(System.class, "exit"));
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            // The first argument is the exit status. Exit.exit always throws, so the null return
            // is never reached.
            return (type, self, args) -> {
                Exit.exit((Integer) args[0]);
                return null;
            };
        }

        @Override
        public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            // Looks up Exit.exit with the call's own method type, int to void, which matches a
            // System.exit call site.
            return MethodHandles.lookup().findStatic(Exit.class, "exit", type);
        }
    }

    @Test
    public void firstRunShowsThePrivacyDialogWithItsLinksAndAgreeingOpensLogin() throws InterruptedException {
        Activity splash = AppRobot.launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        TextView text = privacy.findViewById(R.id.content);
        // Exactly two links are expected, in text order: the user agreement, then the privacy
        // policy.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        String[][] pages = {{"用户协议", "user_agreement.html"}, {"隐私政策", "privacy_policy.html"}};
        assertEquals(pages.length, links.length);
        for (int i = 0; i < links.length; i++) {
            // Each link's click starts a WebUrlActivity that shows the page title and loads a URL
            // ending in the matching file name. Finishing it returns to the splash for the next
            // link.
            links[i].onClick(text);
            Activity web = AppRobot.next(splash, 0);
            assertTrue(web instanceof WebUrlActivity);
            assertNotNull(AppRobot.showing(web, pages[i][0]));
            assertTrue(shadowOf(AppRobot.find(web, WebView.class)).getLastLoadedUrl().endsWith(pages[i][1]));
            web.finish();
        }

        // Agreeing stores the read flag at once; the login screen follows within 1.5 s of app
        // time, and the splash finishes.
        privacy.findViewById(R.id.agree).performClick();
        assertTrue(App.get().isReadPrivate());
        Activity login = AppRobot.next(splash, 1500);
        assertTrue(login instanceof LoginActivity);
        assertTrue(splash.isFinishing());

        // the region table that the start (Init) copies in from the raw data; Room refuses the main thread
        List<String> provinces = new ArrayList<>();
        Thread query = new Thread(() -> RegionInstance.get().dao(login).getProvince().forEach(r -> provinces.add(r.getName())));
        query.start();
        // join waits for the query thread, so the list is complete before it is compared.
        query.join();
        assertEquals(List.of("广东省", "四川省", "浙江省"), provinces);
    }

    @Test
    public void decliningThePrivacyDialogEndsTheApp() {
        AppRobot.launch();
        try {
            // Declining calls System.exit(0) in SplashActivity, which the runner turns into a
            // thrown Exit. If the click returns normally, the test fails.
            ShadowDialog.getLatestDialog().findViewById(R.id.agree_not).performClick();
            fail("the app goes on");
        } catch (Exit exit) {
            assertEquals(0, exit.status);
        }
        assertFalse(App.get().isReadPrivate());
        AppRobot.idle(1500);
        // With the app ended, nothing is started even after 1.5 s of app time.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aStoredSessionOpensMainWhileARefusedTokenOrNoServerOpensLogin() {
        // A stored session: privacy already agreed and a token issued by the server, so the splash
        // shows no dialog and goes straight to main.
        App.get().setReadPrivate(true);
        User.setName("admin");
        User.setToken(TestBaseApp.server.issueToken("admin"));
        Activity splash = AppRobot.launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(AppRobot.next(splash, 1500) instanceof MainActivity);
        // The signed-in user's name as the start left it for admin.
        assertEquals("张三", User.getUser().getName());

        // a refused token: the app's intercept ends the session and opens login; the answer reaches no other callback
        User.setToken("refused");
        splash = AppRobot.launch();
        assertTrue(AppRobot.next(splash, 1500) instanceof LoginActivity);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        assertFalse(User.isLogin());
        // HttpCode treats 401, 403 and 409 as ending the session, but not its toast code or its
        // success code.
        assertTrue(HttpCode.isLoginError(401) && HttpCode.isLoginError(403) && HttpCode.isLoginError(409));
        assertFalse(HttpCode.isLoginError(HttpCode.NeedToastError) || HttpCode.isLoginError(HttpCode.success));

        // a stored session and no server to answer: the user info fails, the splash opens login
        User.setName("admin");
        User.setToken(TestBaseApp.server.issueToken("admin"));
        // Port 9 on the local host gets no answer. Network.reset is needed for the URLs to follow
        // the new domain.
        DomainConfigSp.getInstance().setDomain("http://127.0.0.1:9", false);
        Network.reset();
        splash = AppRobot.launch();
        assertTrue(AppRobot.next(splash, 1500) instanceof LoginActivity);
        // A failed request, unlike a refused token, keeps the stored session: the user is still
        // signed in while login shows.
        assertTrue(User.isLogin());
    }

    @Test
    public void loginRefusesEmptyFieldsAndTheUntickedAgreementThenAWrongPasswordThenSignsIn() {
        Activity login = AppRobot.launchAgreed();
        ActivityLoginBinding b = ActivityLoginBinding.bind(AppRobot.content(login));
        // AppRobot.tap spaces taps on the same view past the app's 500 ms click guard, so each tap
        // here is taken.
        AppRobot.tap(b.login);
        // An empty account gives login_t1; an account with no password gives login_t2.
        assertEquals(login.getString(R.string.login_t1), ShadowToast.getTextOfLatestToast());
        b.account.setText("admin");
        AppRobot.tap(b.login);
        assertEquals(login.getString(R.string.login_t2), ShadowToast.getTextOfLatestToast());
        b.pwd.setText("654321");
        AppRobot.tap(b.login);
        // Both fields are filled but the agreement is unticked, so a tip dialog asks the user to
        // agree. Confirming ticks the box without sending a login request.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(login.getString(com.velbevo.core.R.string.private_t3),
                ((TextView) tip.findViewById(com.velbevo.core.R.id.tip_message)).getText().toString());
        tip.findViewById(com.velbevo.core.R.id.confirm).performClick();
        assertTrue(b.checkView.isChecked());
        // Request log entries are the path, a space, then the body, so this checks that no request
        // reached the login path.
        assertFalse(TestBaseApp.server.requests.toString().contains("login "));

        AppRobot.tap(b.login);
        // A wrong password starts no screen, so next returns the login screen itself, and the
        // server's message shows as a toast.
        assertSame(login, AppRobot.next(login, 1000));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(User.isLogin());

        b.pwd.setText("123456");
        AppRobot.tap(b.login);
        assertTrue(AppRobot.next(login, 1000) instanceof MainActivity);
        // After the right password, the stored user has level 1.
        assertEquals("1", User.getUser().getLevel());
    }

    @Test
    public void aRefusedTokenEndsTheSessionAndLoginOffersTheAccountSignedInBefore() {
        Activity login = AppRobot.launchAgreed();
        // Remember password is ticked before signing in, so the account and its password are
        // available to the account popup later.
        ActivityLoginBinding.bind(AppRobot.content(login)).rememberPwd.setChecked(true);
        Activity main = AppRobot.signIn(login, "worker", "123456");
        assertTrue(main instanceof MainActivity);
        // the server no longer knows the token (e.g. signed in elsewhere): the main screen's next poll is refused
        TestBaseApp.server.tokens.clear();
        // 11 s of app time lets at least one refused poll happen, which finishes main and opens
        // login.
        login = AppRobot.next(main, 11000);
        assertTrue(login instanceof LoginActivity);
        assertTrue(main.isFinishing());
        assertFalse(User.isLogin());

        ActivityLoginBinding b = ActivityLoginBinding.bind(AppRobot.content(login));
        // The login screen fills in the account that was signed in before.
        assertEquals("worker", b.account.getText().toString());
        // Emptying the account field opens the account popup within half a second. The popup lists
        // the one remembered account.
        b.account.setText("");
        AppRobot.idle(500);
        AccountPop accounts = AppRobot.find(login, AccountPop.class);
        AppRobot.screenshot(login, null, "jobs/login-accounts");
        RecyclerView list = accounts.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping the row fills in both account and password and closes the popup.
        AppRobot.row(list, 0).performClick();
        assertEquals("worker", b.account.getText().toString());
        assertEquals("123456", b.pwd.getText().toString());
        assertFalse(accounts.isShow());

        // closed by a tap outside, the popup comes back on an emptied field; a letter typed before it shows keeps it away
        b.account.setText("");
        AppRobot.idle(500);
        accounts = AppRobot.find(login, AccountPop.class);
        // dismiss closes the popup the way an outside tap would. The field is then emptied again
        // and given a letter right away, before the idle half second.
        accounts.dismiss();
        b.account.setText("");
        b.account.setText("w");
        AppRobot.idle(500);
        assertFalse(accounts.isShow());
    }

    @Test
    public void anOfflineStartWaitsForTheNetworkAndThenAsksOnce() {
        // The network is taken away before launch, so the splash waits and shows no privacy
        // dialog.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = AppRobot.launch();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // Two connectivity broadcasts after the network returns still lead to exactly one shown
        // dialog, so the waiting start resumes only once.
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        splash.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRobot.idle(100);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /** Ends this test's screens: their EventBus subscriptions and the app's activity stack outlive the test. */
    @After
    public void closeScreens() {
        AppRobot.closeAll();
    }
}
