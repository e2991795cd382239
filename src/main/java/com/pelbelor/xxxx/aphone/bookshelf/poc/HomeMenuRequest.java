/*
 * Builds the request for the fixed op_path bookstore.getmenus, adding a timestamp and a signature
 * over it, and expects one HomeMenuEntity. The caller's arguments are not used.
 */
package com.pelbelor.xxxx.aphone.bookshelf.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.sbd.entity.HomeMenuEntity;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;
import zhl.common.utils.SignUtils;

import java.util.HashMap;

public class HomeMenuRequest extends RequestFactory {


    @Override
    public Request createRequest(Object... objects) {
        HashMap<String, Object> param = new HashMap();
        // The value is in seconds, not milliseconds, so 5999 ms becomes 5. The same value feeds
        // both the sign and time_stamp, so the two agree.
        long timestamp = System.currentTimeMillis()/1000;
        // the sign is left out when it cannot be computed
        try {
            // The signed text is the seconds value, an ampersand and the key literal, so a
            // timestamp of 5 signs "5&YOUR_APP_KEY".
            param.put("sign", SignUtils.sign(timestamp+"&YOUR_APP_KEY"));
        }catch (Exception e){}
        param.put("time_stamp", timestamp);
        param.put("op_path", "bookstore.getmenus");

        TypeToken<HomeMenuEntity> type = new TypeToken<HomeMenuEntity>(){};
        return new ReaderResult<HomeMenuEntity>(type).postEdu(param);
    }

}
