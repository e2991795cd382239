package com.pelbelor.xxxx.aphone.util.constant;

/**
 * Addresses of the app's web pages.
 */
public class UrlConstants {
    /**
     * 错题本
     */
    public static final String WRONG_BOOK_URL = "https://app.example/app/views/wrongbook/index.html";
}
