/*
 * Returned to AvatarApi.getUploadUrl's callback: an address to upload to and the file's address.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * 头像上传地址
 */
public class UploadAvatarGetUrlEntity {
    public String upload_url;
    public String file_url;
}
