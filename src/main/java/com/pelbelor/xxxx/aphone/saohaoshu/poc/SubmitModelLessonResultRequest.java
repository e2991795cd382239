/*
 * Builds a request for the fixed op_path oral.spokenmanager.submitmodellessonresult carrying a
 * model id, a score and a type. The static method does the work, and createRequest only unpacks
 * its arguments into it.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class SubmitModelLessonResultRequest extends RequestFactory {

    public final static int TYPE_ONE=1;
    public final static int TYPE_TWO=2;
    public final static int TYPE_THREE=3;
    public final static int TYPE_FOUR=4;


    /**
     * The method is static, so a request can be built without a factory instance. The three ints
     * are posted unchanged, and the reply is left untyped.
     */
    public static Request submitModelLessonResult(int model_id, int score,int type){
        HashMap<String, Object> info = new HashMap<String, Object>();
        info.put("model_id", model_id);
        info.put("score", score);
        info.put("type",type);
        info.put("op_path", "oral.spokenmanager.submitmodellessonresult");

        TypeToken<Object> type_token = new TypeToken<Object>(){};

        return new ReaderResult<Object>(type_token).postEdu(info);
    }

    @Override
    public Request createRequest(Object... objects) {
        // Each argument must be a non-null Integer. A Long throws ClassCastException, and a null
        // throws NullPointerException when it is unboxed to int.
        return submitModelLessonResult((Integer)objects[0],(Integer)objects[1],(Integer)objects[2]);
    }
}
