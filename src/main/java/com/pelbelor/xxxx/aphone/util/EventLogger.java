/*
 * Lazily created singleton whose logging methods all have empty bodies, so every call is accepted
 * and discarded.
 */
package com.pelbelor.xxxx.aphone.util;

import org.json.JSONObject;

/**
 * 事件记录单例，所有方法均为空实现
 */
public class EventLogger {

    public static EventLogger instance;

    /**
     * The check is not synchronized, so concurrent first calls can each create an instance. Any
     * caller can also reassign the public field.
     */
    public static EventLogger getInstance() {
        if (instance == null) {
            instance = new EventLogger();
        }
        return instance;
    }

    public void onPageWithData(String pageName, JSONObject params) {
    }

    public void onPageEnd(String pageName) {
    }

    public void onEventWithData(String eventName, JSONObject params) {
    }

    public void onAction(String actionName) {
    }

    public void onError(String error) {
    }

    public void onTrace(String info) {
    }
}
