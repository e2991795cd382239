/*
 * Describes one book page: the book it belongs to, its pixel size, its image resource id and its
 * clickable areas.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.util.List;

/**
 * 课本页面信息
 */
public class BookPageEntity {
    public int book_type;
    public int exercise_type;
    public int grade_id;
    public int volume;
    public int business_id;
    public int book_id;
    public int width;
    public int height;
    /**
     * Id of the page image, a ResourceFileEn.id.
     */
    public long image;
    public List<BookPageDataEntity> click_data;
}
