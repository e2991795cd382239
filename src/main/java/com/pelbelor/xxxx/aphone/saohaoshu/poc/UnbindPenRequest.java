/*
 * Builds a request for the fixed op_path pen.user.submitunbindpen that posts the first argument as
 * pen_code, and expects a list of untyped elements.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;
import java.util.List;

public class UnbindPenRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... objects) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        // An empty argument array throws ArrayIndexOutOfBoundsException here, and any extra
        // arguments are ignored.
        param.put("pen_code", objects[0]);
        param.put("op_path", "pen.user.submitunbindpen");
        TypeToken<List<Object>> type = new TypeToken<List<Object>>(){};
        return new ReaderResult<List<Object>>(type).postEdu(param);
    }

}
