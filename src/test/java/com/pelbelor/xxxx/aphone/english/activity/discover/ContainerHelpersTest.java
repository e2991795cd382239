/*
 * Builds one CommonWebViewActivity per test from the intent that start produces, then drives its
 * helpers from both sides: bridge methods are called by name through BridgeHost.invoke as the
 * page's script would call them, and file input goes through the shadow's WebChromeClient as the
 * WebView would. Results come back either as the last javascript: url the container loaded, read
 * with page(), or through the list a file chooser's callback fills. Tests that depend on the
 * Android version lower SDK_INT first and tearDown raises it again, and work done on other threads
 * is waited for with await, which keeps idling the main looper.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebChromeClient;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.AppPaths;
import com.pelbelor.xxxx.aphone.ui.BridgeHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The container's helpers, each started as the page or the WebView starts it: the file chooser
 * and what it hands back, redirect resolve, oral evaluation and handwriting, and the print and
 * snapshot hand-off.
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerHelpersTest {

    /**
     * The container under test, built afresh in setUp for every test.
     */
    private CommonWebViewActivity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        CommonWebViewActivity.start(app, "https://app.example/p.html", true);
        activity = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The container's own launch is cleared so that later checks of started activities see
        // only what the test triggers.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        // SDK_INT is a static, so the lowered value from beforeAndroid13 would otherwise reach
        // later tests in the same run.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
    }

    /** Below Android 13, where the file input still asks for the storage permission. */
    private static void beforeAndroid13() {
        // S_V2 is API 32, the last level before Android 13.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
    }

    private void call(String name, Object... args) throws Exception {
        // Calls the named zhlWebView bridge method with the given arguments, as the page's script
        // would.
        BridgeHost.invoke(activity.mWebView, "zhlWebView", name, args);
    }

    /**
     * The page is shot at the WebView's size; Robolectric's WebView ignores layout(), so its
     * bounds are set.
     */
    private void snapShot(boolean crop, int mode, boolean dither) throws Exception {
        // With left and top at 0, these bounds make the page 320 by 480 for the shot.
        activity.mWebView.setRight(320);
        activity.mWebView.setBottom(480);
        call("readyForSnapShot", crop, mode, dither, false);
    }

    private String page() {
        // Bridge results reach the page as javascript: urls loaded into the WebView, so the last
        // loaded url is the latest result.
        return shadowOf(activity.mWebView).getLastLoadedUrl();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 2000 rounds of idling and a 5 ms sleep, so at least ten seconds pass before the
        // final check gives up.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Checking once more after the loop fails the test when the condition never came true.
        assertTrue(done.getAsBoolean());
    }

    /**
     * What the WebView hands over for a page's picture input.
     */
    private static WebChromeClient.FileChooserParams imageParams(Intent chooser) {
        // Only the mode, the single image type and createIntent matter here; the returned chooser
        // is the intent the tests later match against the started activity.
        return new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            public boolean isCaptureEnabled() {
                return false;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }

            public Intent createIntent() {
                return chooser;
            }
        };
    }

    @Test
    public void fileInputAsksForStorageAndOpensTheChooserOnlyOnceGranted() {
        // Below Android 13 the file input first shows a dialog about the storage use; confirming
        // it leads to the permission request read next.
        beforeAndroid13();
        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        WebChromeClient.FileChooserParams params = imageParams(chooser);
        List<Uri[]> received = new ArrayList<>();
        WebChromeClient chromeClient = shadowOf(activity.mWebView).getWebChromeClient();
        assertTrue(chromeClient.onShowFileChooser(activity.mWebView, received::add, params));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Cleared so that the denied case can show no chooser was opened.
        shadowOf(activity).clearNextStartedActivities();
        // A denial shows the not-enabled toast and starts nothing.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("未开启"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // A grant with the same request code starts the chooser intent from createIntent for a
        // result.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(chooser, opened.intent);

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The first pick comes as the result's data, so the callback gets [media/7].
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        // With the permission now held, the next file input goes to the chooser without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(chromeClient.onShowFileChooser(activity.mWebView, received::add, params));
        // The cancel answers the pending callback with null; the RESULT_OK right after finds no
        // callback waiting, so received gains only the null.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        Uri second = Uri.parse("content://media/external/images/media/8");
        // Several picks come as ClipData and arrive in their order, [media/7, media/8].
        ClipData several = ClipData.newRawUri(null, picked);
        several.addItem(new ClipData.Item(second));
        Intent multiple = new Intent();
        multiple.setClipData(several);
        assertTrue(chromeClient.onShowFileChooser(activity.mWebView, received::add, params));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, multiple);
        // Three answers in all: one Uri, null for the cancel, then two Uris; the extra RESULT_OK
        // added nothing.
        assertEquals(3, received.size());
        assertArrayEquals(new Uri[]{picked}, received.get(0));
        assertNull(received.get(1));
        assertArrayEquals(new Uri[]{picked, second}, received.get(2));
    }

    @Test
    public void decliningTheStoragePurposeTellsTheFileInputNothingWasPicked() {
        beforeAndroid13();
        List<Uri[]> received = new ArrayList<>();
        WebChromeClient chromeClient = shadowOf(activity.mWebView).getWebChromeClient();
        WebChromeClient.FileChooserParams params = imageParams(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        assertTrue(chromeClient.onShowFileChooser(activity.mWebView, received::add, params));
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the explanation dialog answers the pending callback with null exactly once.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertNull(received.get(0));
    }

    @Test
    public void fileInputOpensTheChooserWithoutStorageFromAndroid13() {
        // Without beforeAndroid13, the chooser starts at once with no dialog or permission step.
        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        WebChromeClient chromeClient = shadowOf(activity.mWebView).getWebChromeClient();
        assertTrue(chromeClient.onShowFileChooser(activity.mWebView, uris -> { }, imageParams(chooser)));
        assertEquals(chooser, shadowOf(activity).getNextStartedActivityForResult().intent);
    }

    @Test
    public void redirectResolvesOneHopAndOtherwiseKeepsTheUrl() throws Exception {
        MockWebServer server = new MockWebServer();
        // Each resolve takes the next queued reply: the 302 yields its Location, and the plain 200
        // that follows yields the original url unchanged.
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "https://cdn.example/next"));
        server.enqueue(new MockResponse().setBody("page"));
        String url = server.url("/short").toString();
        List<String> resolved = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // The resolver runs on its own thread and hands its result over through the main
            // looper, so each join is followed by idling before the list is read.
            Thread worker = new Thread(new RedirectResolver(url, resolved::add));
            worker.start();
            worker.join();
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.shutdown();
        assertEquals(List.of("https://cdn.example/next", url), resolved);
    }

    @Test
    public void aRedirectThatCannotBeResolvedKeepsTheUrl() throws Exception {
        MockWebServer server = new MockWebServer();
        String url = server.url("/short").toString();
        // Shutting the server down before any request makes the connection fail, and the resolver
        // then reports the url itself.
        server.shutdown();
        List<String> resolved = new ArrayList<>();
        Thread worker = new Thread(new RedirectResolver(url, resolved::add));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(url), resolved);
    }

    @Test
    public void oralEvaluationAndHandwritingTellThePageNoResultCame() throws Exception {
        // oralRec asks for RECORD_AUDIO; startOral and handWriteRecognize then answer through
        // their page callbacks with an empty string, meaning no result.
        call("oralRec");
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        call("startOral", "{}");
        // Each callback is guarded by a typeof check, so a page without that function ignores it.
        assertEquals("javascript:if(typeof(oralComplete)=='function'){oralComplete('');}", page());
        call("handWriteRecognize", "[[10,20],[11,22]]");
        assertEquals("javascript:if(typeof(handWriteRecognizeComplete)=='function'){handWriteRecognizeComplete('');}", page());
    }

    @Test
    public void snapshotsAreCroppedCachedAndTheWholePagePrinted() throws Exception {
        // Cropped with mode 0, the shot completes at once with '1'.
        snapShot(true, 0, false);
        assertEquals("javascript:if(typeof(snapShotComplete)=='function'){snapShotComplete('1');}", page());

        // Mode 1 keeps a part: the page hears snapShotPartComplete at once while the file is
        // written on another thread, so the cache list is awaited.
        snapShot(false, 1, true);
        assertEquals("javascript:if(typeof(snapShotPartComplete)=='function'){snapShotPartComplete();}", page());
        await(() -> activity.localCacheFilePaths.size() == 1);
        assertTrue(new File(activity.localCacheFilePaths.get(0)).length() > 0);

        // Uncropped mode 0 prints the whole page; printComplete arrives later and the cached part
        // paths are gone by then.
        snapShot(false, 0, false);
        await(() -> "javascript:if(typeof(printComplete)=='function'){printComplete();}".equals(page()));
        assertTrue(activity.localCacheFilePaths.isEmpty());
    }

    @Test
    public void editedImageIsSavedAndThePageHearsWhetherItWas() throws Exception {
        // A data url holding three bytes as JPEG; the first save answers '0' and the same call
        // after createDirectories answers '1', so saving needs the app directories to exist.
        String image = "data:image/jpeg;base64," + Base64.encodeToString(new byte[]{1, 2, 3}, Base64.NO_WRAP);
        call("printImageEdit", image, "edit.jpg");
        assertEquals("javascript:if(typeof(printImageEditComplete)=='function'){printImageEditComplete('0');}", page());
        AppPaths.createDirectories();
        call("printImageEdit", image, "edit.jpg");
        assertEquals("javascript:if(typeof(printImageEditComplete)=='function'){printImageEditComplete('1');}", page());
    }
}
