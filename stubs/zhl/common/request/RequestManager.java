// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.request;

import android.content.Context;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds what requests need: the application context, the HTTP queue and the id table.
 */
public final class RequestManager {

    private static Context context;
    private static RequestQueue queue;
    private static Class<? extends ApiIdTable> pocClass;

    private RequestManager() {
    }

    /**
     * Starts the HTTP queue on the application context; a second call starts a fresh one.
     */
    public static synchronized void init(Context app) {
        if (queue != null) {
            queue.stop();
        }
        context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
        queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new UrlConnectionNetwork());
        queue.start();
    }

    public static void setPocClass(Class<? extends ApiIdTable> table) {
        pocClass = table;
    }

    static Class<? extends ApiIdTable> getPocClass() {
        return pocClass;
    }

    static synchronized Context getContext() {
        return context;
    }

    static synchronized RequestQueue getQueue() {
        if (queue == null) {
            throw new IllegalStateException("RequestManager.init was not called");
        }
        return queue;
    }

    /**
     * Drops every request sent with this tag that is not answered yet.
     */
    public static synchronized void cancelAll(Object tag) {
        if (queue != null && tag != null) {
            queue.cancelAll(tag);
        }
    }

    static synchronized void clearCache() {
        if (queue != null) {
            queue.getCache().clear();
        }
    }

    /**
     * Volley's network over HttpURLConnection. (Volley's own HurlStack also carries the legacy
     * Apache HTTP types, which a plain JVM cannot load.)
     */
    private static final class UrlConnectionNetwork implements Network {

        @Override
        public NetworkResponse performRequest(com.android.volley.Request<?> request) throws VolleyError {
            long start = System.currentTimeMillis();
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                connection.setConnectTimeout(request.getTimeoutMs());
                connection.setReadTimeout(request.getTimeoutMs());
                connection.setUseCaches(false);
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                byte[] body = request.getBody();
                if (body != null) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
                int status = connection.getResponseCode();
                Map<String, String> headers = new HashMap<>();
                for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                    if (header.getKey() != null && !header.getValue().isEmpty()) {
                        headers.put(header.getKey(), header.getValue().get(0));
                    }
                }
                InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream stream = in) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = stream.read(buffer)) > 0) {
                            data.write(buffer, 0, n);
                        }
                    }
                }
                NetworkResponse response = new NetworkResponse(status, data.toByteArray(), headers, false,
                        System.currentTimeMillis() - start);
                if (status < 200 || status > 299) {
                    throw new ServerError(response);
                }
                return response;
            } catch (SocketTimeoutException e) {
                throw new TimeoutError();
            } catch (IOException e) {
                throw new NoConnectionError(e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
