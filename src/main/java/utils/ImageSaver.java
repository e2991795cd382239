/*
 * Writes bitmaps in three ways: screenshots as PNG files in the app's cache, reported through a
 * callback; pictures as JPEG into the shared Pictures collection; and several bitmaps stitched top
 * to bottom into one. Cache writes and gallery writes on older systems go through write, which
 * makes the parent folder and reports what compress returned. Nothing here switches threads, so
 * all disk work runs on the caller's thread.
 */
package utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.entity.ScreenBitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import callback.ScreenShotCallback;
import config.ScreenshotConfig;

/**
 * Saves screenshots and pictures: to the app's cache (screenshots), to the system gallery, and
 * stitches several bitmaps into one.
 */
public class ImageSaver {

    /**
     * Writes the bitmap as PNG to the cache's screenshot folder and hands it on; a null bitmap or
     * a failed write hands on null.
     */
    public static void saveBitmap(Context context, @Nullable Bitmap bitmap, @Nullable ScreenShotCallback callback) {
        ScreenBitmap result = null;
        if (bitmap != null) {
            // The file is named by the current time in milliseconds, and write creates the
            // screenshot folder on first use.
            File file = new File(context.getCacheDir(), "screenshot/" + System.currentTimeMillis() + ".png");
            if (write(bitmap, Bitmap.CompressFormat.PNG, file)) {
                result = new ScreenBitmap(bitmap, file.getAbsolutePath());
            }
        }
        // The callback runs before this method returns, on the caller's thread.
        if (callback != null) {
            callback.onScreenshotReady(result);
        }
    }

    /**
     * Stacks the bitmaps top to bottom, each scaled to width.
     *
     * @return the stitched bitmap, or null when there is nothing to stitch or no memory for it
     */
    @Nullable
    public static Bitmap stitchBitmaps(Context context, ArrayList<Bitmap> bitmaps, int width, ScreenshotConfig config) {
        if (bitmaps == null || bitmaps.isEmpty() || width <= 0) {
            return null;
        }
        int[] heights = new int[bitmaps.size()];
        int height = 0;
        for (int i = 0; i < heights.length; i++) {
            Bitmap part = bitmaps.get(i);
            // Each height keeps the part's aspect ratio: 1080×1920 scaled to width 540 gives
            // round(1920 × 540 / 1080) = 960.
            heights[i] = Math.round((float) part.getHeight() * width / part.getWidth());
            height += heights[i];
        }
        Bitmap result;
        try {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            return null;
        }
        Canvas canvas = new Canvas(result);
        canvas.drawColor(config.backgroundColor);
        // FILTER_BITMAP_FLAG smooths each part as it is scaled into its rectangle.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int top = 0;
        for (int i = 0; i < heights.length; i++) {
            // A null source rectangle draws the whole part, stretched into its band of the result.
            canvas.drawBitmap(bitmaps.get(i), null, new Rect(0, top, width, top + heights[i]), paint);
            top += heights[i];
        }
        return result;
    }

    /**
     * Saves the bitmap as JPEG under the gallery's Pictures folder.
     *
     * @return whether it was saved
     */
    public static boolean saveToGallery(Context context, Bitmap bitmap, String fileName) {
        // From Android 10 the file goes through MediaStore with a relative path, without direct
        // file access; older versions write to a file path below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // A null stream counts as a failure, just like false from compress.
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        // On older versions the public Pictures folder is written directly, which needs storage
        // write permission there.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
        if (!write(bitmap, Bitmap.CompressFormat.JPEG, file)) {
            return false;
        }
        // The scan makes the gallery list the new file; it runs asynchronously, and its result is
        // not awaited.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return true;
    }

    private static boolean write(Bitmap bitmap, Bitmap.CompressFormat format, File file) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 matters only for JPEG, because PNG ignores it.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
