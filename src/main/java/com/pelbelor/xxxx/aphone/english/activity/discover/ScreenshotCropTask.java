/*
 * Runs on the background thread started by ScreenshotReadyTask. It optionally dithers the
 * screenshot, trims left and right white space through the activity, then posts either the result
 * or the error to the WebView's thread.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import android.graphics.Bitmap;

import com.pelbelor.xxxx.aphone.util.SnapShotLogger;
import com.pelbelor.xxxx.aphone.util.screenshot.ScreenshotUtil;

class ScreenshotCropTask implements Runnable {
    final ScreenshotReadyTask readyTask;

    ScreenshotCropTask(ScreenshotReadyTask readyTask) {
        this.readyTask = readyTask;
    }

    @Override
    public void run() {
        try {
            SnapShotLogger.getInstance().log("yy-----capture floydSteinbergDitheringIOS");
            Bitmap ditherBitmap;
            if (readyTask.callback.dither) {
                ditherBitmap = ScreenshotUtil.dither(readyTask.screenBitmap.getBitmap());
            } else {
                ditherBitmap = readyTask.screenBitmap.getBitmap();
            }
            // If dithering returns null, the undithered bitmap is used instead.
            ditherBitmap = ditherBitmap != null ? ditherBitmap : readyTask.screenBitmap.getBitmap();
            Bitmap croppedBitmap = readyTask.callback.activity.cropLeftAndRightWhiteSpace(ditherBitmap);
            readyTask.callback.activity.mWebView.post(new ScreenshotSaveTask(this, croppedBitmap));
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is posted back because hiding the loading dialog and showing a toast
            // must happen on the UI thread.
            readyTask.callback.activity.mWebView.post(new ScreenshotErrorTask(this, e));
        }
    }
}
