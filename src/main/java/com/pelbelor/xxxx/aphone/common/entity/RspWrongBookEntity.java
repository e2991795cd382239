package com.pelbelor.xxxx.aphone.common.entity;

/**
 * 错题本
 */
public class RspWrongBookEntity {

    /**
     * 错题复习卷
     */
    public static class ReviewPaper {
    }
}
