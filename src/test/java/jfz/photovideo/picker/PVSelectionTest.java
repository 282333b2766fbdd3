/*
 * Tests the photo and video picker the way an app uses it: the PVSelection builder, called from a
 * host activity, starts PhotoVideoSelectionActivity for a result, and the test builds that
 * activity from the captured intent. A folder of three images is handed to it, after which
 * clicking grid cells, the preview and commit drives the selection. The selection count and map
 * are read from the PVSelectCheck singleton, and the picked items from the picker's result intent.
 * A last test checks the mime type helpers and the flags that PVSpec derives from its fields.
 */
package jfz.photovideo.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jfz.photovideo.picker.impl.PVEngine;
import jfz.photovideo.picker.impl.PVSelectCheck;
import jfz.photovideo.picker.impl.PVSpec;
import jfz.photovideo.picker.impl.PhotoVideoItem;
import jfz.photovideo.picker.impl.PhotoVideoMimeType;
import jfz.photovideo.picker.ui.PhotoVideoPreviewActivity;
import jfz.photovideo.picker.ui.PhotoVideoSelectionActivity;

@RunWith(RobolectricTestRunner.class)
public class PVSelectionTest {

    /** Loads nothing: the tests look at selection state, not pixels. */
    private static final PVEngine ENGINE = new PVEngine() {
        // No engine method draws anything, so cells bind without loading images.
        public void loadSelectionImage(Context c, ImageView v, PhotoVideoItem item, int width) { }
        public void loadSelectionFolderImage(Context c, ImageView v, PhotoVideoItem item) { }
        public void loadPreview(Context c, ImageView v, PhotoVideoItem item) { }
    };

    private static PhotoVideoItem image(long id) {
        // Uses id as the item id, in the display name and in two further fields, so the three
        // items differ only by id.
        return PhotoVideoItem.valueOf(id, "image/jpeg", 1000, 0, id + ".jpg", "b1", "Camera", id, id, 100, 80);
    }

    /** Opens the picker the way the app does and feeds it one folder of three images. */
    private PhotoVideoSelectionActivity openPicker(int max) {
        // A plain host activity is enough to start the picker for a result.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Images without gif, no capture entry, the given limit, the silent engine and request
        // code 7.
        PVSelection.from(host).choose(PhotoVideoMimeType.ofImageNotGif()).useCapture(false)
                .maxSelectNumber(max).engine(ENGINE).showSingleMediaType(true).forResult(7);
        // Robolectric records the launch without starting it, so the picker is built below from
        // the same intent.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        PhotoVideoSelectionActivity picker = Robolectric
                .buildActivity(PhotoVideoSelectionActivity.class, started.intent).setup().get();
        List<PhotoVideoItem> folder = Arrays.asList(image(1), image(2), image(3));
        // Hands the picker two lists of the same three images, one a copy, as a finished load
        // would.
        picker.onLoaderComplete(Arrays.asList(new ArrayList<>(folder), folder));
        // Runs the main-thread work the load posted, so that the grid is filled before any cell is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static View cell(Activity picker, int position) {
        RecyclerView recycler = picker.findViewById(R.id.pv_recycler);
        // A RecyclerView creates no rows until it is measured and laid out; the fixed 1080x1920
        // size gives all four rows room.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        // Returns null for a position that was not laid out, and the test would then fail with a
        // NullPointerException.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void ticksUpToTheLimitAndReturnsThemInOrder() {
        // A limit of 2 with three images, so the third tick must be refused.
        PhotoVideoSelectionActivity picker = openPicker(2);
        // position 0 is the header row, the images follow
        cell(picker, 2).findViewById(R.id.item_check_root).performClick();
        // Ticked second: the order of ticks, not grid order, decides the order of the result.
        cell(picker, 1).findViewById(R.id.item_check_root).performClick();
        // Over the limit: the tick is refused and the toast names the limit.
        cell(picker, 3).findViewById(R.id.item_check_root).performClick();

        assertEquals(2, PVSelectCheck.getInstance().getSelectNumbers());
        assertEquals("最多只能选择2个", ShadowToast.getTextOfLatestToast());
        // The preview button shows the count and the limit.
        assertEquals("预览(2/2)", ((TextView) picker.findViewById(R.id.pv_selection_bottom_preview)).getText().toString());

        // Commit finishes the picker with RESULT_OK and the ticked items.
        picker.findViewById(R.id.pv_selection_bottom_commit).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<PhotoVideoItem> result = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("extra_result_item");
        // Position 2 holds image 2 and was ticked first, so it comes first; image 1 comes after.
        assertEquals(2L, result.get(0).getId());
        assertEquals(1L, result.get(1).getId());
        assertEquals(2, result.size());
    }

