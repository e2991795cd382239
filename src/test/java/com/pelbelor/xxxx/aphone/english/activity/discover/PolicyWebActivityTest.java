/*
 * Opens the policy page through its companion start and checks how its WebView is wired: the url
 * is loaded, a ProgressChromeClient is set, and every link the page tries to follow is overridden.
 * When the page finishes, the client loads a javascript url that hands document.title to
 * zhlWebView.setTitle, and the bridge's setTitle puts it in the title bar once the main looper
 * runs.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.pelbelor.xxxx.aphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PolicyWebActivityTest {

    @Test
    public void showsThePageTitleAndBlocksLinks() {
        String url = "https://example.org/agreement.html";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PolicyWebActivity.Companion.start(host, url);
        Intent started = shadowOf(host).getNextStartedActivity();
        PolicyWebActivity activity = Robolectric.buildActivity(PolicyWebActivity.class, started).setup().get();

        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(url, web.getLastLoadedUrl());
        assertTrue(web.getWebChromeClient() instanceof ProgressChromeClient);
        WebViewClient client = web.getWebViewClient();
        // Returning true keeps the WebView from going to the other page.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://example.org/other.html"));

        // The page loads: the client asks the page for its title through the bridge.
        client.onPageFinished(activity.webView, url);
        assertEquals("javascript:zhlWebView.setTitle(document.title)", web.getLastLoadedUrl());
        PolicyWebActivity.JsBridge bridge = (PolicyWebActivity.JsBridge) web.getJavascriptInterface("zhlWebView");
        bridge.setTitle("用户协议");
        // Idling lets the title update posted by the bridge reach tvTitle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户协议", activity.tvTitle.getText().toString());

        // The back view finishes the activity.
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
