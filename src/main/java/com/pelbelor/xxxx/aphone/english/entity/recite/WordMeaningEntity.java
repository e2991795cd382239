package com.pelbelor.xxxx.aphone.english.entity.recite;

import java.io.Serializable;

/**
 * 单词释义
 */
public class WordMeaningEntity implements Serializable {
}
