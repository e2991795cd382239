package com.pelbelor.xxxx.aphone.entity;

/**
 * 登录接口返回的登录信息
 */
public class PhoneLoginEntity {
}
