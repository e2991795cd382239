/*
 * Builds a request that posts a group name and an op_path, adds a group id when one is given, and
 * expects an Integer in reply.
 */
package com.pelbelor.xxxx.aphone.bookshelf.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class GroupCreateRequest extends RequestFactory {

    @Override
    public Request createRequest(Object... objects) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("group_name", objects[0]);
        param.put("op_path",objects[1]);
        // the optional group id is only sent when it is a positive long
        if(objects.length>2&&objects[2] instanceof Long&&(long)objects[2]>0) {
            param.put("group_id", objects[2]);
        }

        TypeToken<Integer> type = new TypeToken<Integer>(){};
        return new ReaderResult<Integer>(type).postEdu(param);
    }

}
