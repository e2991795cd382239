/*
 * Maps each subject to its numeric id; English is 3.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * 学科
 */
public enum SubjectEnum {
    ENGLISH(3);

    private final int subjectId;

    SubjectEnum(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getSubjectId() {
        return subjectId;
    }
}
