// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.base;

import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's dialog fragments.
 */
public class BaseDialogFragment extends DialogFragment {

    public void initComponentEvent() {
    }

    public void initComponentValue() {
    }

    public void toast(String msg) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }
}
