/*
 * Event object holding one public integer index, set at construction and still mutable.
 */
package com.velbevo.core.app.event.bus;

public class SwitchMainEvent {

    public int index;

    public SwitchMainEvent(int index) {
        this.index = index;
    }
}
