/*
 * AvatarApi.getUploadUrl fills all four fields for a jpg avatar.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * 获取头像上传地址参数
 */
public class UploadAvatarInfoEntity {
    public String resource_type;
    public String file_name;
    public String file_type;
    public String content_type;
}
