/*
 * Hosts a grid for picking photos and videos, driven by the shared PVSpec and PVSelectCheck
 * singletons. The loader reports items grouped into folders through onLoaderComplete, and the
 * folder list chooses which group the grid shows. Selection changes come back through
 * notifyDataChanged, which refreshes the grid, the preview and commit buttons and the optional
 * scroll listener. The screen ends either by cancelling with empty result lists or by committing
 * the selected items, directly or after the preview screen returns. Camera capture is handed to a
 * CaptureStrategy, and this class forwards activity results to it.
 */
package jfz.photovideo.picker.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jfz.media.picker.core.utils.MediaUtil;
import jfz.media.picker.core.utils.PathUtils;
import jfz.photovideo.picker.R;
import jfz.photovideo.picker.adapter.FolderAdapter;
import jfz.photovideo.picker.adapter.PVSelectionListAdapter;
import jfz.photovideo.picker.databinding.PvActivitySelectionBinding;
import jfz.photovideo.picker.impl.PVGridItemDecoration;
import jfz.photovideo.picker.impl.PVSelectCheck;
import jfz.photovideo.picker.impl.PVSelectionListener;
import jfz.photovideo.picker.impl.PVSpec;
import jfz.photovideo.picker.impl.PhotoAndVideoLoaderAdapterImpl;
import jfz.photovideo.picker.impl.PhotoVideoItem;
import jfz.photovideo.picker.impl.PhotoVideoLoaderCallback;
import jfz.photovideo.picker.impl.SelectCheckCallback;
import jfz.photovideo.picker.listener.PVPerfectClickListener;
import jfz.photovideo.picker.strategy.CaptureStrategy;
import jfz.photovideo.picker.strategy.DefaultCaptureStrategy;
import jfz.photovideo.picker.tool.ViewOperator;

