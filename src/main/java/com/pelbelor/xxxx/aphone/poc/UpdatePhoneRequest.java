/*
 * Builds the request that changes the account phone number to a new one confirmed by a code,
 * posted through postUser with an untyped reply. build takes the new phone then the code, both
 * Strings.
 */
package com.pelbelor.xxxx.aphone.poc;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

public class UpdatePhoneRequest extends BaseRequest {

    public static Request updatePhone(String phone, String code) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("new_phone", phone);
        p.put("code", code);
        p.put("op_path", "message.security.updatephone");
        ReaderResult<Object> result = new ReaderResult<>(Object.class);
        return result.postUser(p);
    }

    @Override
    public Request build(Object... p) {
        String phone = (String) p[0];
        String code = (String) p[1];
        return updatePhone(phone, code);
    }

}
