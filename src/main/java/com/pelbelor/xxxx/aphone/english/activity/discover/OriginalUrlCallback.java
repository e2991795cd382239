/*
 * Posted by RedirectResolver to the UI thread to hand its unchanged url to the callback.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

class OriginalUrlCallback implements Runnable {
    final RedirectResolver resolver;

    OriginalUrlCallback(RedirectResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void run() {
        resolver.callback.onUrlResolved(resolver.url);
    }
}
