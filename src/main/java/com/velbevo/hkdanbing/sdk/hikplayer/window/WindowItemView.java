/*
 * A FrameLayout cell of a window group that relies on its WindowGroupAdapter for everything
 * positional. A tap makes it the adapter's current window and reports the old and new indexes. A
 * long press is handed to the adapter's startMove. Its index is its position in the adapter's full
 * item list. setAdapter must run before any tap, long press or getWindowIndex call.
 */
package com.velbevo.hkdanbing.sdk.hikplayer.window;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * 窗口组里的一个窗口：点击时成为当前窗口，长按可与其他窗口交换位置（窗口组允许移动时）
 */
public class WindowItemView extends FrameLayout {

    /**
     * 单击窗口
     */
    public interface OnSingleClickListener {
        /**
         * @param lastWindowIndex 点击前当前窗口的序号
         * @param currentWindowIndex 被点击窗口的序号
         */
        void onSingleClick(int lastWindowIndex, int currentWindowIndex);
    }

    private WindowGroupAdapter adapter;
    private OnSingleClickListener singleClickListener;
    private boolean userVisibleHint;

    public WindowItemView(@NonNull Context context) {
        super(context);
        setOnClickListener(v -> {
            // Read before setCurrentWindowItem, which changes the current index.
            int lastIndex = adapter.getCurrentWindowIndex();
            adapter.setCurrentWindowItem(this);
            if (singleClickListener != null) {
                singleClickListener.onSingleClick(lastIndex, getWindowIndex());
            }
        });
        setOnLongClickListener(v -> adapter.startMove(this));
    }

    void setAdapter(WindowGroupAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 在窗口组中的序号
     */
    public int getWindowIndex() {
        // Gives -1 when this view is not in the adapter's list.
        return adapter.getWindowItemStructAllList().indexOf(this);
    }

    public void setOnSingleClickListener(OnSingleClickListener listener) {
        this.singleClickListener = listener;
    }

    /**
     * 窗口是否在当前页上可见
     */
    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.userVisibleHint = isVisibleToUser;
    }
}
