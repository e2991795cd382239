/*
 * Builds the request that submits scanned code info. args[0] is sent as scan, together with a sign
 * that SignUtil computes over the scan value joined to a fixed suffix. The reply is parsed into a
 * QrCodeRspJumpEntity through postEdu.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.QrCodeRspJumpEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;
import zhl.common.utils.SignUtil;

public class SubmitScanRequest extends RequestFactory {

    @Override
    public Request createRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("scan", args[0]);

        // If signing throws, the exception is only printed, and the request still goes out without
        // a sign parameter.
        try {
            String sign = SignUtil.sign(args[0] + "&com.pelbelor.english");
            params.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("op_path", "qrcode.scan.submitsaoqrcodescaninfov4");
        TypeToken<QrCodeRspJumpEntity> type = new TypeToken<QrCodeRspJumpEntity>() {
        };
        return new ReaderResult<QrCodeRspJumpEntity>(type).postEdu(params);

    }

}
