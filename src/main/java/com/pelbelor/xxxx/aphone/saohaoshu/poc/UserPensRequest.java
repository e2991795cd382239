/*
 * Builds a request for the user's bound pens. No arguments are read, only op_path is sent, and the
 * reply is parsed into a list of PenEntity through ReaderResult's postEdu path.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.PenEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class UserPensRequest extends RequestFactory {

    @Override
    public Request createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "pen.user.getuserboundpen");
        TypeToken<List<PenEntity>> type = new TypeToken<List<PenEntity>>() {
        };
        return new ReaderResult<List<PenEntity>>(type).postEdu(params);
    }
}
