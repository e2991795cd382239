/*
 * Builds the edu request for feedback and phone data. Its only parameter is op_path, and the reply
 * is decoded as an untyped Object.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

/**
 * 获取反馈信息与教研电话
 * p[0] is the op_path.
 */
public class TeacherInfoRequest extends BaseRequest {

    @Override
    public Request build(Object... p) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", p[0]);
        // The empty anonymous subclass is how the TypeToken captures its type.
        TypeToken<Object> token = new TypeToken<Object>() {
        };
        return new ReaderResult<>(token).postEdu(params);
    }
}
