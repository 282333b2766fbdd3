/*
 * Supplies MediaCursor with the query's uri, projection, selection, selection arguments and sort
 * order, and receives the finished cursor and the reset through its two callbacks.
 */
package jfz.media.picker.core;

import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.Loader;

/**
 * 媒体查询的参数和结果回调，由 MediaCursor 驱动
 */
public interface MediaCursorLoaderAdapter {

    void onLoadFinished(Loader<Cursor> loader, Cursor data);

    void onLoaderReset(Loader<Cursor> loader);

    Uri getQueryUri();

    String getSelection();

    String[] getSelectionArgs();

    String getSortOrder();

    String[] getProjection();
}