    @Test
    public void unticksFreeTheLimit() {
        // With a limit of 1, the untick must free the only slot.
        PhotoVideoSelectionActivity picker = openPicker(1);
        cell(picker, 1).findViewById(R.id.item_check_root).performClick();
        // A second click on the same cell unticks it.
        cell(picker, 1).findViewById(R.id.item_check_root).performClick();
        // Accepted only because the untick above freed the slot; the single entry left is image 3.
        cell(picker, 3).findViewById(R.id.item_check_root).performClick();
        assertEquals(3L, PVSelectCheck.getInstance().getSelectMaps().values().iterator().next().getId());
        assertEquals(1, PVSelectCheck.getInstance().getSelectNumbers());
    }

    @Test
    public void previewTicksTheShownItemAndCommitsThroughThePicker() {
        PhotoVideoSelectionActivity picker = openPicker(9);
        // A tap on the image opens the preview instead of ticking, which is why the selection is
        // still empty in the preview.
        cell(picker, 2).findViewById(R.id.item_selection_iv).performClick();
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(PhotoVideoPreviewActivity.class.getName(), started.intent.getComponent().getClassName());

        PhotoVideoPreviewActivity preview = Robolectric
                .buildActivity(PhotoVideoPreviewActivity.class, started.intent).setup().get();
        // The preview starts on the tapped image: 2 of 3.
        assertEquals("2/3", ((TextView) preview.findViewById(R.id.pv_preview_nums)).getText().toString());
        // Commit stays off while nothing is ticked.
        assertFalse(preview.findViewById(R.id.preview_commit).isEnabled());
        // Ticks the shown image from inside the preview.
        preview.findViewById(R.id.pv_preview_check_ll).performClick();
        assertTrue(preview.findViewById(R.id.preview_commit).isEnabled());
        preview.findViewById(R.id.preview_commit).performClick();
        Intent back = shadowOf(preview).getResultIntent();
        // back false tells the picker that the preview was left by committing, not by going back.
        assertFalse(back.getBooleanExtra("back", true));

        // Hands the preview's result to the picker, which then finishes with the ticked item.
        shadowOf(picker).receiveResult(started.intent, Activity.RESULT_OK, back);
        assertTrue(picker.isFinishing());
        ArrayList<PhotoVideoItem> result = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("extra_result_item");
        assertEquals(2L, result.get(0).getId());
    }

    @Test
    public void mimeTypeRules() {
        // gif counts as an image and as a gif.
        assertTrue(PhotoVideoMimeType.isImage("image/gif"));
        assertTrue(PhotoVideoMimeType.isGif("image/gif"));
        assertFalse(PhotoVideoMimeType.isGif("image/png"));
        assertTrue(PhotoVideoMimeType.isVideo("video/mp4"));
        // null is answered with false, not an exception.
        assertFalse(PhotoVideoMimeType.isVideo(null));
        assertFalse(PhotoVideoMimeType.ofImageNotGif().contains(PhotoVideoMimeType.GIF));
        // the loader queries by these strings
        assertEquals("image/gif", PhotoVideoMimeType.GIF.toString());

        // The flags are set by hand on the spec, without the builder.
        PVSpec spec = PVSpec.getCleanInstance();
        spec.showSingleMediaType = true;
        spec.mimeTypeSet = PhotoVideoMimeType.ofGif();
        // With a single media type and only gif, onlyShowGif is true.
        assertTrue(spec.onlyShowGif());
        spec.mimeTypeSet = PhotoVideoMimeType.ofImage();
        // With every image type, gif included, it is false.
        assertFalse(spec.onlyShowGif());
        assertTrue(spec.hasImage() && !spec.hasVideo());
        spec.mimeTypeSet = PhotoVideoMimeType.ofAll();
        // The set of all types counts as every mime type.
        assertTrue(spec.isAllMimeType());
    }
}
