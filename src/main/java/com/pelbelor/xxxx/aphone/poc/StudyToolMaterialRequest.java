/*
 * Builds the request for study tool material matching a pinyin string, sent as cond through
 * postEdu and parsed as a list of SearchWordEntity. The callback saves any returned list into
 * SearchWordCache. build passes p[0] to the private getStudyToolMaterial.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.SearchWordEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

/**
 * <p>
 * 获取学习工具的内容
 * </p>
 *
 */
public class StudyToolMaterialRequest extends BaseRequest {

    private Request getStudyToolMaterial(final String pinyin) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("cond", pinyin);
        p.put("op_path", "course.inner.getstudytoolmaterial");
        TypeToken<List<SearchWordEntity>> token = new TypeToken<List<SearchWordEntity>>() {
        };
        ReaderResult<List<SearchWordEntity>> result = new ReaderResult<>(token);
        Request request = result.postEdu(p);
        request.setCallback(new Request.Callback() {
            @Override
            public void onResult(AbsResult result) {
                // The save depends only on a non-null payload, not on getR(), so any list the
                // result carries is cached.
                if (result.getT() != null) {
                    SearchWordCache.save((List<SearchWordEntity>) result.getT());
                }
            }
        });
        return request;
    }

    @Override
    public Request build(Object... p) {
        String pinyin = (String) p[0];
        return getStudyToolMaterial(pinyin);
    }

}
