// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestManager;
import zhl.common.request.RequestSender;

/**
 * Base of the app's activities: toasts, the loading dialog, sending requests bound to the
 * activity (answers stop when it is destroyed) and the activity stack.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private static int loadingLayout;

    protected Context mContext;
    protected Activity mActivity;
    protected Handler mBaseHandler;
    /**
     * Set before super.onCreate: dark status bar icons.
     */
    protected boolean useLightStatusBarColor;
    /**
     * Set before super.onCreate: the content view fits the system windows.
     */
    protected boolean shouldFitSystemWindow = true;
    public boolean openPkPush;

    private Dialog loadingDialog;

    public static void setLoadingLayout(@LayoutRes int layout) {
        loadingLayout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        mBaseHandler = new Handler(Looper.getMainLooper());
        if (useLightStatusBarColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ActivityStack.getInstance().push(this);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View root = getmContentView();
        if (root != null) {
            root.setFitsSystemWindows(shouldFitSystemWindow);
        }
    }

    @Override
    protected void onDestroy() {
        RequestManager.cancelAll(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    public void initComponentValue() {
    }

    public void initComponentEvent() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The root of the content set by setContentView.
     */
    public View getmContentView() {
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        return content.getChildCount() > 0 ? content.getChildAt(0) : content;
    }

    /**
     * Shows a short toast; callable from any thread.
     */
    public void toast(String msg) {
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String msg) {
        runOnUiThread(() -> showLoading(msg, null));
    }

    /**
     * Hides the loading dialog if it shows; callable from any thread.
     */
    public void hideLoadingDialog() {
        runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Sends the request; its answers reach callback on the main thread while this activity lives.
     */
    public void execute(Request request, RequestCallback callback) {
        RequestSender.send(request, callback, this);
    }

    /**
     * Shows the loading dialog and sends; cancelling the dialog drops the request. Callable from
     * any thread; the callback hides the dialog.
     */
    public void executeLoadingCanStop(Request request, RequestCallback callback) {
        runOnUiThread(() -> {
            showLoading(null, request);
            execute(request, callback);
        });
    }

    private void showLoading(String msg, Request cancelable) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (loadingLayout != 0) {
            dialog.setContentView(loadingLayout);
        } else {
            dialog.setContentView(new ProgressBar(this));
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView message = findTextView(window == null ? null : window.getDecorView());
        if (message != null) {
            message.setText(msg);
            message.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable != null);
        if (cancelable != null) {
            dialog.setOnCancelListener(d -> cancelable.cancel());
        }
        loadingDialog = dialog;
        dialog.show();
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
