/*
 * Builds the request for the share configuration of a given type, posted through postPublic and
 * parsed as a list of SocializeShareEntity. A callback then rewrites the share links for one type.
 * build takes the int type as its only argument.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

/**
 * 获取分享配置
 *
 */
public class ShareConfigRequest extends BaseRequest {

    /**
     * @param type 分享类型
     */
    public static Request getShareConfig(final int type) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("op_path", "config.common.getshareconfig");
        p.put("type", type);
        TypeToken<List<SocializeShareEntity>> token = new TypeToken<List<SocializeShareEntity>>() {

        };
        ReaderResult<List<SocializeShareEntity>> result = new ReaderResult<>(token);
        Request request = result.postPublic(p);
        request.setCallback(new Request.Callback() {
            @Override
            public void onResult(AbsResult result) {

                // This applies only to type 3 on a result where getR() is true: each share_url
                // gets the current user's class number appended, so a url u with class_no 1001
                // becomes u?class_no=1001. The class number is read when the result arrives, not
                // when the request is built.
                if (result.getR() && type == 3) {  // 类型3时在分享链接后拼接班级号
                    List<SocializeShareEntity> socializeShareEntityList = (List<SocializeShareEntity>)result.getT();
                    for(int i = 0; i < socializeShareEntityList.size();i++) {
                        SocializeShareEntity socializeShareEntity = socializeShareEntityList.get(i);
                        socializeShareEntity.share_url = socializeShareEntity.share_url + "?class_no="+ OwnApplicationLike.getUserInfo().class_info.class_no;
                    }
                }
            }
        });
        return request;
    }

    @Override
    public Request build(Object... p) {

        int type  = (int)p[0];
        return getShareConfig(type);

    }
}
