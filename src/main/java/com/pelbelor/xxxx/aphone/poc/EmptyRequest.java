/*
 * A RequestFactory whose create builds nothing: it returns null for any arguments, so callers must
 * handle a null Request.
 */
package com.pelbelor.xxxx.aphone.poc;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class EmptyRequest extends RequestFactory {

    @Override
    public Request create(Object... objs) {
        return null;
    }

}
