/*
 * Purpose-dialog listener for the file chooser. Its right button requests the stored permissions
 * through PermissionUtil and hands it a FileChooserPermissionFallbackRunnable, which opens the
 * activity's media chooser with the saved callback and chooser params. Its left button has no
 * action.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.pelbelor.xxxx.aphone.common.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.util.PermissionUtil;

import java.util.List;

class FileChooserPermissionFallback implements PermissionPurposeDialog.HandleListener {
    final CommonWebViewActivity.CustomChromeClient chromeClient;
    /**
     * This is a raw list, so every element must be a String, or the toArray into String[] throws
     * ArrayStoreException.
     */
    final List permissions;
    final String message;
    final ValueCallback filePathCallback;
    final WebChromeClient.FileChooserParams fileChooserParams;

    FileChooserPermissionFallback(CommonWebViewActivity.CustomChromeClient chromeClient, List permissions,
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

    }

    @Override
    public void onRightClick() {
        // The one message fills both text arguments of request, and the returned PermissionUtil
        // replaces whatever the activity's permissionUtil field held before.
        chromeClient.activity.permissionUtil = PermissionUtil.request(
                chromeClient.activity,
                (String[]) permissions.toArray(new String[permissions.size()]),
                message,
                message,
                new FileChooserPermissionFallbackRunnable(this));
    }
}
