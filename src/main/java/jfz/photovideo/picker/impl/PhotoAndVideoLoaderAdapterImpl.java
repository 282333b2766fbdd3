/*
 * Queries MediaStore's external files table for images and videos and turns the resulting cursor
 * into grouped item lists for a PhotoVideoLoaderCallback. The constructor reports onLoading and
 * hands this adapter to a new MediaCursor, which can then read the projection, selection,
 * arguments and sort order from the getters below. getSelection and getSelectionArgs check the
 * same PVSpec flags in the same order, so each selection's placeholders line up with its argument
 * array. onLoadFinished reports either onEmpty or a list whose first entry holds every item,
 * followed by one list per bucket id. onDestroy passes teardown to the MediaCursor.
 */
package jfz.photovideo.picker.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jfz.media.picker.core.MediaCursor;
import jfz.media.picker.core.MediaCursorLoaderAdapter;

/**
 * 处理图片和视频文件
 */
public class PhotoAndVideoLoaderAdapterImpl implements MediaCursorLoaderAdapter {

    //要查询的字段
    private final String COLUMN_BUCKET_ID = "bucket_id";            //所在的文件夹id
    /**
     * The bucket columns are named by raw strings and are read back by these same constants in
     * onLoadFinished.
     */
    private final String COLUMN_BUCKET_DISPLAY_NAME = "bucket_display_name";              //所在的文件夹名称

