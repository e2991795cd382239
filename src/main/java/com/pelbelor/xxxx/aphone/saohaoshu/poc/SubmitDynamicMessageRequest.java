/*
 * Builds the request that submits a dynamic message about a book module. The arguments are read by
 * position as book, catalog, model id, model type, content and content detail, so callers must
 * pass all six in that order. The reply is parsed only as Object through postEdu.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class SubmitDynamicMessageRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", args[0]);
        params.put("catalog_id", args[1]);
        params.put("model_id", args[2]);
        params.put("model_type", args[3]);
        params.put("content", args[4]);
        params.put("content_detail", args[5]);
        params.put("op_path", "saodynamicmessage.submitsaodynamicmessage");
        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type).postEdu(params);
    }
}
