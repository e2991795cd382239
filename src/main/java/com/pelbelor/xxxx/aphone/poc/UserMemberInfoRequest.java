/*
 * Builds the request for a user's membership info by user type, posted through postPay and parsed
 * as UserMemberEntity. build takes the user type as its only argument, and it must be an Integer
 * for the unboxing cast.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

public class UserMemberInfoRequest extends BaseRequest {

    public static Request getUserMemberInfo(int userType) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("user_type", userType);
        p.put("op_path", "pay.member.getusermemberinfov3");
        TypeToken<UserMemberEntity> token = new TypeToken<UserMemberEntity>() {
        };
        ReaderResult<UserMemberEntity> result = new ReaderResult<>(token);
        return result.postPay(p);
    }

    @Override
    public Request build(Object... p) {
        int userType = (int) p[0];
        return getUserMemberInfo(userType);
    }
}
