// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.request;

/**
 * Another name for {@link RequestSender}.
 */
public final class RequestExecutor {

    private RequestExecutor() {
    }

    public static void send(Request request, RequestCallback callback) {
        RequestSender.send(request, callback);
    }
}
