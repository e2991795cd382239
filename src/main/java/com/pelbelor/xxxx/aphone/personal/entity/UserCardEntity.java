package com.pelbelor.xxxx.aphone.personal.entity;

/**
 * 辅导卡状态
 */
public class UserCardEntity {
}
