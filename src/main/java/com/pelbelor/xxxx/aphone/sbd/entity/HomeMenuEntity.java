package com.pelbelor.xxxx.aphone.sbd.entity;

/**
 * 首页菜单
 */
public class HomeMenuEntity {
}
