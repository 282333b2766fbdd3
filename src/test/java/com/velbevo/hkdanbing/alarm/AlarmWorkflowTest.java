/*
 * Runs the alarm workflow end to end in Robolectric against the shared test server. Each test
 * signs in as admin or worker, then acts on an alarm from the home tab's bottom-sheet list or from
 * a module screen's alarm panel. Afterwards it checks the server's stored alarm, handling records,
 * uploaded files and request log. The tests cover dispatch, handling with a camera photo, a
 * gallery photo or none, a refused upload, reject and approve, live view and the picture preview.
 * The device's side is played by helpers and shadows: takePhoto writes the camera's photo,
 * PhoneMediaStore serves gallery rows, and activity results are delivered by hand.
 */
package com.velbevo.hkdanbing.alarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lxj.xpopup.core.BasePopupView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.velbevo.core.app.http.v2.Network;
import com.velbevo.hkdanbing.AppRobot;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.adapter.HomeListAdapter2;
import com.velbevo.hkdanbing.common.TestBaseApp;
import com.velbevo.hkdanbing.sdk.hikplayer.model.PlayStatus;
import com.velbevo.hkdanbing.sdk.hikplayer.preview.PlayWindowView;
import com.velbevo.hkdanbing.ui.activity.preview.ImagePreviewFragment;
import com.velbevo.hkdanbing.ui.activity.preview.VideoPreviewFragment;
import com.velbevo.hkdanbing.ui.fragment.main.MainHomeFragment;
import com.velbevo.hkdanbing.v2.bean.WarningEventBean;
import com.velbevo.hkdanbing.v2.ui.activity.ViewSceneActivity;
import com.velbevo.hkdanbing.v2.widgets.component.WarningEventPushComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import stub.server.StubData;
import stub.server.StubServer;

