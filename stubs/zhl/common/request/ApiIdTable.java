// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.request;

/**
 * A table of request ids: public static int fields, each marked with {@link ApiClass}.
 */
public abstract class ApiIdTable {
}
