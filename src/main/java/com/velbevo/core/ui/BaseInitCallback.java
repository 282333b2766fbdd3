package com.velbevo.core.ui;

/**
 * Marks a fragment that builds its content through BaseInit's steps from onCreateView.
 */
public interface BaseInitCallback {
}
