/*
 * Builds the request that submits third-party login binding details together with a phone number.
 * Each ThreeLoginEntity field this request uses is copied into the map under a snake_case key,
 * with the password sent only in encrypted form. op_path, client_id, business_id and need_token
 * are then added. The map is posted through ReaderResult.postUser with ThreeIsBindEntity as the
 * result type.
 */
package com.pelbelor.xxxx.aphone.poc;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ThreeLoginEntity;
import com.pelbelor.xxxx.aphone.entity.ThreeIsBindEntity;
import com.pelbelor.xxxx.aphone.util.AppMarketUtils;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.Request;

/**
 * @Description 第三方绑定
 */
public class ThirdPartyBindRequest extends BaseApi {

    /**
     * mThreeEntity must be non-null. Its other fields are put even when they are null, because
     * HashMap accepts null values, so missing values still appear as keys. state is sent as
     * need_token.
     */
    public static Request submitBindingInfo(ThreeLoginEntity mThreeEntity ,int state) {
        HashMap<String, Object> request_map = new HashMap<String, Object>();
        request_map.put("phone", mThreeEntity.phone);
        // Only the password is guarded: null or "" leaves the key out, and any other text is
        // replaced by its AppMarketUtils.encrypt result.
        if (!TextUtils.isEmpty(mThreeEntity.password)){
            request_map.put("password", AppMarketUtils.encrypt(mThreeEntity.password));
        }
        request_map.put("code", mThreeEntity.code);
        request_map.put("app_id",mThreeEntity . app_id);
        request_map.put("open_id", mThreeEntity.openid);
        // Fields are renamed on the way in: accesstoken becomes access_token, refreshtoken becomes
        // refresh_token and iconurl becomes icon_url. A newly added field needs its server key
        // chosen here.
        request_map.put("access_token", mThreeEntity.accesstoken);
        request_map.put("refresh_token", mThreeEntity.refreshtoken);
        request_map.put("expiration",mThreeEntity .expiration);
        request_map.put("name", mThreeEntity.name);
        request_map.put("icon_url",mThreeEntity . iconurl);
        request_map.put("sex",mThreeEntity . sex);
        request_map.put("province",mThreeEntity . province);
        request_map.put("city",mThreeEntity . city);
        request_map.put("country", mThreeEntity.country);
        request_map.put("op_path", "information.userinfo.submitbindinginfoencrypted");
        request_map.put("client_id", "CLIENT_ID_PLACEHOLDER");
        request_map.put("business_id",  20);
        request_map.put("need_token",state);
        TypeToken<ThreeIsBindEntity> type = new TypeToken<ThreeIsBindEntity>() {};
        return new ReaderResult(type).postUser(request_map);
    }


    @Override
    public Request createRequest(Object... params) {
        // params[0] must be a ThreeLoginEntity, and params[1] a non-null Integer, since it is
        // unboxed to int.
        return submitBindingInfo((ThreeLoginEntity) params[0] ,(Integer) params[1]);
    }
}
