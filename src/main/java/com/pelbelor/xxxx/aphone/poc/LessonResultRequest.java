/*
 * Builds the request that submits lesson results for a homework. It sends the homework id, a list
 * of lesson ids, a list of scores and a finish flag through ReaderResult.postHomework. The result
 * type is Object, so no specific entity shape is read back.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.Request;

/**
 *-  学习报告提交请求
 */
public class LessonResultRequest extends BaseApi {

    public static Request submitLessonResult(int homeworkId, ArrayList<Integer> lessonIds, ArrayList<Integer> scores, int ifFinish) {
        HashMap<String, Object> request_map = new HashMap<>();
        request_map.put("homework_id", homeworkId);
        // The map holds the caller's two lists themselves, not copies.
        request_map.put("lesson_ids", lessonIds);
        request_map.put("scores", scores);
        request_map.put("if_finish", ifFinish);
        request_map.put("op_path", "exercise.shomework.submitlessonresult");
        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult(type).postHomework(request_map);
    }

    @Override
    public Request createRequest(Object... params) {
        // The raw ArrayList casts are unchecked, so the element types of params[1] and params[2]
        // are not verified here.
        return submitLessonResult((Integer) params[0], (ArrayList) params[1], (ArrayList) params[2], (Integer) params[3]);
    }
}
