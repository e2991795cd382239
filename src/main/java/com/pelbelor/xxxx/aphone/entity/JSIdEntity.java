package com.pelbelor.xxxx.aphone.entity;

/**
 * The identifier a page gives an upload, handed back with its result.
 */
public class JSIdEntity {
}
