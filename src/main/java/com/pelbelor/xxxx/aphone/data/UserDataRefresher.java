/*
 * Sends USER_INFO_WITH_MEMBER_REQUEST through RequestExecutor and, on a good answer, makes it the
 * signed-in user through OwnApplicationLike.loginUser.
 */
package com.pelbelor.xxxx.aphone.data;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.poc.PocDefaultActivity;

import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestExecutor;
import zhl.common.request.RequestFactory;

/**
 * Asks the server for the signed-in user again and keeps the answer as the current user.
 */
public class UserDataRefresher {

    public static void fetchUserInfo() {
        RequestExecutor.send(RequestFactory.create(PocDefaultActivity.USER_INFO_WITH_MEMBER_REQUEST), new RequestCallback() {
            @Override
            public void onSuccess(Request request, AbsResult result) {
                // Both the success flag and a non-null body are needed, or the current user stays
                // as it was. The body is cast to UserEntity, so the request has to produce one.
                if (result.getR() && result.getT() != null) {
                    OwnApplicationLike.loginUser((UserEntity) result.getT());
                }
            }

            // A failed request is ignored: no retry and no message.
            @Override
            public void onFailure(Request request, String msg) {
            }
        });
    }
}
