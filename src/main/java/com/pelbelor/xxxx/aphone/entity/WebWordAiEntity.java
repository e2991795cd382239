/*
 * Carries the word list still as JSON text, unparsed.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * words: a JSON array of ReciteWordEntity.
 */
public class WebWordAiEntity {
    public String words;
}
