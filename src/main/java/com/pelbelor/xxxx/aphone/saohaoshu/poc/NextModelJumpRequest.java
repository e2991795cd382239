/*
 * Builds the request for the jump target of the next module. args[0] is sent as path_id and
 * args[1] as command, and the reply is parsed into a QrCodeRspJumpEntity through ReaderResult's
 * postEdu path.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.QrCodeRspJumpEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class NextModelJumpRequest extends RequestFactory {

    /**
     * 获取下一模块的跳转信息
     * @param args [0] - path_id
     *             [1] - command
     */
    @Override
    public Request createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        // Unlike the dot-separated op_path values in the other requests here, this one uses
        // slashes and is sent exactly as written.
        params.put("op_path", "scanbook/model/getnextmodeljumpopbymodelid");
        params.put("path_id", args[0]);
        params.put("command", args[1]);
        TypeToken<QrCodeRspJumpEntity> type = new TypeToken<QrCodeRspJumpEntity>() {
        };
        return new ReaderResult<QrCodeRspJumpEntity>(type).postEdu(params);
    }
}
