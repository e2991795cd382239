/*
 * Builds the request that exchanges an authorization code through the douyinapi operation, parsed
 * into the same AliLoginEntity type as AliLoginRequest. build takes the code as its only argument.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.AliLoginEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

/**
 * 抖音登录接口
 */
public class DouyinLoginRequest extends BaseRequest {

    public static Request getDouyinLoginToken(String authcode) {
        HashMap<String, Object> p = new HashMap<>();
        // AliLoginRequest sends the code under auth_code, but this operation gets it under the key
        // code; the other fields match.
        p.put("code", authcode);
        p.put("client_id", "YOUR_CLIENT_ID");
        p.put("id", "1");
        p.put("op_path", "information.douyinapi.gettokenbyauthcode");
        p.put("business_id", 20);
        TypeToken<AliLoginEntity> token = new TypeToken<AliLoginEntity>() {
        };
        ReaderResult<AliLoginEntity> result = new ReaderResult<AliLoginEntity>(token);
        return result.postUser(p);
    }

    @Override
    public Request build(Object... p) {
        String authcode = (String) p[0];
        return getDouyinLoginToken(authcode);
    }
}
