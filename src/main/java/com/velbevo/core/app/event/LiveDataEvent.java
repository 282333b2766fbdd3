/*
 * Empty abstract base type with no members, usable only through subclasses.
 */
package com.velbevo.core.app.event;

public abstract class LiveDataEvent {

}
