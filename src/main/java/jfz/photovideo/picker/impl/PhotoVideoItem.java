/*
 * Immutable value for one media-library row. The factory valueOf and the parcel creator both go
 * through the private constructor, which builds a content Uri from the MIME type and the row id.
 * The Uri is not parcelled: it is built again when the item is unparcelled. writeToParcel and
 * createFromParcel must therefore keep the same field order.
 */
package jfz.photovideo.picker.impl;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * 媒体库里的一张图片或一段视频
 */
public class PhotoVideoItem implements Parcelable {
    /**
     * Row id in the media store; it is appended to the chosen table Uri to form contentUri.
     */
    private final long id;
    private final String mimeType;
    private final long size;
    private final long duration;
    private final String name;
    private final String bucketId;
    private final String bucketName;
    private final long addDate;
    private final long modifiedDate;
    private final int width;
    private final int height;
    /**
     * Always derived in the constructor, never passed in: for example, mimeType "image/png" with
     * id 42 gives the images external table Uri with "/42" appended.
     */
    private final Uri contentUri;

    private PhotoVideoItem(long id, String mimeType, long size, long duration, String name, String bucketId,
                           String bucketName, long addDate, long modifiedDate, int width, int height) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.name = name;
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.addDate = addDate;
        this.modifiedDate = modifiedDate;
        this.width = width;
        this.height = height;
        Uri base;
        // Image is tested first, then video; any other MIME type, or null, falls back to the
        // generic files table of the "external" volume.
        if (PhotoVideoMimeType.isImage(mimeType)) {
            base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (PhotoVideoMimeType.isVideo(mimeType)) {
            base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            base = MediaStore.Files.getContentUri("external");
        }
        this.contentUri = ContentUris.withAppendedId(base, id);
    }

    public static PhotoVideoItem valueOf(long id, String mimeType, long size, long duration, String name, String bucketId,
                                         String bucketName, long addDate, long modifiedDate, int width, int height) {
        return new PhotoVideoItem(id, mimeType, size, duration, name, bucketId, bucketName, addDate, modifiedDate, width, height);
    }

    public long getId() {
        return id;
    }

    public Uri getContentUri() {
        return contentUri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public String getBucketName() {
        return bucketName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in CREATOR exactly: long, string, long, long,
        // three strings, two longs, two ints.
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(name);
        dest.writeString(bucketId);
        dest.writeString(bucketName);
        dest.writeLong(addDate);
        dest.writeLong(modifiedDate);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    /**
     * Rebuilds the item through the constructor, so contentUri is derived again rather than read.
     * Java evaluates the arguments left to right, which keeps the reads in write order.
     */
    public static final Creator<PhotoVideoItem> CREATOR = new Creator<PhotoVideoItem>() {
        @Override
        public PhotoVideoItem createFromParcel(Parcel in) {
            return new PhotoVideoItem(in.readLong(), in.readString(), in.readLong(), in.readLong(), in.readString(),
                    in.readString(), in.readString(), in.readLong(), in.readLong(), in.readInt(), in.readInt());
        }

        @Override
        public PhotoVideoItem[] newArray(int size) {
            return new PhotoVideoItem[size];
        }
    };
}
