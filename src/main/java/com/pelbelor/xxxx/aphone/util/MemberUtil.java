/*
 * Reads the member type from the user that OwnApplicationLike holds, with 0 standing for a user
 * whose memberInfo is missing, so callers need no null check.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

/**
 * The logged-in user's membership.
 */
public class MemberUtil {

    /**
     * 0 when nobody is logged in or the user has no membership info.
     */
    public static int getMemberType() {
        UserEntity user = OwnApplicationLike.getUserInfo();
        return user.memberInfo == null ? 0 : user.memberInfo.member_type;
    }
}
