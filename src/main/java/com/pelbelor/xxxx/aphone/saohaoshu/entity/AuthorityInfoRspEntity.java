/*
 * Book access info: an access type plus its jump details.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

/**
 * 书本权限信息
 */
public class AuthorityInfoRspEntity {
    public QrCodeRspJumpEntity qrCodeRspJumpEntity;
    public int authority_type;
}
