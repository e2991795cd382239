/*
 * Builds the request that sets a password, posted through ReaderResult.postEdu with an Object
 * result type.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.Request;

/**
 *-  设置密码
 */
public class PasswordSubmitRequest extends BaseApi {

    public static Request submitPassword(String password) {
        HashMap<String, Object> request_map = new HashMap<>();
        request_map.put("password", password);
        request_map.put("op_path", "message.security.submitpassword");
        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult(type).postEdu(request_map);
    }

    @Override
    public Request createRequest(Object... params) {
        // params[0] must be a String or null; any other type throws ClassCastException.
        return submitPassword((String) params[0]);
    }
}
