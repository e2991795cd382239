package com.pelbelor.xxxx.aphone.saohaoshu.entity;

/**
 * 扫码登录的客户端信息
 */
public class ScanEntity {
}
