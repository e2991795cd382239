/*
 * Defines the upload callback for web pages. uploadFile calls onFailure at once on the caller's
 * thread, never calls onSuccess, and ignores type and param.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.entity.JSMediaParamEntity;

/**
 * Uploads for web pages to Baidu Object Storage (BOS). The BOS SDK is not part of this build, so
 * every upload ends in onFailure and the page gets an empty URL.
 */
public class BosUploader {

    public interface UploadCallback {
        void onFailure(String message);

        void onSuccess(String url);
    }

    public static void uploadFile(String type, JSMediaParamEntity param, UploadCallback callback) {
        callback.onFailure("BOS upload is not available");
    }
}
