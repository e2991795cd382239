/*
 * Exercises helpers whose state outlives a single call. API timestamps are kept in preferences
 * under keys that include the logged-in user's id. URL remapping rules are saved and then reloaded
 * after the in-memory copy is dropped. A running cache size is mirrored in preferences, and
 * folders are created under the app directory. User 5 is logged in before each test and out after,
 * because the timestamp keys depend on who is logged in. Where a test needs a known age or size,
 * it plants the value straight into preferences.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelbelor.xxxx.aphone.entity.URLConfigEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.poc.UrlConfigManager;
import com.pelbelor.xxxx.aphone.qiaokao.util.SinovoiceDirs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.DisplayUtils;
import zhl.common.utils.PreferenceUtils;

/**
 * Helpers that keep state in preferences, the object cache and the app's folders.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredStateTest {

    private Application app;

    private static void login(long userId) {
        UserEntity user = new UserEntity();
        user.user_id = userId;
        OauthApplicationLike.loginUser(user);
    }

    /**
     * Gives a Unix time in whole seconds as a string, the form the timestamp keys hold. At
     * 1,000,000 seconds, secondsAgo(100) is "999900".
     */
    private static String secondsAgo(int seconds) {
        return "" + (System.currentTimeMillis() / 1000 - seconds);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        login(5);
    }

    @After
    public void tearDown() {
        OauthApplicationLike.loginOut(null);
    }

    @Test
    public void apiTimestampsAreFreshPerUserForTheirSpan() {
        ApiTimestampCache.saveApiTimestamp(10);
        assertFalse(ApiTimestampCache.isApiExpired(10));
        // Another user sees the timestamp as expired, because the stored key carries the user id.
        login(6);
        assertTrue(ApiTimestampCache.isApiExpired(10));
        login(5);
        ApiTimestampCache.clearApiTimestamp(10);
        assertTrue(ApiTimestampCache.isApiExpired(10));

        // The key is built from user 5, API 10 and item 7. A timestamp 100 seconds old is stale
        // against a span of 60 and fresh against a span of 200.
        PreferenceUtils.putString(app, "KEY_API_TIMESTAMP_5_10_7", secondsAgo(100));
        assertTrue(ApiTimestampCache.isApiItemExpired(10, 7L, 60));
        assertFalse(ApiTimestampCache.isApiItemExpired(10, 7L, 200));
        // read first from the old key; the item's timestamp moves there
        assertFalse(ApiTimestampCache.isApiItemExpiredWithFallback(10, 7L, 3, 0));
        assertEquals("", PreferenceUtils.getString(app, "KEY_API_TIMESTAMP_5_10_7"));
        // Once moved, sub id 3 of API 10 also reads as fresh.
        assertFalse(ApiTimestampCache.isApiSubExpired(10, 3));
    }

    @Test
    public void urlConfigsSurviveARestartAndRemapByOpKey() {
        // Nothing has been saved yet, so no rule matches.
        UrlConfigManager.loadUrlConfigs(app);
        assertNull(UrlConfigManager.getNewUrl("https://api.example/", "resource.book.getpageinfo"));
        URLConfigEntity config = new URLConfigEntity();
        // The spaces around both URLs are trimmed for matching and in the returned URL, as the
        // lookups below show.
        config.original_url = " https://api.example/ ";
        // A comma-separated list; a request matching any one entry is remapped.
        config.op_key = "resource.book.getpageinfo,resource.book.getbookcatalog";
        config.new_url = "https://cdn.example/ ";
        ArrayList<URLConfigEntity> configs = new ArrayList<>();
        configs.add(config);
        UrlConfigManager.saveUrlConfigs(configs);
        // Dropping the cached list makes the next load read from storage, as after a restart.
        UrlConfigManager.urlConfigs = null;

        UrlConfigManager.loadUrlConfigs(app);
        assertEquals("https://cdn.example/", UrlConfigManager.getNewUrl("https://api.example/", "resource.book.getbookcatalog"));
        assertNull(UrlConfigManager.getNewUrl("https://api.example/", "config.common.getconfig"));
        // Both the base URL and the op key must match before a new URL is returned.
        assertNull(UrlConfigManager.getNewUrl("https://other.example/", "resource.book.getpageinfo"));
    }

    @Test
    public void cacheSizeAndFolders() {
        CacheManager.clearCacheSize();
        CacheManager.addCacheSize(300);
        // Reducing below zero leaves 0, not -200.
        CacheManager.reduceCacheSize(500);
        assertEquals(0L, CacheManager.getCacheSize());
        // a size left by an earlier run is read back while none is counted yet
        PreferenceUtils.putLong(app, "video_cache_size", 700);
        assertEquals(700L, CacheManager.getCacheSize());
        CacheManager.clearCacheSize();
        // The file name is the last URL segment with only its final extension removed, so
        // "b.c.png" becomes "b.c" under jjlx/tsd/image.
        assertEquals(DisplayUtils.getStoragePath() + "/jjlx/tsd/image/b.c", CacheManager.getImageCachePath("https://img.example/a/b.c.png"));

        File hand = SinovoiceDirs.getHandDataDir(app);
        assertEquals(new File(AppDirs.getAppDir(app), "sinovoice/data/hand"), hand);
        // Asking for the folder creates it.
        assertTrue(hand.isDirectory());
        assertTrue(SinovoiceDirs.getLogDir(app).isDirectory());
    }

    @Test
    public void cacheSizeChangesStartFromTheSizeLeftByAnEarlierRun() {
        // Clearing first resets the running count, so the value planted in preferences becomes the
        // starting point.
        CacheManager.clearCacheSize();
        PreferenceUtils.putLong(app, "video_cache_size", 700);
        CacheManager.addCacheSize(100);
        // The stored 700 plus the 100 added gives 800.
        assertEquals(800L, PreferenceUtils.getLong(app, "video_cache_size", 0L));
        CacheManager.clearCacheSize();
        PreferenceUtils.putLong(app, "video_cache_size", 700);
        CacheManager.reduceCacheSize(200);
        // The stored 700 less the 200 removed gives 500.
        assertEquals(500L, PreferenceUtils.getLong(app, "video_cache_size", 0L));
        // Cleared again so the stored size does not carry into other tests.
        CacheManager.clearCacheSize();
    }
}
