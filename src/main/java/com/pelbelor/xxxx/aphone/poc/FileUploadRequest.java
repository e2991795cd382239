/*
 * Builds a file upload request: build takes a File, and the private uploadFile fills the parameter
 * map and sends it through uploadEdu. The reply is parsed as UploadRespEntity.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UploadRespEntity;

import java.io.File;
import java.util.HashMap;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

/**
 * 文件上传请求
 */
public class FileUploadRequest extends BaseRequest {

    private Request uploadFile(File file) {
        HashMap<String, Object> p = new HashMap<>(8);
        String fileName = file.getName();
        // file_type is the text after the last dot, so photo.jpg gives jpg. For a name with no
        // dot, lastIndexOf returns -1, the substring starts at 0 and the whole name is sent.
        p.put("file_type", fileName.substring(fileName.lastIndexOf(".") + 1));
        p.put("file", file);
        p.put("compress_type", 0);
        p.put("filter_sensitive", 1);
        // The access token is read from OauthApplicationLike when the request is built, not passed
        // in by the caller.
        p.put("token", OauthApplicationLike.getToken().access_token);
        p.put("op_path", "file.uploadfile");
        TypeToken<UploadRespEntity> token = new TypeToken<UploadRespEntity>() {
        };
        ReaderResult<UploadRespEntity> result = new ReaderResult<>(token);
        return result.uploadEdu(p);
    }

    @Override
    public Request build(Object... p) {
        File file = (File) p[0];
        return uploadFile(file);
    }
}
