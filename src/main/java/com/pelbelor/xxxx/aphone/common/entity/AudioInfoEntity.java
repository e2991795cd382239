package com.pelbelor.xxxx.aphone.common.entity;

/**
 * 章节录音信息
 */
public class AudioInfoEntity {
}
