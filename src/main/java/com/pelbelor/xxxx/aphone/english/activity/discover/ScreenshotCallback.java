/*
 * Receives a finished screenshot, which may be null, and moves its handling onto the activity's UI
 * thread through ScreenshotReadyTask. The flags kept here are read later by the ready, crop and
 * save tasks.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.entity.ScreenBitmap;

import callback.ScreenShotCallback;

class ScreenshotCallback implements ScreenShotCallback {
    final CommonWebViewActivity activity;
    final boolean fullPage;
    final String mode;
    final boolean dither;

    ScreenshotCallback(CommonWebViewActivity activity, boolean fullPage, String mode, boolean dither) {
        this.activity = activity;
        this.fullPage = fullPage;
        this.mode = mode;
        this.dither = dither;
    }

    @Override
    public void onScreenshotReady(@Nullable ScreenBitmap screenBitmap) {
        activity.runOnUiThread(new ScreenshotReadyTask(this, screenBitmap));
    }
}
