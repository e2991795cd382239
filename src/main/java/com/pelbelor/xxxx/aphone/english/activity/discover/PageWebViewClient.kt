/*
 * Handles page events for the WebView in PolicyWebActivity. It keeps the WebView from following
 * navigation requests and asks the finished page for its title. It also logs load, HTTP and SSL
 * errors after the default handling has run.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.pelbelor.xxxx.aphone.util.LogUtils

class PageWebViewClient : WebViewClient() {
    /**
     * Returning true tells the WebView the host has handled the URL, so clicked links do not
     * navigate away from the current page.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs script in the page that passes document.title to the object registered as
        // zhlWebView, whose setTitle shows it in the title bar.
        view?.loadUrl("javascript:zhlWebView.setTitle(document.title)")
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        LogUtils.error("执行onReceivedError：$error")
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        LogUtils.error("执行onReceivedHttpError：$errorResponse")
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        LogUtils.error("执行onReceivedSslError：$error")
    }

}
