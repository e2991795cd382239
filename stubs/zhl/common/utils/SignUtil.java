// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.utils;

/**
 * Another name for {@link SignUtils}.
 */
public final class SignUtil extends SignUtils {

    private SignUtil() {
    }
}
