/*
 * Builds the request that fetches registration info for a phone and code, posted through postUser
 * with the reply left as an untyped Object. getRegisterInfo is private, so build, taking phone
 * then code as Strings, is the only way in.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

/**
 * <p>
 * 获取注册信息
 * </p>
 *
 */
public class RegisterInfoRequest extends BaseRequest {

    private static Request getRegisterInfo(String phone, String code) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("phone", phone);
        p.put("code", code);
        p.put("op_path", "information.userinfo.getregisterinfoencrypted");
        TypeToken<Object> token = new TypeToken<Object>() {
        };
        ReaderResult<Object> result = new ReaderResult<>(token);
        return result.postUser(p);
    }

    @Override
    public Request build(Object... p) {
        String phone = (String) p[0];
        String code = (String) p[1];
        return getRegisterInfo(phone, code);
    }

}
