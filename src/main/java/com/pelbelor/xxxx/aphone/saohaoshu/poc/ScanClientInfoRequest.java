/*
 * Builds the request that fetches client info for a scanned code. createRequest casts its first
 * three arguments to String and hands them to requestClientInfo, which sends them as valid_uuid,
 * name and avatar_url. It goes through postScan, not postEdu, and the reply is parsed into a
 * ScanEntity.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.ScanEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

/**
 * 获取扫描客户端信息
 */
public class ScanClientInfoRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... args) {
        // Each cast accepts null but throws ClassCastException for a value that is not a String.
        // Fewer than three arguments throws ArrayIndexOutOfBoundsException.
        return requestClientInfo((String) args[0],(String) args[1],(String) args[2]);
    }

    public Request requestClientInfo(String valid_uuid,String name,String avatar_url){
        HashMap<String, Object> params = new HashMap<>();
        params.put("valid_uuid",valid_uuid);
        params.put("name",name);
        params.put("avatar_url",avatar_url);
        params.put("op_path", "qrcode.getclientinfobycode");
        TypeToken<ScanEntity> type = new TypeToken<ScanEntity>() {
        };
        return new ReaderResult<ScanEntity>(type).postScan(params);
    }
}
