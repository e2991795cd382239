package com.pelbelor.xxxx.aphone.entity;

/**
 * 听写进度
 */
public class DtProgressEntity {
}
