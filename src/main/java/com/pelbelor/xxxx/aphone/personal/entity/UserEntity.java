/*
 * Holds the signed-in user's profile as plain public fields: identity, birthday, location codes
 * with their names, chosen books, class and membership. Nothing here checks or fills the values.
 * The nested ClassInfo carries only the class number.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;

import java.util.List;

/**
 * 登录用户信息
 */
public class UserEntity {
    public long user_id;
    public String code;
    public String password;
    public String real_name;
    public long avatar_id;
    public String avatar_url;
    public int sex;
    /**
     * Unix seconds.
     */
    public int birthday;
    public String birthday_str;
    public String phone;
    public String province_code;
    public String province_name;
    public String city_code;
    public String city_name;
    public String area_code;
    public String area_name;
    public int period;
    public int exercise_type;
    public int book_type;
    public List<NewUserBookInfoEntity> books;
    public ClassInfo class_info;
    public UserMemberEntity memberInfo;

    public static class ClassInfo {
        public String class_no;
    }
}
