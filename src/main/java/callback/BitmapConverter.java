/*
 * Contract for drawing a view into a bitmap, whole or at a given screen width, with the result
 * handed to a BitmapCallback that callers may pass as null.
 */
package callback;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Draws a view, by a strategy fitting its type, into a bitmap.
 */
public interface BitmapConverter {
    void captureBitmap(View view, @Nullable BitmapCallback callback);

    void captureBitmapAtIndex(View view, int screenWidth, @Nullable BitmapCallback callback);
}
