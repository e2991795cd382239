/*
 * Builds a request for the fixed op_path scanbook.desk.updateuserdesktop that posts a book id
 * list, a group id list and a type, taken from the first three arguments.
 */
package com.pelbelor.xxxx.aphone.bookshelf.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;
import java.util.List;

public class UpdateUserDeskTopRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... objects) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("book_id_list",objects[0]);
        param.put("group_id_list",objects[1]);
        param.put("type",objects[2]);
        param.put("op_path","scanbook.desk.updateuserdesktop");

        // The reply is read as a list of untyped elements. Fewer than three arguments throw
        // ArrayIndexOutOfBoundsException before this point.
        TypeToken<List<Object>> type = new TypeToken<List<Object>>() {};
        return new ReaderResult<List<Object>>(type).postEdu(param);
    }
}
