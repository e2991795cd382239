package com.pelbelor.xxxx.aphone.saohaoshu.entity;

/**
 * 学习数据
 */
public class MonitorEntity {
}
