package com.pelbelor.xxxx.aphone.entity;

/**
 * 支付宝/抖音授权码换取的登录信息
 */
public class AliLoginEntity {
}
