/*
 * Opens the update prompt through ApkUpdateActivity.start with an ApkVersionInfoEntity whose
 * package_url points at a local MockWebServer, and follows its two paths. A normal update asks for
 * storage, downloads on another thread, sets apk_downloaded, writes the file, closes and leaves no
 * alarm scheduled. A forced update hides the exit button, installs a file whose MD5 already
 * matches without any request, and otherwise downloads through a non-cancellable dialog before
 * installing. waitFor, shared from ApkDownloadDialogTest, waits on the download thread's results,
 * and the server's request count shows whether a download took place.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import static com.pelbelor.xxxx.aphone.dialog.ApkDownloadDialogTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.ApkDownloadDialog;
import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;
import com.pelbelor.xxxx.aphone.service.ApkUpdateService;
import com.pelbelor.xxxx.aphone.util.AlarmServiceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import zhl.common.utils.DisplayUtils;
import zhl.common.utils.PreferenceUtils;

/**
 * The update prompt as ApkUpdateActivity.start opens it, with the APK served by a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdateActivityTest {

    private MockWebServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * 200000 bytes, all 9 once setUp fills them, make the served APK and give a known MD5.
     */
    private final byte[] apk = new byte[200000];
    /**
     * Where the download is expected to land, and what the forced path reads and compares.
     */
    private final File apkFile = new File(DisplayUtils.getExternalStoragePath() + "/jjlx/apk/zhlshubadou.apk");

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        Arrays.fill(apk, (byte) 9);
    }

    @After
    public void tearDown() throws Exception {
        // Stops a download a test may leave running before the server goes away.
        ApkDownloadDialog.stopDownload();
        server.shutdown();
    }

    private ApkUpdateActivity start(int forced, String md5) {
        ApkVersionInfoEntity entity = new ApkVersionInfoEntity();
        entity.version = "6.1.0";
        entity.version_desc = "<p>修复问题</p>";
        entity.if_forced_upgrade = forced;
        entity.md5 = md5;
        entity.package_url = server.url("/app.apk").toString();
        ApkUpdateActivity.start(app, entity);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ApkUpdateActivity.class, intent).setup().get();
    }

    private static String text(ApkUpdateActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void normalUpdateAsksForStorageThenDownloadsInTheBackgroundAndCloses() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
        // A repeating alarm is scheduled first so the test can show the finished update leaves
        // none.
        AlarmServiceHelper.startRepeatingService(app, 60, ApkUpdateService.class);
        ApkUpdateActivity activity = start(0, "");
        assertEquals("6.1.0", text(activity, R.id.tv_version));
        assertEquals("修复问题", text(activity, R.id.tv_content).trim());

        activity.findViewById(R.id.tv_update).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Two results, one for each of the two storage permissions the request asks for.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals("储存权限未开启，缓存登录信息功能无法使用", ShadowToast.getTextOfLatestToast());
        // After a denial the storage toast shows and no request has reached the server.
        assertEquals(0, server.getRequestCount());

        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // apk_downloaded turning true marks the end of the download, so only then are the file's
        // bytes compared.
        waitFor(() -> PreferenceUtils.getBoolean(app, "apk_downloaded", false));
        assertArrayEquals(apk, Files.readAllBytes(apkFile.toPath()));
        waitFor(activity::isFinishing);
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    @Test
    public void forcedUpdateInstallsAMatchingApkAndDownloadsAMismatchedOneAgain() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        apkFile.getParentFile().mkdirs();
        Files.write(apkFile.toPath(), apk);
        // The MD5 as 32 lowercase hex digits with leading zeros kept; passing it upper-cased shows
        // the match ignores case.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        ApkUpdateActivity activity = start(1, md5.toUpperCase());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_exit).getVisibility());

        activity.findViewById(R.id.tv_update).performClick();
        // A matching file goes straight to install: an ACTION_VIEW is started and the server sees
        // no request.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(0, server.getRequestCount());

        // A file of another build is replaced through the download dialog, which cannot be cancelled.
        Files.write(apkFile.toPath(), "old".getBytes());
        // throttleBody sends 100000 bytes per 200 ms, so the 200000-byte body takes about 400 ms
        // and the dialog can be inspected while it runs.
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)).throttleBody(100000, 200, TimeUnit.MILLISECONDS));
        activity.findViewById(R.id.tv_update).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ApkDownloadDialog") != null);
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ApkDownloadDialog")).getDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        // Once the button reads the install label, the file holds the new bytes, the installer has
        // been started and the dialog is gone, while a forced prompt stays open.
        waitFor(() -> text(activity, R.id.tv_update).equals("点击安装"));
        assertArrayEquals(apk, Files.readAllBytes(apkFile.toPath()));
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Clicking again installs the now-matching file without a new request, so the count stays
        // at 1.
        activity.findViewById(R.id.tv_update).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(1, server.getRequestCount());
    }
}
