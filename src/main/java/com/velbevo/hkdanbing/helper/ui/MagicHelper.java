/*
 * Sets up a MagicIndicator tab bar for a ViewPager, with bold titles and a themed line indicator.
 * The adapter builds title and indicator views from the tab list and the options given.
 * `ViewPagerHelper.bind` then keeps the indicator in step with page scrolling.
 */
package com.velbevo.hkdanbing.helper.ui;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.androidx.magicindicator.MagicIndicator;
import com.androidx.magicindicator.ViewPagerHelper;
import com.androidx.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.androidx.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.androidx.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.androidx.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.androidx.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.velbevo.core.R;
import com.velbevo.hkdanbing.common.BaseApp;
import com.velbevo.hkdanbing.widgets.text.BoldPagerTitleView;

import java.util.List;

public class MagicHelper {

    public static CommonNavigator magicBoldStyleWithRoundLine(MagicIndicator indicator, final ViewPager viewPager, final int lineWidth, final boolean isRound, final List<String> tabs) {
        // The short form fixes the text size at 14, turns on adjust mode and lets a tab click
        // change the page.
        return magicBoldStyleWithRoundLine(indicator, viewPager, lineWidth, 14, isRound, true, true, tabs);
    }

    public static CommonNavigator magicBoldStyleWithRoundLine(MagicIndicator indicator, final ViewPager viewPager, final int lineWidth, float textSize, final boolean isRound, final boolean isAdjust, final boolean isChange, final List<String> tabs) {
        CommonNavigator commonNavigator = new CommonNavigator(indicator.getContext());
        commonNavigator.setAdjustMode(isAdjust);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null tab list shows no tabs instead of throwing.
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldPagerTitleView boldPagerTitleView = new BoldPagerTitleView(context);
                boldPagerTitleView.setText(tabs.get(index));
                boldPagerTitleView.setTextSize(textSize);
                boldPagerTitleView.setSelectedColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.core_skin_Text));
                boldPagerTitleView.setNormalColor(ContextCompat.getColor(BaseApp.getInstance(), com.velbevo.hkdanbing.R.color.skin_important_video_text_normal));
                // When isChange is false, clicking a title leaves the page unchanged; swiping
                // still moves the indicator.
                boldPagerTitleView.setOnClickListener((v) -> {
                    if (isChange) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return boldPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // A lineWidth of 0 selects mode 1 with no fixed width; any other value selects
                // mode 2 with that exact width.
                if (lineWidth == 0) {
                    linePagerIndicator.setMode(1);
                } else {
                    linePagerIndicator.setMode(2);
                    linePagerIndicator.setLineWidth(lineWidth);
                }
                float h = context.getResources().getDimension(R.dimen.core_dp3);
                linePagerIndicator.setLineHeight(h);
                if (isRound) {
                    // A radius of half the line height rounds the ends fully. With a 6px height,
                    // for example, the radius is 3px.
                    linePagerIndicator.setRoundRadius(h / 2);
                }
                linePagerIndicator.setColors(ContextCompat.getColor(BaseApp.getInstance(), R.color.theme));
                return linePagerIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Binding happens after the navigator is set so that page changes reach this navigator.
        ViewPagerHelper.bind(indicator, viewPager);
        return commonNavigator;
    }
}
