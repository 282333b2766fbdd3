/*
 * Has no fields or methods, so only its type reaches receivers.
 */
package com.velbevo.hkdanbing.event;

public class NotifyBadgeEvent {
}
