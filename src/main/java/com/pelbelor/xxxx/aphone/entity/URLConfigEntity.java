/*
 * One replacement rule: an original URL, a key and the URL to use in its place.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * 接口地址替换配置
 */
public class URLConfigEntity implements Serializable {
    public String original_url;
    public String op_key;
    public String new_url;
}
