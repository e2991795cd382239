/*
 * Pairs a screenshot bitmap with the path of its saved file. Both are fixed in the constructor and
 * only read afterwards.
 */
package com.pelbelor.xxxx.aphone.entity;

import android.graphics.Bitmap;

/**
 * A screenshot and the file it was saved to.
 */
public class ScreenBitmap {

    private final Bitmap bitmap;
    private final String path;

    public ScreenBitmap(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPath() {
        return path;
    }
}
