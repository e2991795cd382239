package com.pelbelor.xxxx.aphone.saohaoshu.entity;

/**
 * 领取积分结果
 */
public class SubmitPointTaskThenResponseEntity {
}
