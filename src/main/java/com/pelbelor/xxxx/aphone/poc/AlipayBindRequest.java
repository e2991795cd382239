/*
 * Builds the request that links an open id from a third-party login to a phone number. It can be
 * called directly as a static factory, or through createRequest with positional arguments. The
 * factory fills a parameter map and names the server operation in op_path. It then hands the map
 * to ReaderResult.postUser, with a TypeToken naming PhoneLoginEntity as the result type.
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
 * @Description 支付宝登录之绑定手机号
 */
public class AlipayBindRequest extends BaseApi {

    /**
     * mThreeEntity must be non-null, because its fields are read with no guard. status is sent
     * unchanged as need_token.
     */
    public static Request bindAlipayOpenId(ThreeLoginEntity mThreeEntity , int status) {
        HashMap<String, Object> request_map = new HashMap<String, Object>();
        request_map.put("client_id", "CLIENT_ID_PLACEHOLDER");
        request_map.put("id", "1");
        request_map.put("open_id", mThreeEntity.openid);
        request_map.put("phone", mThreeEntity.phone);
        // TextUtils.isEmpty is true for both null and "", so in either case the password key is
        // left out of the map rather than sent empty. Only a non-empty password is added, and only
        // as the result of AppMarketUtils.encrypt.
        if (!TextUtils.isEmpty(mThreeEntity.password)){
            request_map.put("password", AppMarketUtils.encrypt(mThreeEntity.password));
        }
        request_map.put("op_path", "information.alipayapi.bindalipayopenidinfo");
        request_map.put("business_id",  20);
        request_map.put("need_token",status);
        TypeToken<PhoneLoginEntity> type = new TypeToken<PhoneLoginEntity>() {};
        return new ReaderResult(type).postUser(request_map);
    }

    @Override
    public Request createRequest(Object... params) {
        // params[0] must be a ThreeLoginEntity and params[1] an Integer. A wrong type throws
        // ClassCastException, and a null Integer throws NullPointerException when unboxed to int.
        return bindAlipayOpenId((ThreeLoginEntity) params[0] , (Integer) params[1]);
    }
}
