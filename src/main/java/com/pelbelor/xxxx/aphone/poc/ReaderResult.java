/*
 * Pairs a result type with one server call. The same instance is the decoding target and is handed
 * to the Request it builds, so each ReaderResult belongs to a single request. Callers put op_path
 * and their other values in a HashMap, pick the postX method for the service name, and get back
 * the unsent Request. uploadEdu differs from postEdu only in its multipart flag.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.Request;

/**
 * The typed answer of one server call. Each post method builds an unsent Request for one service;
 * "op_path" in the params names the server method, and the reply's data is decoded into T.
 */
public class ReaderResult<T> extends AbsResult<T> {

    /**
     * Takes a TypeToken so that generic targets, such as a List of entities, keep their type
     * arguments, which a Class cannot carry.
     */
    public ReaderResult(TypeToken<T> token) {
        super(token.getType());
    }

    public ReaderResult(Class<T> cls) {
        super(cls);
    }

    /**
     * Passes false where uploadEdu passes true, so these calls are plain and not multipart.
     */
    private Request post(String service, HashMap<String, Object> params) {
        return new Request(service, params, this, false);
    }

    public Request postEdu(HashMap<String, Object> params) {
        return post("edu", params);
    }

    public Request postUser(HashMap<String, Object> params) {
        return post("user", params);
    }

    public Request postResource(HashMap<String, Object> params) {
        return post("resource", params);
    }

    public Request postPublic(HashMap<String, Object> params) {
        return post("public", params);
    }

    public Request postPay(HashMap<String, Object> params) {
        return post("pay", params);
    }

    public Request postScan(HashMap<String, Object> params) {
        return post("scan", params);
    }

    public Request postQK(HashMap<String, Object> params) {
        return post("qk", params);
    }

    public Request postHomework(HashMap<String, Object> params) {
        return post("homework", params);
    }

    /**
     * Sends the params to the edu service as a multipart form: File values as file parts, the
     * others as text fields.
     */
    public Request uploadEdu(HashMap<String, Object> params) {
        return new Request("edu", params, this, true);
    }
}
