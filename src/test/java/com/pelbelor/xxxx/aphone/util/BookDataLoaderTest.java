/*
 * Drives BookDataLoader against a MockWebServer and the app's db tables, collecting every
 * GetInfoFinishEvent posted on the default EventBus. A full load asks the server for the book
 * version, download info, page info, catalog and the version again, so tests enqueue replies in
 * that order. Progress events mark each stage, and a SUCCESS or FAILURE event ends the run. A
 * second load of a stored book shows that only the version query is repeated.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;
import com.pelbelor.xxxx.aphone.entity.ContentEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.eventbus.GetInfoFinishEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import db.BookTables;
import db.DownloadDb;
import db.VersionDb;
import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import zhl.common.utils.HostConfig;

/**
 * A textbook's data loaded from the server by BookDataLoader and kept in the db tables.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDataLoaderTest {

    private static final String VERSION = "{\"grade_id\":3,\"volume\":1,\"publish_version\":3}";

    private MockWebServer server;
    /**
     * Filled by onEvent; awaitEnd idles the main looper so that events delivered on it arrive.
     */
    private final List<GetInfoFinishEvent> events = new ArrayList<>();

    /**
     * The greenrobot EventBus used here finds handlers by the method name onEvent and the event
     * type.
     */
    public void onEvent(GetInfoFinishEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty(HostConfig.SERVER_PROPERTY, server.url("/").toString());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        System.clearProperty(HostConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    private void reply(String data) {
        // Wraps data in the r/msg/data envelope the server replies with.
        server.enqueue(new MockResponse().setBody("{\"r\":true,\"msg\":\"\",\"data\":" + data + "}"));
    }

    private GetInfoFinishEvent awaitEnd() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Waits until the latest event is no longer LOADING, or 10 seconds pass; if no event
        // arrived at all, get(-1) below throws.
        while ((events.isEmpty() || events.get(events.size() - 1).state == GetInfoFinishEvent.State.LOADING)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return events.get(events.size() - 1);
    }

    @Test
    public void newBookIsLoadedStoredAndThenFoundCurrent() throws Exception {
        reply(VERSION);
        reply("[{\"id\":11,\"url\":\"http://res/p1.jpg\",\"type\":1,\"width\":600,\"height\":800},"
                + "{\"id\":12,\"url\":\"http://res/p1.mp3\",\"type\":2}]");
        reply("[{\"image\":11,\"click_data\":[{\"id\":51}]}]");
        reply("[{\"grade_id\":3,\"volume\":1,\"book_id\":5}]");
        reply(VERSION);

        // grade 3, volume 1, book type 2, exercise type 1, subject 2, page type 7, book 5
        BookDataLoader.getInstance(3, 1, 2, 1, 2, 7, 5).loadData();

        assertEquals(GetInfoFinishEvent.State.SUCCESS, awaitEnd().state);
        List<Integer> progress = new ArrayList<>();
        for (GetInfoFinishEvent event : events) {
            progress.add(event.progress);
        }
        // Six events, LOADING at each stage through to SUCCESS at 100.
        assertEquals(Arrays.asList(10, 30, 66, 80, 90, 100), progress);
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            JsonObject sent = JsonParser.parseString(server.takeRequest().getBody().readUtf8()).getAsJsonObject();
            paths.add(sent.get("op_path").getAsString());
            // The second request, for download info, carries the subject id 2 given to
            // getInstance.
            if (i == 1) {
                assertEquals(2, sent.get("subject_id").getAsInt());
            }
        }
        assertEquals(Arrays.asList("resource.book.getbookversion", "resource.book.getbookdownloadinfo",
                "resource.book.getpageinfo", "resource.book.getbookcatalog", "resource.book.getbookversion"), paths);

        // The stored publish_version is the 3 from the version reply.
        assertEquals(3, VersionDb.get().find(3, 1, 2, 1, 20, 5).publish_version);
        assertNotNull(DownloadDb.get().find(3, 1, 2, 1, 20, 5));
        assertEquals(2, BookTables.db().findAll(ResourceFileEn.class, "group_name", "book_5").size());
        BookPageEntity page = BookTables.db().findFirst(BookPageEntity.class, "book_id", 5, "grade_id", 3);
        // The page takes its size from resource 11, the image that its page info names: 600 by
        // 800.
        assertEquals(600, page.width);
        assertEquals(800, page.height);
        // The click_data entry is stored as a BookPageDataEntity with its id 51.
        assertNotNull(BookTables.db().findFirst(BookPageDataEntity.class, "id", 51));
        assertEquals(1, BookTables.db().findAll(ContentEntity.class, "book_id", 5, "business_id", 20).size());

        events.clear();
        // Only a version reply is queued; the stored version matches it, so nothing else is
        // fetched.
        reply(VERSION);
        BookDataLoader.getInstance(3, 1, 2, 1, 2, 7, 5).loadData();
        assertEquals(GetInfoFinishEvent.State.SUCCESS, awaitEnd().state);
        // Five requests from the first load plus the single version query make six.
        assertEquals(6, server.getRequestCount());
    }

    @Test
    public void aFailedSaveIsReportedAndTheBookIsNotKeptAsCurrent() throws Exception {
        // No write of the book database can complete: a folder stands where its new copy goes.
        File blocked = new File(RuntimeEnvironment.getApplication().getDatabasePath("book.db").getPath() + ".tmp");
        // A directory at the .tmp path makes any write of the book database fail.
        assertTrue(blocked.mkdirs());
        reply(VERSION);
        reply("[]");
        reply("[]");
        reply("[]");
        reply(VERSION);

        BookDataLoader.getInstance(3, 1, 2, 1, 2, 0, 9).loadData();

        assertEquals(GetInfoFinishEvent.State.FAILURE, awaitEnd().state);
        // After the failure no version is stored, so the book still counts as expired.
        assertNull(VersionDb.get().find(3, 1, 2, 1, 20, 9));
        assertTrue(BookDataLoader.isExpired(3, 1, 2, 1, 2, 0, 9));
    }

    @Test
    public void booksWithSwappedExerciseAndSubjectHaveTheirOwnLoaders() throws Exception {
        // One 500 reply for each loader.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        BookDataLoader.getInstance(5, 1, 2, 1, 2, 0, 7).loadData();
        awaitEnd();
        events.clear();

        // Exercise and subject are swapped; a separate loader must report exerciseType 2 instead
        // of reusing the first one.
        BookDataLoader.getInstance(5, 1, 2, 2, 1, 0, 7).loadData();

        assertEquals(2, awaitEnd().exerciseType);
    }

    @Test
    public void aRefreshOfABookWithoutTextsIsStored() throws Exception {
        // refreshFromServer skips the first version query, so four replies cover download info,
        // page info, catalog and version.
        reply("[]");
        reply("[]");
        // A null catalog still ends in SUCCESS with the download stored.
        reply("null");
        reply(VERSION);

        BookDataLoader.getInstance(6, 1, 2, 1, 2, 0, 8).refreshFromServer();

        assertEquals(GetInfoFinishEvent.State.SUCCESS, awaitEnd().state);
        assertNotNull(DownloadDb.get().find(6, 1, 2, 1, 20, 8));
    }

    @Test
    public void serverErrorPostsFailure() throws Exception {
        // A 500 on the first request.
        server.enqueue(new MockResponse().setResponseCode(500));
        BookDataLoader.getInstance(4, 2, 2, 1, 2, 0, 6).loadData();
        GetInfoFinishEvent end = awaitEnd();
        assertEquals(GetInfoFinishEvent.State.FAILURE, end.state);
        // The run fails before any stage, so the one event carries progress 0.
        assertEquals(0, end.progress);
        assertEquals(1, events.size());
    }
}
