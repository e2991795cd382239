/*
 * getUploadUrl and recognizeImage go through the app's RequestSender and share answer, which turns
 * its result into a ResponseCallback call. uploadFile instead opens its own HttpURLConnection on a
 * background task and posts its outcome through the main-looper Handler. uploadFile needs a ready
 * upload address, such as the one getUploadUrl supplies.
 */
package com.pelbelor.xxxx.aphone.net;

import android.os.Handler;
import android.os.Looper;

import com.pelbelor.xxxx.aphone.entity.UploadAvatarGetUrlEntity;
import com.pelbelor.xxxx.aphone.entity.UploadAvatarInfoEntity;
import com.pelbelor.xxxx.aphone.poc.PocDefaultActivity;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.util.video.BackgroundTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

/**
 * Avatar and picture calls: an upload URL from the server, the upload itself to that pre-signed
 * URL, and picture recognition. Answers come on the main thread; a failure carries the HTTP
 * status, or -1 when there is none.
 */
public class AvatarApi {

    private static final String JPEG = "image/jpeg";
    /**
     * The recognition method's op_path is not in this code; this is the name it is sent under.
     */
    private static final String OP_RECOGNIZE = "ai.image.recognize";

    /**
     * Shared by every uploadFile call to move its callback from the worker thread back to the main
     * thread.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void getUploadUrl(ResponseCallback<UploadAvatarGetUrlEntity> callback) {
        UploadAvatarInfoEntity info = new UploadAvatarInfoEntity();
        info.resource_type = "avatar";
        // The millisecond timestamp gives each request a different name unless two requests fall
        // in the same millisecond.
        info.file_name = "avatar_" + System.currentTimeMillis() + ".jpg";
        info.file_type = "jpg";
        info.content_type = JPEG;
        RequestSender.send(RequestFactory.create(PocDefaultActivity.UPLOAD_AVATAR_URL_REQUEST, info), answer(callback));
    }

    /**
     * PUTs the file as JPEG to uploadUrl; success carries the response body.
     */
    public static void uploadFile(final File file, final String uploadUrl, final ResponseCallback<Object> callback) {
        // Runs off the calling thread, because Android forbids network I/O on the main thread.
        BackgroundTask.execute(() -> {
            // Stays -1 when the exception comes before a status is read, such as a malformed URL
            // or an unreachable host.
            int code = -1;
            String body;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(uploadUrl).openConnection();
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", JPEG);
                try (OutputStream out = connection.getOutputStream()) {
                    // Reads the whole file into memory before writing it; a missing file throws
                    // here and is reported as failure -1.
                    out.write(Files.readAllBytes(file.toPath()));
                }
                code = connection.getResponseCode();
                // Statuses of 400 and above keep their body in the error stream, which can be
                // null; hence the null check below.
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream stream = in) {
                        stream.transferTo(bytes);
                    }
                }
                body = bytes.toString(StandardCharsets.UTF_8.name());
                connection.disconnect();
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null" rather than passing
                // null on.
                body = String.valueOf(e.getMessage());
            }
            final int status = code;
            final String text = body;
            main.post(() -> {
                // Only 2xx counts as success, e.g. 200, or 204 with an empty body; 3xx, 4xx, 5xx
                // and -1 all go to onFailure.
                if (status >= 200 && status < 300) {
                    callback.onSuccess(text);
                } else {
                    callback.onFailure(status, text);
                }
            });
        });
    }

    /**
     * Sends the picture to the server for recognition; success carries the recognised text.
     */
    public static void recognizeImage(File file, ResponseCallback<String> callback) {
        // The map holds the file and the op_path name; ReaderResult turns it into the request.
        HashMap<String, Object> p = new HashMap<>();
        p.put("file", file);
        p.put("op_path", OP_RECOGNIZE);
        RequestSender.send(new ReaderResult<>(String.class).uploadEdu(p), answer(callback));
    }

    @SuppressWarnings("unchecked")
    private static <T> RequestCallback answer(final ResponseCallback<T> callback) {
        return new RequestCallback() {
            @Override
            public void onSuccess(Request request, AbsResult result) {
                if (result.getR()) {
                    // This cast is unchecked: if getT() is not really a T, the ClassCastException
                    // appears where the caller uses the value, not here.
                    callback.onSuccess((T) result.getT());
                } else {
                    callback.onFailure(-1, result.getMsg());
                }
            }

            @Override
            public void onFailure(Request request, String errorMsg) {
                callback.onFailure(-1, errorMsg);
            }
        };
    }
}
