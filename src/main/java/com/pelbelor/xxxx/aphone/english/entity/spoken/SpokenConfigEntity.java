/*
 * Carries a single string tag and nothing else; no logic lives here.
 */
package com.pelbelor.xxxx.aphone.english.entity.spoken;

/**
 * 配置信息
 */
public class SpokenConfigEntity {
    public String tag;
}
