/*
 * Holds settings for stitching screenshots; each defaultConfig call returns a fresh instance, so
 * changing its colour affects only that caller.
 */
package config;

import android.graphics.Color;

/**
 * How screenshots are stitched.
 */
public class ScreenshotConfig {

    /**
     * Shows where a stitched part is transparent.
     */
    public int backgroundColor = Color.WHITE;

    public static ScreenshotConfig defaultConfig() {
        return new ScreenshotConfig();
    }
}
