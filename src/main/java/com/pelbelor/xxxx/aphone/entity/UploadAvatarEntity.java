/*
 * Holds the image id the server gives the uploaded avatar.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * 上传头像结果
 */
public class UploadAvatarEntity {
    public long image_id;
}
