package com.pelbelor.xxxx.aphone.saohaoshu.entity;

/**
 * 书本分册图片
 */
public class SHSSecondLevelBookEntity extends SHSBookEntity {
}
