/*
 * Builds the request that checks a message code for a phone number, also sending the old number
 * and an int type. The reply is parsed as MessageValidateEntity, the type whose uid and code
 * ForgetPasswordRequest sends.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.entity.MessageValidateEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

public class CheckMsgCodeRequest extends BaseRequest {

    public static Request checkMsgCodeEncrypted(String phone, String old_phone, String vCode, int type) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("phone", phone);
        p.put("old_phone", old_phone);
        p.put("code", vCode);
        p.put("type", type);
        p.put("op_path", "message.security.checkmsgcodeencrypted");
        ReaderResult<MessageValidateEntity> result = new ReaderResult<>(MessageValidateEntity.class);
        return result.postUser(p);
    }

    @Override
    public Request build(Object... p) {
        // Order is phone, old phone, code, then an Integer type.
        String phone = (String) p[0];
        String old_phone = (String) p[1];
        String vCode = (String) p[2];
        int type = (int) p[3];
        return checkMsgCodeEncrypted(phone, old_phone, vCode, type);
    }
}
