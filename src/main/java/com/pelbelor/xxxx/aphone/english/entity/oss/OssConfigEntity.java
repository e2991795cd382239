package com.pelbelor.xxxx.aphone.english.entity.oss;

/**
 * oss配置
 */
public class OssConfigEntity {
}
