/*
 * Magic indicator pager title that turns fake bold on when its page is selected and off when it is
 * deselected, on top of the base class's own selection handling.
 */
package com.velbevo.hkdanbing.widgets.text;

import android.content.Context;

import com.androidx.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Pager title drawn bold while its page is selected and regular otherwise.
 */
public class BoldPagerTitleView extends SimplePagerTitleView {

    public BoldPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
        // Changing the paint does not redraw the view by itself, so invalidate is needed for the
        // new weight to show at once.
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        invalidate();
    }
}
