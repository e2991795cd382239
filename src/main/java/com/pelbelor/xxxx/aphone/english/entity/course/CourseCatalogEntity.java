package com.pelbelor.xxxx.aphone.english.entity.course;

/**
 * 单词听写路径
 */
public class CourseCatalogEntity {
}
