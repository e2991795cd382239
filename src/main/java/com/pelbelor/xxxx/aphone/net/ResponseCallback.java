/*
 * Callback: onSuccess receives typed response; onFailure receives error code and message.
 */
package com.pelbelor.xxxx.aphone.net;

/**
 * 描述：请求网络返回数据的回调
 */
public interface ResponseCallback<T> {

    void onSuccess(T response);

    void onFailure(int err_code, String err_msg);
}
