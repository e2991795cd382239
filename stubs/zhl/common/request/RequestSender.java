// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.request;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.HostConfig;
import zhl.common.utils.JsonHp;

/**
 * Sends a Request by HTTP POST to {@code <HostConfig base URL><channel>/}: the params as a JSON
 * body (or a multipart form for uploads). The reply is decoded into the request's result, its
 * hooks run, then the callback, on the main thread.
 */
public final class RequestSender {

    private static final int TIMEOUT_MS = 20000;

    private RequestSender() {
    }

    public static void send(Request request, RequestCallback callback) {
        send(request, callback, null);
    }

    /**
     * @param tag requests sent with a tag can be dropped together by RequestManager.cancelAll
     */
    public static void send(Request request, RequestCallback callback, Object tag) {
        if (request == null) {
            return;
        }
        Call call = new Call(HostConfig.getBaseUrl() + request.getChannel() + "/", request, callback,
                UserAgentUtils.getUserAgent(RequestManager.getContext()));
        call.setTag(tag);
        call.setShouldCache(false);
        call.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setCall(call);
        if (request.isCanceled()) {
            return;
        }
        RequestManager.getQueue().add(call);
    }

    private static final class Call extends com.android.volley.Request<AbsResult> {

        private final Request request;
        private final RequestCallback callback;
        private final String userAgent;
        private final String boundary = "----" + UUID.randomUUID();

        Call(String url, Request request, RequestCallback callback, String userAgent) {
            super(Method.POST, url, null);
            this.request = request;
            this.callback = callback;
            this.userAgent = userAgent;
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            headers.put("User-Agent", userAgent);
            String token = OauthApplicationLike.getToken().access_token;
            if (!TextUtils.isEmpty(token)) {
                headers.put("Authorization", "bearer " + token);
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            return request.isMultipart() ? "multipart/form-data; boundary=" + boundary
                    : "application/json; charset=utf-8";
        }

        @Override
        public byte[] getBody() {
            if (!request.isMultipart()) {
                return JsonHp.getGson().toJson(request.getParams()).getBytes(StandardCharsets.UTF_8);
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (Map.Entry<String, Object> entry : request.getParams().entrySet()) {
                    Object value = entry.getValue();
                    if (value == null) {
                        continue;
                    }
                    StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                            .append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append('"');
                    if (value instanceof File) {
                        head.append("; filename=\"").append(((File) value).getName()).append("\"\r\n")
                                .append("Content-Type: application/octet-stream\r\n\r\n");
                        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                        out.write(Files.readAllBytes(((File) value).toPath()));
                    } else {
                        head.append("\r\n\r\n").append(value);
                        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    out.write("\r\n".getBytes(StandardCharsets.UTF_8));
                }
                out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                return out.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read upload file", e);
            }
        }

        @Override
        protected Response<AbsResult> parseNetworkResponse(NetworkResponse response) {
            try {
                String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                request.getResult().parse(body);
                return Response.success(request.getResult(), null);
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(AbsResult result) {
            if (request.isCanceled()) {
                return;
            }
            request.runHooks();
            if (callback != null) {
                callback.onSuccess(request, result);
            }
        }

        @Override
        public void deliverError(VolleyError error) {
            if (request.isCanceled() || callback == null) {
                return;
            }
            String message;
            if (error instanceof ParseError) {
                message = "数据解析失败";
            } else if (error instanceof ServerError && error.networkResponse != null) {
                message = "服务器错误(" + error.networkResponse.statusCode + ")";
            } else {
                message = "网络连接失败，请稍后重试";
            }
            callback.onFailure(request, message);
        }
    }
}
