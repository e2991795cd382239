package com.pelbelor.xxxx.aphone.entity;

/**
 * 第三方账号绑定状态
 */
public class ThreeIsBindEntity {
}
