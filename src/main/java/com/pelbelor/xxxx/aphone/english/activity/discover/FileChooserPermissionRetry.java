/*
 * Holds the same five values as FileChooserPermissionHandler and answers both buttons the same
 * way. The only difference is the runnable given to PermissionUtil: a
 * FileChooserPermissionRetryRunnable, which reads the callback and chooser params back from this
 * instance before calling the activity's toGetMedia.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.pelbelor.xxxx.aphone.common.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.util.PermissionUtil;

import java.util.List;

/**
 * Same flow as FileChooserPermissionHandler: right button requests permissions, left button tells
 * the page that no file was picked.
 */
class FileChooserPermissionRetry implements PermissionPurposeDialog.HandleListener {
    final CommonWebViewActivity.CustomChromeClient chromeClient;
    /**
     * This is a raw list, so every element must be a String, or the toArray into String[] throws
     * ArrayStoreException.
     */
    final List permissions;
    final String message;
    final ValueCallback filePathCallback;
    final WebChromeClient.FileChooserParams fileChooserParams;

    FileChooserPermissionRetry(CommonWebViewActivity.CustomChromeClient chromeClient, List permissions,
                               String message, ValueCallback filePathCallback,
                               WebChromeClient.FileChooserParams fileChooserParams) {
        this.chromeClient = chromeClient;
        this.permissions = permissions;
        this.message = message;
        this.filePathCallback = filePathCallback;
        this.fileChooserParams = fileChooserParams;
    }

    @Override
    public void onLeftClick() {
        filePathCallback.onReceiveValue(null);
    }

    @Override
    public void onRightClick() {
        // The single message fills both text arguments of request, and the returned PermissionUtil
        // is stored on the activity, replacing any earlier one.
        chromeClient.activity.permissionUtil = PermissionUtil.request(
                chromeClient.activity,
                (String[]) permissions.toArray(new String[permissions.size()]),
                message,
                message,
                new FileChooserPermissionRetryRunnable(this));
    }
}
