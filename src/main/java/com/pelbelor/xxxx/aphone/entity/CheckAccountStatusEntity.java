package com.pelbelor.xxxx.aphone.entity;

/**
 * 账号注销申请状态
 */
public class CheckAccountStatusEntity {
}
