/*
 * Tests ApkDownloadDialog against a MockWebServer. Each test queues responses and opens the dialog
 * over a freshly set-up BaseStatisticsActivity, pointed at the server's /app.apk. It then pauses,
 * resumes, stops, retries or cancels the download. The download runs off the main thread, so
 * waitFor alternates between advancing the main looper and sleeping real time until a condition
 * holds. Whether the dialog installed is read from apkFile and the application's started-activity
 * queue. tearDown stops any download still running, since downloads are controlled through static
 * methods rather than per dialog.
 */
package com.pelbelor.xxxx.aphone.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import zhl.common.utils.DisplayUtils;

/**
 * The download dialog as the update screen opens it, over an APK served by a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkDownloadDialogTest {

    private MockWebServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * 300000 bytes, all set to 3 in setUp, so the throttled replies below take several 100 ms
     * steps to arrive.
     */
    private final byte[] apk = new byte[300000];
    /**
     * Fixed path that the finished download is expected to occupy; tests check both its absence
     * and its content.
     */
    private final File apkFile = new File(DisplayUtils.getExternalStoragePath() + "/jjlx/apk/zhlshubadou.apk");

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        Arrays.fill(apk, (byte) 3);
    }

    @After
    public void tearDown() throws Exception {
        ApkDownloadDialog.stopDownload();
        server.shutdown();
    }

    /**
     * Polls for up to 10 s of real time, stepping the main looper 20 ms per round so that
     * callbacks posted from the download thread run; the final assert fails if the condition never
     * held.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * force is passed through to getInstance; every test here uses false, where the cancel view is
     * visible.
     */
    private Dialog show(boolean force) {
        ApkVersionInfoEntity entity = new ApkVersionInfoEntity();
        entity.package_url = server.url("/app.apk").toString();
        BaseStatisticsActivity activity = Robolectric.buildActivity(BaseStatisticsActivity.class).setup().get();
        ApkDownloadDialog dialog = ApkDownloadDialog.getInstance(entity, force);
        dialog.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog();
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void pausedDownloadResumesThenInstalls() throws Exception {
        // The first reply is throttled to 100000 bytes per 100 ms, so the 300000 bytes take about
        // 300 ms, leaving time to pause mid-transfer; the second, unthrottled reply serves the
        // resumed request.
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)).throttleBody(100000, 100, TimeUnit.MILLISECONDS));
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
        Dialog dialog = show(false);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        // Blocks until the first request has reached the server, so the pause below hits a
        // download that is under way.
        server.takeRequest();

        View pause = dialog.findViewById(R.id.tv_pause);
        pause.performClick();
        assertEquals(app.getString(R.string.download_resume), text(dialog, R.id.tv_pause));
        // The paused download's reply comes in full and is dropped.
        Thread.sleep(800);
        // 800 ms of real time outlasts the roughly 300 ms throttled body; idling then runs any
        // callbacks that body's arrival posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(apkFile.exists());
        // A paused download still counts as downloading; only completion, stop or cancel clears it
        // here.
        assertTrue(ApkDownloadDialog.isDownloading());
        pause.performClick();
        assertEquals(app.getString(R.string.me_apk_download_stop), text(dialog, R.id.tv_pause));

        waitFor(() -> !ApkDownloadDialog.isDownloading());
        // The 0.29 agrees with 300000 bytes taken as 300000 / 1048576 ≈ 0.286 MB and rounded to
        // two places.
        assertEquals("已下载(0.29/0.29MB)", text(dialog, R.id.tv_tip));
        assertArrayEquals(apk, Files.readAllBytes(apkFile.toPath()));
        // No file with the _zhldl3344_temp suffix may remain beside the APK after completion.
        assertFalse(new File(apkFile.getPath() + "_zhldl3344_temp").exists());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // With force false, a finished download also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void stoppedDownloadIsDroppedAndNotInstalled() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)).throttleBody(100000, 100, TimeUnit.MILLISECONDS));
        show(false);
        server.takeRequest();
        // Stopped mid-transfer: once the reply has had time to finish, neither the file nor an
        // install intent may appear.
        ApkDownloadDialog.stopDownload();
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(apkFile.exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void failedDownloadOffersRetryAndCancelStopsIt() throws Exception {
        // The 404 fails the first attempt; the second reply is throttled to 10000 bytes per 100
        // ms, about 3 s for the whole APK, so the cancel lands while it is still arriving.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)).throttleBody(10000, 100, TimeUnit.MILLISECONDS));
        Dialog dialog = show(false);
        waitFor(() -> text(dialog, R.id.tv_tip).equals("下载失败，请重试"));
        assertEquals(app.getString(R.string.me_apk_download_retry), text(dialog, R.id.tv_pause));

        dialog.findViewById(R.id.tv_pause).performClick();
        // Two requests are awaited: the failed first attempt and the retry started by the click;
        // takeRequest blocks until each has reached the server.
        server.takeRequest();
        server.takeRequest();
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Four seconds of looper time lets any delayed work from the cancel run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(dialog.isShowing());
        assertFalse(ApkDownloadDialog.isDownloading());
        assertFalse(apkFile.exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
