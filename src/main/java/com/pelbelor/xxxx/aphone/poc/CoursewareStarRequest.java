/*
 * Builds the request asking whether a courseware item is starred, posted through postEdu with the
 * reply left as an untyped Object. build passes its two arguments to isCoursewareStarred.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

/**
 * 课件是否已收藏
 *
 */
public class CoursewareStarRequest extends BaseRequest {

    public static Request isCoursewareStarred(long courseware_id, int subject_id) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("courseware_id", courseware_id);
        p.put("subject_id", subject_id);
        p.put("op_path", "courseware.isexistsstar");
        TypeToken<Object> token = new TypeToken<Object>() {
        };
        ReaderResult<Object> result = new ReaderResult<>(token);
        return result.postEdu(p);
    }

    @Override
    public Request build(Object... p) {

        // p[0] must be a Long: an Integer, such as a boxed literal 5 without an L suffix, fails
        // this cast with ClassCastException.
        long courseware_id = (long)p[0];
        int subject_id = (int)p[1];
        return isCoursewareStarred(courseware_id,subject_id);

    }
}
