// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup.enums): how a popup's content enters.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** Grows from 85 % to full size about its centre while fading in. */
    ScaleAlphaFromCenter
}
