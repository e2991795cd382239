/*
 * Builds the read-book scan request for one book. args[0] becomes book_id under a fixed op_path,
 * and the reply is parsed into a generic List of Object through ReaderResult's postEdu path, so no
 * typed fields are extracted.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

/**
 * 扫描书
 */
public class ReadBookRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", args[0]);
        params.put("op_path", "qrcode.scan.readBook");
        TypeToken<List<Object>> type = new TypeToken<List<Object>>() {
        };
        return new ReaderResult<List<Object>>(type).postEdu(params);
    }
}
