/*
 * Tells from a member type whether the user is a member; 0 and negatives are not.
 */
package com.pelbelor.xxxx.aphone.data;

/**
 * 会员判断
 */
public class VipHelper {

    /**
     * Any member type above 0 is a membership.
     */
    public static boolean isVip(int memberType) {
        return memberType > 0;
    }
}
