/*
 * Builds a request for the fixed op_path scanbook.bookmedal.submitacquirebookpoint that posts the
 * first argument as book_point_id, and expects a SubmitPointTaskThenResponseEntity.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.SubmitPointTaskThenResponseEntity;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class AcquireBookPointRequest extends RequestFactory {

    @Override
    public Request createRequest(Object... object) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("op_path", "scanbook.bookmedal.submitacquirebookpoint");
        param.put("book_point_id", object[0]);
        TypeToken<SubmitPointTaskThenResponseEntity> type = new TypeToken<SubmitPointTaskThenResponseEntity>() {
        };
        // The diamond takes its type argument from the token, so the result type follows whatever
        // TypeToken is built above.
        return new ReaderResult<>(type).postEdu(param);
    }
}
