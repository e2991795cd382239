/*
 * Sends the avatar image as a single base64 string.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * 上传头像参数
 */
public class SendUploadAvatarEntity {
    public String base64_str;
}
