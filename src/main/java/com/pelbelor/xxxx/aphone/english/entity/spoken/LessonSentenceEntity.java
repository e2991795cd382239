package com.pelbelor.xxxx.aphone.english.entity.spoken;

/**
 * 口语评测句子
 */
public class LessonSentenceEntity {
}
