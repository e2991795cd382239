package com.pelbelor.xxxx.aphone.entity;

/**
 * 学习工具搜索结果
 */
public class SearchWordEntity {
}
