/*
 * Builds the request asking whether the current user has set a password, parsing the reply as an
 * Integer, and holds key names and flag values around that status. build ignores its arguments and
 * calls hasPassword.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

/**
 * <p>
 * 是否设置过密码
 * </p>
 *
 */
public class PasswordStatusRequest extends BaseRequest {

    /**
     * Of these key names, only SHOW_PASSWORD_TIP_KEY_NAME is read in this class, by
     * getShowPasswordTipKey.
     */
    public static final String IF_SET_PWD_KEY_NAME = "IF_SET_PWD_KEY";

    public static final String SHOW_PASSWORD_TIP_KEY_NAME = "SHOW_PASSWORD_TIP_KEY";

    public static final String NEW_USER_FIRST_ENTER_KEY_NAME = "NEW_USER_FIRST_ENTER_APP_KEY";

    public static final int PASSWORD_SET = 1;         //已设置

    public static final int PASSWORD_UNSET = 0;       //未设置


    public static final int TIP_SHOWN = 1;         //已弹出

    public static final int TIP_NOT_SHOWN = 0;       //未弹出


    public static Request hasPassword() {
        HashMap<String, Object> p = new HashMap<>();
        p.put("op_path", "information.userinfo.getifhaspassword");
        TypeToken<Integer> token = new TypeToken<Integer>() {
        };
        ReaderResult<Integer> result = new ReaderResult<>(token);
        return result.postEdu(p);
    }

    /**
     * The key is per user: with user_id 42 it is SHOW_PASSWORD_TIP_KEY42, so each user id gets its
     * own key.
     */
    public static String getShowPasswordTipKey() {
        return SHOW_PASSWORD_TIP_KEY_NAME + OwnApplicationLike.getUserInfo().user_id;
    }


    @Override
    public Request build(Object... p) {
        return hasPassword();
    }
}
