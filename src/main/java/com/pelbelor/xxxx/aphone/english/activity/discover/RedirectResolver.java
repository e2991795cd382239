/*
 * Makes one blocking HTTP request for a url with redirects turned off. It reports the result to a
 * UrlCallback on the UI thread: the Location header of a 302 reply, or otherwise the original url.
 * The connection is disconnected before each callback is posted.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.net.HttpURLConnection;
import java.net.URL;

class RedirectResolver implements Runnable {
    final String url;
    final CommonWebViewActivity.UrlCallback callback;

    RedirectResolver(String url, CommonWebViewActivity.UrlCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            URL u = new URL(this.url);
            connection = (HttpURLConnection) u.openConnection();
            // Without this the connection would follow the redirect itself, and the 302 code and
            // its Location header would never be seen here.
            connection.setInstanceFollowRedirects(false);
            // Only 302 is handled; any other code, or a failure, reports the original url.
            if (HttpURLConnection.HTTP_MOVED_TEMP == connection.getResponseCode()) {
                // If the reply carries no Location header this is null, and null is what the
                // callback receives.
                final String location = connection.getHeaderField("Location");
                connection.disconnect();
                OwnApplicationLike.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUrlResolved(location);
                    }
                });
            } else {
                connection.disconnect();
                OwnApplicationLike.runOnUIThread(new OriginalUrlCallback(this));
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (connection != null) {
                connection.disconnect();
            }
            OwnApplicationLike.runOnUIThread(new OriginalUrlCallback(this));
        }
    }
}
