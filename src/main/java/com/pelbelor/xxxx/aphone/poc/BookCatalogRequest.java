/*
 * Builds the request for a book's catalog, typed as a list of ContentEntity and sent through
 * ReaderResult.postResource. After creating the request, it registers a result listener that
 * writes the caller's book_type and exercise_type onto every returned entry. That way the list
 * carries the same values the query was made with. createRequest unpacks five Integer params in
 * the same order as getBookCatalog's arguments.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ContentEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseApi;
import zhl.common.request.Request;

/**
 *-  获取有声读物目录
 */
public class BookCatalogRequest extends BaseApi {

    /**
     * book_type and exercise_type are final because the anonymous listener below captures them.
     */
    public static Request getBookCatalog(int gradeId, int volume, final int book_type, final int exercise_type, int bookId) {
        HashMap<String, Object> request_map = new HashMap<>();
        request_map.put("grade_id", gradeId);
        request_map.put("volume", volume);
        request_map.put("op_path", "resource.book.getbookcatalog");
        request_map.put("exercise_type", exercise_type);
        request_map.put("book_type", book_type);
        request_map.put("book_id", bookId);
        TypeToken<List<ContentEntity>> type = new TypeToken<List<ContentEntity>>() {
        };
        Request request = new ReaderResult(type).postResource(request_map);
        request.addResultListener(new Request.ResultListener() {

            @Override
            public void onResult(AbsResult response) {
                // When getT() is null, nothing is changed. Otherwise each entry's two fields are
                // overwritten. For example, a call with book_type 3 and exercise_type 1 leaves
                // every ContentEntity holding 3 and 1, whatever they held before.
                if (response.getT() != null) {
                    for (ContentEntity entity : (List<ContentEntity>) response.getT()) {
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
        // The order matters: gradeId, volume, book_type, exercise_type, bookId. Swapping two
        // params sends values under the wrong keys with no error.
        return getBookCatalog((Integer) params[0], (Integer) params[1], (Integer) params[2], (Integer) params[3], (Integer) params[4]);
    }
}
