/*
 * Builds the request that looks up an English name for a Chinese name. build passes p[0] to the
 * instance method getEnglishName, which posts through postEdu and parses the reply as a
 * string-to-string HashMap.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

/**
 * 根据中文名获取英文名
 */
public class EnglishNameRequest extends BaseRequest {

    @Override
    public Request build(Object... p) {

        // p[0] must be a String, or the cast throws.
        String chineseName = (String)p[0];
        return getEnglishName(chineseName);
    }

    /**
     * 根据中文名获取英文名
     */
    public Request getEnglishName(String chineseName) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("chinese_name", chineseName);
        p.put("op_path", "information.userinfo.getenglishname");
        TypeToken<HashMap<String, String>> token = new TypeToken<HashMap<String, String>>() {
        };
        ReaderResult<HashMap<String, String>> result = new ReaderResult<>(token);
        return result.postEdu(p);
    }

}
