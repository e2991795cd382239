// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.request;

/**
 * The HTTP response cache of the request queue.
 */
public final class RequestCache {

    private RequestCache() {
    }

    public static void clear() {
        RequestManager.clearCache();
    }
}
