/*
 * Builds a request whose only parameter is the op_path the caller passes first, and expects a list
 * of GroupEntity in reply.
 */
package com.pelbelor.xxxx.aphone.bookshelf.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.sbd.entity.GroupEntity;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;
import java.util.List;

public class GroupListRequest extends RequestFactory {

    @Override
    public Request createRequest(Object... objects) {
        HashMap<String, Object> param = new HashMap<>();
        // Any further arguments are ignored, and an empty argument array throws
        // ArrayIndexOutOfBoundsException here.
        param.put("op_path",objects[0]);

        TypeToken<List<GroupEntity>> type = new TypeToken<List<GroupEntity>>() {};
        return new ReaderResult<List<GroupEntity>>(type).postEdu(param);
    }
}
