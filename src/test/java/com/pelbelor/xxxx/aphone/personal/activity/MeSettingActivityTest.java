/*
 * Drives the settings screen end to end under Robolectric. It seeds three stores: sized files
 * under the storage root, a saved book version row and a Volley disk cache entry. It then starts
 * the activity through its own start helper and checks the shown cache size, the version check
 * sent to the local server and its toast, that clearing empties all three stores, and that back
 * finishes the activity. The server base URL reaches the app through a system property, so setUp
 * must run before the activity is built, and tearDown clears it so later tests do not reach a
 * stopped server.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import static com.pelbelor.xxxx.aphone.dialog.ApkDownloadDialogTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.BookVersionEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import db.VersionDb;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import zhl.common.utils.DisplayUtils;
import zhl.common.utils.HostConfig;

/**
 * The settings screen as MeSettingActivity.start opens it; the version check is answered by a
 * local server.
 */
@RunWith(RobolectricTestRunner.class)
public class MeSettingActivityTest {

    private MockWebServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty(HostConfig.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(HostConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * Makes a file of the given length under the jjlx folder of the storage root, creating parent
     * folders first; setLength grows it to size bytes without the test writing any content, so
     * megabyte files cost nothing to set up.
     */
    private static File file(String path, long size) throws Exception {
        File file = new File(DisplayUtils.getStorageRoot() + "/jjlx/" + path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    @Test
    public void showsAndClearsTheCacheChecksTheVersionAndGoesBack() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"r\":false,\"msg\":\"已是最新版本\",\"data\":null}"));
        // 1536 KiB here plus 1024 KiB below make 2,621,440 bytes (2.5 MiB), which the size label
        // awaited below shows as 2M.
        File image = file("image/page.png", 1536 * 1024);
        File audio = file("audio/page.mp3", 1024 * 1024);
        BookVersionEntity version = new BookVersionEntity();
        // grade_id 3 is the first argument of the find call checked after clearing, so that lookup
        // targets this row.
        version.grade_id = 3;
        VersionDb.get().save(version);
        DiskBasedCache requestCache = new DiskBasedCache(new File(app.getCacheDir(), "volley"));
        // initialize must run before put so that the cache folder exists and the index is loaded;
        // the key reply is what the last clearing assertion looks up.
        requestCache.initialize();
        Cache.Entry reply = new Cache.Entry();
        reply.data = "{}".getBytes();
        requestCache.put("reply", reply);

        MeSettingActivity.start(app);
        // start only records an intent on the application; the shadow returns that intent so the
        // built activity gets exactly what start put in it.
        MeSettingActivity activity = Robolectric.buildActivity(MeSettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView size = activity.findViewById(R.id.tv_cache_size);
        // waitFor polls the condition, because the label can be filled after setup returns.
        waitFor(() -> size.getText().toString().equals("2M"));
        // takeRequest blocks until the version check reaches the server; its queued reply has r
        // false with a message, and that message is the toast awaited next.
        RecordedRequest check = server.takeRequest();
        assertEquals("/resource/", check.getPath());
        assertTrue(check.getBody().readUtf8().contains("resource.app.getapkversioninfo"));
        waitFor(() -> ShadowToast.showedToast("已是最新版本"));

        activity.findViewById(R.id.rl_clear_cache).performClick();
        // The confirm button belongs to the dialog the clear row opens, so it is found through the
        // latest dialog after that click.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(() -> ShadowToast.showedToast("清理完成"));
        assertEquals("0M", size.getText().toString());
        assertFalse(image.exists());
        assertFalse(audio.exists());
        // Clearing removes the saved version row and the Volley entry as well as the files.
        assertNull(VersionDb.get().find(3, 0, 0, 0, 20, 0));
        assertNull(requestCache.get("reply"));

        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
