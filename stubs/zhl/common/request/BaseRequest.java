// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.request;

/**
 * A request class that builds its Request in build.
 */
public abstract class BaseRequest extends RequestFactory {

    public abstract Request build(Object... p);

    @Override
    public Request createRequest(Object... p) {
        return build(p);
    }
}
