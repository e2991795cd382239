// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.utils;

/**
 * Another name for {@link PreferenceUtils}: the same store.
 */
public final class SpUtils extends PreferenceUtils {

    private SpUtils() {
    }
}
