/*
 * Drives MediaPicker through the same results a screen would pass it: album pick, crop, camera and
 * permission answers, and the uploads that follow, with a MockWebServer standing in for the app
 * server through HostConfig. The avatar path asks the server for a signed upload url, PUTs the
 * cropped image there and hands back the public file url; videos are checked for size before they
 * are uploaded. Answers come back asynchronously, so each test polls the main looper through
 * await.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import zhl.common.base.BaseActivity;
import zhl.common.utils.HostConfig;

/**
 * MediaPicker driven by a BaseActivity that forwards its activity and permission results, as the
 * app's screens do.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {

    private MockWebServer server;
    private BaseActivity activity;
    /**
     * Starts at the marker none because null is a real answer, the one for a failed upload; await
     * waits for any change from the marker.
     */
    private String uploaded = "none";

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Every request the picker makes goes to the mock server while this property is set;
        // tearDown clears it.
        System.setProperty(HostConfig.SERVER_PROPERTY, server.url("/").toString());
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(HostConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * Idles the main looper every 5 ms for up to ten seconds and fails with no answer if the
     * condition never holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    private File picture() throws Exception {
        // A 60 by 40 solid blue JPEG in a temp file, readable as the picked image.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = File.createTempFile("picked", ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static File cropFile(Uri output) {
        // Drops the leading /root from the URI path to get the file path, so /root/data/x.jpg
        // becomes /data/x.jpg.
        return new File(output.getPath().substring("/root".length()));
    }

    /**
     * Picks a picture from the album, lets the crop app write its output, and returns the upload
     * callback's answer.
     */
    private String pickAndCropAvatar() throws Exception {
        MediaPicker picker = new MediaPicker(activity, MediaPicker.MODE_AVATAR);
        // uploadCallback receives the final file url, or null when either the url request or the
        // upload fails.
        picker.uploadCallback = s -> uploaded = s;
        picker.openGalleryWithPermission(MediaPicker.TYPE_IMAGE);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The album answers with a file URI, after which the picker starts the crop at once.
        picker.onActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The picker chooses the crop output location and passes it as EXTRA_OUTPUT; no crop app
        // runs here, so the test fills that file itself before answering.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the FileProvider URI names the file under the root-path "root" of res/xml/file_paths
        Files.copy(picture().toPath(), cropFile(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
        picker.onActivityResult(crop.requestCode, Activity.RESULT_OK, new Intent().setData(output));
        await(() -> !"none".equals(uploaded));
        return uploaded;
    }

    @Test
    public void avatarIsCroppedAndUploadedToTheSignedUrl() throws Exception {
        String uploadUrl = server.url("/bucket/a.jpg").toString();
        // Two answers queued in order: the signed url reply, then an empty 200 for the PUT.
        server.enqueue(new MockResponse().setBody("{\"r\":true,\"msg\":\"\",\"data\":{\"upload_url\":\""
                + uploadUrl + "\",\"file_url\":\"https://cdn.example/a.jpg\"}}"));
        server.enqueue(new MockResponse());

        // The callback gets file_url, not the upload_url the bytes were sent to.
        assertEquals("https://cdn.example/a.jpg", pickAndCropAvatar());

        RecordedRequest urlRequest = server.takeRequest();
        assertEquals("/user/", urlRequest.getPath());
        assertEquals("yx.file.get-upload-url", JsonParser.parseString(urlRequest.getBody().readUtf8())
                .getAsJsonObject().get("op_path").getAsString());
        RecordedRequest upload = server.takeRequest();
        assertEquals("PUT", upload.getMethod());
        assertEquals("/bucket/a.jpg", upload.getPath());
        assertEquals("image/jpeg", upload.getHeader("Content-Type"));
        byte[] cropped = Files.readAllBytes(cropFile(CropFileHelper.cropUri).toPath());
        // The PUT carries exactly the bytes of the cropped file that CropFileHelper.cropUri points
        // to.
        assertArrayEquals(cropped, upload.getBody().readByteArray());
    }

    @Test
    public void refusedUploadUrlOrUploadGivesANullUrl() throws Exception {
        // r false ends the flow after the first request, so only one answer is queued.
        server.enqueue(new MockResponse().setBody("{\"r\":false,\"msg\":\"denied\"}"));
        assertNull(pickAndCropAvatar());

        // Resets the marker so await waits for the second run's answer instead of seeing the first
        // null.
        uploaded = "none";
        server.enqueue(new MockResponse().setBody("{\"r\":true,\"msg\":\"\",\"data\":{\"upload_url\":\""
                + server.url("/bucket/b.jpg") + "\",\"file_url\":\"https://cdn.example/b.jpg\"}}"));
        // A signed url followed by a 403 on the PUT also yields null.
        server.enqueue(new MockResponse().setResponseCode(403));
        assertNull(pickAndCropAvatar());
    }

    @Test
    public void videoOverTheSizeLimitIsRefusedAndASmallOneIsUploaded() throws Exception {
        // Mode 0 rather than MODE_AVATAR; only onUploadResult matters here and records the url.
        MediaPicker picker = new MediaPicker(activity, 0);
        String[] result = new String[1];
        picker.setCallback(new MediaPicker.PickCallback() {
            public void onImagePicked(Bitmap bitmap, Uri uri) {
            }

            public void onVideoSelected(String uri) {
            }

            public void onUploadResult(String uri) {
                result[0] = uri;
            }

            public void onAvatarUploaded(Bitmap bitmap, com.pelbelor.xxxx.aphone.entity.UploadAvatarEntity entity) {
            }

            public void onError(int code) {
            }

            public void cancel() {
            }
        });
        File big = File.createTempFile("big", ".mp4");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // A 51 MiB file made by setting its length, above the 50M limit named in the toast.
            file.setLength(51L * 1024 * 1024);
        }
        File small = File.createTempFile("small", ".mp4");
        // 2048 bytes, well under the limit.
        Files.write(small.toPath(), new byte[2048]);
        for (File video : new File[]{big, small}) {
            // Registers a 10000 ms duration with no preparation delay for each path, so the shadow
            // player can open both videos.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
        }

        picker.validateVideo(big.getPath());
        // The refusal is awaited as a toast rather than a callback.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请选择视频文件小于50.00M的mp4视频", ShadowToast.getTextOfLatestToast());

        server.enqueue(new MockResponse().setBody("{\"r\":true,\"msg\":\"\",\"data\":\"https://cdn.example/v.mp4\"}"));
        picker.validateVideo(small.getPath());
        await(() -> result[0] != null);
        assertEquals("https://cdn.example/v.mp4", result[0]);
        // The small video goes up through a request naming file.uploadfile, and the reply's data
        // string is passed on as the url.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("file.uploadfile"));
    }

    @Test
    public void grantedAlbumPermissionOpensTheGallery() {
        MediaPicker picker = new MediaPicker(activity, MediaPicker.MODE_AVATAR);
        // 11: the album request MediaPicker makes below Android 13
        picker.onRequestPermissionsResult(11, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The granted answer alone is enough to open the album picker for images.
        assertEquals("image/*", pick.getType());
    }

    @Test
    public void cameraOpensWithTheCameraPermissionAlone() {
        // the shot goes to the app's own folder; write storage is never granted on Android 11 and up
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        new MediaPicker(activity, 0).takePhotoWithPermission();
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        // Only the camera permission was granted, and the capture intent still starts.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
    }
}
