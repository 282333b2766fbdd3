/*
 * Lays out play windows in a grid whose shape follows the adapter's windowMode. The view creates
 * its windows itself and hands them to a WindowGroupAdapter, which owns order, paging and
 * visibility and calls requestLayout here when they change. Layout places each window by its index
 * in the adapter's list, so reordering that list moves windows between cells. Touch dispatch ends
 * a window move started by the adapter once the finger lifts.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.window;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbevo.hkdanbing.sdk.hikplayer.preview.PlayWindowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放窗口组：当前页的窗口按宫格排列（每页 windowMode 个，列数为其平方根向上取整）
 */
public class WindowGroup extends ViewGroup {

    /** 窗口个数*/
    private static final int WINDOW_COUNT = 1;
    /** 默认每页窗口数*/
    private static final int DEFAULT_WINDOW_MODE = 1;

    private final WindowGroupAdapter windowGroupAdapter;

    public WindowGroup(@NonNull Context context) {
        this(context, null);
    }

    public WindowGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        List<WindowItemView> items = new ArrayList<>();
        // Each window is added as a child and also kept in a list the adapter orders, so list
        // order and child order can differ after swaps.
        for (int i = 0; i < WINDOW_COUNT; i++) {
            PlayWindowView item = new PlayWindowView(context);
            items.add(item);
            addView(item);
        }
        windowGroupAdapter = new WindowGroupAdapter(this, items, DEFAULT_WINDOW_MODE);
        // Starts on page 0 so the first page's windows are visible and the rest hidden.
        windowGroupAdapter.setPageChangeEvent(0, DEFAULT_WINDOW_MODE);
    }

    public WindowGroupAdapter getWindowGroupAdapter() {
        return windowGroupAdapter;
    }

    /**
     * 选中当前页的第一个窗口
     */
    public void selectedCurrFirstWindow() {
        List<WindowItemView> items = windowGroupAdapter.getWindowItemStructAllList();
        // Index of the page's first window in the adapter list, e.g. page 1 with 4 per page gives
        // 4; past the list end no window is selected.
        int first = windowGroupAdapter.getCurrentPage() * windowGroupAdapter.getWindowMode();
        windowGroupAdapter.setCurrentWindowItem(first < items.size() ? items.get(first) : null);
    }

    private int columns() {
        // Square root rounded up, e.g. 4 per page gives 2 columns, 6 gives 3 and 9 gives 3.
        return (int) Math.ceil(Math.sqrt(windowGroupAdapter.getWindowMode()));
    }

    private int rows() {
        int columns = columns();
        // Integer ceiling of mode over columns, e.g. 6 per page in 3 columns gives 2 rows.
        return (windowGroupAdapter.getWindowMode() + columns - 1) / columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Every visible child gets the exact cell size, so all grid cells match; leftover pixels
        // from the integer division stay empty.
        int cellWidth = MeasureSpec.makeMeasureSpec(width / columns(), MeasureSpec.EXACTLY);
        int cellHeight = MeasureSpec.makeMeasureSpec(height / rows(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                getChildAt(i).measure(cellWidth, cellHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        int cellWidth = (r - l) / columns;
        int cellHeight = (b - t) / rows();
        List<WindowItemView> items = windowGroupAdapter.getWindowItemStructAllList();
        int first = windowGroupAdapter.getCurrentPage() * windowGroupAdapter.getWindowMode();
        for (int i = 0; i < items.size(); i++) {
            WindowItemView item = items.get(i);
            if (item.getVisibility() == GONE) continue;
            // Position inside the current page, e.g. index 5 on page 1 with 4 per page is cell 1,
            // the top-right in a 2-column grid; hidden windows from other pages are skipped above.
            int cell = i - first;
            int left = cell % columns * cellWidth;
            int top = cell / columns * cellHeight;
            item.layout(left, top, left + cellWidth, top + cellHeight);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children handle the event first, so the long press that starts a move and the final lift
        // both reach them before the move is settled.
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if (windowGroupAdapter.getMovingItem() != null
                && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            // Lifting over a window swaps with it, while a cancel passes null and only clears the
            // move.
            windowGroupAdapter.finishMove(action == MotionEvent.ACTION_UP ? findItemAt(ev.getX(), ev.getY()) : null);
        }
        return handled;
    }

    @Nullable
    private WindowItemView findItemAt(float x, float y) {
        for (WindowItemView item : windowGroupAdapter.getWindowItemStructAllList()) {
            // Uses this group's coordinates, the same as the event's, so no offset is needed;
            // hidden windows are never targets.
            if (item.getVisibility() == VISIBLE && x >= item.getLeft() && x < item.getRight()
                    && y >= item.getTop() && y < item.getBottom()) {
                return item;
            }
        }
        return null;
    }
}
