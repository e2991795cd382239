/*
 * Calls the inherited saveToGallery and reports its outcome to the page through saveImageComplete:
 * "1" on success, "0" on failure.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

/**
 * utils.ImageSaver for the web pages: the gallery save reports back to the page.
 */
public class ImageSaver extends utils.ImageSaver {

    public static void saveToGallery(Activity activity, Bitmap bitmap, String fileName, ProgressWebView web) {
        web.saveImageComplete(saveToGallery(activity, bitmap, fileName) ? "1" : "0");
    }
}
