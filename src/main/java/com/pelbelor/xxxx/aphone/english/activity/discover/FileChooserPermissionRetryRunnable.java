/*
 * Runnable given to PermissionUtil by FileChooserPermissionRetry; it forwards that listener's
 * callback and chooser params to the activity's toGetMedia.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

class FileChooserPermissionRetryRunnable implements Runnable {
    final FileChooserPermissionRetry retry;

    FileChooserPermissionRetryRunnable(FileChooserPermissionRetry retry) {
        this.retry = retry;
    }

    @Override
    public void run() {
        retry.chromeClient
                .activity
                .toGetMedia(retry.filePathCallback, retry.fileChooserParams);
    }
}
