/*
 * Single-method callback through which a screenshot run hands back its saved ScreenBitmap, or
 * null.
 */
package callback;

import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.entity.ScreenBitmap;

/**
 * Receives the saved screenshot; null means it failed.
 */
public interface ScreenShotCallback {
    void onScreenshotReady(@Nullable ScreenBitmap screenBitmap);
}
