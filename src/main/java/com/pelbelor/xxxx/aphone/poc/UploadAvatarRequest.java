/*
 * Builds the request that uploads an avatar as a base64 string taken from a
 * SendUploadAvatarEntity, posted through postUser and parsed as UploadAvatarEntity. build takes
 * that entity as its only argument.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.entity.SendUploadAvatarEntity;
import com.pelbelor.xxxx.aphone.entity.UploadAvatarEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

public class UploadAvatarRequest extends BaseRequest {
    public static Request uploadAvatar(SendUploadAvatarEntity sendUploadAvatarEntity) {
        HashMap<String, Object> p = new HashMap<>();
        // Only base64_str is read from the entity, so any other fields it holds are not sent.
        p.put("base64_str", sendUploadAvatarEntity.base64_str);
        p.put("op_path", "information.userinfo.uploadavatar");
        ReaderResult<UploadAvatarEntity> result = new ReaderResult<>(UploadAvatarEntity.class);
        return result.postUser(p);
    }

    @Override
    public Request build(Object... p) {
        SendUploadAvatarEntity sendUploadAvatarEntity = (SendUploadAvatarEntity) p[0];
        return uploadAvatar(sendUploadAvatarEntity);

    }

}
