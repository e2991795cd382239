/*
 * Builds a request for the fixed op_path qrcode.submitqrtoken with a uuid, a token, a status and
 * an extra value. It is sent through postScan, where every other request here uses postEdu.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class SubmitQrTokenRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... objects) {
        // The arguments are cast in order to String, String, Integer and String. A null status
        // throws NullPointerException when it is unboxed to int, while null strings pass through.
        return submitQrToken((String)objects[0],(String)objects[1],(Integer)objects[2],(String)objects[3]);
    }

    public Request submitQrToken(String validUuid, String token, int status, String extra) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("valid_uuid", validUuid);
        param.put("token", token);
        param.put("status", status);
        param.put("extra", extra);
        param.put("op_path", "qrcode.submitqrtoken");

        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<>(type).postScan(param);
    }
}
