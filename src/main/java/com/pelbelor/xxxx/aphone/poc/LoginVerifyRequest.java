/*
 * Builds the login verification request, posting only an op_path through postUser and parsing the
 * reply into VerificationEntity.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.entity.VerificationEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class LoginVerifyRequest extends RequestFactory {
    public static Request loginVerify() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("op_path", "information.userinfo.loginverify");
        return new ReaderResult<>(VerificationEntity.class).postUser(paramsMap);
    }

    @Override
    public Request create(Object... objs) {
        // Any arguments passed to create are ignored.
        return loginVerify();
    }

}
