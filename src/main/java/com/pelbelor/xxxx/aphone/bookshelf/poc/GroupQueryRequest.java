/*
 * Builds a request that posts a group id and an op_path, adds an optional type, and expects a list
 * of GroupEntity.
 */
package com.pelbelor.xxxx.aphone.bookshelf.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.sbd.entity.GroupEntity;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;
import java.util.List;

public class GroupQueryRequest extends RequestFactory {

    @Override
    public Request createRequest(Object... objects) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("group_id", objects[0]);
        param.put("op_path",objects[1]);
        // the optional type is only sent when it is a positive integer
        if(objects.length>2&&objects[2] instanceof Integer&&(int)objects[2]>0){
            param.put("type",objects[2]);
        }

        TypeToken<List<GroupEntity>> type = new TypeToken<List<GroupEntity>>() {};
        return new ReaderResult<List<GroupEntity>>(type).postEdu(param);
    }
}
