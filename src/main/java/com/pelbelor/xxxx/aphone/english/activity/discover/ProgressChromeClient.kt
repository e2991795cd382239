/*
 * Serves as the WebView's Chrome client and passes progress updates straight to the default
 * handling.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressChromeClient: WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }
}
