/*
 * Builds the request for one knowledge model's info. The first argument is sent as model_id under
 * a fixed op_path, and the reply is parsed into a ModelInfoEntity through ReaderResult's postQK
 * path.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModelInfoEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class ModelInfoRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        // args[0] goes into the map with no type check, and calling with no arguments throws
        // ArrayIndexOutOfBoundsException.
        params.put("model_id",args[0]);
        params.put("op_path", "study.knowledge.getmodelinfo");
        TypeToken<ModelInfoEntity> type = new TypeToken<ModelInfoEntity>() {
        };
        return new ReaderResult<ModelInfoEntity>(type).postQK(params);
    }
}
