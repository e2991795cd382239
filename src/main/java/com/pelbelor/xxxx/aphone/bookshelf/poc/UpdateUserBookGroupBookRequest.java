/*
 * Builds a request for the fixed op_path scanbook.userbook.updateuserbookgroupbook that posts a
 * book id list, a single group id and a type, taken from the first three arguments.
 */
package com.pelbelor.xxxx.aphone.bookshelf.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;
import java.util.List;

public class UpdateUserBookGroupBookRequest extends RequestFactory {

    @Override
    public Request createRequest(Object... objects) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("book_id_list",objects[0]);
        // Unlike the list-based updates, this request sends one group_id rather than a
        // group_id_list.
        param.put("group_id",objects[1]);
        param.put("type",objects[2]);
        param.put("op_path","scanbook.userbook.updateuserbookgroupbook");

        TypeToken<List<Object>> type = new TypeToken<List<Object>>() {};
        return new ReaderResult<List<Object>>(type).postEdu(param);
    }

}
