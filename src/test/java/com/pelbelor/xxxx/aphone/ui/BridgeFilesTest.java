/*
 * Drives the container's "zhlWebView" bridge as a page would, through BridgeHost, and checks what
 * its file calls leave behind: files on storage, started intents, toasts, the clipboard, gallery
 * inserts and the last javascript URL loaded back into the page. Each test points HostConfig at a
 * fresh MockWebServer before the container is built. Every download and request the bridge makes
 * is therefore answered, in order, by the responses that test enqueued. Work done off the main
 * thread is waited for with BridgeHost.await.
 */
package com.pelbelor.xxxx.aphone.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.download.DownloadPathUtils;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.ShareDataCache;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer.MediaState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import zhl.common.utils.DisplayUtils;
import zhl.common.utils.HostConfig;

/**
 * A page shares, downloads, opens, saves and copies through the container's bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeFilesTest {

    /**
     * One server per test; setUp installs its URL and tearDown removes it, so queued responses
     * never carry over between tests.
     */
    private MockWebServer server;
    private BridgeHost page;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set before BridgeHost is built, so the container and every request it makes use the mock
        // server's base URL.
        System.setProperty(HostConfig.SERVER_PROPERTY, server.url("/").toString());
        page = new BridgeHost();
    }

    @After
    public void tearDown() throws Exception {
        // The property is cleared before shutdown so that a later test cannot reach this server's
        // address.
        System.clearProperty(HostConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * What ShareDataCache holds for the share sheet.
     */
    @SuppressWarnings("unchecked")
    private static List<SocializeShareEntity> shared() {
        try {
            // shareList is read by reflection; get(null) below works only because the field is
            // static. A renamed or instance field turns into an AssertionError that fails the
            // test.
            Field list = ShareDataCache.class.getDeclaredField("shareList");
            list.setAccessible(true);
            return (List<SocializeShareEntity>) list.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String sharedUrl() {
        // Returns "" when nothing is cached, so await predicates can call startsWith without a
        // null or index check; only the first cached entity is looked at.
        return shared().isEmpty() ? "" : String.valueOf(shared().get(0).share_url);
    }

    private static Intent nextStarted() {
        // Each call pops one intent from the application's started-activity queue, so successive
        // calls see successive starts and null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void sharedFileIsDownloadedThenOpenedInTheShareSheetAndByItsViewer() throws Exception {
        // A 5000-byte body with a non-zero first byte, so the byte-for-byte check below covers the
        // content and not just the length.
        byte[] body = new byte[5000];
        body[0] = 37;
        server.enqueue(new MockResponse().setBody(new Buffer().write(body)));
        // Arguments are URL, name and extension; the saved file is named name plus extension under
        // the ShareFile folder, here report.pdf.
        page.call("toShareFile", server.url("/files/x1.pdf").toString(), "report", ".pdf");
        File file = new File(DisplayUtils.getStorageRoot() + "/jjlx/file/ShareFile/report.pdf");
        // The download runs on another thread; the bridge reports completion by loading a
        // javascript call to completeState() into the page.
        BridgeHost.await(() -> String.valueOf(page.lastJs()).contains("completeState()"));
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        // Advancing the main looper by 500 ms of its clock runs work posted with a delay, which
        // the next line expects to include the chooser start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString(), stream.toString().startsWith("content://com.pelbelor.sz.jilinxx.aphone.fileprovider/"));

        page.call("toOpenFile", file.getPath(), ".pdf");
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().startsWith("content://com.pelbelor.sz.jilinxx.aphone.fileprovider/"));

        // A path that does not exist starts no activity and only shows a toast.
        page.call("toOpenFile", file.getPath() + ".gone", ".pdf");
        assertNull(nextStarted());
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadSharesNothing() throws Exception {
        // A 404 makes the download fail.
        server.enqueue(new MockResponse().setResponseCode(404));
        page.call("toShareFile", server.url("/files/x2.pdf").toString(), "lost", ".pdf");
        // Wait on the failure toast, because a failed download never calls completeState in the
        // page.
        BridgeHost.await(() -> "下载资源失败，请检查您的网络".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(nextStarted());
        // No partial file is left at the path the download would have used.
        assertFalse(new File(DisplayUtils.getStorageRoot() + "/jjlx/file/ShareFile/lost.pdf").exists());
        assertFalse(String.valueOf(page.lastJs()).contains("completeState"));
    }

    @Test
    public void clearDownloadStopsTheAudioDownloadBeforeItPlays() throws Exception {
        // Throttled to 1000 bytes per 100 ms, so the download is still in flight when
        // clearDownload arrives.
        server.enqueue(new MockResponse().setBody(BridgeAudioTest.silentWav()).throttleBody(1000, 100, TimeUnit.MILLISECONDS));
        String url = server.url("/audio/c1.wav").toString();
        // The last three arguments are the names of the page's JavaScript callbacks.
        page.call("playAudioForNativeWithUrl", url, "onTime", "onStop", "onEnd");
        page.call("clearDownload");
        BridgeHost.await(() -> DownloadTask.get(0) == null);
        // The file DownloadPathUtils names for this URL must not exist after the download is
        // cleared.
        assertFalse(new File(DownloadPathUtils.getFilePath(2, 0L, url)).exists());
        // The player never left MEDIA_IDE, since playback waits for the download.
        assertEquals(MediaState.MEDIA_IDE, MediaPlayerController.getInstance().getState());
        // The controller is a singleton, so it is released to keep its state out of later tests.
        MediaPlayerController.getInstance().release();
    }

    @Test
    public void shareConfigIsFetchedAndCachedOrItsFailureToasted() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"r\":true,\"msg\":\"\",\"data\":[{\"share_url\":\"https://s.example/a\",\"title\":\"T\"}]}"));
        // With the page's entity fields all null, the bridge fetches the share config from the
        // server instead.
        page.call("toCallShare", null, null, null, null, null, 5, "p", "b");
        // The cached share_url is the server's URL with a "?subject_id=3" query added.
        BridgeHost.await(() -> sharedUrl().startsWith("https://s.example/a?subject_id=3"));
        assertTrue(server.takeRequest().getBody().readUtf8().contains("config.common.getshareconfig"));
        // The loading dialog shown during the request is dismissed after the reply.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A reply with r false shows its msg as a toast and leaves the cache as it was.
        server.enqueue(new MockResponse().setBody("{\"r\":false,\"msg\":\"稍后再试\",\"data\":null}"));
        page.call("toCallShare", null, null, null, null, null, 5, "p", "b");
        BridgeHost.await(() -> "稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        // Without a native call, the page's own entity is what gets shared.
        page.call("toCallShare", "https://s.example/b", "https://s.example/b.png", "B", "d", new int[]{1}, 0, "p", "b");
        // The page's entity replaces the cache, which now holds exactly one entry.
        assertEquals(1, shared().size());
        assertTrue(sharedUrl().startsWith("https://s.example/b?subject_id=3"));
        assertEquals("B", shared().get(0).title);
    }

    @Test
    public void imageIsSavedToTheGalleryAndTheTextCopied() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The gallery: the picture inserted into MediaStore is written to this stream.
        ShadowContentResolver gallery = shadowOf(page.activity.getContentResolver());
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // Registering a stream for ID 1 captures the bytes written for the first image inserted
        // into the shadow resolver.
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), picture);
        // The name "a" becomes the display name web_img_a.jpg.
        page.call("saveImageToGallery", "data:image/png;base64," + DisplayUtils.toEncodedString(bitmap), "a");
        assertTrue(page.lastJs(), page.lastJs().contains("saveImageComplete('1')"));
        // The image is written as JPEG, whose start-of-image marker begins with 0xFF, even though
        // a PNG was sent.
        assertEquals((byte) 0xFF, picture.toByteArray()[0]);
        assertEquals("web_img_a.jpg", gallery.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // "a" does not decode to an image, so the page is told '0'.
        page.call("saveImageToGallery", "data:image/png;base64,a", "b");
        assertTrue(page.lastJs(), page.lastJs().contains("saveImageComplete('0')"));

        // The text is put on the primary clip and a toast confirms it.
        page.call("copyFunc", "abc 123");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc 123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
