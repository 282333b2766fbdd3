/*
 * Shared state for a WindowGroup: the ordered window list, the current window, the page with its
 * windows per page, and a pending move. Paging and swaps change the list or visibility and then
 * ask the group to lay out again, since layout reads this list order. A move is a two-step
 * sequence: startMove records the pressed window and finishMove, called from the group's touch
 * dispatch, swaps it with the drop target.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.window;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * 窗口组的窗口列表、当前窗口、分页（每页 windowMode 个窗口）和窗口移动
 */
public class WindowGroupAdapter {

    private final WindowGroup group;
    private final List<WindowItemView> windowItemList;
    @Nullable
    private WindowItemView currentWindowItem;
    @Nullable
    private WindowItemView movingItem;
    private boolean windowForbidMove;
    private int currentPage;
    private int windowMode;

    WindowGroupAdapter(WindowGroup group, List<WindowItemView> windowItemList, int windowMode) {
        this.group = group;
        this.windowItemList = windowItemList;
        this.windowMode = windowMode;
        // Each window gets a back reference so it can start moves and reach shared state.
        for (WindowItemView item : windowItemList) {
            item.setAdapter(this);
        }
    }

    @Nullable
    public WindowItemView getCurrentWindowItem() {
        return currentWindowItem;
    }

    /**
     * 当前窗口的序号，没有当前窗口时为-1
     */
    int getCurrentWindowIndex() {
        // Position in the current list order, which changes after swaps.
        return currentWindowItem == null ? -1 : windowItemList.indexOf(currentWindowItem);
    }

    void setCurrentWindowItem(@Nullable WindowItemView item) {
        currentWindowItem = item;
    }

    public List<WindowItemView> getWindowItemStructAllList() {
        return windowItemList;
    }

    public boolean getWindowForbidMove() {
        return windowForbidMove;
    }

    /**
     * 禁止长按拖动窗口交换位置
     */
    public void setWindowForbidMove(boolean windowForbidMove) {
        this.windowForbidMove = windowForbidMove;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * 每页的窗口数
     */
    public int getWindowMode() {
        return windowMode;
    }

    /**
     * 切到第 page 页、每页 windowMode 个窗口：该页的窗口显示并标记可见，其余隐藏并标记不可见
     */
    public void setPageChangeEvent(int page, int windowMode) {
        this.currentPage = page;
        this.windowMode = windowMode;
        // Windows with list index in [page × mode, page × mode + mode) are shown, e.g. page 1 with
        // 4 per page shows indices 4 to 7.
        int first = page * windowMode;
        for (int i = 0; i < windowItemList.size(); i++) {
            WindowItemView item = windowItemList.get(i);
            boolean onPage = i >= first && i < first + windowMode;
            item.setVisibility(onPage ? WindowItemView.VISIBLE : WindowItemView.GONE);
            // Updates the hint only when it differs, so windows are not told again about a state
            // they already have.
            if (item.getUserVisibleHint() != onPage) {
                item.setUserVisibleHint(onPage);
            }
        }
        group.requestLayout();
    }

    /**
     * 长按窗口：允许移动时记下它，手指在另一个窗口上抬起时两者交换位置
     * @return 是否开始移动
     */
    boolean startMove(WindowItemView item) {
        if (windowForbidMove) return false;
        movingItem = item;
        return true;
    }

    @Nullable
    WindowItemView getMovingItem() {
        return movingItem;
    }

    void finishMove(@Nullable WindowItemView target) {
        WindowItemView source = movingItem;
        movingItem = null;
        // A move that ends on no window or on itself changes nothing, but movingItem is still
        // cleared.
        if (source == null || target == null || target == source) return;
        // Swaps list positions only; the views keep their child order, and the relayout puts each
        // in its new cell.
        Collections.swap(windowItemList, windowItemList.indexOf(source), windowItemList.indexOf(target));
        group.requestLayout();
    }
}
