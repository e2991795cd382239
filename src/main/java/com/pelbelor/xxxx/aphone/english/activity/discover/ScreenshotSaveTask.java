/*
 * Runs on the WebView's thread with the cropped bitmap. It caches the bitmap through the activity
 * for the current mode, then finishes according to that mode.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import android.graphics.Bitmap;

import com.pelbelor.xxxx.aphone.util.SnapShotLogger;

class ScreenshotSaveTask implements Runnable {
    final ScreenshotCropTask cropTask;
    final Bitmap croppedBitmap;

    ScreenshotSaveTask(ScreenshotCropTask cropTask, Bitmap croppedBitmap) {
        this.cropTask = cropTask;
        this.croppedBitmap = croppedBitmap;
    }

    @Override
    public void run() {
        String cachePath = cropTask.readyTask.callback
                .activity
                .cachePrintBitmap(croppedBitmap, cropTask.readyTask.callback.mode);

        // In mode "1" only the loading dialog is closed. In mode "0" each cached path is
        // collected, and once a full-page capture arrives the whole collected list is printed. Any
        // other mode does nothing after caching.
        switch (cropTask.readyTask.callback.mode) {
            case "1":
                cropTask.readyTask.callback.activity.hideLoadingDialog();
                SnapShotLogger.getInstance().log("yy-----capture finish");
                break;
            case "0":
                cropTask.readyTask.callback.activity.localCacheFilePaths.add(cachePath);
                if (cropTask.readyTask.callback.fullPage) {
                    cropTask.readyTask.callback.activity.hideLoadingDialog();
                    cropTask.readyTask.callback.activity.printBitmaps(cropTask.readyTask.callback.activity.localCacheFilePaths);
                }
                break;
        }
    }
}
