package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseApi;
import zhl.common.request.Request;

public class ConfigRequest extends BaseApi {

    public static final String MEMBER_REDIRECT_BUTTON_KEY = "member_redirect_button";

    public static final String HOME_MEMBER_ICON_KEY = "home_member_icon_v2";

    public static final String APP_SHARE_URL_TITLE_KEY = "app_share_url_title";

    public static final String HAND_WRITE_MODE_KEY = "hand_write_mode";

    /**
     * key is sent to the server, usually one of the *_KEY constants above. tag is never sent. On
     * success with data it is written onto the parsed SpokenConfigEntity so that the reader of the
     * result gets it back. subject_id is always the English subject id.
     */
    public static  Request getConfig(final String key, final String tag) {
        HashMap<String, Object> request_map = new HashMap<>();

        request_map.put("key", key);
        request_map.put("op_path", "config.common.getconfig");
        request_map.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        TypeToken<SpokenConfigEntity> type = new TypeToken<SpokenConfigEntity>() {};
        Request request = new ReaderResult(type).postPublic(request_map);
        request.addResultListener(new Request.ResultListener(){
            @Override
            public void onResult(AbsResult response) {
                if (response.getR() && response.getT() != null){
                    SpokenConfigEntity spokenConfigEntity = (SpokenConfigEntity) response.getT();
                    // This runs only when getR() is true and data came back; otherwise no tag is
                    // attached.
                    spokenConfigEntity.tag = tag;
                }
            }
        });
        return request;
    }


    @Override
    public Request createRequest(Object... params) {
        return getConfig((String) params[0], (String) params[1]);
    }
}
