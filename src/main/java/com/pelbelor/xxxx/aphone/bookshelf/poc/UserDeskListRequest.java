/*
 * Builds a request for the fixed op_path scanbook.desk.getuserdesklist, and expects a list of
 * SHSBookEntity.
 */
package com.pelbelor.xxxx.aphone.bookshelf.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.SHSBookEntity;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;
import java.util.List;

public class UserDeskListRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... objects) {
        HashMap<String, Object> param = new HashMap<>();
        // Only op_path is sent. The arguments are never read, so an empty call works and extra
        // ones are dropped.
        param.put("op_path","scanbook.desk.getuserdesklist");

        TypeToken<List<SHSBookEntity>> type = new TypeToken<List<SHSBookEntity>>() {};
        return new ReaderResult<List<SHSBookEntity>>(type).postEdu(param);
    }
}
