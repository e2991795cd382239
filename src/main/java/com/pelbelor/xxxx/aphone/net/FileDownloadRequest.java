/*
 * Volley reads the whole reply body into memory. parseNetworkResponse then writes it on Volley's
 * worker thread in 64 KiB chunks and posts progress after each chunk. It returns the file, which
 * deliverResponse passes to the listener. getHeaders asks for the bytes after the file's current
 * length, and a 206 reply tells parseNetworkResponse to append.
 */
package com.pelbelor.xxxx.aphone.net;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;

/**
 * A Volley request that saves the reply body to a file and hands the file to the listener. The
 * writing is reported to the progress listener on the main thread. With resume, a file left
 * unfinished (the request was cancelled while writing) is continued from its end by an HTTP Range
 * request.
 */
public class FileDownloadRequest extends Request<File> {

    public interface ProgressListener {
        void onProgress(boolean done, long total, long downloaded);
    }

    private static final int CHUNK = 64 * 1024;

    private final File file;
    private final boolean resume;
    private final Response.Listener<File> listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressListener progressListener;

    public FileDownloadRequest(int method, String url, String filePath, boolean resume,
                               Response.Listener<File> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.file = new File(filePath);
        this.resume = resume;
        this.listener = listener;
        // Keeps Volley from caching the reply, so every download, ranged or not, comes from the
        // network.
        setShouldCache(false);
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Map<String, String> getHeaders() {
        // An empty or absent file gets no Range header; e.g. a file of 1000 bytes on disk gives
        // bytes=1000-.
        if (resume && file.length() > 0) {
            return Collections.singletonMap("Range", "bytes=" + file.length() + "-");
        }
        return Collections.emptyMap();
    }

    @Override
    protected Response<File> parseNetworkResponse(NetworkResponse response) {
        // 206: the server sends the rest of the file.
        boolean append = response.statusCode == 206;
        // Any other status, such as 200 from a server that ignores Range, rewrites the file from
        // byte 0; an empty body writes nothing and posts no progress.
        long start = append ? file.length() : 0;
        long total = start + response.data.length;
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file, append)) {
            // Cancellation is checked between chunks, so a cancelled request leaves a partial file
            // for the next resume. E.g. with 100000 bytes on disk and a 150000-byte 206 reply,
            // total is 250000, and progress is posted at 165536, 231072, then 250000 with done
            // true.
            for (int i = 0; i < response.data.length && !isCanceled(); i += CHUNK) {
                int n = Math.min(CHUNK, response.data.length - i);
                out.write(response.data, i, n);
                long downloaded = start + i + n;
                // Read once into a local so the posted lambda uses the listener that was set when
                // this chunk was written.
                ProgressListener progress = progressListener;
                if (progress != null) {
                    handler.post(() -> progress.onProgress(downloaded == total, total, downloaded));
                }
            }
        } catch (IOException e) {
            return Response.error(new VolleyError(e));
        }
        return Response.success(file, null);
    }

    @Override
    protected void deliverResponse(File response) {
        listener.onResponse(response);
    }
}
