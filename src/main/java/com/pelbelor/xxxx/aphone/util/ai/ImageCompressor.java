/*
 * Shrinks a photo file by decoding it at a reduced sample size and re-encoding it as JPEG at
 * quality 80, by default into one fixed file under the app's storage folder. All of the work
 * happens synchronously on the caller's thread.
 */
package com.pelbelor.xxxx.aphone.util.ai;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import zhl.common.utils.DisplayUtils;

/**
 * Shrinks a photo before it is sent for recognition.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * Where compress writes by default; callers pass it as outPath and read the file from here.
     */
    public static String outputPath = DisplayUtils.getStorageRoot() + "/jjlx/image/compressed.jpg";

    /**
     * Decodes srcPath at a power-of-two sample so its longer side is at most MAX_SIDE and writes
     * it to outPath as JPEG. Runs on the calling thread.
     *
     * @return outPath, or null when the source cannot be read or the output written
     */
    public static String compress(Context context, String srcPath, String outPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read and no pixels are allocated. An
        // unreadable file leaves both sizes at -1, so the loop keeps sample 1 and the real decode
        // below returns null.
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Example: for 4000×3000 the loop tests 4000, then 2000, then 1000 ≤ 1280, so sample is 4
        // and the decoded bitmap is about 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return null;
        }
        File out = new File(outPath);
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            return outPath;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The bitmap is recycled whether or not the write succeeded, and only after compress
            // has finished with it.
            bitmap.recycle();
        }
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
