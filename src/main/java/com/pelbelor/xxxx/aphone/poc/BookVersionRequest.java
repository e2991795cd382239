/*
 * Builds the request for the available book versions, typed as a single BookVersionEntity and sent
 * through ReaderResult.postResource. Alongside the grade, volume, type and book filters, it always
 * sends subject_id 2. A result listener copies the caller's book_type and exercise_type onto the
 * returned entity. createRequest unpacks Integer params by position into getBookVersion.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.BookVersionEntity;

import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseApi;
import zhl.common.request.Request;

/**
 *-  获取所有的有声读物版本(广东，苏教等)
 */
public class BookVersionRequest extends BaseApi {

    // the fifth argument is accepted but not sent
    public static Request getBookVersion(int gradeId, int volume, final int book_type, final int exercise_type, int ignored, int bookId) {
        HashMap<String, Object> request_map = new HashMap<>();
        request_map.put("grade_id", gradeId);
        request_map.put("volume", volume);
        request_map.put("op_path", "resource.book.getbookversion");
        request_map.put("exercise_type", exercise_type);
        request_map.put("book_type", book_type);
        request_map.put("book_id", bookId);
        // subject_id is a constant rather than an argument, so every call queries with the same
        // subject_id.
        request_map.put("subject_id", 2);
        TypeToken<BookVersionEntity> type = new TypeToken<BookVersionEntity>() {
        };
        Request request = new ReaderResult(type).postResource(request_map);
        request.addResultListener(new Request.ResultListener() {

            @Override
            public void onResult(AbsResult response) {
                // There are two guards: getR() must be true and the cast getT() must be non-null.
                // If either fails, nothing is stamped. Unlike the catalog request, this stamps one
                // object rather than each element of a list.
                if (response.getR()) {
                    BookVersionEntity entity = (BookVersionEntity) response.getT();
                    if (entity != null) {
                        entity.book_type = book_type;
                        entity.exercise_type = exercise_type;
                    }
                }
            }
        });
        return request;
    }

    @Override
    public Request createRequest(Object... params) {
        // Six Integer params are read by position. A null entry throws NullPointerException when
        // unboxed, and fewer than six throws ArrayIndexOutOfBoundsException.
        return getBookVersion((Integer) params[0], (Integer) params[1], (Integer) params[2], (Integer) params[3], (Integer) params[4], (Integer) params[5]);
    }
}
