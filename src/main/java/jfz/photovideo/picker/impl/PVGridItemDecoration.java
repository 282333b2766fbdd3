/*
 * Sets per-item offsets for a grid RecyclerView so columns get equal spacing; with any layout
 * manager other than GridLayoutManager it sets nothing. The includeEdge flag chooses between
 * spacing outer edges and bottoms, or only inner gaps and row tops. Both branches shift the
 * adapter position down by one before taking the column, so position 1 is placed as column 0.
 */
package jfz.photovideo.picker.impl;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PVGridItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpanCount;
    private int mSpacing;
    private boolean mIncludeEdge;

    /**
     * spanCount must be non-zero, because both branches take the position modulo it.
     */
    public PVGridItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.mSpanCount = spanCount;
        this.mSpacing = spacing;
        this.mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            if (mIncludeEdge) {
                // 1.左右间距
                int position = parent.getChildAdapterPosition(view);
                // 2.获取该项所占的列数，占满一行时不设左右间距
                int spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(position);
                if (spanSize == mSpanCount) {
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    // Example with spanCount 3 and spacing 30: positions 1, 2 and 3 get left/right
                    // 30/10, 20/20 and 10/30, so the outer edges get the full spacing and each
                    // inner gap sums to 30.
                    int columnNum = (position - 1) % mSpanCount;
                    outRect.left = (int) (mSpacing - columnNum * ((1f / mSpanCount) * mSpacing));
                    outRect.right = (int) ((columnNum + 1) * ((1f / mSpanCount) * mSpacing));
                }
                // 3.设置底部间距
                outRect.bottom = mSpacing;
            } else {
                int position = parent.getChildAdapterPosition(view);
                // 跳过第一项
                if (position - 1 >= 0) {
                    position = position - 1;
                }
                // 3.1 spanCount数量列，leftDeltaX表示距离左边的距离，rightDeltaX表示距离右边的距离
                int column = position % mSpanCount;
                // Integer division; with spanCount 3 and spacing 30, shifted positions 0, 1 and 2
                // get left/right 0/20, 10/10 and 20/0, so the outer edges stay flush and each
                // inner gap sums to 30.
                int leftDeltaX = column * mSpacing / mSpanCount;
                int rightDeltaX = mSpacing - (column + 1) * mSpacing / mSpanCount;
                outRect.left = leftDeltaX;
                outRect.right = rightDeltaX;
                // 3.2除去第一行都设置顶部间隔
                if (position >= mSpanCount) {
                    outRect.top = mSpacing;
                }
            }
        }
    }
}
