// Stand-in for MagicIndicator's IPagerIndicator (com.androidx.magicindicator.buildins.commonnavigator.abs):
// the mark under the titles; it gets the titles' positions and follows the pager's scrolling.
package com.androidx.magicindicator.buildins.commonnavigator.abs;

import com.androidx.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPositionDataProvide(List<PositionData> dataList);
}
