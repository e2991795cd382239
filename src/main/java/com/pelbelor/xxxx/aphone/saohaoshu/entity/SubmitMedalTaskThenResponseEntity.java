package com.pelbelor.xxxx.aphone.saohaoshu.entity;

/**
 * 领取勋章结果
 */
public class SubmitMedalTaskThenResponseEntity {
}
