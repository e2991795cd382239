package com.pelbelor.xxxx.aphone.saohaoshu.entity;

/**
 * 学习数据采集规则
 */
public class MonitorRuleEntity {
}
