package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

/**
 * 版本说明段落
 */
public class HtmlEntity implements Serializable {
}
