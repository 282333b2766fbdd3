/*
 * Callbacks that pass the selection page's top and bottom bar views to outside code: on creation,
 * on list scroll-state changes and scroll offsets, and on selection changes together with whether
 * anything is selected.
 */
package jfz.photovideo.picker.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 选择页列表滚动和选中变化时，外部控制顶部栏和底部栏
 */
public interface SelectionScrollListener {
    void onCreate(View topBar, View bottomBar);

    void onScrollStateChanged(RecyclerView recyclerView, int newState, View topBar, View bottomBar);

    void onScrolled(RecyclerView recyclerView, int dx, int dy, View topBar, View bottomBar);

    void onSelected(boolean hasSelection, View topBar, View bottomBar);
}
