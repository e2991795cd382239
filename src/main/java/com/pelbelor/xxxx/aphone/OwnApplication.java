/*
 * The delegate is created when the Application object is constructed, so it already exists at
 * attachBaseContext, the first callback it receives.
 */
package com.pelbelor.xxxx.aphone;

import android.app.Application;
import android.content.Context;

/**
 * The process's Application, named in the manifest: it builds the app's OwnApplicationLike and
 * hands it attachBaseContext and onCreate.
 */
public class OwnApplication extends Application {

    private final OwnApplicationLike applicationLike = new OwnApplicationLike();

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is attached before the delegate is handed it.
        super.attachBaseContext(base);
        applicationLike.attachApplication(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationLike.onCreate();
    }
}
