/*
 * Drives the web container through one launch: a plain host activity calls
 * CommonWebViewActivity.start, the intent it starts builds the container, and the test then plays
 * the WebView's side through the shadow and the registered JavaScript interfaces. The token is set
 * on OauthApplicationLike before start because the first load is expected to carry it in both the
 * Authorization header and the cookie. The same WebViewClient error is then fed twice: once to
 * show the reload button brings the page back, once to show the back button closes the container.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import zhl.common.oauth.OauthApplicationLike;

/** The web container: the page loads with the user's token, shows its title and can be reloaded. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    @After
    public void tearDown() {
        // Runs after the test so the login state set through setToken does not reach later tests
        // in the same process.
        OwnApplicationLike.loginOut(null);
    }

    @Test
    public void loadsThePageWithTheTokenAndRecoversFromAFailedLoad() throws Exception {
        OauthApplicationLike.setToken("tk-1");
        String url = "https://app.example/app/views/home/index.html";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonWebViewActivity.start(host, url, true);
        // Only create() runs at first, so the load, header, cookie and audio interface checked
        // next are all in place by the end of onCreate; start, resume and visible follow before
        // the view checks.
        ActivityController<CommonWebViewActivity> controller =
                Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(host).getNextStartedActivity()).create();
        CommonWebViewActivity activity = controller.get();
        ShadowWebView web = shadowOf(activity.mWebView);
        assertEquals(url, web.getLastLoadedUrl());
        // The header is "bearer " followed by the token, so tk-1 gives "bearer tk-1".
        assertEquals("bearer tk-1", web.getLastAdditionalHttpHeaders().get("Authorization"));
        assertTrue(CookieManager.getInstance().getCookie(url).contains("token=tk-1"));
        assertNotNull(web.getJavascriptInterface("zhlWebViewAudioPlayer"));
        controller.start().resume().visible();

        // The page names itself through the bridge; the title bar shows it.
        Object bridge = web.getJavascriptInterface("zhlWebView");
        // The bridge is held only as Object, so setTitle is found by reflection; setAccessible
        // lets the call through even when the bridge class is not public.
        Method setTitle = bridge.getClass().getMethod("setTitle", String.class);
        setTitle.setAccessible(true);
        setTitle.invoke(bridge, "首页");
        // Idling runs whatever the bridge posted to the main thread before the title view is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("首页", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // A failed load hides the WebView and shows the reload button; clicking it makes the
        // WebView visible and loads the same url again.
        web.getWebViewClient().onReceivedError(activity.mWebView, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        View reload = activity.findViewById(R.id.btn_reload);
        assertTrue(reload.isShown());
        assertEquals(View.GONE, activity.mWebView.getVisibility());
        reload.performClick();
        assertEquals(View.VISIBLE, activity.mWebView.getVisibility());
        assertEquals(url, web.getLastLoadedUrl());

        // A second failure brings the error view back, and its back button finishes the activity.
        web.getWebViewClient().onReceivedError(activity.mWebView, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
