// Stand-in for MagicIndicator's CommonNavigator (com.androidx.magicindicator.buildins.commonnavigator):
// a row of the adapter's titles with its indicator laid over them. In adjust mode the titles share the width
// equally; otherwise they keep their own widths and the row scrolls sideways to follow the pager.
package com.androidx.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidx.magicindicator.abs.IPagerNavigator;
import com.androidx.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.androidx.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.androidx.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.androidx.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();
    private int selected;
    private int scrollPosition;
    private float scrollOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (adapter != null) build();
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        // This stub builds the titles at once, even for the same adapter again; the real
        // CommonNavigator returns early on the same adapter and builds its views when attached to
        // a MagicIndicator.
        build();
    }

    private void build() {
        removeAllViews();
        scrollView = null;
        Context context = getContext();
        FrameLayout row = this;
        if (!adjustMode) {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            row = new FrameLayout(context);
            scrollView.addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(context);
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (title instanceof View) {
                titleContainer.addView((View) title, adjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        row.addView(titleContainer, new LayoutParams(adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = adapter == null ? null : adapter.getIndicator(context);
        if (indicator instanceof View) {
            row.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        onPageSelected(selected);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            PositionData p = new PositionData();
            p.left = title.getLeft();
            p.right = title.getRight();
            if (title instanceof TextView) {
                TextView text = (TextView) title;
                int textWidth = (int) text.getPaint().measureText(text.getText().toString());
                p.contentLeft = p.horizontalCenter() - textWidth / 2;
                p.contentRight = p.contentLeft + textWidth;
            } else {
                p.contentLeft = p.left;
                p.contentRight = p.right;
            }
            positions.add(p);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(scrollPosition, scrollOffset, 0);
        }
        follow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        follow();
    }

    @Override
    public void onPageSelected(int position) {
        // Unlike the real CommonNavigator, the indicator is not told of the selection, as this
        // stub's IPagerIndicator has no onPageSelected.
        selected = position;
        // where the indicator rests until the pager reports scrolling (e.g. the page shown when bound)
        scrollPosition = position;
        scrollOffset = 0;
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View title = titleContainer.getChildAt(i);
            if (title instanceof IPagerTitleView) {
                // Titles here only get onSelected and onDeselected; the real navigator also calls
                // onEnter and onLeave with the scroll fraction while the pager moves.
                if (i == position) ((IPagerTitleView) title).onSelected(i, count);
                else ((IPagerTitleView) title).onDeselected(i, count);
            }
        }
    }

    /**
     * Empty in this stub; the real CommonNavigator passes the state on to its indicator and to its
     * own scroll tracking.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** Scrolls the row (if it scrolls) so that the title under the pager is centred. */
    private void follow() {
        if (scrollView == null || positions.isEmpty()) return;
        PositionData current = positions.get(Math.max(0, Math.min(scrollPosition, positions.size() - 1)));
        PositionData next = positions.get(Math.max(0, Math.min(scrollPosition + 1, positions.size() - 1)));
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * scrollOffset;
        scrollView.scrollTo((int) (center - getWidth() / 2f), 0);
    }
}
