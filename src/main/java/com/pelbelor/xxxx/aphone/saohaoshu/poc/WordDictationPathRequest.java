/*
 * Builds the request for the learning paths that can be used for word dictation in one book and
 * subject. The static requestWordDictationPaths does the work and needs no instance; createRequest
 * unboxes its first two arguments and hands them to it. The reply is parsed into a list of
 * CourseCatalogEntity through postEdu.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

/**
 * 获取可做单词听写的学习路径列表
 */
public class WordDictationPathRequest extends RequestFactory {

    public static Request requestWordDictationPaths(int book_id, int subject_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", book_id);
        params.put("subject_id", subject_id);
        params.put("op_path", "scanbook.learningpath.getworddictationpathlist");
        TypeToken<List<CourseCatalogEntity>> type = new TypeToken<List<CourseCatalogEntity>>() {
        };
        return new ReaderResult<List<CourseCatalogEntity>>(type).postEdu(params);

    }

    @Override
    public Request createRequest(Object... args) {
        // Both arguments must be Integer values: another type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        return requestWordDictationPaths((int) args[0], (int) args[1]);
    }
}
