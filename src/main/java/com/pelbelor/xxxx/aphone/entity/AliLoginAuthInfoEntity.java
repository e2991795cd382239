package com.pelbelor.xxxx.aphone.entity;

/**
 * 支付宝授权信息
 */
public class AliLoginAuthInfoEntity {
}
