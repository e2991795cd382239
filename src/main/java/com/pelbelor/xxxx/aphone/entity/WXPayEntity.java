/*
 * Read-only holder of WeChat Pay order fields. The fields are private, with getters but no setters
 * or constructor. They stay null unless a reflection-based parser, such as a JSON library, fills
 * them. Every value, including the timestamp, is kept as a string.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * 微信支付参数, as the page passes them.
 */
public class WXPayEntity {
    private String app_id;
    private String partner_id;
    private String prepay_id;
    private String noncestr;
    private String timestamp;
    private String package_value;
    private String sign;

    public String getApp_id() {
        return app_id;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackage_value() {
        return package_value;
    }

    public String getSign() {
        return sign;
    }
}
