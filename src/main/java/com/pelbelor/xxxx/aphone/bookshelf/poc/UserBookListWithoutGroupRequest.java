/*
 * Builds a request for the fixed op_path scanbook.userbook.getuserbooklistwithoutgroup, and
 * expects a list of SHSBookEntity.
 */
package com.pelbelor.xxxx.aphone.bookshelf.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.SHSBookEntity;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;
import java.util.List;

public class UserBookListWithoutGroupRequest extends RequestFactory {

    @Override
    public Request createRequest(Object... objects) {
        // Only op_path is sent. The arguments are never read, so the call needs none.
        HashMap<String, Object> param = new HashMap<>();
        param.put("op_path", "scanbook.userbook.getuserbooklistwithoutgroup");

        TypeToken<List<SHSBookEntity>> type = new TypeToken<List<SHSBookEntity>>(){};
        return new ReaderResult<List<SHSBookEntity>>(type).postEdu(param);
    }
}
