/*
 * Builds the request that looks up a video URL by id. args[0] is sent as video_id, and the reply
 * is parsed into a WKVideoEntity through postQK rather than the postEdu path that most requests in
 * this package use.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.WKVideoEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class VideoUrlRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("video_id",args[0]);
        params.put("op_path", "taskvideo.questaskvideo.getvideourlbyid");
        TypeToken<WKVideoEntity> type = new TypeToken<WKVideoEntity>() {
        };
        return new ReaderResult<WKVideoEntity>(type).postQK(params);

    }
}
