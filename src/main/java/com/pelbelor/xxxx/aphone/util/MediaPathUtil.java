/*
 * Resolves a Uri to a file path by its kind. File URIs give their path directly. Document URIs
 * from the external-storage or media providers are mapped to a path or to a MediaStore row. Other
 * content URIs are queried for their DATA column. Everything else yields null.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a picked file, media or document Uri into a file path.
 */
public class MediaPathUtil {

    /**
     * @return the path, or null when the Uri names no file this app can find
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other schemes, such as http, have no local path.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // "primary:DCIM/a.jpg" for storage documents, "image:42" for media documents
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            // A document id without a colon cannot be split into a type and an id. The split limit
            // of 2 keeps any later colons inside the second part.
            if (split.length < 2) {
                return null;
            }
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Only the primary volume maps to a path. For example, "primary:DCIM/a.jpg"
                // becomes the external storage folder plus /DCIM/a.jpg, while any other volume
                // gives null.
                return "primary".equalsIgnoreCase(split[0])
                        ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The id prefix picks the MediaStore table; any prefix other than video or audio
                // uses the images table. For example, "image:42" is looked up as _id 42 in the
                // images table.
                Uri table = "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                return queryData(context, table, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            // Documents from any other provider are not resolved and give null.
            return null;
        }
        return queryData(context, uri, null, null);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor, and a null cursor is allowed there.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            // Query errors such as a SecurityException are printed and end in a null result.
            e.printStackTrace();
        }
        return null;
    }
}
