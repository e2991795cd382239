/*
 * Builds the edu request for the textbook catalogue from a caller-given op_path and decodes the
 * reply as an untyped Object.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

/**
 * 获取教材目录接口
 * args[0] is the op_path.
 */
public class SummerPlanRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        // At least one argument is required; with none, args[0] throws
        // ArrayIndexOutOfBoundsException.
        params.put("op_path", args[0]);
        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type).postEdu(params);
    }
}
