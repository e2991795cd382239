/*
 * Builds the request for resources under one course module, with every field set in createRequest.
 * params[0] becomes module_id and params[1] subject_id, and paging is fixed. The map is posted
 * through ReaderResult.postEdu with AudioInfoEntity as the result type.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.AudioInfoEntity;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.Request;

/**
 *-  获取听力口语章节模块下资源信息
 */
public class ModuleResourceRequest extends BaseApi {

    @Override
    public Request createRequest(Object... params) {
        HashMap<String, Object> request_map = new HashMap<>();
        request_map.put("business_id", 20);
        request_map.put("module_id", params[0]);
        // Every call sends page_no 0 with page_size 20. No parameter changes these values, so only
        // that one page can be requested through this class.
        request_map.put("page_no", 0);
        request_map.put("subject_id", params[1]);
        request_map.put("page_size", 20);
        request_map.put("op_path", "course.inner.getmoduleresourceinfo");
        TypeToken<AudioInfoEntity> type = new TypeToken<AudioInfoEntity>() {
        };
        return new ReaderResult(type).postEdu(request_map);
    }
}
