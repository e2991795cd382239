package com.pelbelor.xxxx.aphone.english.entity.dubbing;

/**
 * 文件上传结果
 */
public class UploadRespEntity {
}
