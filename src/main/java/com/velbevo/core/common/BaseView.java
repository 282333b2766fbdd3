package com.velbevo.core.common;

/**
 * MVP view side; screens and their contracts extend it.
 */
public interface BaseView {
}
