/*
 * Shows a web page whose address comes from the launching Intent, with a back button and a title
 * bar. start stores the URL under key_url. onCreate configures the WebView, registers JsBridge as
 * zhlWebView, sets PageWebViewClient and then loads that URL. When the page finishes loading, its
 * title comes back through JsBridge.setTitle.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView

import com.pelbelor.xxxx.aphone.AppBuildConfig
import com.pelbelor.xxxx.aphone.R

import zhl.common.base.BaseActivity

class PolicyWebActivity : BaseActivity() {


    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, PolicyWebActivity::class.java).apply {
                putExtra("key_url", url)
            }
            context.startActivity(intent)
        }
    }

    lateinit var webView: WebView
    lateinit var tvTitle: TextView
    val mJsObject: JsBridge = JsBridge()

    override fun onCreate(savedInstanceState: Bundle?) {
        shouldFitSystemWindow = false
        // enableSlowWholeDocumentDraw only takes effect if called before any WebView is created,
        // so it comes ahead of super.onCreate and setContentView inflating the layout.
        WebView.enableSlowWholeDocumentDraw()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.policy_web_activity)

        webView = findViewById(R.id.web_view)
        tvTitle = findViewById(R.id.tv_title)

        findViewById<View>(R.id.tv_back).setOnClickListener {
            finish()
        }

        //init
        webView.settings.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        }
        webView.webChromeClient = ProgressChromeClient()
        WebView.setWebContentsDebuggingEnabled(AppBuildConfig.DEBUG)

        // This name must match the object that PageWebViewClient's onPageFinished script calls.
        webView.addJavascriptInterface(mJsObject, "zhlWebView")
        webView.webViewClient = PageWebViewClient()

        val url = intent.getStringExtra("key_url")
        // The key_url extra must be present, or the non-null assertion throws; start always sets
        // it.
        webView.loadUrl(url!!)
    }


    inner class JsBridge {

        @JavascriptInterface
        fun setTitleBarStatus(display: Boolean) {

        }

        @JavascriptInterface
        fun getStatusBarFrameCallbackFunction(param: String?): Int {
            // Reports 30 to the page whatever param holds.
            return 30
        }

        @JavascriptInterface
        fun setTitle(title: String) {
            // JavascriptInterface methods are called on a WebView background thread, so the
            // TextView update is posted to the UI thread.
            runOnUiThread { tvTitle.text = title }
        }

    }
}
