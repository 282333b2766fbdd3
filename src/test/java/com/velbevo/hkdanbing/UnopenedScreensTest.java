/*
 * Opens, in a Robolectric run with native graphics at a fixed phone size, screens the app itself
 * never navigates to, each the way a caller would. Depending on the screen, that is through the
 * PageGo or Jump helpers with the extras the screen reads, as a fragment added to a bare host
 * activity, or as a popup over an open activity. signIn gives every test a signed-in main
 * activity, and AppRobot.closeAll runs after each test. Tests drive taps and activity results
 * through Robolectric shadows, then check what the screen shows and what the test server logged.
 * Private helpers build the fixtures and save screenshots under target/unopened/.
 */
package com.velbevo.hkdanbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.selsavel.kit.UCropActivity;
import com.selsavel.kit.WechatIOSUCropActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.velbevo.core.app.base.BaseFragment;
import com.velbevo.core.app.bean.Picker;
import com.velbevo.core.app.helper.instance.Data;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.HtmlRichUtil;
import com.velbevo.hkdanbing.common.TestBaseApp;
import com.velbevo.hkdanbing.helper.PageGo;
import com.velbevo.hkdanbing.helper.WarningEventOperateHelper;
import com.velbevo.hkdanbing.sdk.hikplayer.local.HKLocalVideoPlayActivity;
import com.velbevo.hkdanbing.sdk.hikplayer.utils.HKUtils;
import com.velbevo.hkdanbing.ui.activity.preview.PreviewActivity;
import com.velbevo.hkdanbing.ui.dialog.WarningDetailPop;
import com.velbevo.hkdanbing.ui.fragment.ImportantFollowVideoFragment;
import com.velbevo.hkdanbing.ui.fragment.main.MainHomeFragment;
import com.velbevo.hkdanbing.ui.fragment.map.NotLocationFragment;
import com.velbevo.hkdanbing.v2.MainActivity2;
import com.velbevo.hkdanbing.v2.bean.WarningEventBean;
import com.velbevo.hkdanbing.v2.helper.Jump;
import com.velbevo.hkdanbing.v2.http.presenter.BasicPresenter;
import com.velbevo.hkdanbing.v2.ui.crop.AppCropActivity;
import com.velbevo.hkdanbing.v2.ui.crop.CropHelper;
import com.velbevo.hkdanbing.v2.ui.pop.UpdateInfoPop;
import com.velbevo.hkdanbing.v2.ui.zhongdian.BasicInfoFragment;
import com.velbevo.hkdanbing.v2.ui.zhongdian.StatistInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The first-commit screens that no code of the app opens, each opened as its host would (the PageGo/Jump
 * helper that names it with the extras its code reads, a fragment in a host activity, a pop over an
 * activity), signed in against the backend stand-in. Screenshots: target/unopened/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class UnopenedScreensTest {
    /**
     * The activity returned by signing in; every test starts its screens from it, or from screens
     * started from it.
     */
    private Activity main;

    @Before
    public void signIn() {
        // Runs before each test, so each screen opens with a session just as it would after a real
        // login.
        main = AppRobot.signedIn("admin", "123456");
    }

    @After
    public void closeAll() {
        AppRobot.closeAll();
    }

    @Test
    public void screensThatShowALayoutShowIt() {
        // v1 presenters of these screens were stubs in the first commit (no URLs): they load nothing
        PageGo.goForest(main);
        // Takes the activity that goForest started from main, allowing it 1000 ms.
        Activity forest = AppRobot.next(main, 1000);
        assertNotNull(AppRobot.showing(forest, "森林防火"));
        shot(forest);
        // The scene screen is started from the forest screen, so the next activity is looked up on
        // forest, not on main.
        PageGo.goViewScene(forest);
        Activity scene = AppRobot.next(forest, 1000);
        assertNotNull(AppRobot.showing(scene, "开始预览"));
        shot(scene);
        PageGo.goSignSoldiers(main);
        Activity soldiers = AppRobot.next(main, 1000);
        assertNotNull(AppRobot.showing(soldiers, "单兵定位"));
        shot(soldiers);
        // MainActivity2 reads no extras here, so it is opened straight from a plain intent.
        shot(AppRobot.open(new Intent(main, MainActivity2.class)));

        // ImportantFollowVideoFragment is built through its instance factory with the argument
        // "1"; the other three use their no-argument constructors.
        Fragment[] fragments = {ImportantFollowVideoFragment.instance("1"), new NotLocationFragment(),
                new BasicInfoFragment(), new StatistInfoFragment()};
        for (Fragment fragment : fragments) {
            // Each fragment gets a fresh AppCompatActivity as host, so no two fragments share a
            // content frame.
            FragmentActivity host = (FragmentActivity) AppRobot.open(new Intent(main, AppCompatActivity.class));
            // commitNow adds the fragment synchronously into the window's content frame, so its
            // view exists before the idle below; a plain commit would wait for the looper.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            AppRobot.idle(300);
            // isShown is true only when the view and all its ancestors are visible and attached to
            // a window, so this proves the fragment's layout really reached the screen.
            assertTrue(fragment.getView().isShown());
            // The fragment's simple class name plus "-in" goes into the screenshot name, giving
            // one image per fragment.
            AppRobot.screenshot(host, null, "unopened/" + fragment.getClass().getSimpleName() + "-in");
        }
    }

    @Test
    public void historyCarInfoListsTheCarsOfTheAlarm() {
        // The alarm id is passed as the string "3"; the request check below shows it reaching the
        // server as the JSON number 3.
        Jump.toHistoryCarInfo(main, "3");
        Activity screen = AppRobot.next(main, 1500);
        shot(screen);
        // The server logs each request as its path followed by its JSON body, so this one string
        // checks both the endpoint and the body.
        assertTrue(TestBaseApp.server.requests.contains("alarmEvent/queryAlarmEventCar {\"id\":3}"));
        RecyclerView list = screen.findViewById(R.id.recycler);
        // One row per car the server returned for alarm 3.
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(AppRobot.showing(screen, "北环路与文一路交叉口"));
        assertNotNull(AppRobot.showing(screen, "2024-06-29 16:20:05"));

        // a car opens its picture
        AppRobot.row(list, 1).performClick();
        // getNextStartedActivity removes and returns the intent the row's click started, without
        // launching the screen.
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets a list of URLs; the first entry is the clicked car's picture, built
        // from the server's base URL and its /files/ path.
        assertEquals(TestBaseApp.server.url() + "/files/car-3b.png", preview.getStringArrayListExtra("list").get(0));

        // an alarm without cars shows the empty state
        Jump.toHistoryCarInfo(main, "1");
        Activity none = AppRobot.next(main, 1500);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // With an adapter of 0 items, the state view is the part of the screen that is shown.
        assertTrue(none.findViewById(R.id.state).isShown());
    }

    @Test
    public void webRichShowsTheRichTextItIsGiven() {
        // A title and an HTML fragment are handed to the rich-text screen.
        PageGo.goWebRich(main, "公告", "<p>今日防汛值班：张三</p>");
        Activity screen = AppRobot.next(main, 500);
        shot(screen);
        assertNotNull(AppRobot.showing(screen, "公告"));
        WebView web = AppRobot.find(screen, WebView.class);
        // Compares the HTML with what HtmlRichUtil.getHtmlBody makes of it; the shadow records the
        // data of the last loadDataWithBaseURL call.
        assertEquals(HtmlRichUtil.getHtmlBody("<p>今日防汛值班：张三</p>"),
                shadowOf(web).getLastLoadDataWithBaseURL().data);
        // the text is handed over once: closing the screen clears it
        AppRobot.closeAll();
        // Data is a shared singleton carrying the rich text from the caller to the screen; once
        // the screen is closed it reads back as an empty string.
        assertEquals("", Data.getInstance().getWebRich());
    }

    @Test
    public void hawkEyeWebLoadsThePageShippedWithTheApp() throws IOException {
        Jump.toWebHawkEye(main);
        Activity screen = AppRobot.next(main, 500);
        shot(screen);
        assertNotNull(AppRobot.showing(screen, "鹰眼"));
        String url = shadowOf((WebView) screen.findViewById(R.id.web)).getLastLoadedUrl();
        assertEquals("file:///android_asset/hawk_eye.html", url);
        try (InputStream page = screen.getAssets().open("hawk_eye.html")) {
            // read returns the first byte, or -1 for an empty stream; a positive value shows the
            // asset exists and has content.
            assertTrue(page.read() > 0);
        }
    }

    @Test
    public void playVideoPlaysTheVideoAtTheUrl() throws InterruptedException {
        // a clip Robolectric's media stack can play (PCM in a WAV container; no video decoder runs here)
        int bytes = 16000 * 2;
        // 44 bytes is the WAV header: RIFF chunk, a 16-byte fmt chunk and the data chunk's header.
        // WAV fields are little-endian, hence the byte order.
        ByteBuffer wav = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is 36 + data: the 44 header bytes minus the 8 taken by "RIFF" and the size
        // field itself. Then format 1 (PCM), 1 channel, 8000 Hz, 16000 bytes a second, block align
        // 2, 16 bits a sample. The samples stay zero, as allocate left them.
        wav.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(bytes);
        // Served under the name clip.mp4 though it holds WAV data; the player fetches it by URL.
        TestBaseApp.server.files.put("clip.mp4", wav.array());

        PageGo.goPlayVideo(main, TestBaseApp.server.url() + "/files/clip.mp4");
        // No wait here; the player's state is polled in real time below.
        Activity screen = AppRobot.next(main, 0);
        StandardGSYVideoPlayer video = screen.findViewById(R.id.video);
        // it opens playing: the clip is fetched from the URL and played (Robolectric's audio track takes it at once)
        waitFor(() -> video.getCurrentState() != StandardGSYVideoPlayer.CURRENT_STATE_PREPARING);
        // Both states are accepted, since a two-second clip may already have ended when this runs.
        assertTrue(video.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING
                || video.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE);
        shot(screen);
        screen.findViewById(R.id.back).performClick();
        // isFinishing is true once the back button has called finish.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void warningDetailPopDispatchesTheAlarm() throws Exception {
        // the pop is opened by WarningEventOperateHelper.operateSend (deprecated, private, no caller left):
        // called here on the home tab's helper with the home tab's presenter, the host of the helper's other pops
        MainHomeFragment home = AppRobot.fragment(main, MainHomeFragment.class);
        // operateHelper is private to MainHomeFragment, so it is read through the field helper.
        WarningEventOperateHelper helper = (WarningEventOperateHelper) field(MainHomeFragment.class, "operateHelper").get(home);
        // mPresenter is declared on BaseFragment, and getDeclaredField sees only a class's own
        // fields, so the lookup names BaseFragment. init hands the helper the presenter before
        // operateSend uses it.
        helper.init((BasicPresenter<?>) field(BaseFragment.class, "mPresenter").get(home));
        // getDeclaredMethod needs the exact parameter types, and setAccessible lets the private
        // method be invoked.
        Method operateSend = WarningEventOperateHelper.class.getDeclaredMethod("operateSend",
                Activity.class, Fragment.class, WarningEventBean.class, Function.Fun.class);
        operateSend.setAccessible(true);
        // A one-element array lets the lambda set a flag the test can read; a captured local must
        // be effectively final.
        boolean[] done = {false};
        // The bean is a copy of the server's alarm 1; the callback sets done, which is asserted
        // once sending ends.
        operateSend.invoke(helper, main, home, alarm("1"), (Function.Fun) () -> done[0] = true);
        AppRobot.idle(1500);
        shot(main);
        WarningDetailPop pop = AppRobot.find(main, WarningDetailPop.class);
        assertNotNull(AppRobot.showing(main, "中心广场发现占道经营，点击【处理方案传达按钮】填写处理意见跟紧急解决方案，并推送到相关部门。"));

        // 处理方案传达: choose the people, then the pop asks for the opinion
        pop.findViewById(R.id.confirm).performClick();
        // confirm starts the people chooser; its intent is taken here and launched by hand, since
        // Robolectric does not start it.
        Intent choose = shadowOf(main).getNextStartedActivity();
        Activity people = AppRobot.open(choose);
        RecyclerView depts = people.findViewById(R.id.recycler);
        AppRobot.row(depts, 0).findViewById(R.id.dept_ll).performClick();
        people.findViewById(R.id.send).performClick();
        // The chooser's result carries at least one user id for the ticked department.
        assertTrue(shadowOf(people).getResultIntent().getLongArrayExtra("userIds").length > 0);
        // Delivers the chooser's result to main as the answer to the choose intent, as the system
        // would when the chooser finishes.
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, shadowOf(people).getResultIntent());
        AppRobot.idle(300);
        // Once people are chosen, the pop shows its opinion editor and changes its title.
        assertTrue(pop.findViewById(R.id.edit_ll).isShown());
        assertEquals("处理意见", ((TextView) pop.findViewById(R.id.title)).getText().toString());

        // an empty opinion is refused; a given one is sent with the people
        AppRobot.tap(pop.findViewById(R.id.send));
        // Sending with an empty opinion only raises the toast asking for one.
        assertEquals("填写处理意见", ShadowToast.getTextOfLatestToast());
        ((TextView) pop.findViewById(R.id.et)).setText("  请城管中队到场劝离  ");
        AppRobot.tap(pop.findViewById(R.id.send));
        AppRobot.idle(700);
        // Status "1" on the server alarm is what the dispatch sets.
        assertEquals("1", TestBaseApp.server.alarm("1").status);
        assertEquals("请城管中队到场劝离", TestBaseApp.server.alarm("1").opinions);
        assertTrue(done[0]);
        // The pop dismisses itself after a successful send.
        assertFalse(pop.isShow());
    }

    @Test
    public void updateInfoPopGivesBackTheTrimmedInput() {
        // The self-info screen serves as the activity the pop is shown over.
        Jump.toSelfInfo(main);
        Activity self = AppRobot.next(main, 1000);
        List<String> given = new ArrayList<>();
        // Arguments: the starting text, two string resources (the second is the toast for blank
        // input, as checked below), false, and a callback that collects each accepted value in
        // given.
        UpdateInfoPop pop = new UpdateInfoPop(self, "张三", R.string.mine_t1, R.string.login_t1, false, given::add);
        new XPopup.Builder(self).asCustom(pop).show();
        AppRobot.idle(300);
        shot(self);
        TextView input = pop.findViewById(R.id.et);
        assertEquals("张三", input.getText().toString());

        // Input of only spaces counts as empty: the pop shows the toast, stays open and does not
        // call back.
        input.setText("   ");
        AppRobot.tap(pop.findViewById(R.id.confirm));
        assertEquals(self.getString(R.string.login_t1), ShadowToast.getTextOfLatestToast());
        assertTrue(given.isEmpty() && pop.isShow());
        input.setText(" 张三丰 ");
        AppRobot.tap(pop.findViewById(R.id.confirm));
        // Surrounding spaces are trimmed before the callback, which runs exactly once.
        assertEquals(List.of("张三丰"), given);
        assertFalse(pop.isShow());
    }

    @Test
    public void appCropCropsAPickedImageToASquareFile() throws IOException {
        // A 400×300 red PNG in the app's external Pictures directory, standing for a gallery pick.
        File picked = image("picked.png", 400, 300, Color.RED);
        // The Picker carries mime type, path, URI and the 400×300 size, plus the flag false.
        CropHelper.compressAndCrop(main, new Picker("image/png", picked.getPath(), Uri.fromFile(picked), 400, 300, false));
        Activity crop = AppRobot.next(main, 1000);
        assertTrue(crop instanceof AppCropActivity);
        shot(crop);
        crop.findViewById(R.id.crop_confirm).performClick();
        assertTrue(crop.isFinishing());
        // 201 is passed as the request code; handleCropPathData turns the crop screen's result
        // into a file path.
        String path = CropHelper.handleCropPathData(main, 201, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // 300 is the shorter side of the 400×300 picture, so the square crop spans the full
        // height.
        assertSquare(new File(path), 300);

        // cancelled, the host gets no path
        CropHelper.compressAndCrop(main, new Picker("image/png", picked.getPath(), Uri.fromFile(picked), 400, 300, false));
        Activity again = AppRobot.next(main, 1000);
        again.findViewById(R.id.crop_cancel).performClick();
        // After a cancel, handleCropPathData returns null instead of a path.
        assertNull(CropHelper.handleCropPathData(main, 201, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent()));
    }

    @Test
    public void wechatCropCropsToTheOutputFile() throws IOException {
        // 300 wide and 500 tall, so its shorter side is 300 again.
        File picked = image("tall.png", 300, 500, Color.BLUE);
        File out = new File(main.getCacheDir(), "avatar.jpg");
        // WechatIOSUCropActivity is started for result with the input and output URIs as extras
        // and UCropActivity.REQUEST as the request code.
        main.startActivityForResult(new Intent(main, WechatIOSUCropActivity.class)
                .putExtra(UCropActivity.InUri, Uri.fromFile(picked))
                .putExtra(UCropActivity.OutUri, Uri.fromFile(out)), UCropActivity.REQUEST);
        Activity crop = AppRobot.next(main, 500);
        shot(crop);
        crop.findViewById(com.selsavel.kit.R.id.crop_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The result returns the same output URI it was given.
        assertEquals(Uri.fromFile(out), shadowOf(crop).getResultIntent().getParcelableExtra(UCropActivity.EXTRA_OUTPUT_URI));
        // The file at the output URI is a 300×300 square, 300 being the shorter side of 300×500.
        assertSquare(out, 300);
    }

    @Test
    public void localVideoPlaysARecordedFile() throws IOException {
        // Path that HKUtils gives for a local recording.
        File record = new File(HKUtils.getLocalRecordPath(main));
        // Opening and closing the stream leaves an empty file; its duration comes from the
        // metadata shadow below.
        new FileOutputStream(record).close();
        // ShadowMediaMetadataRetriever reports 75000 ms for this path, which the screen shows as
        // 01:15.
        ShadowMediaMetadataRetriever.addMetadata(record.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "75000");
        Activity screen = AppRobot.open(new Intent(main, HKLocalVideoPlayActivity.class)
                .putExtra(HKLocalVideoPlayActivity.MEDIA_FILE_PATH, record.getPath()));
        // The screen's content view, read for its time labels.
        View shown = AppRobot.content(screen);
        AppRobot.idle(3000); // 3.5 s after the screen opened (and its picture got its surface)
        assertEquals("01:15", AppRobot.text(shown, R.id.rightTimeText));
        assertEquals("00:03", AppRobot.text(shown, R.id.leftTimeText));
        assertTrue(screen.findViewById(R.id.pauseButton).isEnabled());

        // paused, the played time stands still
        AppRobot.tap(screen.findViewById(R.id.pauseButton));
        // 1.7 s pass while paused, and the played time still reads 00:03.
        AppRobot.idle(1700);
        // While paused, the button shows the play label.
        assertEquals("播放", AppRobot.text(shown, R.id.pauseButton));
        assertEquals("00:03", AppRobot.text(shown, R.id.leftTimeText));
        shot(screen);

        // a new surface (the screen shown again) starts the file anew, and it goes on from where it was
        AppRobot.tap(screen.findViewById(R.id.pauseButton));
        // AppRobot.surfaces gives the content view new surfaces, as when the screen is shown
        // again.
        AppRobot.surfaces(shown);
        AppRobot.idle(500);
        assertEquals("00:04", AppRobot.text(shown, R.id.leftTimeText)); // on from 00:03, not from the start

        // played to its end, the screen offers to play it again, from the start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
        assertTrue(screen.findViewById(R.id.startImage).isShown());
        // At the end the time resets to 00:00, and pause stays disabled until the file is started
        // again.
        assertEquals("00:00", AppRobot.text(shown, R.id.leftTimeText));
        assertFalse(screen.findViewById(R.id.pauseButton).isEnabled());
        screen.findViewById(R.id.startImage).performClick();
        AppRobot.idle(1500);
        assertTrue(screen.findViewById(R.id.pauseButton).isEnabled());
        // 1.5 s after restarting, the label shows 00:01: whole seconds counted from the start.
        assertEquals("00:01", AppRobot.text(shown, R.id.leftTimeText));
    }

    // ---- helpers ----

    /**
     * The screen as target/unopened/screen-<Screen>.png, as a device shows it a moment later: a first frame starts
     * the images' cross-fades.
     */
    private static void shot(Activity screen) {
        // The decor view covers the whole window, bars included.
        View window = screen.getWindow().getDecorView();
        // Drawing once into a throwaway bitmap is the first frame; the image is saved only after
        // the 500 ms idle that follows.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        AppRobot.idle(500);
        AppRobot.screenshot(screen, null, "unopened/screen");
    }

    /** The player runs on its own threads: gives it real time too. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of a 50 ms real sleep, each followed by running the main looper's due
        // tasks, which picks up work the player's threads posted there; stops as soon as the
        // condition holds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            AppRobot.idle(0);
        }
        // Fails the test if the condition never held within about 5 s.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Round-trips the server's alarm through Gson JSON into a WarningEventBean, so values reach
     * the app's bean wherever the JSON field names match.
     */
    private static WarningEventBean alarm(String id) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(TestBaseApp.server.alarm(id)), WarningEventBean.class);
    }

    /**
     * getDeclaredField finds only fields declared on owner itself, so callers pass the declaring
     * class, not a subclass.
     */
    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** A picture as the gallery holds it. */
    private File image(String name, int width, int height, int colour) throws IOException {
        // Saved in the app's external Pictures directory, as a gallery picture would be.
        File file = new File(main.getExternalFilesDir("Pictures"), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality value 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void assertSquare(File file, int side) throws IOException {
        // inJustDecodeBounds makes BitmapFactory fill only outWidth and outHeight, without
        // decoding pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        assertEquals(side, bounds.outWidth);
        assertEquals(side, bounds.outHeight);
        // The file must have content, not just a readable header size.
        assertFalse(file.length() == 0);
    }
}
