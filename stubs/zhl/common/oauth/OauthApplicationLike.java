// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.oauth;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.lang.reflect.Field;

import zhl.common.utils.PreferenceUtils;

/**
 * The app's process-wide state behind its Application: the login (access token and user) and the
 * application context. It is not a Context itself: the Application creates it and hands itself
 * over with {@link #attachApplication}, then forwards onCreate.
 */
public class OauthApplicationLike {

    private static final String TOKEN_KEY = "oauth_access_token";

    /**
     * The login token; access_token is "" when nobody is logged in.
     */
    public static class Token {
        public String access_token = "";
    }

    public static OauthApplicationLike instance;
    private static Context applicationContext;
    private static Token token;
    private static Object userEntity;
    private static long userId;

    private Application application;

    /**
     * Called by the Application from its attachBaseContext: makes this the instance, then runs
     * this object's attachBaseContext.
     */
    public void attachApplication(Application app, Context base) {
        application = app;
        instance = this;
        applicationContext = app;
        attachBaseContext(base);
    }

    protected void attachBaseContext(Context base) {
    }

    public void onCreate() {
    }

    public Application getApplication() {
        return application;
    }

    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public Resources getResources() {
        return application.getResources();
    }

    public String getPackageName() {
        return application.getPackageName();
    }

    public static OauthApplicationLike getInstance() {
        return instance;
    }

    public static Context getOauthApplicationContext() {
        return applicationContext;
    }

    /**
     * Never null; kept across restarts.
     */
    public static synchronized Token getToken() {
        if (token == null) {
            token = new Token();
            if (applicationContext != null) {
                token.access_token = PreferenceUtils.getString(applicationContext, TOKEN_KEY);
            }
        }
        return token;
    }

    /**
     * Stores the access token of a login ("" or null logs the token out).
     */
    public static synchronized void setToken(String accessToken) {
        getToken().access_token = accessToken == null ? "" : accessToken;
        if (applicationContext != null) {
            PreferenceUtils.putString(applicationContext, TOKEN_KEY, token.access_token);
        }
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken().access_token);
    }

    /**
     * Keeps the logged-in user; its user_id field, when it has one, becomes the current user id.
     */
    public static void loginUser(Object user) {
        userEntity = user;
        userId = 0;
        if (user != null) {
            try {
                Field field = user.getClass().getField("user_id");
                userId = ((Number) field.get(user)).longValue();
            } catch (ReflectiveOperationException | ClassCastException | NullPointerException e) {
                userId = 0;
            }
        }
    }

    public static Object getUserEntity() {
        return userEntity;
    }

    /**
     * Forgets the user and the token.
     */
    public static void loginOut(Context context) {
        loginUser(null);
        setToken("");
    }

    public static long getUserId() {
        return userId;
    }

    public static long getLoginUserId() {
        return userId;
    }

    public static String getCurrentUserId() {
        return String.valueOf(userId);
    }
}
