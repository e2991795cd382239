/*
 * Builds the request that asks for an avatar upload URL, posted through postUser and parsed as
 * UploadAvatarGetUrlEntity. build takes an UploadAvatarInfoEntity as its only argument.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.entity.UploadAvatarGetUrlEntity;
import com.pelbelor.xxxx.aphone.entity.UploadAvatarInfoEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

public class UploadAvatarUrlRequest  extends BaseRequest {
    public static Request getUploadAvatarUrl(UploadAvatarInfoEntity uploadAvatarInfoEntity) {
        HashMap<String, Object> p = new HashMap<>();
        // The four file descriptors (resource type, file name, file type and content type) are
        // copied straight from the entity with no checks.
        p.put("resource_type", uploadAvatarInfoEntity.resource_type);
        p.put("file_name", uploadAvatarInfoEntity.file_name);
        p.put("file_type", uploadAvatarInfoEntity.file_type);
        p.put("content_type", uploadAvatarInfoEntity.content_type);
        p.put("op_path", "yx.file.get-upload-url");
        ReaderResult<UploadAvatarGetUrlEntity> result = new ReaderResult<>(UploadAvatarGetUrlEntity.class);
        return result.postUser(p);
    }

    @Override
    public Request build(Object... p) {
        UploadAvatarInfoEntity entity = (UploadAvatarInfoEntity) p[0];
        return getUploadAvatarUrl(entity);
    }


}
