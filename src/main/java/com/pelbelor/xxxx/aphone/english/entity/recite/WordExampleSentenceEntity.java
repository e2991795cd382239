package com.pelbelor.xxxx.aphone.english.entity.recite;

import java.io.Serializable;

/**
 * 单词例句
 */
public class WordExampleSentenceEntity implements Serializable {
}
