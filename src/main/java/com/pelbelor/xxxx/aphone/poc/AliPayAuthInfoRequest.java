/*
 * Builds the request for Alipay account authorization info, posting a fixed id, business_id and
 * op_path through postUser and parsing the reply into AliLoginAuthInfoEntity.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.AliLoginAuthInfoEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class AliPayAuthInfoRequest extends RequestFactory {

    public static Request getAliPayAuthInfo() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // id goes in as the String "1" while business_id goes in as an Integer; the map keeps each
        // value's type as given.
        paramsMap.put("id", "1");
        paramsMap.put("op_path", "information.alipayapi.getalipayaccountauth");
        paramsMap.put("business_id", 20);
        TypeToken<AliLoginAuthInfoEntity> typeToken = new TypeToken<AliLoginAuthInfoEntity>() {
        };
        return new ReaderResult<>(typeToken).postUser(paramsMap);
    }

    @Override
    public Request create(Object... objs) {
        // Any arguments passed to create are ignored.
        return getAliPayAuthInfo();
    }
}
