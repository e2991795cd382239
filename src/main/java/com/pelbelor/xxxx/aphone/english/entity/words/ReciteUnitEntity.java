/*
 * Identifies a unit by its path id, with an English title and a sync flag.
 */
package com.pelbelor.xxxx.aphone.english.entity.words;

/**
 * 背单词单元
 */
public class ReciteUnitEntity {
    public int path_id;
    public String catalog_en_text;
    public boolean isSync;
}
