/*
 * Builds the request that changes the current user's password. build takes the old then the new
 * password, and updatePassword encrypts both and posts them through postUser with the reply as a
 * plain Object.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.util.AppMarketUtils;

import java.util.HashMap;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

public class UpdatePasswordRequest extends BaseRequest {

    public static Request updatePassword(String oldPassword, String newPassword) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("old_password", AppMarketUtils.encryptPassword(oldPassword));
        p.put("new_password", AppMarketUtils.encryptPassword(newPassword));
        // The user id is not a parameter; it is read from OauthApplicationLike when the request is
        // built.
        p.put("user_id", OauthApplicationLike.getUserId());
        p.put("op_path", "message.security.updatepassword");
        ReaderResult<Object> result = new ReaderResult<>(Object.class);
        return result.postUser(p);
    }

    @Override
    public Request build(Object... p) {
        String oldPassword = (String) p[0];
        String newPassword = (String) p[1];
        return updatePassword(oldPassword, newPassword);
    }
}
