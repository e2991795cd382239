/*
 * Callback taking one String result through onSuccess, with no failure path.
 */
package com.pelbelor.xxxx.aphone.net;

public interface StringCallback {
    void onSuccess(String s);
}
