/*
 * Runs FileDownloader against a MockWebServer for a single resource file and checks the callbacks
 * it sends and the file left on disk. The download helper starts the downloader, optionally
 * cancels it at once, then pumps the main looper until two callbacks have arrived, the start and
 * one outcome, or ten seconds pass.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelbelor.xxxx.aphone.download.DownloadPathUtils;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import zhl.common.utils.DisplayUtils;

/**
 * Downloads as the web view starts them: a FileDownloader over one resource file.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    private MockWebServer server;

    /**
     * Records each lifecycle callback by name; progress is left out so the list holds only start
     * and the outcome and can be compared whole.
     */
    private static final class Calls implements FileDownloader.DownloadCallback {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onPause() {
            calls.add("pause");
        }

        @Override
        public void onComplete() {
            calls.add("complete");
        }

        @Override
        public void onError() {
            calls.add("error");
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static Calls download(String url, int type, boolean cancel) throws InterruptedException {
        // Builds a one-entry file list whose url and type decide where the downloader stores the
        // file.
        ResourceFileEn file = new ResourceFileEn();
        file.url = url;
        file.type = type;
        Calls calls = new Calls();
        FileDownloader downloader = new FileDownloader(0, RuntimeEnvironment.getApplication(), Collections.singletonList(file), calls);
        downloader.start();
        if (cancel) {
            // With a throttled response, cancelling right after start reaches the downloader while
            // the body is still arriving.
            downloader.cancel();
        }
        long end = System.currentTimeMillis() + 10000;
        // The main looper is idled on each pass so queued callbacks run; the loop exits at two
        // calls or at the deadline, whichever comes first.
        while (calls.calls.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return calls;
    }

    @Test
    public void shareFileIsSavedWhereTheWebViewLooksForIt() throws Exception {
        byte[] body = new byte[20000];
        Arrays.fill(body, (byte) 7);
        server.enqueue(new MockResponse().setBody(new Buffer().write(body)));
        String url = server.url("/files/report.pdf").toString();

        Calls calls = download(url, 20, false);

        assertEquals(Arrays.asList("start", "complete"), calls.calls);
        // Type 20 stores the file under the storage root in jjlx/file/ShareFile, named by the last
        // segment of the url path.
        File file = new File(DisplayUtils.getStorageRoot() + "/jjlx/file/ShareFile/report.pdf");
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void failedOrCancelledDownloadLeavesNoFile() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        String missing = server.url("/audio/missing.mp3").toString();
        assertEquals(Arrays.asList("start", "error"), download(missing, 2, false).calls);
        // A 404 reports an error and leaves nothing at the path DownloadPathUtils gives for type 2
        // and this url.
        assertFalse(new File(DownloadPathUtils.getFilePath(2, 0L, missing)).exists());

        // At 1000 bytes per 50 ms the 20000-byte body takes about a second, long enough for the
        // cancel to come first.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[20000])).throttleBody(1000, 50, TimeUnit.MILLISECONDS));
        String slow = server.url("/audio/slow.mp3").toString();
        // The cancelled download reports pause rather than error, and no partial file remains.
        assertEquals(Arrays.asList("start", "pause"), download(slow, 2, true).calls);
        assertFalse(new File(DownloadPathUtils.getFilePath(2, 0L, slow)).exists());
    }
}
