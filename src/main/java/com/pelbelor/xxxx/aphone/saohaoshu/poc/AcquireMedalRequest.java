/*
 * Builds the request that submits acquisition of one book medal. args[0] becomes book_medal_id,
 * the fixed op_path selects the server action, and the reply is parsed into
 * SubmitMedalTaskThenResponseEntity through ReaderResult's postEdu path.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.SubmitMedalTaskThenResponseEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class AcquireMedalRequest extends RequestFactory {

    /**
     * @param args [0] - book_medal_id
     */
    @Override
    public Request createRequest(Object... args) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "scanbook.bookmedal.submitacquirebookmedal");
        // Only the first argument is read, and any extra arguments are ignored.
        params.put("book_medal_id", args[0]);
        TypeToken<SubmitMedalTaskThenResponseEntity> type = new TypeToken<SubmitMedalTaskThenResponseEntity>() {
        };

        return new ReaderResult<SubmitMedalTaskThenResponseEntity>(type).postEdu(params);
    }
}
