/*
 * Exchanges a login token for a user token: fixed ids, the token and a signature from buildSign
 * are posted through postUser, and the reply is parsed into PhoneLoginEntity. The signature is
 * built from the same token, so both come from the single argument.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;
import zhl.common.utils.SignUtils;

public class UserTokenByLoginTokenRequest extends RequestFactory {

    public static Request getUserTokenByLoginToken(String login_token) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The client_id literal here also appears inside the signed text in buildSign, so changing
        // one without the other makes the sent id and the signed id disagree.
        paramsMap.put("business_id", 20);
        paramsMap.put("client_id", "your-client-id");
        paramsMap.put("login_token", login_token);
        // If signing fails, sign is sent as an empty string and the request is still built.
        paramsMap.put("sign", buildSign(login_token));
        paramsMap.put("op_path", "information.userinfo.getusertokenbylogintoken");
        TypeToken<PhoneLoginEntity> typeToken = new TypeToken<PhoneLoginEntity>() {
        };
        return new ReaderResult<>(typeToken).postUser(paramsMap);
    }

    // Signs "secret&client_id&login_token&package"; returns an empty string on failure.
    private static String buildSign(String loginToken) {
        // The parts are joined with '&' in a fixed order (secret, client id, token, package name),
        // so a token "abc" sits third, between the client id and the package name.
        String signText = "your-api-secret&your-client-id&" + loginToken + "&com.pelbelor.english";
        try {
           return SignUtils.sign(signText);
        }catch (Exception e){
            // The exception is only printed; the caller gets no signal beyond the empty result
            // below.
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public Request create(Object... objs) {
        // The first argument must be the login token as a String.
        return getUserTokenByLoginToken((String)objs[0]);
    }
}
