/*
 * Runs on the UI thread with the delivered screenshot. A missing screenshot or bitmap hides the
 * loading dialog and shows a failure toast. Otherwise it notifies the WebView, as full-page with
 * the mode or as a part, and starts a new thread so cropping runs off the UI thread.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import com.pelbelor.xxxx.aphone.entity.ScreenBitmap;

class ScreenshotReadyTask implements Runnable {
    final ScreenshotCallback callback;
    final ScreenBitmap screenBitmap;

    ScreenshotReadyTask(ScreenshotCallback callback, ScreenBitmap screenBitmap) {
        this.callback = callback;
        this.screenBitmap = screenBitmap;
    }

    @Override
    public void run() {
        if (screenBitmap == null || screenBitmap.getBitmap() == null) {
            callback.activity.hideLoadingDialog();
            callback.activity.toast("截屏失败，缩小截屏长度或切换设备试试？");
        } else {
            if (callback.fullPage) {
                callback.activity.mWebView.notifyWebSnapShotComplete(callback.mode);
            } else {
                callback.activity.mWebView.notifyWebSnapShotPartComplete();
            }
            new Thread(new ScreenshotCropTask(this)).start();
        }
    }
}
