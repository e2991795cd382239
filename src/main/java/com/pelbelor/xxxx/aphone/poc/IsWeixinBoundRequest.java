/*
 * Asks whether a Weixin open id is already bound, posting open_id, app_id, a fixed business_id and
 * client_id through postUser and parsing the reply into ThreeIsBindEntity.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ThreeIsBindEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class IsWeixinBoundRequest extends RequestFactory {

    public static Request isWeixinBound(String open_id, String app_id) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("open_id", open_id);
        paramsMap.put("app_id", app_id);
        paramsMap.put("business_id", 20);
        paramsMap.put("client_id", "your-client-id");
        paramsMap.put("op_path", "information.weixinapi.ifhasbindweixinopenid");
        TypeToken<ThreeIsBindEntity> typeToken = new TypeToken<ThreeIsBindEntity>() {
        };
        return new ReaderResult<>(typeToken).postUser(paramsMap);
    }

    @Override
    public Request create(Object... objs) {
        // Order matters: objs[0] is sent as open_id and objs[1] as app_id; since both are Strings,
        // swapping them sends each value under the wrong key without any error.
        return isWeixinBound((String)objs[0], (String) objs[1]);
    }
}
