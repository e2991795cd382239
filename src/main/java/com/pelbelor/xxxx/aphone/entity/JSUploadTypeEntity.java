/*
 * T is the identifier's type, chosen by whoever builds the result.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * An upload's result for the page: its identifier and the uploaded file's URL ("" on failure).
 */
public class JSUploadTypeEntity<T> {
    public T identifier;
    public String url;
}
