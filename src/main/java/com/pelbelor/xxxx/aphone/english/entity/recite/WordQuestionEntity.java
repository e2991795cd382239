package com.pelbelor.xxxx.aphone.english.entity.recite;

import java.io.Serializable;

/**
 * 单词题目
 */
public class WordQuestionEntity implements Serializable {
}
