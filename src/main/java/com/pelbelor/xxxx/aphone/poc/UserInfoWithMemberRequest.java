/*
 * Builds the request for user info, posted through postUser with an empty parameter map and parsed
 * as UserEntity. build takes no arguments.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import java.util.HashMap;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

public class UserInfoWithMemberRequest extends BaseRequest {

    public static Request getUserInfoWithMember() {
        HashMap<String, Object> p = new HashMap<>();
        OauthApplicationLike.getOauthApplicationContext().getApplicationContext().getPackageName();
        ReaderResult<UserEntity> result = new ReaderResult<>(UserEntity.class);
        Request request = result.postUser(p);
        request.setCallback(new Request.Callback() {
            @Override
            public void onResult(AbsResult result) {
                // When a reply arrives and a cached user exists, the reply's memberInfo is
                // overwritten with the cached one, so whatever membership the reply carried is
                // replaced. A null reply or no cached user leaves it untouched.
                if (result.getT() != null) {
                    if (OwnApplicationLike.getUserInfo() != null)
                        ((UserEntity) result.getT()).memberInfo = OwnApplicationLike.getUserInfo().memberInfo;
                }
            }
        });
        return request;
    }

    @Override
    public Request build(Object... p) {
        return getUserInfoWithMember();
    }

}
