/*
 * Plain data carrier; the two callbacks are held as page function names, not as code.
 */
package com.pelbelor.xxxx.aphone.english.entity;

/**
 * A file the page asks to upload, with its progress and result callbacks.
 */
public class WebUploadEntity {
    public String path;
    public String progressCallbackFunction;
    public String resultCallbackFunction;
}
