// Stand-in for MagicIndicator's CommonNavigatorAdapter (com.androidx.magicindicator.buildins.commonnavigator.abs):
// supplies a CommonNavigator's titles and indicator.
package com.androidx.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** null: no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);
}
