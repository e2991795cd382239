package com.pelbelor.xxxx.aphone.personal.entity;

/**
 * 会员信息
 */
public class UserMemberEntity {
    /**
     * 0 when the user is no member.
     */
    public int member_type;
}
