/*
 * Builds the request for APK version info, posting only an op_path through postResource rather
 * than the postEdu or postUser channels used by the user requests.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class ApkVersionInfoRequest extends RequestFactory {

    public static Request getApkVersionInfo() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("op_path", "resource.app.getapkversioninfo");
        // The reply type is not generic, so a plain Class is enough and no TypeToken is needed.
        return new ReaderResult<>(ApkVersionInfoEntity.class).postResource(paramsMap);
    }

    @Override
    public Request create(Object... objs) {
        return getApkVersionInfo();
    }
}
