package com.pelbelor.xxxx.aphone.personal.entity;

/**
 * 兴趣标签
 */
public class HobbyTagEntity {
}
