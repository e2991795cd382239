// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.utils;

import java.nio.charset.StandardCharsets;

/**
 * Request signatures. The server's algorithm is not in the app; this signs with the MD5 hex of
 * the UTF-8 text.
 */
public class SignUtils {

    protected SignUtils() {
    }

    public static String sign(String content) throws Exception {
        return Md5Utils.getMd5(content.getBytes(StandardCharsets.UTF_8));
    }
}
