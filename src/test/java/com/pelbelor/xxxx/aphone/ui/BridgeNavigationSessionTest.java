/*
 * Opens CommonWebViewActivity through its own start method for each scenario and calls the bridge
 * through BridgeHost.invoke. It then checks the activity's views, the started intents, toasts,
 * permission requests, stored values and the last javascript URL loaded. open() also fires
 * onPageStarted for the page URL, because the token test shows that the bridge's answers depend on
 * the page being shown. Several containers can be open at once, which the notice test uses.
 * tearDown logs out so that a token set in one test does not reach the next.
 */
package com.pelbelor.xxxx.aphone.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.LivePreviewActivity;
import com.pelbelor.xxxx.aphone.common.util.WebPageJumper;
import com.pelbelor.xxxx.aphone.data.AppPaths;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.util.ExtraStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;


import zhl.common.oauth.OauthApplicationLike;

/**
 * The page's calls into the app through the web container: its chrome and navigation, the native
 * screens it opens, permissions, session and app info, WeChat pay and page-to-page notices.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeNavigationSessionTest {

    /**
     * A page of the app's own site; the token test contrasts it with a page on another host.
     */
    private static final String PAGE = "https://app.example/app/views/j/index.html";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Clears the login state that several tests set through setToken.
        OwnApplicationLike.loginOut(null);
    }

    private CommonWebViewActivity open(String url) {
        // Started with the application context, so the intent lands in the application's
        // started-activity queue.
        CommonWebViewActivity.start(app, url, true);
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The WebView starts loading the page.
        shadowOf(web(activity)).getWebViewClient().onPageStarted(web(activity), url, null);
        return activity;
    }

    private static ProgressWebView web(CommonWebViewActivity activity) {
        return activity.findViewById(R.id.web_view);
    }

    private static String lastUrl(CommonWebViewActivity activity) {
        return shadowOf(web(activity)).getLastLoadedUrl();
    }

    private static Object call(CommonWebViewActivity activity, String name, Object... args) throws Exception {
        return BridgeHost.invoke(web(activity), "zhlWebView", name, args);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pageChromeAndNavigation() throws Exception {
        CommonWebViewActivity activity = open(PAGE);
        ShadowWebView web = shadowOf(web(activity));

        // false hides the title bar.
        call(activity, "setTitleBarStatus", false);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_title).getVisibility());

        call(activity, "addRightTitle", "规则", PAGE + "#rule");
        TextView right = activity.findViewById(R.id.tv_RightTitle);
        assertEquals("规则", right.getText().toString());
        // Clicking the right title opens its URL in a new container, passed as the key_url extra.
        right.performClick();
        assertEquals(PAGE + "#rule", nextStarted().getStringExtra("key_url"));

        // The booleans arrive as the key_need_title and key_judge_landscape extras.
        call(activity, "openNewWebView", PAGE + "#new", false, true);
        Intent opened = nextStarted();
        assertEquals(PAGE + "#new", opened.getStringExtra("key_url"));
        assertFalse(opened.getBooleanExtra("key_need_title", true));
        assertTrue(opened.getBooleanExtra("key_judge_landscape", false));

        call(activity, "reloadWebView");
        assertEquals(1, web.getReloadInvocations());
        call(activity, "forceLandScape");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // Two history entries make going back possible. goBackThenReturn goes back once and keeps
        // the activity, while getReturn finishes it.
        web.pushEntryToHistory(PAGE + "#1");
        web.pushEntryToHistory(PAGE + "#2");
        call(activity, "goBackThenReturn");
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        call(activity, "getReturn");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void routesToNativeScreensAndTellsOfABadJump() throws Exception {
        CommonWebViewActivity activity = open(PAGE);

        // The redirect_url in the JSON is opened in a new container.
        call(activity, "openActivity", 0, "{\"op_type\":181,\"redirect_url\":\"" + PAGE + "#jump\"}");
        assertEquals(PAGE + "#jump", nextStarted().getStringExtra("key_url"));

        // Truncated JSON starts nothing and only shows a toast.
        call(activity, "openActivity", 0, "{\"op_type\":181,");
        assertNull(nextStarted());
        assertEquals("gson 格式有误！", ShadowToast.getTextOfLatestToast());

        call(activity, "enterMemberCenter");
        assertTrue(nextStarted().getStringExtra("key_url").startsWith(AppPaths.MEMBER_URL));

        // The number is passed on as the source_id query of the user center URL.
        call(activity, "enterUserCenter", 7);
        String userCenter = nextStarted().getStringExtra("key_url");
        assertTrue(userCenter, userCenter.contains("user/center.html?source_id=7"));

        // With the camera permission already granted, scanning opens LivePreviewActivity directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        call(activity, "webCallScanQrCode");
        assertEquals(LivePreviewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cameraPermissionIsAskedWithItsPurposeAndARefusalIsNotGranted() throws Exception {
        CommonWebViewActivity activity = open(PAGE);
        // A fresh test has no camera grant, so the check answers the page with
        // notGrantedCameraPermission.
        call(activity, "checkCameraPermission");
        assertEquals("javascript:notGrantedCameraPermission()", lastUrl(activity));

        call(activity, "toGrantedCameraPermission");
        // A dialog explaining the purpose comes first; the request is made only after its confirm
        // button is clicked and the looper idles.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);

        // A denied result tells the page and shows a toast.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("javascript:notGrantedCameraPermission()", lastUrl(activity));
        assertEquals("相机权限未开启，拍照功能无法使用", ShadowToast.getTextOfLatestToast());

        // Both the shadow grant and the result array say granted before the page is told so.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("javascript:grantedCameraPermission()", lastUrl(activity));
    }

    @Test
    public void sessionDeviceAndFirstStart() throws Exception {
        // The app starts its SDKs before any page opens.
        ((OwnApplicationLike) OauthApplicationLike.getInstance()).initThird();
        CommonWebViewActivity activity = open(PAGE);

        call(activity, "isLogin");
        assertEquals("javascript:notLogin()", lastUrl(activity));
        // The same token is then both returned directly and passed into the alreadyLogin call.
        OauthApplicationLike.setToken("tk-9");
        assertEquals("tk-9", call(activity, "getLocalToken"));
        call(activity, "isLogin");
        assertEquals("javascript:alreadyLogin('tk-9')", lastUrl(activity));
        // setUserToken writes to ExtraStore under token_key, apart from the application token.
        call(activity, "setUserToken", "tk-page");
        assertEquals("tk-page", ExtraStore.get("token_key", ""));

        call(activity, "getVersionCode", "onVersion");
        // Callback answers are wrapped in a typeof guard, so they run only if the page defines the
        // function.
        assertEquals("javascript:if(typeof(onVersion)=='function'){onVersion('{\"versionCode\":6020,\"version\":\"V6.0.2.0\"}');}",
                lastUrl(activity));
        call(activity, "getNetworkStatus", "onNet");
        assertEquals("javascript:if(typeof(onNet)=='function'){onNet('1');}", lastUrl(activity));

        // Only the first call reports '1' and the second reports '0', so the first-start flag is
        // used up by the first call.
        call(activity, "appFirstStart", "onFirst");
        assertEquals("javascript:if(typeof(onFirst)=='function'){onFirst('1');}", lastUrl(activity));
        call(activity, "appFirstStart", "onFirst");
        assertEquals("javascript:if(typeof(onFirst)=='function'){onFirst('0');}", lastUrl(activity));
    }

    @Test
    public void theTokenIsGivenOnlyToTheAppsOwnPages() throws Exception {
        OauthApplicationLike.setToken("tk-9");
        CommonWebViewActivity activity = open(PAGE);
        assertEquals("tk-9", call(activity, "getLocalToken"));

        // A link on the page leads to another site, which opens in the container.
        String other = "https://news.example/story.html";
        WebViewClient client = shadowOf(web(activity)).getWebViewClient();
        // true means the container handles the link itself and keeps it in the same web view.
        assertTrue(client.shouldOverrideUrlLoading(web(activity), other));
        client.onPageStarted(web(activity), other, null);
        // Once another site's page has started, the token is withheld and isLogin reports notLogin
        // even though one is set.
        assertEquals("", call(activity, "getLocalToken"));
        call(activity, "isLogin");
        assertEquals("javascript:notLogin()", lastUrl(activity));
    }

    @Test
    public void scannedTextReachesThePageAsItWasWritten() {
        CommonWebViewActivity activity = open(PAGE);
        // The apostrophe reaches the page unchanged because the text is placed in double quotes.
        WebPageJumper.openScanResult(app, "Tom's card");
        // Scan results arrive through evaluateJavascript, not loadUrl.
        assertEquals("if(typeof(getScanContent)=='function'){getScanContent(\"Tom's card\");}",
                shadowOf(web(activity)).getLastEvaluatedJavascript());
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaid() throws Exception {
        CommonWebViewActivity activity = open(PAGE);
        // Recorded to show that the pay call loads nothing into the page.
        String before = lastUrl(activity);
        call(activity, "executeWXPay", "{\"app_id\":\"wx1\",\"partner_id\":\"p\",\"prepay_id\":\"pp\","
                + "\"noncestr\":\"n\",\"timestamp\":1,\"package_value\":\"Sign=WXPay\",\"sign\":\"s\"}");
        // The test environment has no WeChat app, so only the toast appears and the page is not
        // told.
        assertEquals("您还没有安装微信，请先安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(before, lastUrl(activity));
    }

    @Test
    public void aNoticeRunsInThePageThatRegisteredItsTag() throws Exception {
        // Three containers are open at once; only the middle one registers the tag.
        CommonWebViewActivity home = open(PAGE);
        String homeBefore = lastUrl(home);
        CommonWebViewActivity listening = open(PAGE + "#list");
        call(listening, "registNotifyWithNotifyTag", "noteSaved");
        String listeningBefore = lastUrl(listening);
        CommonWebViewActivity posting = open(PAGE + "#edit");
        String postingBefore = lastUrl(posting);

        // A notice with a tag nobody registered changes no page.
        call(posting, "postNotiyNameTagAndJsFunction", "otherTag", "reloadList()");
        assertEquals(listeningBefore, lastUrl(listening));
        call(posting, "postNotiyNameTagAndJsFunction", "noteSaved", "reloadList()");
        // The matching notice runs its function, as a javascript: URL, in the registering page
        // only, not in the posting page or the home page.
        assertEquals("javascript:reloadList()", lastUrl(listening));
        assertEquals(postingBefore, lastUrl(posting));
        assertEquals(homeBefore, lastUrl(home));
    }
}
