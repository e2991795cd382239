package com.pelbelor.xxxx.aphone.sbd.entity;

/**
 * 书桌分组
 */
public class GroupEntity {
}
