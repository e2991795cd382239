/*
 * Builds the request for the recorded-audio info of one book chapter, with all of the work done in
 * createRequest. It puts params[0] and params[1] into the map as book_id and catalog_id and adds a
 * fixed business_id of 20. The map is posted through ReaderResult.postEdu with AudioInfoEntity as
 * the result type.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.AudioInfoEntity;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.Request;

/**
 *-  获取当前章节的录音信息接口
 */
public class BookCatalogAudioRequest extends BaseApi {

    @Override
    public Request createRequest(Object... params) {
        HashMap<String, Object> request_map = new HashMap<>();
        request_map.put("business_id", 20);
        // Both params are stored as given, with no cast, so any object type reaches the map
        // unchecked. Passing fewer than two params throws ArrayIndexOutOfBoundsException.
        request_map.put("book_id", params[0]);
        request_map.put("catalog_id", params[1]);
        request_map.put("op_path", "resource.book.getbookcatalogaudioinfo");
        TypeToken<AudioInfoEntity> type = new TypeToken<AudioInfoEntity>() {
        };
        return new ReaderResult(type).postEdu(request_map);
    }
}
