/*
 * Builds the request that updates one key of a student's profile, plus a callback that merges the
 * returned UserEntity into the cached user info from OwnApplicationLike. build takes key, value
 * and remark as Strings. The payload the result ends up holding is the cached object, not the
 * freshly parsed one.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

/**
 * 更改学生信息
 *
 */
public class UpdateStudentInfoRequest extends BaseRequest {

    /**
     * @param key    需要更新的key
     * @param value  需要更新的value
     * @param remark 需要更新的备注
     */
    public static Request updateStudentInfo(String key, String value, String remark) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("key", key);
        p.put("value", value);
        p.put("remark", remark);
        p.put("op_path", "information.userinfo.updatestudentinfo");
        int type = 0;
        // type is 1 only for school_id or grade_id, compared after trim and ignoring case, so "
        // Grade_ID " gives 1 and real_name gives 0. A null key throws here.
        if (key.trim().equalsIgnoreCase("school_id") || key.trim().equalsIgnoreCase("grade_id"))
            type = 1;
        p.put("type", type);
        ReaderResult<UserEntity> result = new ReaderResult<>(UserEntity.class);
        Request request = result.postUser(p);
        request.setCallback(new Request.Callback() {
            @Override
            public void onResult(AbsResult result) {
                // When both objects exist, 14 profile fields are copied from the reply onto the
                // cached object, and fields not listed keep their cached values.
                UserEntity newUserInfo = (UserEntity) result.getT();
                UserEntity userInfo = OwnApplicationLike.getUserInfo();
                if (null != userInfo && null != newUserInfo) {
                    userInfo.user_id = newUserInfo.user_id;
                    userInfo.avatar_id = newUserInfo.avatar_id;
                    userInfo.avatar_url = newUserInfo.avatar_url;
                    userInfo.real_name = newUserInfo.real_name;
                    userInfo.sex = newUserInfo.sex;
                    userInfo.birthday = newUserInfo.birthday;
                    userInfo.birthday_str = newUserInfo.birthday_str;
                    userInfo.phone = newUserInfo.phone;
                    userInfo.province_code = newUserInfo.province_code;
                    userInfo.province_name = newUserInfo.province_name;
                    userInfo.city_code = newUserInfo.city_code;
                    userInfo.city_name = newUserInfo.city_name;
                    userInfo.area_code = newUserInfo.area_code;
                    userInfo.area_name = newUserInfo.area_name;
                }
                // This runs even when either object is null, so the payload becomes the cached
                // object, or null if none is cached.
                result.setT(userInfo);

            }
        });
        return request;
    }

    @Override
    public Request build(Object... p) {

        String key = (String)p[0];
        String value = (String)p[1];
        String remark = (String)p[2];
        return updateStudentInfo(key,value,remark);

    }
}
