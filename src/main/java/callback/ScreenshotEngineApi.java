/*
 * Contract of a screenshot engine: every method takes a Context and the view to shoot, and reports
 * through a ScreenShotCallback that callers may pass as null when they need no result. The
 * variants differ only in the extra bitmaps and the width they carry.
 */
package callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Captures a view, optionally stitched with bitmaps above and below it, and saves the result.
 */
public interface ScreenshotEngineApi {
    void capture(Context context, View view, @Nullable ScreenShotCallback callback);

    void captureWithBitmap(Context context, View view, @Nullable Bitmap bitmap, @Nullable ScreenShotCallback callback);

    void captureWithBitmaps(Context context, View view, @Nullable Bitmap bitmap1, @Nullable Bitmap bitmap2,
                            @Nullable ScreenShotCallback callback);

    /**
     * The width is passed as given; the interface says nothing about how it is used.
     */
    void captureAtIndex(Context context, View view, int screenWidth, @Nullable ScreenShotCallback callback);

    /**
     * Combines captureWithBitmaps with a width; either bitmap may be null.
     */
    void captureWithBitmapsAndWidth(Context context, View view, @Nullable Bitmap bitmap1, @Nullable Bitmap bitmap2,
                                    int width, @Nullable ScreenShotCallback callback);
}
