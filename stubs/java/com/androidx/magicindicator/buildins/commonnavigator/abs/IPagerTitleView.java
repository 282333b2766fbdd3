// Stand-in for MagicIndicator's IPagerTitleView (com.androidx.magicindicator.buildins.commonnavigator.abs):
// one tab title; the navigator tells it when its page is selected or left.
package com.androidx.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
