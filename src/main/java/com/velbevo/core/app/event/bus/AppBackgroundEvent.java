/*
 * Event object with no fields; only its type carries meaning.
 */
package com.velbevo.core.app.event.bus;

public class AppBackgroundEvent {

    public AppBackgroundEvent() {

    }

}
