// Plain stand-in for the Alibaba MAN mobile analytics SDK, which no registry serves: it records nothing.
package com.alibaba.sdk.android.man;

public final class MANServiceProvider {

    private static final MANService SERVICE = new MANService();

    private MANServiceProvider() {
    }

    public static MANService getService() {
        return SERVICE;
    }
}
