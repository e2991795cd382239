/*
 * Builds the send-verification-code request to the user service, optionally with a picture code.
 * build maps positional arguments onto sendMsgCode.
 */
package com.pelbelor.xxxx.aphone.poc;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

/**
 * 发送验证码接口（含图形验证码）
 * p: op_path, phone, type, and optionally the picture code.
 */
public class SendMsgCodeRequest extends BaseRequest {

    public static Request sendMsgCode(String opPath, String phone, int type, String picCode) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("phone", phone);
        p.put("type", type);
        // Without a picture code the key is left out entirely, not sent as null.
        if (picCode != null) {
            p.put("pic_code", picCode);
        }
        p.put("op_path", opPath);
        ReaderResult<Object> result = new ReaderResult<>(Object.class);
        return result.postUser(p);
    }

    @Override
    public Request build(Object... p) {
        // The fourth argument is optional. p[2] must be an Integer, because the cast to int
        // unboxes it and a null there throws.
        String picCode = p.length > 3 ? (String) p[3] : null;
        return sendMsgCode((String) p[0], (String) p[1], (int) p[2], picCode);
    }
}