/** The alarm workflow from the home list and the module screens' alarm panels, against the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class AlarmWorkflowTest {
    /**
     * The server held by TestBaseApp; tests read its alarms, records, files and request log, and
     * some change its data.
     */
    private final StubServer server = TestBaseApp.server;

    @After
    public void closeScreens() {
        AppRobot.closeAll();
    }

    @Test
    public void dispatchToRolesFromHomeList() {
        Activity main = AppRobot.signedIn("admin", "123456");
        // Pushing alarm 1 from the home list starts the people chooser for a result.
        tapInHomeList(main, "1", R.id.push);
        // peek leaves the intent queued so AppRobot.next can still launch it; the intent is kept
        // to route the result back.
        Intent ask = shadowOf(main).peekNextStartedActivityForResult().intent;
        Activity people = AppRobot.next(main, 500);
        View send = people.findViewById(R.id.send);
        // Send stays disabled until a department is ticked.
        assertFalse(send.isEnabled());
        RecyclerView depts = people.findViewById(R.id.recycler);
        assertEquals(3, depts.getAdapter().getItemCount()); // getSendAlarmList
        AppRobot.tap(AppRobot.row(depts, 0).findViewById(R.id.dept_ll));
        AppRobot.screenshot(people, null, "alarm/dispatch-1");
        AppRobot.tap(send);
        // Hands the chooser's result code and intent back to main as the answer to ask.
        shadowOf(main).receiveResult(ask, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        AppRobot.idle(300);
        BasePopupView pop = (BasePopupView) AppRobot.popup(main);
        AppRobot.tap(pop.findViewById(R.id.send));
        assertEquals("填写处理意见", ShadowToast.getTextOfLatestToast());
        // A refused send leaves the server alarm at status "0".
        assertEquals("0", server.alarm("1").status);
        ((EditText) pop.findViewById(R.id.et)).setText("请城管队员到场处置");
        AppRobot.screenshot(main, null, "alarm/dispatch-2");
        AppRobot.tap(pop.findViewById(R.id.send));
        AppRobot.idle(800);

        StubData.Alarm alarm = server.alarm("1");
        assertEquals("1", alarm.status);
        // sendRole holds the chosen roles as a comma-separated list.
        assertEquals("1,2", alarm.sendRole);
        assertEquals("请城管队员到场处置", alarm.opinions);
        assertFalse(pop.isShow());
        // The home list's own bean reflects the new status without the list being reopened.
        assertEquals("1", homeRow(main, "1").getStatus());
    }

    @Test
    public void handleWithCameraPhotoFromModulePanel() throws IOException {
        Activity main = AppRobot.signedIn("admin", "123456");
        Activity module = AppRobot.openMenu(main, R.id.nei_lao);
        // Filters the panel to alarms in progress, where alarm 2 is listed.
        filterPanel(module, R.id.tv1); // 处理中
        tapInPanel(module, "2");
        // Picks the handle action from the menu the row opened.
        AppRobot.pick("险情处理");
        Activity detail = AppRobot.next(module, 500);
        // Submitting without an opinion only raises the toast.
        AppRobot.tap(detail.findViewById(R.id.submit));
        assertEquals("请填写处理意见", ShadowToast.getTextOfLatestToast());
        AppRobot.tap(detail.findViewById(R.id.upload));
        AppRobot.screenshot(detail, null, "alarm/handle-1");
        AppRobot.tap(AppRobot.popup(detail).findViewById(R.id.camera));
        AppRobot.answer(DialogInterface.BUTTON_POSITIVE); // the app asks before the system does
        // Grants the runtime permission the camera request asked for.
        AppRobot.grant(detail);
        Intent camera = shadowOf(detail).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // takePhoto writes the file the intent asked for and returns its size, for the compression
        // check below.
        long taken = takePhoto(camera);
        // No data intent: the photo already sits where EXTRA_OUTPUT pointed.
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        AppRobot.idle(300);
        ((EditText) detail.findViewById(R.id.et)).setText("已排水，隧道恢复通行");
        AppRobot.screenshot(detail, null, "alarm/handle-2");
        AppRobot.tap(detail.findViewById(R.id.submit));
        AppRobot.idle(2000);

        assertTrue(detail.isFinishing());
        assertEquals("2", server.alarm("2").status);
        List<StubData.Record> records = server.records("2");
        // The newest record is the handling just submitted.
        StubData.Record handled = records.get(records.size() - 1);
        assertEquals("已排水，隧道恢复通行", handled.results);
        // The server stores uploads by file name, the last segment of picUrl.
        byte[] uploaded = server.files.get(handled.picUrl.substring(handled.picUrl.lastIndexOf('/') + 1));
        // takePhoto's noisy quality-95 JPEG is large, so a smaller upload shows the app
        // recompressed it.
        assertTrue("compressed before the upload", uploaded.length > 0 && uploaded.length < taken);
        assertEquals(-1, panelRow(module, "2")); // gone from the "in progress" panel
    }

    @Test
    public void handleWithGalleryPhotoOrWithoutPhotoAsWorker() throws IOException {
        // A 400×300 PNG in the app's external files directory plays a gallery picture.
        File shot = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "IMG_0001.png");
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(0x3A, 0x7B, 0xD5));
        try (OutputStream os = new FileOutputStream(shot)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
        // Adds the picture as the store's only row.
        PhoneMediaStore.add(shot, "image/png", 400, 300);

        Activity main = AppRobot.signedIn("worker", "123456");
        tapInHomeList(main, "1", R.id.push); // level 4: an open alarm is handled, not dispatched
        Activity detail = AppRobot.next(main, 500);
        Intent pick = askForPicture(detail, R.id.photo);
        Activity picker = AppRobot.next(detail, 500);
        RecyclerView cells = picker.findViewById(jfz.photovideo.picker.R.id.pv_recycler);
        // The picker loads rows on another thread; this waits up to 50 × 100 ms for at least three
        // cells.
        for (int i = 0; i < 50 && cells.getAdapter().getItemCount() < 3; i++) AppRobot.idle(100); // the loader's thread
        AppRobot.tap(AppRobot.row(cells, 1).findViewById(jfz.photovideo.picker.R.id.item_check_root));
        AppRobot.screenshot(picker, null, "alarm/handle-3");
        AppRobot.tap(picker.findViewById(jfz.photovideo.picker.R.id.pv_selection_bottom_commit));
        shadowOf(detail).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRobot.idle(300);
        ((EditText) detail.findViewById(R.id.et)).setText("摊贩已劝离");
        AppRobot.tap(detail.findViewById(R.id.submit));
        AppRobot.idle(1500);
        assertTrue(detail.isFinishing());
        assertEquals("2", server.alarm("1").status);
        String url = server.records("1").get(server.records("1").size() - 1).picUrl;
        // Byte-for-byte equal: the gallery PNG is uploaded unchanged, unlike the camera photo.
        assertArrayEquals(Files.readAllBytes(shot.toPath()), server.files.get(url.substring(url.lastIndexOf('/') + 1)));

        // Alarm 4 is handled with no picture at all.
        tapInHomeList(main, "4", R.id.push);
        Activity second = AppRobot.next(main, 500);
        ((EditText) second.findViewById(R.id.et)).setText("已责令工地洒水降尘");
        AppRobot.tap(second.findViewById(R.id.submit));
        AppRobot.idle(800);
        assertEquals("2", server.alarm("4").status);
        List<StubData.Record> records = server.records("4");
        assertEquals("已责令工地洒水降尘", records.get(records.size() - 1).results);
        assertNull(records.get(records.size() - 1).picUrl);
        // List.toString joins entries with ", ", so this checks that no word/upload entry directly
        // follows an entry ending in IMG_0001.png.
        assertFalse(server.requests.toString().contains("IMG_0001.png, word/upload"));
    }

    @Test
    public void aRefusedPhotoUploadHandlesTheAlarmWithoutThePhoto() throws IOException {
        Activity main = AppRobot.signedIn("worker", "123456");
        tapInHomeList(main, "4", R.id.push);
        Activity detail = AppRobot.next(main, 500);
        Intent camera = askForPicture(detail, R.id.camera);
        takePhoto(camera);
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        AppRobot.idle(300);
        ((EditText) detail.findViewById(R.id.et)).setText("已责令工地洒水降尘");
        // Saves the upload path so the finally block restores it for later tests, even if the
        // submit throws.
        String upload = Network.host.upload;
        Network.host.upload = upload + "-gone"; // the server answers 404 with its message
        try {
            AppRobot.tap(detail.findViewById(R.id.submit));
            AppRobot.idle(2000);
        } finally {
            Network.host.upload = upload;
        }
        // The upload failed, yet the alarm is still handled and its record has no picture.
        assertTrue(detail.isFinishing());
        assertEquals("2", server.alarm("4").status);
        List<StubData.Record> records = server.records("4");
        assertNull(records.get(records.size() - 1).picUrl);
    }

    @Test
    public void rejectFromModulePanelApproveFromHomeList() {
        Activity main = AppRobot.signedIn("admin", "123456");
        Activity module = AppRobot.openMenu(main, R.id.la_ji_fen_lei);
        filterPanel(module, R.id.tv2); // 已处理: the handled alarms of the module, not its open one
        // Open alarm 1 is not listed under this filter.
        assertEquals(-1, panelRow(module, "1"));
        tapInPanel(module, "10");
        AppRobot.pick("同意/驳回");
        BasePopupView pop = (BasePopupView) AppRobot.popup(module);
        AppRobot.tap(pop.findViewById(R.id.submit));
        // Submitting with no operation type chosen is refused first.
        assertEquals("请选择操作类型", ShadowToast.getTextOfLatestToast());
        // rb1 selects reject, which needs a text.
        AppRobot.tap(pop.findViewById(R.id.rb1));
        AppRobot.tap(pop.findViewById(R.id.submit));
        assertEquals("请填写驳回内容", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.et)).setText("照片看不清垃圾是否清运，请补拍");
        AppRobot.tap(pop.findViewById(R.id.submit)); // no people yet: the pop asks for them instead of sending
        assertTrue(pop.isShow());
        Intent ask = shadowOf(module).peekNextStartedActivityForResult().intent;
        // The chooser is asked with type 1 on this path.
        assertEquals(1, ask.getIntExtra("type", 0));
        Activity people = AppRobot.next(module, 500);
        View send = people.findViewById(R.id.send);
        assertFalse(send.isEnabled());
        RecyclerView depts = people.findViewById(R.id.recycler);
        AppRobot.tap(AppRobot.row(depts, 0).findViewById(R.id.dept_ll));
        AppRobot.tap(send);
        shadowOf(module).receiveResult(ask, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        AppRobot.idle(300);
        // After people are chosen, the pop shows its edit area and the next submit sends.
        assertEquals(View.VISIBLE, pop.findViewById(R.id.edit_ll).getVisibility());
        AppRobot.screenshot(module, null, "alarm/reject-1");
        AppRobot.tap(pop.findViewById(R.id.submit));
        AppRobot.idle(800);
        StubData.Alarm rejected = server.alarm("10");
        assertEquals("1", rejected.status);
        // A reject sets status "1" and isSure "0", stores the text and the new roles.
        assertEquals("0", rejected.isSure);
        assertEquals("照片看不清垃圾是否清运，请补拍", rejected.rejection);
        assertEquals("1,2", rejected.sendRole);
        assertFalse(pop.isShow());
        assertEquals(-1, panelRow(module, "10"));
        // Finishing the module screen brings main's home list back for the approve step.
        module.finish();

        tapInHomeList(main, "3", R.id.reject);
        pop = (BasePopupView) AppRobot.popup(main);
        // rb2 selects approve, which needs no text: the alarm ends at status "2" with isSure "1".
        AppRobot.tap(pop.findViewById(R.id.rb2));
        AppRobot.tap(pop.findViewById(R.id.submit));
        AppRobot.idle(800);
        assertEquals("2", server.alarm("3").status);
        assertEquals("1", server.alarm("3").isSure);
    }

    @Test
    public void viewSceneFromHomeList() {
        Activity main = AppRobot.signedIn("admin", "123456");
        tapInHomeList(main, "1", R.id.look_now);
        Activity scene = AppRobot.next(main, 1000);
        assertEquals(ViewSceneActivity.class, scene.getClass());
        AppRobot.screenshot(scene, null, "alarm/scene");
        // The log shows the point list fetched by device id, then the preview URL asked for with
        // that device's camera index code.
        assertTrue(server.requests.contains("smartCity/getPointList {\"deviceId\":\"CG001\"}"));
        assertTrue(server.requests.contains("smartCity/callAppPostApiGetPreviewURLs {\"cameraIndexCode\":\"cam-CG001\"}"));
        // The play window reports PLAYING once the preview URL is fetched.
        assertEquals(PlayStatus.PLAYING, AppRobot.find(scene, PlayWindowView.class).getPlayStatus());
        ViewGroup screen = scene.findViewById(R.id.root_rl);
        for (int i = 0; i < screen.getChildCount(); i++) // the screen's own talk buttons stay off here
            if (screen.getChildAt(i).getId() == R.id.talk_rl) assertEquals(View.GONE, screen.getChildAt(i).getVisibility());
    }

    @Test
    public void dispatchFromModulePanel() { // the screen, not a fragment, asks for the roles and gets them back
        Activity main = AppRobot.signedIn("admin", "123456");
        Activity module = AppRobot.openMenu(main, R.id.la_ji_fen_lei);
        tapInPanel(module, "1"); // the panel opens on the open alarms; viewing one is told to the server
        // The server must have been asked updateViewTime once.
        AppRobot.asked("alarmEvent/updateViewTime", 1);
        // viewed keeps, per user, the alarm ids that user has opened.
        assertTrue(server.viewed.get("admin").contains("1"));
        AppRobot.pick("处理方案传达");
        Intent ask = shadowOf(module).peekNextStartedActivityForResult().intent;
        Activity people = AppRobot.next(module, 500);
        RecyclerView depts = people.findViewById(R.id.recycler);
        // Ticking the second department leads to sendRole "3,4" below.
        AppRobot.tap(AppRobot.row(depts, 1).findViewById(R.id.dept_ll));
        AppRobot.tap(people.findViewById(R.id.send));
        shadowOf(module).receiveResult(ask, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        AppRobot.idle(300);
        BasePopupView pop = (BasePopupView) AppRobot.popup(module);
        ((EditText) pop.findViewById(R.id.et)).setText("请应急值班员核实");
        AppRobot.tap(pop.findViewById(R.id.send));
        AppRobot.idle(800);
        assertEquals("1", server.alarm("1").status);
        assertEquals("3,4", server.alarm("1").sendRole);
        assertEquals(-1, panelRow(module, "1")); // no longer among the open alarms
    }

    @Test
    public void previewPagesThroughAnAlarmsPictures() {
        // Only these 12 bytes are served for scene-3.mp4: an MP4 box of length 24 of type ftyp
        // with brand isom.
        server.files.put("scene-3.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm'});
        String files = server.url() + "/files/";
        for (StubData.Record r : server.data.records)
            if (r.id == 3 && r.results != null) r.picUrl = files + "result-3.png," + files + "alarm-3.png," + files + "scene-3.mp4";
        Activity main = AppRobot.signedIn("admin", "123456");
        tapInHomeList(main, "3", 0); // the row opens the alarm's records
        RecyclerView records = AppRobot.popup(main).findViewById(R.id.recycler);
        RecyclerView pictures = null;
        for (int i = 0; i < records.getChildCount(); i++) {
            RecyclerView cells = records.getChildAt(i).findViewById(R.id.recycler);
            // Among the record rows, the visible inner list with three items is the handled
            // record's picture strip.
            if (cells != null && cells.getVisibility() == View.VISIBLE && cells.getAdapter().getItemCount() == 3) pictures = cells;
        }
        assertNotNull("the handled record shows its three pictures", pictures);
        AppRobot.tap(AppRobot.row(pictures, 1));
        Activity preview = AppRobot.next(main, 1500);
        ViewPager pages = preview.findViewById(R.id.view_page);
        // The preview opens on the tapped picture's index, 1.
        assertEquals(1, pages.getCurrentItem());
        List<Fragment> shown = new java.util.ArrayList<>(((FragmentActivity) preview).getSupportFragmentManager().getFragments());
        // Keeps only the preview page fragments; the manager may hold others.
        shown.removeIf(f -> !(f instanceof ImagePreviewFragment || f instanceof VideoPreviewFragment));
        assertEquals(3, shown.size());
        assertTrue(shown.get(0) instanceof ImagePreviewFragment && shown.get(1) instanceof ImagePreviewFragment);
        assertEquals(View.GONE, shown.get(1).getView().findViewById(R.id.error).getVisibility()); // loaded
        AppRobot.screenshot(preview, null, "alarm/pictures-1");

        pages.setCurrentItem(2);
        AppRobot.idle(300);
        StandardGSYVideoPlayer video = ((VideoPreviewFragment) shown.get(2)).getView().findViewById(R.id.video);
        // The video stays idle until tapped.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, video.getCurrentState());
        AppRobot.tap(video);
        assertTrue(video.getCurrentState() != StandardGSYVideoPlayer.CURRENT_STATE_NORMAL);
        pages.setCurrentItem(0);
        AppRobot.idle(300);
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, video.getCurrentState()); // released off its page
    }

    // ---- the home list and the module screens' alarm panels ----

    private static WarningEventBean homeRow(Activity main, String alarmId) {
        // Looks the alarm up in the adapter's data, not its rows; a missing id fails the test with
        // AssertionError.
        RecyclerView list = AppRobot.fragment(main, MainHomeFragment.class).getView().findViewById(R.id.recycler);
        for (WarningEventBean w : ((HomeListAdapter2) list.getAdapter()).getData())
            if (w.getId().equals(alarmId)) return w;
        throw new AssertionError("alarm " + alarmId + " not in the home list");
    }

    /** Drags the home sheet open and taps the view `id` in the row of alarm `alarmId` (the row itself for 0). */
    private static void tapInHomeList(Activity main, String alarmId, int id) {
        View root = AppRobot.fragment(main, MainHomeFragment.class).getView();
        // Expanding the bottom sheet first lets the list's rows be laid out before one is tapped.
        BottomSheetBehavior.from(root.findViewById(R.id.scroll)).setState(BottomSheetBehavior.STATE_EXPANDED);
        AppRobot.idle(300);
        RecyclerView list = root.findViewById(R.id.recycler);
        HomeListAdapter2 adapter = (HomeListAdapter2) list.getAdapter();
        // The adapter puts header rows before the data, so the row position is the data index plus
        // the header count.
        View item = AppRobot.row(list, adapter.getData().indexOf(homeRow(main, alarmId)) + adapter.getHeaderLayoutCount());
        // An id of 0 taps the whole row instead of a child view.
        AppRobot.tap(id == 0 ? item : item.findViewById(id));
    }

    /** Taps the handle form's upload, picks `source` (camera or photo) in its popup and allows it; returns what the app started. */
    private static Intent askForPicture(Activity detail, int source) {
        AppRobot.tap(detail.findViewById(R.id.upload));
        AppRobot.tap(AppRobot.popup(detail).findViewById(source));
        AppRobot.answer(DialogInterface.BUTTON_POSITIVE); // the app asks before the system does
        AppRobot.grant(detail);
        // peek leaves the intent queued for AppRobot.next, and returns it to route the result
        // back.
        return shadowOf(detail).peekNextStartedActivityForResult().intent;
    }

    /** Picks a status in a module screen's alarm panel filter. */
    private static void filterPanel(Activity module, int status) {
        // choose opens the filter popup; status is the id of the option tapped in it.
        AppRobot.tap(AppRobot.find(module, WarningEventPushComponent.class).findViewById(R.id.choose));
        AppRobot.tap(AppRobot.popup(module).findViewById(status));
    }

    private static int panelRow(Activity module, String alarmId) {
        RecyclerView list = AppRobot.find(module, WarningEventPushComponent.class).findViewById(R.id.recycler);
        List<WarningEventBean> rows = ((WarningEventPushComponent.WarningEventAdapter) list.getAdapter()).getData();
        // Position in the adapter's data, or -1 when the alarm is not in the panel.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).getId().equals(alarmId)) return i;
        return -1;
    }

    /** Taps the row of alarm `alarmId` in a module screen's alarm panel. */
    private static void tapInPanel(Activity module, String alarmId) {
        int row = panelRow(module, alarmId);
        // Fails with the alarm id if the panel lacks the row, instead of tapping a wrong one.
        assertTrue("alarm " + alarmId + " in the panel", row >= 0);
        AppRobot.tap(AppRobot.row(AppRobot.find(module, WarningEventPushComponent.class).findViewById(R.id.recycler), row));
    }

    // ---- the device ----

    /** The camera app: writes a photo where the intent asks (the app's cache, its FileProvider path "cache"); returns its size. */
    private static long takePhoto(Intent capture) throws IOException {
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The FileProvider maps the cache directory to the URI path prefix /cache/, so the rest of
        // the path is resolved under getCacheDir.
        assertTrue(out.getPath().startsWith("/cache/"));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), out.getPath().substring("/cache/".length()));
        // 1200×900 with every third pixel set from a Random seeded 1, so the JPEG is large and the
        // same on every run.
        Bitmap photo = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        Random noise = new Random(1);
        for (int y = 0; y < 900; y += 3) for (int x = 0; x < 1200; x += 3) photo.setPixel(x, y, noise.nextInt());
        try (OutputStream os = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, os);
        }
        return file.length();
    }

    /** The phone's media store (Robolectric has none): one table of files, queried as the picker and PathUtils do. */
    public static class PhoneMediaStore extends ContentProvider {
        /**
         * Static so add can reach the database created when Robolectric registers the provider;
         * add must run after setupContentProvider.
         */
        private static SQLiteDatabase db;

        static void add(File file, String mime, int width, int height) {
            ContentValues row = new ContentValues();
            // Column names as MediaStore's files table names them, so the picker's queries find
            // them.
            row.put("_data", file.getAbsolutePath());
            row.put("_display_name", file.getName());
            row.put("mime_type", mime);
            row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            row.put("_size", file.length());
            // date_added and date_modified hold seconds; datetaken below keeps milliseconds.
            row.put("date_added", file.lastModified() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            row.put("datetaken", file.lastModified());
            row.put("width", width);
            row.put("height", height);
            // The bucket id is the hash of the parent directory's path, so files in one folder
            // share a bucket.
            row.put("bucket_id", String.valueOf(file.getParent().hashCode()));
            row.put("bucket_display_name", file.getParentFile().getName());
            row.put("duration", 0);
            db.insert("files", null, row);
        }

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database that lasts as long as the provider.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                    + " media_type INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER, datetaken INTEGER,"
                    + " width INTEGER, height INTEGER, bucket_id TEXT, bucket_display_name TEXT, duration INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String id = uri.getLastPathSegment();
            if (id != null && id.matches("\\d+")) { // one item: .../media/<id>
                selection = selection == null ? "_id=?" : "(" + selection + ") AND _id=?";
                // The id is appended as one more ? argument. Example: selection "mime_type=?" with
                // {"image/png"} on .../media/7 becomes "(mime_type=?) AND _id=?" with
                // {"image/png", "7"}.
                String[] withId = args == null ? new String[1] : java.util.Arrays.copyOf(args, args.length + 1);
                withId[withId.length - 1] = id;
                args = withId;
            }
            return db.query("files", projection, selection, args, null, null, sort);
        }

        @Override
        public String getType(Uri uri) {
            // Reports no MIME type for any URI.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Rows are added only through add; insert, delete and update through the provider
            // change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
