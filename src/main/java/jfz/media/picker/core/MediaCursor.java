/*
 * Runs a media query through LoaderManager and CursorLoader. onCreate stores the activity and
 * adapter and starts loader 1. onCreateLoader builds the CursorLoader from the adapter's uri,
 * projection, selection, arguments and sort order, and finished cursors and resets go back to the
 * adapter. onDestroy stops the loader and drops both references, after which onLoadFinished and
 * onLoaderReset do nothing.
 */
package jfz.media.picker.core;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

/**
 * 通过 LoaderManager + CursorLoader 查询媒体库，参数和结果都交给 MediaCursorLoaderAdapter
 */
public class MediaCursor implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final int LOADER_ID = 1;

    private AppCompatActivity activity;
    private MediaCursorLoaderAdapter adapter;

    /**
     * Must be called before any loader callback, since onCreateLoader reads both fields;
     * initLoader reuses an existing loader with the same id instead of creating a new one.
     */
    public void onCreate(AppCompatActivity activity, MediaCursorLoaderAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        LoaderManager.getInstance(activity).initLoader(LOADER_ID, null, this);
    }

    public void onDestroy() {
        if (activity != null) {
            LoaderManager.getInstance(activity).destroyLoader(LOADER_ID);
        }
        activity = null;
        adapter = null;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        return new CursorLoader(activity, adapter.getQueryUri(), adapter.getProjection(),
                adapter.getSelection(), adapter.getSelectionArgs(), adapter.getSortOrder());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // Covers a result delivered after onDestroy has cleared the adapter.
        if (adapter == null) {
            return;
        }
        // 同一个 cursor 会在页面重新可见时再次送达，从头开始读
        if (data != null) {
            data.moveToPosition(-1);
        }
        adapter.onLoadFinished(loader, data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (adapter != null) {
            adapter.onLoaderReset(loader);
        }
    }
}
