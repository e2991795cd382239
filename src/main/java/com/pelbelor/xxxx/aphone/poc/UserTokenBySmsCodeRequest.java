/*
 * Exchanges an SMS code and user id for a user token, posted through postUser with the same fixed
 * business_id and client_id as the login token exchange and parsed into the same PhoneLoginEntity,
 * but with no signature.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class UserTokenBySmsCodeRequest extends RequestFactory {


    public static Request getUserTokenBySmsCode(String code, int uid) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("business_id", 20);
        paramsMap.put("client_id", "your-client-id");
        paramsMap.put("code", code);
        // uid is autoboxed, so it goes into the map as an Integer.
        paramsMap.put("uid", uid);
        paramsMap.put("op_path", "information.userinfo.getusertokenbysmscode");
        TypeToken<PhoneLoginEntity> typeToken = new TypeToken<PhoneLoginEntity>() {
        };
        return new ReaderResult<>(typeToken).postUser(paramsMap);
    }

    @Override
    public Request create(Object... objs) {
        // objs[0] must be the code String and objs[1] an Integer; a null second argument throws
        // NullPointerException when unboxed to int, and a Long or String throws
        // ClassCastException.
        return getUserTokenBySmsCode((String) objs[0],(Integer) objs[1]);
    }
}
