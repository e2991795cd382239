/*
 * Builds the request for a textbook's per-page info, parsed as a list of BookPageEntity. A
 * callback copies the book type and exercise type the caller asked for onto every returned entry.
 * build unpacks five positional ints and passes them to getBookPageInfo.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

/**
 * 获取课本各页码对应的知识点、题目数量
 */
public class BookPageRequest extends BaseRequest {

    public static Request getBookPageInfo(int grade_id, int volume, int book_type, int exercise_type, int book_id) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("grade_id", grade_id);
        p.put("volume", volume);
        p.put("book_id", book_id);
        p.put("op_path", "resource.book.getpageinfo");
        p.put("exercise_type", exercise_type);
        p.put("book_type", book_type);
        TypeToken<List<BookPageEntity>> token = new TypeToken<List<BookPageEntity>>() {
        };
        ReaderResult<List<BookPageEntity>> result = new ReaderResult<>(token);
        Request request = result.postResource(p);
        // Stamping happens only when getR() is true and the list is non-null. The two values are
        // the method parameters captured by the callback, so each entry records what the query
        // used.
        request.setCallback(new Request.Callback() {
            @Override
            public void onResult(AbsResult result) {
                if (result.getR()) {
                    List<BookPageEntity> list = (List<BookPageEntity>) result.getT();
                    if (list != null) {
                        for (BookPageEntity bean : list) {
                            bean.book_type = book_type;
                            bean.exercise_type = exercise_type;
                        }
                    }
                }
            }
        });
        return request;
    }

    @Override
    public Request build(Object... p) {
        // Order is grade, volume, book type, exercise type, book id; no subject id is taken here.
        int grade_id = (int) p[0];
        int volume = (int) p[1];
        int book_type = (int) p[2];
        int exercise_type = (int) p[3];
        int book_id = (int) p[4];
        return getBookPageInfo(grade_id, volume, book_type, exercise_type, book_id);
    }
}
