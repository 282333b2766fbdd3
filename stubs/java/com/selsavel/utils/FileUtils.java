// Stand-in for the crop library's FileUtils (com.selsavel.utils): the path of the image a crop was
// made from.
package com.selsavel.utils;

import android.net.Uri;

public final class FileUtils {
    /** The file path of a file Uri; other Uris are returned as their string; null stays null. */
    public static String getInputPath(Uri uri) {
        if (uri == null) return null;
        if (uri.getScheme() == null || "file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        return uri.toString();
    }
}
