package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import java.io.Serializable;

/**
 * 扫码/跳转接口返回的跳转信息
 */
public class QrCodeRspJumpEntity implements Serializable {
    //不需要激活
    public static final int ACTIVATE_TYPE_NO_NEED_0 = 0;
}
