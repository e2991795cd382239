/*
 * Builds the request for a book's volume picture resources. args[0] is sent as book_id under a
 * fixed op_path, and the reply is parsed into a list of SHSSecondLevelBookEntity through
 * ReaderResult's postEdu path.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.SHSSecondLevelBookEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

/**
 * 获取书本分册图片资源
 */
public class BookVolumePicsRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", args[0]);
        params.put("op_path", "scanbook.book.getbookvolumepicresource");
        // The anonymous subclass keeps the List element type through erasure, so the parser can
        // build SHSSecondLevelBookEntity items.
        TypeToken<List<SHSSecondLevelBookEntity>> type = new TypeToken<List<SHSSecondLevelBookEntity>>(){

        };
        return new ReaderResult<List<SHSSecondLevelBookEntity>>(type).postEdu(params);
    }

}
