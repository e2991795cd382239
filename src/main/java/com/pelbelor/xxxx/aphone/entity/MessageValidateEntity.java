/*
 * Carries the user id and the code that a check returns.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * 短信验证码校验结果
 */
public class MessageValidateEntity {
    public long uid;
    public String code;
}