    /**
     * Every column that onLoadFinished reads by name must appear here, because getColumnIndex
     * returns -1 for a column absent from the cursor.
     */
    private final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,                           //id
            MediaStore.Files.FileColumns.DISPLAY_NAME,                  //名字
            MediaStore.Files.FileColumns.MIME_TYPE,                     //mimetype
            MediaStore.Files.FileColumns.SIZE,                          //大小
            MediaStore.Files.FileColumns.DATE_ADDED,                    //添加时间
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.HEIGHT,
            COLUMN_BUCKET_ID,                                           //文件夹id
            COLUMN_BUCKET_DISPLAY_NAME,                                 //文件夹名称
            MediaStore.Files.FileColumns.DURATION                       //时长
    };

    /**
     * Created in the constructor and released through onDestroy.
     */
    private final MediaCursor cursor;
    private final PhotoVideoLoaderCallback callback;
    private Context context;

    /**
     * The callback must be non-null, since onLoading is called on it before the cursor exists; any
     * result therefore arrives after the loading signal.
     */
    public PhotoAndVideoLoaderAdapterImpl(AppCompatActivity activity, PhotoVideoLoaderCallback callback) {
        this.callback = callback;
        this.context = activity;
        callback.onLoading();
        cursor = new MediaCursor();
        cursor.onCreate(activity, this);
    }

    public void onDestroy() {
        if (cursor != null) {
            cursor.onDestroy();
        }
    }


    /**
     * Example: rows A (bucket 1), B (bucket 2) and C (bucket 1) give [[A,B,C],[A,C],[B]]. The
     * per-bucket lists follow HashMap order, not query order, so only index 0 has a fixed
     * position.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor ends the load as empty without building any lists.
        if (data == null) {
            callback.onEmpty();
            return;
        }

        //所有图片和视频的数据
        List<PhotoVideoItem> items = new ArrayList<>();

        //所有的文件夹的信息
        List<List<PhotoVideoItem>> lists = new ArrayList<>();

        //临时存储用的
        Map<String, List<PhotoVideoItem>> maps = new HashMap<>();

        while (data.moveToNext()) {
            int id = data.getInt(data.getColumnIndex(MediaStore.Audio.AudioColumns._ID));
            String name = data.getString(data.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
            String type = data.getString(data.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
            String bucketId = data.getString(data.getColumnIndex(COLUMN_BUCKET_ID));
            String bucketName = data.getString(data.getColumnIndex(COLUMN_BUCKET_DISPLAY_NAME));
            long size = data.getLong(data.getColumnIndex(MediaStore.MediaColumns.SIZE));
            long addDate = data.getLong(data.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED));
            long modifiedDate = data.getLong(data.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED));
            long duration = data.getLong(data.getColumnIndex(MediaStore.MediaColumns.DURATION));
            int width = data.getInt(data.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH));
            int height = data.getInt(data.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT));

            // Rows of size zero or less are dropped here as well as in the selection; they count
            // toward neither the combined list nor a bucket.
            if (size < 1) {
                continue;
            }

            long longId = id;
            items.add(PhotoVideoItem.valueOf(longId, type, size, duration, name, bucketId, bucketName, addDate, modifiedDate, width, height));  //添加所有

            // Groups rows by bucket id; a null bucket id is an allowed HashMap key, so rows
            // without a bucket share one group.
            if (maps.containsKey(bucketId)) {
                List<PhotoVideoItem> tempList = maps.get(bucketId);
                tempList.add(PhotoVideoItem.valueOf(longId, type, size, duration, name, bucketId, bucketName, addDate, modifiedDate, width, height));       //添加到对应文件夹里
                maps.put(bucketId, tempList);           //保存数据
            } else {
                List<PhotoVideoItem> tempList = new ArrayList<>();
                tempList.add(PhotoVideoItem.valueOf(longId, type, size, duration, name, bucketId, bucketName, addDate, modifiedDate, width, height));       //添加到对应文件夹里
                maps.put(bucketId, tempList);           //保存数据
            }
        }

        //把所有图片和视频数据加入到整体中去
        lists.add(items);

        //添加其余文件夹
        lists.addAll(maps.values());

        // When every row was skipped or the cursor had no rows, the listener gets onEmpty rather
        // than an empty grouping.
        if (callback != null) {
            if (items.isEmpty()) {
                callback.onEmpty();
            } else {
                callback.onLoaderComplete(lists);
            }
        }

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public Uri getQueryUri() {
        // One query against the shared files table covers both images and videos; the selection
        // narrows it by media type.
        return MediaStore.Files.getContentUri("external");
    }

    @Override
    public String getSelection() {
        // These branches must stay in step with getSelectionArgs: the GIF case uses two
        // placeholders (media type and MIME type), and the all-types case uses two media-type
        // placeholders.
        if (PVSpec.getInstance().onlyShowGif()) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.Files.FileColumns.MIME_TYPE + "=? AND " +
                    MediaStore.MediaColumns.SIZE + ">0";
        } else if (PVSpec.getInstance().isAllMimeType()) {
            //获取所有，包括图片、视频，不加其余筛选参数
            return "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " +MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND " +
                    MediaStore.MediaColumns.SIZE + ">0";
        } else {
            // In this branch, media types are written into the SQL as literals and only the MIME
            // types become placeholders.
            return getSelectionMimeType(PVSpec.getInstance().hasImage(),
                    PVSpec.getInstance().hasVideo(),
                    PVSpec.getInstance().mimeTypeSet);
        }
    }

    @Override
    public String[] getSelectionArgs() {
        // Two values, in the order the GIF selection's placeholders expect.
        if (PVSpec.getInstance().onlyShowGif()) {
            return new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), "image/gif"};
        } else if (PVSpec.getInstance().isAllMimeType()) {
            return new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        } else {
            return getSelectionArgs(PVSpec.getInstance().mimeTypeSet);
        }
    }

    @Override
    public String getSortOrder() {
        // Below Android 10 the sort uses DATE_ADDED, and from Android 10 on it uses DATE_TAKEN;
        // either way the newest rows come first.
        String dateKey = beforeAndroidTen() ? MediaStore.MediaColumns.DATE_ADDED : MediaStore.MediaColumns.DATE_TAKEN;
        return dateKey + " DESC";
    }


    /**
     * Example: hasImage true, hasVideo false and two MIME types give "media_type=1 AND
     * (mime_type=? OR mime_type=?) AND _size>0". With both flags false, no media-type clause is
     * added.
     */
    private static String getSelectionMimeType(boolean hasImage, boolean hasVideo, Set<PhotoVideoMimeType> mimeTypes) {
        StringBuilder selectionStringBuffer = new StringBuilder();

        //三种情况：1：只加载图片  2：只加载视频 3：图片和视频都有；都没有时不限制媒体类型
        if (hasImage && hasVideo) {
            selectionStringBuffer.append("(").append(MediaStore.Files.FileColumns.MEDIA_TYPE)
                    .append("=")
                    .append(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
                    .append(" OR ")
                    .append(MediaStore.Files.FileColumns.MEDIA_TYPE)
                    .append("=")
                    .append(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
                    .append(") AND ");
        }

        if (hasImage && !hasVideo) {
            selectionStringBuffer = new StringBuilder();
            selectionStringBuffer.append(MediaStore.Files.FileColumns.MEDIA_TYPE)
                    .append("=")
                    .append(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
                    .append(" AND ");
        }

        if (!hasImage && hasVideo) {
            selectionStringBuffer = new StringBuilder();
            selectionStringBuffer.append(MediaStore.Files.FileColumns.MEDIA_TYPE)
                    .append("=")
                    .append(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
                    .append(" AND ");
        }

        //按mimetype筛选，每个mimetype一个占位符
        selectionStringBuffer.append("(");
        // Adds one placeholder per MIME type; the last one closes the group and adds the trailing
        // AND, so the placeholder count equals the set size used by getSelectionArgs.
        for (int i = 0; i < mimeTypes.size(); i++) {
            selectionStringBuffer.append(MediaStore.Files.FileColumns.MIME_TYPE + "=?");
            if (i == mimeTypes.size() - 1) {
                selectionStringBuffer.append(") AND ");
            } else {
                selectionStringBuffer.append(" OR ");
            }
        }

        selectionStringBuffer.append(MediaStore.Files.FileColumns.SIZE + ">0");

        return selectionStringBuffer.toString();
    }

    /**
     * Fills the arguments in set iteration order using each type's toString. Order does not
     * matter, because every placeholder compares the same column inside a single OR group.
     */
    private static String[] getSelectionArgs(Set<PhotoVideoMimeType> mimeTypes) {
        List<String> argsList = new ArrayList<>();
        for (PhotoVideoMimeType mimeType : mimeTypes) {
            argsList.add(mimeType.toString());
        }
        String[] args = new String[argsList.size()];
        for (int i = 0; i < argsList.size(); i++) {
            args[i] = argsList.get(i);
        }
        return args;
    }

    /**
     * 是否AndroidQ之前的版本
     */
    private boolean beforeAndroidTen() {
        // Android 10 (Q) is API level 29.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    @Override
    public String[] getProjection() {
        return PROJECTION;
    }
}
