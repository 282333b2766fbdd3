/*
 * Pixel sizes read from the core dimension resources and kept as int constants.
 * getDimensionPixelOffset converts each dp value for the current density and truncates any
 * fraction. Every field calls BaseApp.getInstance() during class initialisation, so the
 * application instance must exist before any field is first touched.
 */
package com.velbevo.hkdanbing.helper;

import com.velbevo.core.R;
import com.velbevo.hkdanbing.common.BaseApp;

public class DimenHelper {

    /**
     * All twelve fields are computed together, in declaration order, the first time any one of
     * them is read.
     */
    public static final int dp1 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp1);
    public static final int dp5 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp5);
    public static final int dp3 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp3);
    public static final int dp10 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp10);

    public static final int dp11 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp11);
    public static final int dp12 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp12);
    public static final int dp13 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp13);
    public static final int dp14 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp14);
    public static final int dp15 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp15);
    public static final int dp16 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp16);

    public static final int dp24 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp24);
    public static final int dp44 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp44);


}
