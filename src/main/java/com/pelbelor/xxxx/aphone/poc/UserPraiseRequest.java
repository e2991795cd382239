/*
 * Builds the request that submits a praise for a user. It posts the user id and three integer
 * values (type, source_type and sub_type) through ReaderResult.postEdu with an Object result type.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.Request;

/**
 *-  提交用户点赞
 */
public class UserPraiseRequest extends BaseApi {

    public static Request submitUserPraise(long userId, int type, int sourceType, int subType) {
        HashMap<String, Object> request_map = new HashMap<>();
        request_map.put("user_id", userId);
        request_map.put("type", type);
        request_map.put("source_type", sourceType);
        request_map.put("sub_type", subType);
        request_map.put("op_path", "oral.spokenmanager.submituserpraise");
        // The variable is named typeToken because the int parameter type already uses the name
        // type in this scope.
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult(typeToken).postEdu(request_map);
    }

    @Override
    public Request createRequest(Object... params) {
        // params[0] must be a Long, not an Integer. A boxed int in that slot throws
        // ClassCastException, because a cast does not widen boxed values.
        return submitUserPraise((Long) params[0], (Integer) params[1], (Integer) params[2], (Integer) params[3]);
    }
}
