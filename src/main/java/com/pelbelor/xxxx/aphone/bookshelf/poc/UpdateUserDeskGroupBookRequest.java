/*
 * Builds a request for the fixed op_path scanbook.desk.updateuserdeskgroupbook that posts a book
 * id list, one group id and a type, taken from the first three arguments.
 */
package com.pelbelor.xxxx.aphone.bookshelf.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class UpdateUserDeskGroupBookRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... objects) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("book_id_list",objects[0]);
        param.put("group_id",objects[1]);
        param.put("type",objects[2]);
        param.put("op_path","scanbook.desk.updateuserdeskgroupbook");

        // The result type is plain Object, unlike the list-typed desk updates, so the reply is not
        // read as a list.
        TypeToken<Object> type = new TypeToken<Object>() {};
        return new ReaderResult<Object>(type).postEdu(param);
    }
}
