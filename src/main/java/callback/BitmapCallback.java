/*
 * Single-method callback through which a capture hands back its bitmap, or null when there is
 * none.
 */
package callback;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Receives a captured bitmap; null means the capture failed.
 */
public interface BitmapCallback {
    void onBitmap(@Nullable Bitmap bitmap);
}
