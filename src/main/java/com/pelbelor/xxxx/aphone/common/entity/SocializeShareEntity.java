/*
 * Plain data holder for the link, picture, title and text of one share.
 */
package com.pelbelor.xxxx.aphone.common.entity;

/**
 * 分享内容
 */
public class SocializeShareEntity {
    public String share_url;
    public String image_url;
    public String title;
    public String content;
}
