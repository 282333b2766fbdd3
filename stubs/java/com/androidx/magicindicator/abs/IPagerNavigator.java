// Stand-in for MagicIndicator's IPagerNavigator (com.androidx.magicindicator.abs): what a MagicIndicator
// shows and forwards the pager's events to.
package com.androidx.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
