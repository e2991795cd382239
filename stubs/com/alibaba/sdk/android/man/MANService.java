// Plain stand-in for the Alibaba MAN mobile analytics SDK, which no registry serves: it records nothing.
package com.alibaba.sdk.android.man;

public class MANService {

    private final MANAnalytics analytics = new MANAnalytics();

    public MANAnalytics getMANAnalytics() {
        return analytics;
    }
}