public class PhotoVideoSelectionActivity extends ISelectionActivity
        implements PhotoVideoLoaderCallback, PVSelectionListener, SelectCheckCallback {

    /**
     * Created only after the engine check in onCreateAfter passes, so onDestroy uses its presence
     * to tell whether the callback was registered.
     */
    private PhotoAndVideoLoaderAdapterImpl loaderAdapter;
    private PVSelectionListAdapter adapter;
    private FolderAdapter folderAdapter;
    private CaptureStrategy mCaptureStrategy;
    private PvActivitySelectionBinding binding;

    private PVSpec mSpec;
    private String previewString;
    /**
     * A value of -1 means the theme gave no layout, and showView then leaves the content area
     * untouched.
     */
    private int loadingId = -1;
    private int emptyId = -1;
    private int gridSpace;
    /**
     * gridSpace and includeEdge are read from the theme in isFontDark and passed to both the
     * adapter and the item decoration in initRecycler.
     */
    private boolean includeEdge;

    /**
     * Marks results from the preview screen so onActivityResult can tell them apart from capture
     * results.
     */
    private static final int START_PREVIEW_CODE = 0b100010001;

    @Override
    public void onCreateBefore(Bundle savedInstanceState) {
        super.onCreateBefore(savedInstanceState);
        // The spec is applied before any view is inflated, so the theme chosen there styles every
        // view and attribute lookup that follows.
        mSpec = PVSpec.getInstance();
        setTheme(mSpec.themeId);
    }

    @Override
    public void onCreateAfter(Bundle savedInstanceState) {
        binding = PvActivitySelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without an engine the screen cannot run, so it closes early and never registers with
        // PVSelectCheck or creates the loader.
        if (mSpec.engine == null) {
            Toast.makeText(this, R.string.engine_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        PVSelectCheck.getInstance().registerCallback(this);
        initView();
        loaderAdapter = new PhotoAndVideoLoaderAdapterImpl(this, this);
    }

    private void initView() {
        initRecycler();
        initFolder();
        // Setting a listener makes the bottom bar clickable, so taps on it are consumed instead of
        // reaching the grid underneath.
        binding.pvSelectionBottomRl.setOnClickListener(v -> {
        });
        binding.pvSelectionToolbarBack.setOnClickListener(clickListener);
        binding.pvSelectionFolderLl.setOnClickListener(clickListener);
        binding.pvSelectionFolderListLl.setOnClickListener(clickListener);
        binding.pvSelectionBottomCommit.setOnClickListener(clickListener);
        binding.pvSelectionBottomPreview.setOnClickListener(clickListener);
        if (mSpec.scrollListener != null) {
            mSpec.scrollListener.onCreate(binding.pvSelectionTopLl, binding.pvSelectionBottomRl);
        }
    }

    private final PVPerfectClickListener clickListener = new PVPerfectClickListener() {
        @Override
        protected void onViewClick(View v) {
            int id = v.getId();
            if (id == R.id.pv_selection_toolbar_back) {
                onBackPressed();
            } else if (id == R.id.pv_selection_folder_ll
                    || id == R.id.pv_selection_folder_list_ll) {
                onFolderAnim();
            } else if (id == R.id.pv_selection_bottom_commit) {
                commit();
            } else if (id == R.id.pv_selection_bottom_preview) {
                // The preview starts at the first selected item and shows only the current
                // selection, copied into a new list.
                List<PhotoVideoItem> list = new ArrayList<>(PVSelectCheck.getInstance().getSelectMaps().values());
                PVSelectCheck.getInstance().setIndex(0).setPreviewItems(list);
                onPreview();
            }
        }
    };

    private void initFolder() {
        folderAdapter = new FolderAdapter(binding.pvSelectionFolderListview, this);
        binding.pvSelectionFolderListview.setAdapter(folderAdapter);
    }

    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, mSpec.spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, with a spanCount of 4, a type 0 or type 1 item takes all 4 cells of
                // its row, while every other item takes a single cell.
                int type = adapter.getItemViewType(position);
                // view types 0 and 1 fill the whole row
                return (type == 1 || type == 0) ? mSpec.spanCount : 1;
            }
        });
        binding.pvRecycler.setLayoutManager(layoutManager);
        // Built after the layout manager is set, but the span lookup above reads this field
        // lazily, so it must be assigned before the first layout pass.
        adapter = new PVSelectionListAdapter(this, gridSpace, includeEdge, binding, this);
        binding.pvRecycler.addItemDecoration(new PVGridItemDecoration(mSpec.spanCount, gridSpace, includeEdge));
        binding.pvRecycler.setAdapter(adapter);

        binding.pvRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mSpec.scrollListener != null) {
                    mSpec.scrollListener.onScrollStateChanged(recyclerView, newState, binding.pvSelectionTopLl, binding.pvSelectionBottomRl);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mSpec.scrollListener != null) {
                    mSpec.scrollListener.onScrolled(recyclerView, dx, dy, binding.pvSelectionTopLl, binding.pvSelectionBottomRl);
                }
            }
        });
    }

    @Override
    public void onLoaderComplete(List<List<PhotoVideoItem>> data) {
        // Clears any loading or empty view that showView put into the content area.
        binding.pvSelectionContent.removeAllViews();
        if (data.get(0).size() > 0) {
            binding.pvSelectionFolderLl.setVisibility(View.VISIBLE);
            // The folder list grows with the folder count up to five rows of 82dp each: 3 folders
            // give 3 × 82dp, and 8 folders are capped at 5 × 82dp.
            int base = 5;
            int size = data.size();
            int maxHeight = Math.min(base, size) * MediaUtil.dip2px(this, 82.0F);
            // The height change is posted to the list view's message queue, so it is applied on a
            // later pass instead of in the middle of this callback.
            binding.pvSelectionFolderListview.post(() -> {
                ViewGroup.LayoutParams params = binding.pvSelectionFolderListview.getLayoutParams();
                params.height = maxHeight;
                binding.pvSelectionFolderListview.setLayoutParams(params);
            });
            folderAdapter.bindFolders(data);
            // The grid opens on whichever folder the folder adapter currently marks as selected.
            selectFolder(data.get(folderAdapter.getSelectIndex()));
            changeState();
        } else {
            onEmpty();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open folder list; only a second press leaves the screen.
        if (isShowFolder()) {
            onFolderAnim();
        } else {
            Intent result = new Intent();
            // A cancel still returns the same keys as commit, each with an empty list, so callers
            // can read them without null checks.
            result.putParcelableArrayListExtra("extra_result_selection", new ArrayList<>());
            result.putStringArrayListExtra("extra_result_selection_path", new ArrayList<>());
            result.putStringArrayListExtra("extra_result_selection_mimetype", new ArrayList<>());
            PVSelectCheck.getInstance().unRegisterCallback();
            setResult(RESULT_CANCELED, result);
            finish();
        }
    }

    private boolean isShowFolder() {
        return binding.pvSelectionFolderListLl.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onCapture() {
        // The strategy is chosen anew on each capture and kept in a field so onActivityResult can
        // pass the camera result back to it.
        if (mSpec.captureStrategy != null) {
            mCaptureStrategy = mSpec.captureStrategy;
        } else {
            mCaptureStrategy = new DefaultCaptureStrategy();
        }
        mCaptureStrategy.start(this);
    }

    @Override
    public void selectFolder(List<PhotoVideoItem> data) {
        adapter.setData(data);
        binding.pvSelectionFolderTv.setText(folderAdapter.getFolderName());
    }

    @Override
    public void onFolderAnim() {
        // Toggles the folder panel: it hides the panel when it is visible and shows it otherwise.
        if (isShowFolder()) {
            ViewOperator.folderAnimal(binding.pvSelectionFolderListLl, binding.pvSelectionFolderListview, binding.pvSelectionFolderArrow, View.GONE);
        } else {
            ViewOperator.folderAnimal(binding.pvSelectionFolderListLl, binding.pvSelectionFolderListview, binding.pvSelectionFolderArrow, View.VISIBLE);
        }
    }

    @Override
    public void notifyDataChanged() {
        // The adapter is null after onDestroy, so late callbacks skip the grid refresh.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        changeState();
        onSelected();
    }

    @Override
    public void onSelected() {
        if (mSpec.scrollListener != null) {
            int size = PVSelectCheck.getInstance().getSelectNumbers();
            mSpec.scrollListener.onSelected(size > 0, binding.pvSelectionTopLl, binding.pvSelectionBottomRl);
        }
    }

    @Override
    public void changeState() {
        int size = PVSelectCheck.getInstance().getSelectNumbers();
        // For example, a preview text of "Preview" with 2 items selected and maxSelectable 9 gives
        // "Preview(2/9)". Both buttons are enabled only when at least one item is selected.
        binding.pvSelectionBottomPreview.setText(previewString + "(" + size + "/" + mSpec.maxSelectable + ")");
        binding.pvSelectionBottomPreview.setEnabled(size > 0);
        binding.pvSelectionBottomCommit.setEnabled(size > 0);
    }

    @Override
    public void onPreview() {
        Intent intent = new Intent(this, PhotoVideoPreviewActivity.class);
        startActivityForResult(intent, START_PREVIEW_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result except the preview's goes to the capture strategy, along with the current
        // selection.
        if (mCaptureStrategy != null && requestCode != START_PREVIEW_CODE) {
            mCaptureStrategy.onActivityResult(this, requestCode, resultCode, data,
                    PVSelectCheck.getInstance().getSelectMaps().values());
        }
        // Returning from the preview commits the selection unless the preview set "back" to true;
        // if no intent comes back, nothing happens.
        if (requestCode == START_PREVIEW_CODE && data != null && !data.getBooleanExtra("back", false)) {
            commit();
        }
    }

    private void commit() {
        Intent result = new Intent();
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        // The URI, MIME type and path lists are filled in one pass, so entry i of each list
        // describes the same selected item.
        Collection<PhotoVideoItem> collection = PVSelectCheck.getInstance().getSelectMaps().values();
        ArrayList<String> mimeTypes = new ArrayList<>();
        if (collection != null) {
            for (PhotoVideoItem item : collection) {
                uris.add(item.getContentUri());
                mimeTypes.add(item.getMimeType());
                paths.add(PathUtils.getPath(this, item.getContentUri()));
            }
        }
        result.putParcelableArrayListExtra("extra_result_item", new ArrayList<>(collection));
        result.putParcelableArrayListExtra("extra_result_selection", uris);
        result.putStringArrayListExtra("extra_result_selection_path", paths);
        result.putStringArrayListExtra("extra_result_selection_mimetype", mimeTypes);
        // The callback is removed before finishing, so the shared selection no longer calls back
        // into this activity.
        PVSelectCheck.getInstance().unRegisterCallback();
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onEmpty() {
        // The empty view appears only when the adapter itself reports no data; the folder selector
        // is then hidden and the counters are reset.
        if (adapter.hasEmptyData()) {
            binding.pvSelectionFolderLl.setVisibility(View.GONE);
            showView(emptyId);
            changeState();
        }
    }

    @Override
    public void onLoading() {
        showView(loadingId);
    }

    private void showView(int type) {
        if (type != -1) {
            binding.pvSelectionContent.removeAllViews();
            // The layout is inflated without a parent and then added, which replaces whatever the
            // content area held before.
            View view = LayoutInflater.from(this).inflate(type, null);
            binding.pvSelectionContent.addView(view);
        }
    }

    @Override
    protected void onDestroy() {
        if (loaderAdapter != null) {
            loaderAdapter.onDestroy();
            // Unregistering here also covers exits that skipped commit and onBackPressed.
            PVSelectCheck.getInstance().unRegisterCallback();
        }
        super.onDestroy();
        // Clearing the adapter after super.onDestroy makes any later notifyDataChanged skip the
        // grid refresh.
        adapter = null;
    }

    @Override
    public boolean isFontDark() {
        // The index of each entry in this array is the index used in the TypedArray reads below,
        // so the two must stay in the same order.
        int[] attrs = new int[]{
                R.attr.pv_selection_bottom_preview_text,
                R.attr.pv_status_dark_font,
                R.attr.pv_selection_loadingView,
                R.attr.pv_selection_emptyView,
                R.attr.pv_selection_grid_space,
                R.attr.pv_selection_grid_include_edge
        };
        TypedArray typedArray = getTheme().obtainStyledAttributes(attrs);
        // Besides returning the dark-font flag, this call fills the preview label, the loading and
        // empty layout IDs and the grid spacing. initRecycler and changeState read those fields
        // later.
        previewString = typedArray.getString(0);
        boolean isDark = typedArray.getBoolean(1, false);
        loadingId = typedArray.getResourceId(2, -1);
        emptyId = typedArray.getResourceId(3, -1);
        // If the theme does not set a spacing, the library's default grid spacing dimension is
        // used.
        gridSpace = typedArray.getDimensionPixelSize(4,
                getResources().getDimensionPixelSize(R.dimen.pv_grid_spacing));
        includeEdge = typedArray.getBoolean(5, false);
        typedArray.recycle();
        return isDark;
    }
}
