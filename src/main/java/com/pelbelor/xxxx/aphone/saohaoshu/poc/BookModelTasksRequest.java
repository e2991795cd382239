/*
 * Builds the request for the medal tasks of a book model. args[0] is sent as path_id, and the
 * reply is parsed into a single TaskEntity, not a list, through ReaderResult's postEdu path.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.TaskEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class BookModelTasksRequest extends RequestFactory {
    /**
     *参数: [0] - path_id
     */
    @Override
    public Request createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "scanbook.bookmedal.getbookmodeltasks");
        // The argument is passed through unchecked, so an object of any type is placed in the
        // parameter map.
        params.put("path_id",args[0]);
        TypeToken<TaskEntity> type = new TypeToken<TaskEntity>() {};
        return new ReaderResult<TaskEntity>(type).postEdu(params);
    }
}
