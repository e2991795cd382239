/*
 * Builds a request that posts a group id and an op_path, both taken from the caller's first two
 * arguments, and expects a list of SHSBookEntity back.
 */
package com.pelbelor.xxxx.aphone.bookshelf.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.SHSBookEntity;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;
import java.util.List;

public class GroupBookListRequest extends RequestFactory {

    @Override
    public Request createRequest(Object... objects) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("group_id", objects[0]);
        param.put("op_path",objects[1]);

        // The anonymous subclass keeps the full generic type, so the SHSBookEntity element type
        // survives erasure when the reply is parsed.
        TypeToken<List<SHSBookEntity>> type = new TypeToken<List<SHSBookEntity>>() {};
        return new ReaderResult<List<SHSBookEntity>>(type).postEdu(param);
    }
}
