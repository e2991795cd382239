/*
 * Builds the request that sets a new password for a forgotten one, parsing the reply as a String.
 * The user id and code come from a MessageValidateEntity, the type CheckMsgCodeRequest's reply is
 * parsed into.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.entity.MessageValidateEntity;
import com.pelbelor.xxxx.aphone.util.AppMarketUtils;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

/**
 * <p>
 * 忘记密码
 * </p>
 *
 */
public class ForgetPasswordRequest extends BaseRequest {

    public static Request updateForgetPassword(String password, MessageValidateEntity entity) {
        HashMap<String, Object> p = new HashMap<>();
        // Only the output of AppMarketUtils.encryptPassword is put in the map, not the raw
        // password.
        p.put("new_password", AppMarketUtils.encryptPassword(password));
        p.put("user_id", entity.uid);
        p.put("code", entity.code);
        p.put("op_path", "message.security.updateforgetpassword");
        ReaderResult<String> result = new ReaderResult<>(String.class);
        return result.postUser(p);
    }

    @Override
    public Request build(Object... p) {
        String password = (String) p[0];
        MessageValidateEntity entity = (MessageValidateEntity) p[1];
        return updateForgetPassword(password, entity);
    }

}
