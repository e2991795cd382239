/*
 * Runnable given to PermissionUtil by FileChooserPermissionHandler; it passes that handler's
 * stored callback and chooser params to the activity's toGetMedia.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

class FileChooserPermissionFileRunnable implements Runnable {
    final FileChooserPermissionHandler handler;

    FileChooserPermissionFileRunnable(FileChooserPermissionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.chromeClient
                .activity
                .toGetMedia(handler.filePathCallback, handler.fileChooserParams);
    }
}
