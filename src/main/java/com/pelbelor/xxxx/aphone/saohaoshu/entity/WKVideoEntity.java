package com.pelbelor.xxxx.aphone.saohaoshu.entity;

/**
 * 微课视频
 */
public class WKVideoEntity {
}
