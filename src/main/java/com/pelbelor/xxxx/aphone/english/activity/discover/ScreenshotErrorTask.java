/*
 * Runs on the WebView's thread after a crop failure. It hides the loading dialog and toasts a
 * failure text followed by the exception's message, which may be null.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

class ScreenshotErrorTask implements Runnable {
    final ScreenshotCropTask cropTask;
    final Exception exception;

    ScreenshotErrorTask(ScreenshotCropTask cropTask, Exception exception) {
        this.cropTask = cropTask;
        this.exception = exception;
    }

    @Override
    public void run() {
        cropTask.readyTask.callback.activity.hideLoadingDialog();
        cropTask.readyTask.callback.activity.toast("截屏失败:" + exception.getMessage());
    }
}
