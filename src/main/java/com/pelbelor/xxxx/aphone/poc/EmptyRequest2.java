/*
 * A BaseRequest whose build ignores its arguments and returns null.
 */
package com.pelbelor.xxxx.aphone.poc;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request;

public class EmptyRequest2 extends BaseRequest {

    @Override
    public Request build(Object... p) {
        return null;
    }
}
