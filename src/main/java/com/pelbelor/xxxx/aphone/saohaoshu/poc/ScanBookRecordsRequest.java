/*
 * Builds the request for the list of scanned book records. No arguments are read and only op_path
 * is sent. The reply is parsed into a list of SHSBookEntity through postEdu, the same element type
 * BookMemberRecordsRequest uses.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.SHSBookEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

/**
 * 获取扫书记录列表
 */
public class ScanBookRecordsRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "qrcode.scan.getscanbookrecordlistv2");
        TypeToken<List<SHSBookEntity>> type = new TypeToken<List<SHSBookEntity>>() {
        };
        return new ReaderResult<List<SHSBookEntity>>(type).postEdu(params);
    }
}
