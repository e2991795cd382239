/*
 * Builds the request for a textbook's list of download files. build unpacks six positional int
 * arguments, and getBookDownloadInfo puts them with the operation path into the map posted through
 * postResource. The reply is parsed as a list of ResourceFileEn.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

/**
 * 获取课本下载信息
 */
public class BookDownloadRequest extends BaseRequest {

    public static Request getBookDownloadInfo(int grade_id, int volume, int book_type, int exercise_type, int subject_id, int book_id) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("grade_id", grade_id);
        p.put("volume", volume);
        p.put("book_id", book_id);
        p.put("subject_id", subject_id);
        p.put("exercise_type", exercise_type);
        p.put("book_type", book_type);
        p.put("op_path", "resource.book.getbookdownloadinfo");
        // The anonymous TypeToken subclass keeps the generic List<ResourceFileEn> type for Gson,
        // which a plain Class cannot express.
        TypeToken<List<ResourceFileEn>> token = new TypeToken<List<ResourceFileEn>>() {
        };
        ReaderResult<List<ResourceFileEn>> result = new ReaderResult<>(token);
        return result.postResource(p);
    }

    @Override
    public Request build(Object... p) {
        // Argument order is grade, volume, book type, exercise type, subject, book id, and each
        // element must be an Integer or the unboxing cast throws.
        int grade_id = (int) p[0];
        int volume = (int) p[1];
        int book_type = (int) p[2];
        int exercise_type = (int) p[3];
        int subject_id = (int) p[4];
        int book_id = (int) p[5];
        return getBookDownloadInfo(grade_id, volume, book_type, exercise_type, subject_id, book_id);
    }
}
