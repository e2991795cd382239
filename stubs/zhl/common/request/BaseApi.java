// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.request;

/**
 * A request class that builds its Request in createRequest.
 */
public abstract class BaseApi extends RequestFactory {

    @Override
    public abstract Request createRequest(Object... params);
}
