/*
 * Immutable event holding one flag, set in the constructor and read through isCollect.
 */
package com.velbevo.hkdanbing.event;

public class CollectVideoEvent {

    private boolean isCollect;

    public CollectVideoEvent(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isCollect() {
        return isCollect;
    }
}
