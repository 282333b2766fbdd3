// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core): the settings XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    /** Dismiss drops the content views; the next show builds them again (and runs onCreate again). */
    public boolean isDestroyOnDismiss = false;
    /** The view an attach popup is placed at. */
    public View atView;
    public int offsetX = 0;
    /** null: the popup type's own entry (fade; bottom popups slide up). */
    public PopupAnimation popupAnimation;
    /** A dimmed background behind the content. */
    public boolean hasShadowBg = true;
    /** Focus the first EditText of the content and show the keyboard. */
    public boolean autoFocusEditText = true;
    /** While shown: light status bar (dark icons) if true. */
    public boolean isLightStatusBar = false;
    /** While shown: this navigation bar colour, unless 0. */
    public int navigationBarColor = 0;
}
