/*
 * Builds the request that adds one interest tag by name, posts it through ReaderResult's postEdu
 * channel and parses the reply into a single HobbyTagEntity; create routes the factory's varargs
 * call to the static builder.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.pelbelor.xxxx.aphone.personal.entity.HobbyTagEntity;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class AddInterestTagRequest extends RequestFactory {
    public static Request addInterestTag(String tag_name) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tag_name", tag_name);
        paramsMap.put("op_path", "information.userinfo.addinteresttag");
        return new ReaderResult<>(HobbyTagEntity.class).postEdu(paramsMap);
    }

    @Override
    public Request create(Object... objs) {
        // The first argument must be the tag name as a String; an empty argument array or a
        // non-String value throws before any request is built.
        return addInterestTag((String) objs[0]);
    }

}
