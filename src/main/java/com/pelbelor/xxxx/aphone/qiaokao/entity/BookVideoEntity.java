package com.pelbelor.xxxx.aphone.qiaokao.entity;

/**
 * 学习视频
 */
public class BookVideoEntity {
}
