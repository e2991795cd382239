/*
 * Builds the request that binds a third-party open id to a phone number. It uses the same fields
 * as AlipayBindRequest but a different op_path. The map goes to ReaderResult.postUser with
 * PhoneLoginEntity as the result type. createRequest forwards its first two params to
 * bindDouyinOpenId.
 */
package com.pelbelor.xxxx.aphone.poc;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ThreeLoginEntity;
import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity;
import com.pelbelor.xxxx.aphone.util.AppMarketUtils;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.Request;

/**
 * 抖音绑定
 */
public class DouyinBindRequest extends BaseApi {
    public static Request bindDouyinOpenId(ThreeLoginEntity mThreeEntity, int status) {
        HashMap<String, Object> request_map = new HashMap<String, Object>();
        request_map.put("client_id", "CLIENT_ID_PLACEHOLDER");
        // id is put as the String "1", while business_id below is the Integer 20, so the two
        // constants differ in type in the map.
        request_map.put("id", "1");
        request_map.put("open_id", mThreeEntity.openid);
        request_map.put("phone", mThreeEntity.phone);
        // A null or empty password leaves the key out. A non-empty one is sent only in its
        // AppMarketUtils.encrypt form.
        if (!TextUtils.isEmpty(mThreeEntity.password)) {
            request_map.put("password", AppMarketUtils.encrypt(mThreeEntity.password));
        }
        request_map.put("op_path", "information.douyinapi.binddouyinopenidinfo");
        request_map.put("business_id", 20);
        request_map.put("need_token", status);
        TypeToken<PhoneLoginEntity> type = new TypeToken<PhoneLoginEntity>() {
        };
        return new ReaderResult(type).postUser(request_map);
    }


    @Override
    public Request createRequest(Object... params) {
        // params[0] must be a ThreeLoginEntity and params[1] a non-null Integer, or the cast or
        // the unboxing throws.
        return bindDouyinOpenId((ThreeLoginEntity) params[0], (Integer) params[1]);
    }
};
