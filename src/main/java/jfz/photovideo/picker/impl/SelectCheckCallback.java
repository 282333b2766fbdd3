/*
 * Single callback used to report that displayed data has changed.
 */
package jfz.photovideo.picker.impl;

public interface SelectCheckCallback {
    void notifyDataChanged();
}
