/*
 * Plain data holder with public fields for one third-party sign-in: phone, password and code, the
 * app and account ids, the tokens with their expiry, and the profile name, picture, sex and place.
 */
package com.pelbelor.xxxx.aphone.common.entity;

/**
 * 第三方登录信息
 */
public class ThreeLoginEntity {
    public String phone;
    public String password;
    public String code;
    public String app_id;
    public String openid;
    public String accesstoken;
    public String refreshtoken;
    public String expiration;
    public String name;
    public String iconurl;
    public String sex;
    public String province;
    public String city;
    public String country;
}
