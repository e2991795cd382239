package com.pelbelor.xxxx.aphone.entity;

/**
 * 登录校验结果
 */
public class VerificationEntity {
}
