// Plain stand-in for the Alibaba MAN mobile analytics SDK, which no registry serves: it records nothing.
package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;

public class MANAnalytics {

    /**
     * Empty in this stub; in the SDK this call starts analytics for the app.
     */
    public void init(Application application, Context context) {
    }
}
