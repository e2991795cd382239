package com.pelbelor.xxxx.aphone.sbd.entity;

/**
 * 账号绑定信息
 */
public class UserBindInfoEntity {
}
