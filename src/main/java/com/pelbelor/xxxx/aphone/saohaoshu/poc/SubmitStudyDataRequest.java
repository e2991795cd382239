/*
 * Builds the request that submits book study data. fastjson serializes the given MonitorEntity to
 * JSON and reads it back as a map, so each serialized field becomes a top-level request parameter
 * beside op_path. The reply is parsed only as Object through postEdu.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.MonitorEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class SubmitStudyDataRequest extends RequestFactory {

    @Override
    public Request createRequest(Object... args) {
        return submitStudyData((MonitorEntity) args[0]);
    }


    public Request submitStudyData(MonitorEntity monitorEntity) {
        HashMap<String, Object> params = new HashMap<>();
        // A null entity leaves the map empty, so only op_path is sent.
        if (monitorEntity != null) {
            // 实体的各字段直接作为请求参数
            params = JSON.parseObject(JSON.toJSONString(monitorEntity), new TypeReference<HashMap<String, Object>>() {
            });
        }

        // op_path is put after the conversion, so it replaces any op_path key that came from the
        // entity.
        params.put("op_path", "studydatacollection.data.submitbookstudydata");

        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type).postEdu(params);
    }
}
