/*
 * Record of one downloaded book, keyed by grade, volume, book and exercise type, and business and
 * book ids.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.lidroid.xutils.db.annotation.Id;

/**
 * 课本下载记录
 */
public class BookDownloadInfoEntity {
    /**
     * The xUtils database layer uses this field as the table's primary key.
     */
    @Id
    private int id;
    public int grade_id;
    public int volume;
    public int book_type;
    public int exercise_type;
    public int business_id;
    public int book_id;
    public int if_update;
}
