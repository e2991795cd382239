/*
 * Builds the request that submits a student's registration details from a UserEntity, posted
 * through postUser with the reply parsed back into a UserEntity. build takes that entity as its
 * only argument.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.AppMarketUtils;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

/**
 * <p>
 * 提交学生注册信息
 * </p>
 *
 */
public class SubmitStudentInfoRequest extends BaseRequest {

    public static Request submitStudentInfo(UserEntity entity) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("user_id", entity.user_id);
        p.put("code", entity.code);
        // The password goes through AppMarketUtils.encryptPassword, while user_id, code and
        // real_name are sent as they are in the entity.
        p.put("password", AppMarketUtils.encryptPassword(entity.password));
        p.put("real_name", entity.real_name);
        p.put("op_path", "information.userinfo.submitstudentinfo");
        TypeToken<UserEntity> token = new TypeToken<UserEntity>() {
        };
        ReaderResult<UserEntity> result = new ReaderResult<>(token);
        return result.postUser(p);
    }


    @Override
    public Request build(Object... p) {
        UserEntity entity = (UserEntity) p[0];
        return submitStudentInfo(entity);
    }

}
