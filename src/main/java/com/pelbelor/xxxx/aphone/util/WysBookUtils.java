/*
 * Declares calls to an external reader SDK (opening a book, setup, login, logout, session
 * clearing, refresh and payment) along with the callback interfaces they take. In the code as
 * written the method bodies are empty and isAppInstalled returns false for any package, so no
 * callback passed in is invoked.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.Application;
import android.content.Context;

public class WysBookUtils {

    private static final String TAG = "WYSReaderHelper";

    public static final String NOPAY_PACKAGE = "com.fltrp.ns.sdk.nopay";
    public static final String LOGIN_PACKAGE = "com.fltrp.ns.sdk.login";

    public static void openReader(Context context, String bookCode) {
    }

    public static void initSdk(Application application) {
    }

    public static boolean isAppInstalled(String packageName) {
        return false;
    }

    public static void clearSession(){
    }

    public static void refresh(Context context, String bookInfo) {
    }

    public static void login(Context context, String userId, String accessToken, final ResultCallback callback) {
    }

    public static void logout(Context context, String userId) {
    }

    public static void requestPay(Context activity, String token, int paymentPost, final PayCallback payCallback) {
    }
    /**
     * Callback for requestPay: onStatus carries a status code, onError a code with its message.
     */
    public interface PayCallback {

        void onStart();

        void onFinish();

        void onStatus(int status);

        void onError(int code, String msg);

        void onCancel();
    }

    /**
     * Callback for login, reporting a failure code and description or success.
     */
    public interface ResultCallback {
        void onFailure(int code, String desc);

        void onSuccess();
    }
}
