/*
 * Builds the request for one child-desk group page: the posted parameters hold only op_path, and
 * the answer is parsed as a list of SHSBookEntity.
 */
package com.pelbelor.xxxx.aphone.bookshelf.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.SHSBookEntity;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;
import java.util.List;

/**
 * 获取儿童桌面分组首页
 * objects[0] is the op_path.
 */
public class ChildDeskGroupRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... objects) {
        HashMap<String, Object> param = new HashMap<>();
        // At least one argument is required; with none, this throws
        // ArrayIndexOutOfBoundsException.
        param.put("op_path", objects[0]);
        // The anonymous subclass keeps the generic list type at run time, which Gson needs in
        // order to build the list.
        TypeToken<List<SHSBookEntity>> type = new TypeToken<List<SHSBookEntity>>() {};
        return new ReaderResult<List<SHSBookEntity>>(type).postEdu(param);
    }
}
