/*
 * Builds a request for the fixed op_path information.userinfo.unbinduserouteraccount that posts
 * the caller's first argument as type.
 */
package com.pelbelor.xxxx.aphone.bookshelf.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class UnbindRouterAccountRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... objects) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("type", objects[0]);
        param.put("op_path", "information.userinfo.unbinduserouteraccount");

        // Object is the result type, so the reply body is not mapped to a specific class.
        TypeToken<Object> typeToken = new TypeToken<Object>() {};
        return new ReaderResult<Object>(typeToken).postEdu(param);
    }

}
