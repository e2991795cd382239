/*
 * Builds a request with no inputs for the expiry status of a counseling card. The map holds only
 * op_path, is posted through ReaderResult.postPay, and the reply is typed as UserCardEntity.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.UserCardEntity;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.Request;

public class CounselingCardStatusRequest extends BaseApi {


    public static Request getCounselingCardStatus() {
        HashMap<String, Object> request_map = new HashMap<>();
        request_map.put("op_path", "pay.counselingcard.getcounselingcardexpirestatus");
        TypeToken<UserCardEntity> type = new TypeToken<UserCardEntity>() {
        };
        return new ReaderResult(type).postPay(request_map);
    }


    @Override
    public Request createRequest(Object... params) {
        // params are not read, so callers may pass none.
        return getCounselingCardStatus();
    }
}
