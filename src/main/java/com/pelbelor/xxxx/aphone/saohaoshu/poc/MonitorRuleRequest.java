/*
 * Builds the request for a book's data collection rule. createRequest unboxes args[0] and hands it
 * to requestBookDataRule, which can also be called directly with a typed book id. The reply is
 * parsed into a MonitorRuleEntity through postEdu.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.MonitorRuleEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

/**
 * 获取监控数据规则
 */
public class MonitorRuleRequest extends RequestFactory {

    @Override
    public Request createRequest(Object... args) {
        // The cast needs an Integer in args[0]. Another type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        return requestBookDataRule((int) args[0]);
    }

    public Request requestBookDataRule(int book_id){
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "studydatacollection.data.getbookdatarule");
        params.put("book_id",book_id);
        TypeToken<MonitorRuleEntity> type = new TypeToken<MonitorRuleEntity>() {
        };
        return new ReaderResult<MonitorRuleEntity>(type).postEdu(params);
    }
}
