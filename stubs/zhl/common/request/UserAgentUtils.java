// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.request;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * The user agent of the app's WebViews and requests: the system WebView's own, plus the app code.
 */
public final class UserAgentUtils {

    private static String appCode = "";
    private static String userAgent;

    private UserAgentUtils() {
    }

    public static void init(String code) {
        appCode = code;
        userAgent = null;
    }

    public static synchronized String getUserAgent(Context context) {
        if (userAgent == null) {
            String system;
            try {
                system = WebSettings.getDefaultUserAgent(context);
            } catch (RuntimeException e) {
                system = System.getProperty("http.agent", "");
            }
            userAgent = system + " app_code/" + appCode;
        }
        return userAgent;
    }
}
