package com.velbevo.hkdanbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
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
    private Activity main;

    @Before
    public void signIn() {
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
        Activity forest = next(main, 1000);
        assertTrue(shows(forest, "森林防火"));
        shot(forest);
        PageGo.goViewScene(forest);
        Activity scene = next(forest, 1000);
        assertTrue(shows(scene, "开始预览"));
        shot(scene);
        PageGo.goSignSoldiers(main);
        Activity soldiers = next(main, 1000);
        assertTrue(shows(soldiers, "单兵定位"));
        shot(soldiers);
        shot(AppRobot.open(new Intent(main, MainActivity2.class)));

        Fragment[] fragments = {ImportantFollowVideoFragment.instance("1"), new NotLocationFragment(),
                new BasicInfoFragment(), new StatistInfoFragment()};
        for (Fragment fragment : fragments) {
            FragmentActivity host = (FragmentActivity) AppRobot.open(new Intent(main, AppCompatActivity.class));
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            AppRobot.idle(300);
            assertTrue(fragment.getView().isShown());
            AppRobot.screenshot(host, null, "unopened/" + fragment.getClass().getSimpleName() + "-in");
        }
    }

    @Test
    public void historyCarInfoListsTheCarsOfTheAlarm() {
        Jump.toHistoryCarInfo(main, "3");
        Activity screen = next(main, 1500);
        shot(screen);
        assertTrue(TestBaseApp.server.requests.contains("alarmEvent/queryAlarmEventCar {\"id\":3}"));
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shows(screen, "北环路与文一路交叉口") && shows(screen, "2024-06-29 16:20:05"));

        // a car opens its picture
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(TestBaseApp.server.url() + "/files/car-3b.png", preview.getStringArrayListExtra("list").get(0));

        // an alarm without cars shows the empty state
        Jump.toHistoryCarInfo(main, "1");
        Activity none = next(main, 1500);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertTrue(none.findViewById(R.id.state).isShown());
    }

    @Test
    public void previewMessageDetailShowsTheAlarm() {
        WarningEventBean alarm = alarm("2");
        Jump.toMessageDetailPreview(main, 0, alarm);
        Activity screen = next(main, 1500);
        shot(screen);
        assertTrue(shows(screen, "告警处理"));
        assertEquals("人民路下穿隧道积水超警戒水位", text(screen, R.id.title));
        assertEquals("发送者：" + alarm.getOpinionsOrder(), text(screen, R.id.person));
        assertEquals("处理意见：" + alarm.getOpinions(), text(screen, R.id.result));
        assertEquals("2024-06-30 08:40:00", text(screen, R.id.date));

        screen.findViewById(R.id.open_iv).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(alarm.getPicUrl(), preview.getStringArrayListExtra("list").get(0));
    }

    @Test
    public void webRichShowsTheRichTextItIsGiven() {
        PageGo.goWebRich(main, "公告", "<p>今日防汛值班：张三</p>");
        Activity screen = next(main, 500);
        shot(screen);
        assertTrue(shows(screen, "公告"));
        WebView web = find(screen.getWindow().getDecorView(), WebView.class);
        assertEquals(HtmlRichUtil.getHtmlBody("<p>今日防汛值班：张三</p>"),
                shadowOf(web).getLastLoadDataWithBaseURL().data);
        // the text is handed over once: closing the screen clears it
        AppRobot.closeAll();
        assertEquals("", Data.getInstance().getWebRich());
    }

    @Test
    public void hawkEyeWebLoadsThePageShippedWithTheApp() throws IOException {
        Jump.toWebHawkEye(main);
        Activity screen = next(main, 500);
        shot(screen);
        assertTrue(shows(screen, "鹰眼"));
        String url = shadowOf((WebView) screen.findViewById(R.id.web)).getLastLoadedUrl();
        assertEquals("file:///android_asset/hawk_eye.html", url);
        try (InputStream page = screen.getAssets().open("hawk_eye.html")) {
            assertTrue(page.read() > 0);
        }
    }

    @Test
    public void playVideoPlaysTheVideoAtTheUrl() throws InterruptedException {
        // a clip Robolectric's media stack can play (PCM in a WAV container; no video decoder runs here)
        int bytes = 16000 * 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + bytes).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(bytes);
        TestBaseApp.server.files.put("clip.mp4", wav.array());

        PageGo.goPlayVideo(main, TestBaseApp.server.url() + "/files/clip.mp4");
        Activity screen = next(main, 0);
        surfaces(screen);
        StandardGSYVideoPlayer video = screen.findViewById(R.id.video);
        // it opens playing: the clip is fetched from the URL and played (Robolectric's audio track takes it at once)
        waitFor(() -> video.getCurrentState() != StandardGSYVideoPlayer.CURRENT_STATE_PREPARING);
        assertTrue(video.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING
                || video.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE);
        shot(screen);
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void warningDetailPopDispatchesTheAlarm() throws Exception {
        // the pop is opened by WarningEventOperateHelper.operateSend (deprecated, private, no caller left):
        // called here on the home tab's helper with the home tab's presenter, the host of the helper's other pops
        MainHomeFragment home = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MainHomeFragment) home = (MainHomeFragment) f;
        }
        WarningEventOperateHelper helper = (WarningEventOperateHelper) field(MainHomeFragment.class, "operateHelper").get(home);
        helper.init((BasicPresenter<?>) field(BaseFragment.class, "mPresenter").get(home));
        Method operateSend = WarningEventOperateHelper.class.getDeclaredMethod("operateSend",
                Activity.class, Fragment.class, WarningEventBean.class, Function.Fun.class);
        operateSend.setAccessible(true);
        boolean[] done = {false};
        operateSend.invoke(helper, main, home, alarm("1"), (Function.Fun) () -> done[0] = true);
        AppRobot.idle(1500);
        shot(main);
        WarningDetailPop pop = find(main.getWindow().getDecorView(), WarningDetailPop.class);
        assertTrue(shows(main, "中心广场发现占道经营，点击【处理方案传达按钮】填写处理意见跟紧急解决方案，并推送到相关部门。"));

        // 处理方案传达: choose the people, then the pop asks for the opinion
        pop.findViewById(R.id.confirm).performClick();
        Intent choose = shadowOf(main).getNextStartedActivity();
        Activity people = AppRobot.open(choose);
        RecyclerView depts = people.findViewById(R.id.recycler);
        depts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dept_ll).performClick();
        people.findViewById(R.id.send).performClick();
        assertTrue(shadowOf(people).getResultIntent().getLongArrayExtra("userIds").length > 0);
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, shadowOf(people).getResultIntent());
        AppRobot.idle(300);
        assertTrue(pop.findViewById(R.id.edit_ll).isShown());
        assertEquals("处理意见", ((TextView) pop.findViewById(R.id.title)).getText().toString());

        // an empty opinion is refused; a given one is sent with the people
        pop.findViewById(R.id.send).performClick();
        assertEquals("填写处理意见", ShadowToast.getTextOfLatestToast());
        tapAgainLater();
        ((TextView) pop.findViewById(R.id.et)).setText("  请城管中队到场劝离  ");
        pop.findViewById(R.id.send).performClick();
        AppRobot.idle(1000);
        assertEquals("1", TestBaseApp.server.alarm("1").status);
        assertEquals("请城管中队到场劝离", TestBaseApp.server.alarm("1").opinions);
        assertTrue(done[0]);
        assertFalse(pop.isShow());
    }

    @Test
    public void updateInfoPopGivesBackTheTrimmedInput() throws InterruptedException {
        Jump.toSelfInfo(main);
        Activity self = next(main, 1000);
        List<String> given = new ArrayList<>();
        UpdateInfoPop pop = new UpdateInfoPop(self, "张三", R.string.mine_t1, R.string.login_t1, false, given::add);
        new XPopup.Builder(self).asCustom(pop).show();
        AppRobot.idle(300);
        shot(self);
        TextView input = pop.findViewById(R.id.et);
        assertEquals("张三", input.getText().toString());

        input.setText("   ");
        pop.findViewById(R.id.confirm).performClick();
        assertEquals(self.getString(R.string.login_t1), ShadowToast.getTextOfLatestToast());
        assertTrue(given.isEmpty() && pop.isShow());
        tapAgainLater();
        input.setText(" 张三丰 ");
        pop.findViewById(R.id.confirm).performClick();
        assertEquals(List.of("张三丰"), given);
        assertFalse(pop.isShow());
    }

    @Test
    public void appCropCropsAPickedImageToASquareFile() throws IOException {
        File picked = image("picked.png", 400, 300, Color.RED);
        CropHelper.compressAndCrop(main, new Picker("image/png", picked.getPath(), Uri.fromFile(picked), 400, 300, false));
        Activity crop = next(main, 1000);
        assertTrue(crop instanceof AppCropActivity);
        shot(crop);
        crop.findViewById(R.id.crop_confirm).performClick();
        assertTrue(crop.isFinishing());
        String path = CropHelper.handleCropPathData(main, 201, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertSquare(new File(path), 300);

        // cancelled, the host gets no path
        CropHelper.compressAndCrop(main, new Picker("image/png", picked.getPath(), Uri.fromFile(picked), 400, 300, false));
        Activity again = next(main, 1000);
        again.findViewById(R.id.crop_cancel).performClick();
        assertNull(CropHelper.handleCropPathData(main, 201, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent()));
    }

    @Test
    public void wechatCropCropsToTheOutputFile() throws IOException {
        File picked = image("tall.png", 300, 500, Color.BLUE);
        File out = new File(main.getCacheDir(), "avatar.jpg");
        main.startActivityForResult(new Intent(main, WechatIOSUCropActivity.class)
                .putExtra(UCropActivity.InUri, Uri.fromFile(picked))
                .putExtra(UCropActivity.OutUri, Uri.fromFile(out)), UCropActivity.REQUEST);
        Activity crop = next(main, 500);
        shot(crop);
        crop.findViewById(com.selsavel.kit.R.id.crop_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(Uri.fromFile(out), shadowOf(crop).getResultIntent().getParcelableExtra(UCropActivity.EXTRA_OUTPUT_URI));
        assertSquare(out, 300);
    }

    @Test
    public void localVideoPlaysARecordedFile() throws IOException, InterruptedException {
        File record = new File(HKUtils.getLocalRecordPath(main));
        new FileOutputStream(record).close();
        ShadowMediaMetadataRetriever.addMetadata(record.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "75000");
        Activity screen = AppRobot.open(new Intent(main, HKLocalVideoPlayActivity.class)
                .putExtra(HKLocalVideoPlayActivity.MEDIA_FILE_PATH, record.getPath()));
        surfaces(screen);
        AppRobot.idle(3500);
        assertEquals("01:15", text(screen, R.id.rightTimeText));
        assertEquals("00:03", text(screen, R.id.leftTimeText));
        assertTrue(screen.findViewById(R.id.pauseButton).isEnabled());

        // paused, the played time stands still
        screen.findViewById(R.id.pauseButton).performClick();
        AppRobot.idle(2000);
        assertEquals("播放", text(screen, R.id.pauseButton));
        assertEquals("00:03", text(screen, R.id.leftTimeText));
        shot(screen);

        // played to its end, the screen offers to play it again
        tapAgainLater();
        screen.findViewById(R.id.pauseButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
        assertTrue(screen.findViewById(R.id.startImage).isShown());
        assertEquals("00:00", text(screen, R.id.leftTimeText));
        assertFalse(screen.findViewById(R.id.pauseButton).isEnabled());
        screen.findViewById(R.id.startImage).performClick();
        AppRobot.idle(500);
        assertTrue(screen.findViewById(R.id.pauseButton).isEnabled());
    }

    // ---- helpers ----

    /** Lets the app run, then opens the screen it started. */
    private static Activity next(Activity from, long ms) {
        Activity started = AppRobot.next(from, ms);
        assertNotSame("no screen opened", from, started);
        return started;
    }

    /** Hands each TextureView its surface, as the system's compositor does once the window is drawn. */
    private static void surfaces(Activity screen) {
        for (TextureView view : findAll(screen.getWindow().getDecorView(), TextureView.class, new ArrayList<>())) {
            SurfaceTexture surface = new SurfaceTexture(0);
            view.setSurfaceTexture(surface);
            view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
        }
    }

    /**
     * The screen as target/unopened/i8-<Screen>.png, as a device shows it a moment later: a first frame starts
     * the images' cross-fades. (Robolectric paints a TextureView white over the window: left out.)
     */
    private static void shot(Activity screen) {
        View window = screen.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        AppRobot.idle(500);
        List<TextureView> textures = findAll(window, TextureView.class, new ArrayList<>());
        for (TextureView t : textures) t.setVisibility(View.INVISIBLE);
        AppRobot.screenshot(screen, null, "unopened/i8");
        for (TextureView t : textures) t.setVisibility(View.VISIBLE);
    }

    /** The player runs on its own threads: gives it real time too. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            AppRobot.idle(0);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The app's click listeners drop a second tap within 500 ms of real time. */
    private static void tapAgainLater() throws InterruptedException {
        Thread.sleep(600);
    }

    private static boolean shows(Activity screen, String text) {
        for (TextView view : findAll(screen.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (view.isShown() && text.equals(view.getText().toString())) return true;
        }
        return false;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static <T> T find(View root, Class<T> type) {
        return findAll(root, type, new ArrayList<>()).get(0);
    }

    private static <T> List<T> findAll(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findAll(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    private static WarningEventBean alarm(String id) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(TestBaseApp.server.alarm(id)), WarningEventBean.class);
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** A picture as the gallery holds it. */
    private File image(String name, int width, int height, int colour) throws IOException {
        File file = new File(main.getExternalFilesDir("Pictures"), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void assertSquare(File file, int side) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(file)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        assertEquals(side, bounds.outWidth);
        assertEquals(side, bounds.outHeight);
        assertFalse(file.length() == 0);
    }
}
