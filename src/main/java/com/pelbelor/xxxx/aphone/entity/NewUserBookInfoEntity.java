/*
 * One subject's book, picked by exercise type, book type, grade and volume.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * 用户各学科的课本
 */
public class NewUserBookInfoEntity {
    public int subject_id;
    public int exercise_type;
    public int book_type;
    public int grade_id;
    public int volume;
}
