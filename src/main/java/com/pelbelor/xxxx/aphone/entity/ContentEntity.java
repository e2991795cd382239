/*
 * Carries the ids that pick out one book's table of contents.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * 课本目录
 */
public class ContentEntity {
    public int book_type;
    public int exercise_type;
    public int business_id;
    public int grade_id;
    public int volume;
    public int book_id;
}
