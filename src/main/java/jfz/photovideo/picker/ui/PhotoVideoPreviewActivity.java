/*
 * Full-screen pager over PVSelectCheck's preview list, opened at its stored index. Tapping the
 * check toggles the current item's selection through PVSelectCheck, and updateState then refreshes
 * the counter, the check icon and the commit button. The back button and system back return
 * RESULT_OK with "back" true; commit returns RESULT_OK with false. isFontDark, which the base
 * class calls during onCreate, also applies the window colours and loads the check icons that
 * updateState uses, so it runs before onCreateAfter.
 */
package jfz.photovideo.picker.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import jfz.photovideo.picker.R;
import jfz.photovideo.picker.adapter.PVPreviewAdapter;
import jfz.photovideo.picker.databinding.PvActivityPreviewBinding;
import jfz.photovideo.picker.impl.PVSelectCheck;
import jfz.photovideo.picker.impl.PVSpec;
import jfz.photovideo.picker.impl.PhotoVideoItem;
import jfz.photovideo.picker.impl.PreviewBarCallback;

/**
 * 预览 PVSelectCheck 里的预览内容（从 getIndex 开始），可在这里选中/取消。
 * 返回时 "back" 为 true 表示只是返回，为 false 表示选择页应当提交
 */
public class PhotoVideoPreviewActivity extends ISelectionActivity implements PreviewBarCallback {
    private PvActivityPreviewBinding binding;
    private List<PhotoVideoItem> items;
    /**
     * Drawable ids for the check icon, filled in by isFontDark before onCreateAfter runs.
     */
    private int checkNormal;
    private int checkSelected;

    @Override
    public void onCreateBefore(Bundle savedInstanceState) {
        super.onCreateBefore(savedInstanceState);
        // Must happen before super.onCreate, which is why it sits in onCreateBefore.
        setTheme(PVSpec.getInstance().themeId);
    }

    @Override
    public void onCreateAfter(Bundle savedInstanceState) {
        binding = PvActivityPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        items = PVSelectCheck.getInstance().getPreviewItems();
        binding.pvPreviewVp.setAdapter(new PVPreviewAdapter(this, items));
        // Called after the adapter is set so the pager has pages to position; false jumps without
        // animation.
        binding.pvPreviewVp.setCurrentItem(PVSelectCheck.getInstance().getIndex(), false);
        binding.pvPreviewVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateState();
            }
        });
        binding.pvPreviewBack.setOnClickListener(v -> finishWith(true));
        binding.previewCommit.setOnClickListener(v -> finishWith(false));
        binding.pvPreviewCheckLl.setOnClickListener(v -> {
            // Guard for an empty list: getCurrentItem is 0 there, but items.get(0) would throw.
            if (!items.isEmpty()) {
                PVSelectCheck.getInstance().check(this, items.get(binding.pvPreviewVp.getCurrentItem()));
                updateState();
            }
        });
        // The page listener was added after setCurrentItem, so the first page needs this explicit
        // refresh.
        updateState();
    }

    private void updateState() {
        int position = binding.pvPreviewVp.getCurrentItem();
        // The counter is 1-based: position 0 of 5 items shows "1/5"; an empty list shows nothing.
        binding.pvPreviewNums.setText(items.isEmpty() ? "" : (position + 1) + "/" + items.size());
        boolean selected = !items.isEmpty() && PVSelectCheck.getInstance().isSelected(items.get(position));
        binding.pvPreviewCheckIv.setImageResource(selected ? checkSelected : checkNormal);
        // Commit depends on the total selection count, not on the current item.
        binding.previewCommit.setEnabled(PVSelectCheck.getInstance().getSelectNumbers() > 0);
    }

    private void finishWith(boolean back) {
        setResult(RESULT_OK, new Intent().putExtra("back", back));
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back counts as a plain return, the same as the back button.
        finishWith(true);
    }

    @Override
    public void showOrHideBar() {
        // Both bars toggle together, based on the top bar's current visibility.
        int visibility = binding.pvPreviewTopLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        binding.pvPreviewTopLl.setVisibility(visibility);
        binding.pvPreviewBottomRl.setVisibility(visibility);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean isFontDark() {
        // The indices read below follow this array's order. Each attribute has a fallback for when
        // the theme does not set it: black for the colours and the library drawables for the check
        // icons.
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{
                R.attr.pv_preview_status_dark_font,
                R.attr.pv_preview_statusBarColor,
                R.attr.pv_preview_navigationBarColor,
                R.attr.pv_preview_window_background,
                R.attr.pv_preview_check_normal,
                R.attr.pv_preview_check_selected
        });
        boolean isDark = a.getBoolean(0, false);
        // Window colours are set here because the base class calls this method after the theme has
        // been applied.
        getWindow().setStatusBarColor(a.getColor(1, Color.BLACK));
        getWindow().setNavigationBarColor(a.getColor(2, Color.BLACK));
        getWindow().getDecorView().setBackgroundColor(a.getColor(3, Color.BLACK));
        checkNormal = a.getResourceId(4, R.drawable.pv_check_normal);
        checkSelected = a.getResourceId(5, R.drawable.pv_check_select);
        a.recycle();
        return isDark;
    }
}
