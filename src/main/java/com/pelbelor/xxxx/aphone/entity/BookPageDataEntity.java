/*
 * Holds only the id of one clickable area on a book page.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * 页面点读区域数据
 */
public class BookPageDataEntity {
    public long id;
}
