// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.request;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One server call, built but not yet sent: the service it goes to, its params (op_path among
 * them), the result it fills in, and the hooks that run on that result before the callback.
 */
public class Request {

    /**
     * Runs on each reply, after it is decoded and before RequestCallback.onSuccess.
     */
    public interface ResultListener {
        void onResult(AbsResult result);
    }

    public interface Callback extends ResultListener {
    }

    public interface ResultHandler extends ResultListener {
    }

    private final String channel;
    private final HashMap<String, Object> params;
    private final AbsResult result;
    private final boolean multipart;
    private final List<ResultListener> listeners = new ArrayList<>();
    private int type;
    private volatile boolean canceled;
    private volatile com.android.volley.Request<?> call;

    /**
     * @param channel   the service, a path segment under the host's base URL ("edu", "user", ...)
     * @param multipart true to send the params as a multipart form (File values as file parts)
     */
    public Request(String channel, HashMap<String, Object> params, AbsResult result, boolean multipart) {
        this.channel = channel;
        this.params = params;
        this.result = result;
        this.multipart = multipart;
    }

    /**
     * The id this request was created under by RequestFactory.create.
     */
    public int getType() {
        return type;
    }

    public int getCode() {
        return type;
    }

    void setType(int type) {
        this.type = type;
    }

    public void proceed() {
    }

    public void addResultListener(ResultListener listener) {
        listeners.add(listener);
    }

    public void setCallback(Callback callback) {
        listeners.add(callback);
    }

    public void setResultHandler(ResultHandler handler) {
        listeners.add(handler);
    }

    String getChannel() {
        return channel;
    }

    HashMap<String, Object> getParams() {
        return params;
    }

    AbsResult getResult() {
        return result;
    }

    boolean isMultipart() {
        return multipart;
    }

    boolean isCanceled() {
        return canceled;
    }

    void setCall(com.android.volley.Request<?> call) {
        this.call = call;
    }

    /**
     * Drops the request: it is not answered any more.
     */
    public void cancel() {
        canceled = true;
        com.android.volley.Request<?> running = call;
        if (running != null) {
            running.cancel();
        }
    }

    /**
     * Runs the hooks in the order they were added; a hook that throws does not stop the others.
     */
    void runHooks() {
        for (ResultListener listener : listeners) {
            try {
                listener.onResult(result);
            } catch (RuntimeException e) {
                Log.w("Request", "result hook failed for request " + type, e);
            }
        }
    }
}
