// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.request;

/**
 * Answers of a sent request, on the main thread. A reply with r == false still reaches onSuccess;
 * onFailure is for a request that got no readable reply.
 */
public interface RequestCallback {
    void onSuccess(Request request, AbsResult result);

    void onFailure(Request request, String errorMsg);
}
