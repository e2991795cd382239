/*
 * Fetches the user's member level list, posting only an op_path through postEdu and parsing the
 * reply as a list of ABCTimeBookLevelEntity. Unlike the other factories here, the builder is an
 * instance method, so it is reached through an instance, as create does.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookLevelEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

/**
 * ABCTime用户等级信息
 */

public class GetUserMemberInfoRequest extends RequestFactory {

    @Override
    public Request create(Object... objs) {
        // Any arguments passed to create are ignored.
        return getUserMemberInfo();
    }

    public Request getUserMemberInfo() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("op_path", "pay.abcmember.getusermemberinfo");
        // The TypeToken keeps the List element type at runtime so each item is parsed as an
        // ABCTimeBookLevelEntity.
        TypeToken<List<ABCTimeBookLevelEntity>> typeToken = new TypeToken<List<ABCTimeBookLevelEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(paramsMap);
    }
}
