/*
 * Runnable given to PermissionUtil by FileChooserPermissionFallback; it reads the callback and
 * chooser params back from that listener and passes them to the activity's toGetMedia.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

class FileChooserPermissionFallbackRunnable implements Runnable {
    final FileChooserPermissionFallback fallback;

    FileChooserPermissionFallbackRunnable(FileChooserPermissionFallback fallback) {
        this.fallback = fallback;
    }

    @Override
    public void run() {
        fallback
                .chromeClient
                .activity
                .toGetMedia(fallback.filePathCallback, fallback.fileChooserParams);
    }
}
