/*
 * Builds a request for the fixed op_path information.userinfo.getuserbindinfo with no other
 * parameters, and expects a list of UserBindInfoEntity.
 */
package com.pelbelor.xxxx.aphone.bookshelf.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.sbd.entity.UserBindInfoEntity;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;
import java.util.List;

public class UserBindInfoRequest extends RequestFactory {

    @Override
    public Request createRequest(Object... objects) {
        // The caller's arguments are never read, so createRequest can be called with none and
        // extra ones are dropped.
        HashMap<String, Object> param = new HashMap<>();
        param.put("op_path", "information.userinfo.getuserbindinfo");

        TypeToken<List<UserBindInfoEntity>> type = new TypeToken<List<UserBindInfoEntity>>(){};
        return new ReaderResult<List<UserBindInfoEntity>>(type).postEdu(param);
    }
}
