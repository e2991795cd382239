/*
 * createCropFile must run before the crop intent is built, because it is what sets cropUri. Every
 * call reuses one fixed file name, so each crop replaces the last one.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The file a crop app writes to. cropUri is that file as this app's FileProvider URI, which the
 * crop intent gets as its output.
 */
public class CropFileHelper {

    public static Uri cropUri;

    /**
     * @param deleteOld removes a crop left from an earlier run, so a failed crop is not read back
     */
    public static File createCropFile(Context context, boolean deleteOld) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Falls back to the cache folder when the external pictures folder is unavailable.
        File file = new File(dir != null ? dir : context.getCacheDir(), "crop_photo.jpg");
        // The crop app writes into this folder, so the folder must exist before the intent starts.
        file.getParentFile().mkdirs();
        if (deleteOld && file.exists()) {
            file.delete();
        }
        cropUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        return file;
    }
}
