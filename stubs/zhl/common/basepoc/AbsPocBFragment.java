// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.basepoc;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

/**
 * Base of request-driven fragments; keeps the layout of their loading dialog.
 */
public abstract class AbsPocBFragment extends Fragment {

    protected static int loadingLayout;

    public static void setLoadingLayout(@LayoutRes int layout) {
        loadingLayout = layout;
    }
}
