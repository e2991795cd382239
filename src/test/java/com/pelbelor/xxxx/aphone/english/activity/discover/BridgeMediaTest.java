/*
 * Drives the web container's media bridge the way the page would. call invokes a named method on
 * the object registered as zhlWebView, the activity starts a camera, crop or picker intent, and
 * the test answers that intent with receiveResult. The page's reply shows up as the last
 * javascript: URL the WebView loaded, in the shape built by answer, so each check compares that
 * URL. Each test gets a fresh CommonWebViewActivity built from the intent that start produced,
 * with camera and storage permissions granted and HostConfig's server property set to the local
 * MockWebServer, which serves the recognition and upload replies.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import static org.junit.Assert.assertEquals;
import com.pelbelor.xxxx.aphone.ui.BridgeHost;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import zhl.common.utils.HostConfig;

/**
 * The page asks the container for pictures and videos through MediaPicker; the activity
 * results come back as Robolectric hands them, uploads go to MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeMediaTest {

    private final MockWebServer server = new MockWebServer();
    private CommonWebViewActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Points HostConfig's server property at the local server; it is cleared in tearDown so no
        // later test reaches this stopped server.
        System.setProperty(HostConfig.SERVER_PROPERTY, server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // start only sends an intent; the activity is then built from that same intent so it
        // carries the same extras.
        CommonWebViewActivity.start(app, "https://app.example/p.html", true);
        activity = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Empties the application's started-activity queue of what start and setup put there.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(HostConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    private void call(String name, Object... args) throws Exception {
        // Arguments are passed positionally in the order the bridge method declares; the 30 below
        // is passed as a boxed Integer.
        BridgeHost.invoke(activity.mWebView, "zhlWebView", name, args);
    }

    private String page() {
        return shadowOf(activity.mWebView).getLastLoadedUrl();
    }

    private static String answer(String function, String value) {
        // Mirrors the guarded callback the page receives: the function runs only if the page
        // defines it, with value in single quotes, so answer("onCode", "A1B2") gives
        // javascript:if(typeof(onCode)=='function'){onCode('A1B2');}.
        return "javascript:if(typeof(" + function + ")=='function'){" + function + "('" + value + "');}";
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Up to 2000 rounds of idle plus a 5 ms sleep, about 10 s, for background work to post
        // back; on failure the message is the last loaded URL.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(page(), done.getAsBoolean());
    }

    private ShadowActivity.IntentForResult started(String action) {
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        // Also removes the request from the queue, so successive calls check requests in the order
        // they were made.
        assertEquals(action, next.intent.getAction());
        return next;
    }

    private static File picture(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 60×40 JPEG, so the activity has actual image bytes to decode and encode.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * The picture written where the camera or the crop was told to write (FileProvider's root-path
     * "root").
     */
    private static void written(ShadowActivity.IntentForResult request) throws Exception {
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI path starts with /root, the provider's root-path name; stripping it
        // leaves the absolute file path, so /root/data/x.jpg becomes /data/x.jpg.
        picture(new File(output.getPath().substring("/root".length())));
    }

    @Test
    public void albumPictureReachesThePageAsADataUrl() throws Exception {
        call("openPhotoLibrary", "onPhoto");
        ShadowActivity.IntentForResult pick = started(Intent.ACTION_PICK);
        Uri picked = Uri.fromFile(picture(File.createTempFile("album", ".jpg")));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // /9j/ is how base64 of the bytes that open every JPEG begins, so the picture itself
        // reached onPhoto as a data URL.
        assertTrue(page(), page().startsWith("javascript:if(typeof(onPhoto)=='function'){onPhoto('data:image/jpeg;base64,/9j/"));
    }

    @Test
    public void cardCodeShotIsCroppedAndRecognisedOnTheServer() throws Exception {
        // Recognition reply from the server; its data field is what the page must finally receive.
        server.enqueue(new MockResponse().setBody("{\"r\":true,\"msg\":\"\",\"data\":\"A1B2\"}"));
        call("getImageCardCode", "onCode");
        ShadowActivity.IntentForResult shot = started(MediaStore.ACTION_IMAGE_CAPTURE);
        written(shot);
        // The camera result carries no data intent; the picture exists only as the file written to
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = started("com.android.camera.action.CROP");
        written(crop);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        await(() -> answer("onCode", "A1B2").equals(page()));
        // The request body must name the recognition method, showing that the cropped picture went
        // to the server.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("ai.image.recognize"));
    }

    @Test
    public void albumVideoIsUploadedAndAFailedUploadGivesAnEmptyUrl() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[2048]);
        // Registers the file with ShadowMediaPlayer under a 10000 ms duration, so the activity can
        // read a length from bytes that are not a real video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
        server.enqueue(new MockResponse().setBody("{\"r\":true,\"msg\":\"\",\"data\":\"https://cdn.example/v.mp4\"}"));
        call("openVideoWithAlbum", 30, "onVideo");
        ShadowActivity.IntentForResult pick = started(Intent.ACTION_GET_CONTENT);
        assertEquals("video/mp4", pick.intent.getType());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        await(() -> answer("onVideo", "https://cdn.example/v.mp4").equals(page()));
        assertTrue(server.takeRequest().getBody().readUtf8().contains("file.uploadfile"));

        // A 500 reply fails the upload, and the page then gets an empty URL in onUploaded.
        server.enqueue(new MockResponse().setResponseCode(500));
        call("uploadTaskWithFilePath", video.getPath(), "", "", "", "", "onProgress", "onUploaded");
        await(() -> answer("onUploaded", "").equals(page()));
    }

    @Test
    public void cancelledShotBosUploadAndBadAlbumJsonTellThePageNothingCame() throws Exception {
        call("chooseCropImage");
        // A cancelled shot reports an empty result to takePhotoComplete, a callback name this call
        // never passed.
        shadowOf(activity).receiveResult(started(MediaStore.ACTION_IMAGE_CAPTURE).intent, Activity.RESULT_CANCELED, null);
        assertEquals(answer("takePhotoComplete", ""), page());

        call("uploadTaskToBosWithConfigureJson", "{\"identifier\":\"up-1\"}", "", "onBos");
        // The upload answers with the given identifier and an empty url.
        assertEquals(answer("onBos", "{\"identifier\":\"up-1\",\"url\":\"\"}"), page());

        call("openAlbumWithMaxNum", "{\"maxNum\":1}", "onAlbum");
        // JSON holding only maxNum starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        call("openAlbumWithMaxNum", "{\"maxNum\":1,\"photoMaxNum\":1,\"videoMaxNum\":0,\"videoMaximumDuration\":0,"
                + "\"videoCanEdit\":false,\"photoCanEdit\":false,\"selectTogether\":false,\"openCamera\":true}", "onAlbum");
        // With openCamera true, the album call opens the camera instead of a picker.
        started(MediaStore.ACTION_IMAGE_CAPTURE);
    }
}
