/*
 * Carries no data and is Serializable; receivers can react only to its type.
 */
package com.velbevo.hkdanbing.event;

import java.io.Serializable;

public class AddWarningEvent implements Serializable {
}
