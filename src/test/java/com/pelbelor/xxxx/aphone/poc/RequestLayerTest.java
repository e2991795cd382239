/*
 * Checks the request layer from id to callback. RequestFactory.create builds a Request from an id
 * and arguments, and RequestSender, RequestExecutor or an activity's execute posts it to the base
 * URL held in a system property. The reply envelope of r, msg and data is parsed into an AbsResult
 * and handed to a RequestCallback. Each test queues a reply, sends, idles the main looper until a
 * callback fires, then reads the recorded HTTP request to check its service path and JSON or
 * multipart parameters. tearDown logs out and clears the property so a token or user set in one
 * test does not carry into the next.
 */
package com.pelbelor.xxxx.aphone.poc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.common.entity.ThreeLoginEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.entity.ContentEntity;
import com.pelbelor.xxxx.aphone.entity.MessageValidateEntity;
import com.pelbelor.xxxx.aphone.entity.ThreeIsBindEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.QrCodeRspJumpEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestExecutor;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.HostConfig;
import zhl.common.utils.SignUtil;

/**
 * Requests made by id through RequestFactory, sent over HTTP and answered by a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    private MockWebServer server;

    /**
     * Keeps whichever callback fired; done is set last in both, and await polls it to know when
     * the other fields may be read. error stays null on success and result stays null on failure,
     * which is how tests tell the two paths apart.
     */
    private static final class Answer implements RequestCallback {
        Request request;
        AbsResult result;
        String error;
        boolean done;

        @Override
        public void onSuccess(Request request, AbsResult result) {
            this.request = request;
            this.result = result;
            done = true;
        }

        @Override
        public void onFailure(Request request, String errorMsg) {
            this.request = request;
            error = errorMsg;
            done = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty(HostConfig.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        OauthApplicationLike.loginOut(null);
        System.clearProperty(HostConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * Wraps data in an envelope with r true and an empty msg; data is spliced in as raw JSON, so
     * callers pass quoted strings, objects, arrays, numbers or the text null.
     */
    private void reply(String data) {
        server.enqueue(new MockResponse().setBody("{\"r\":true,\"msg\":\"\",\"data\":" + data + "}"));
    }

    /**
     * Callbacks are delivered on the main looper, which Robolectric runs only when idled, so the
     * loop idles it every 5 ms until done or 10 seconds pass; the assertion then fails with no
     * answer instead of letting a test read empty fields.
     */
    private static Answer await(Answer answer) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!answer.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("no answer", answer.done);
        return answer;
    }

    private static Answer send(Request request) throws InterruptedException {
        Answer answer = new Answer();
        RequestSender.send(request, answer);
        return await(answer);
    }

    /**
     * Takes the next recorded request in arrival order, checks its path and parses the body as a
     * JSON object, so it must be called once per sent request and fails on a non-JSON body such as
     * multipart.
     */
    private JsonObject sentParams(String path) throws InterruptedException {
        RecordedRequest recorded = server.takeRequest();
        assertEquals(path, recorded.getPath());
        return JsonParser.parseString(recorded.getBody().readUtf8()).getAsJsonObject();
    }

    @Test
    public void configFileUploadGoesAsMultipartThroughTheActivity() throws Exception {
        File file = File.createTempFile("clip", ".mp3");
        Files.write(file.toPath(), "sound".getBytes());
        OauthApplicationLike.setToken("tok");
        // The data is a quoted JSON string, so getData yields the bare URL compared at the end.
        reply("\"https://files.example/clip.mp3\"");
        // A bare BaseActivity is enough because only its execute method is used to send.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        Answer answer = new Answer();
        activity.execute(RequestFactory.create(PocDefaultActivity.FILE_UPLOAD_REQUEST, file), answer);
        await(answer);

        RecordedRequest recorded = server.takeRequest();
        assertEquals("/edu/", recorded.getPath());
        assertEquals("bearer tok", recorded.getHeader("Authorization"));
        String body = recorded.getBody().readUtf8();
        // Multipart fields are matched on their raw part text: CRLF line ends, and a blank line
        // between a part's headers and its value.
        assertTrue(body.contains("name=\"op_path\"\r\n\r\nfile.uploadfile\r\n"));
        assertTrue(body.contains("name=\"file_type\"\r\n\r\nmp3\r\n"));
        assertTrue(body.contains("name=\"token\"\r\n\r\ntok\r\n"));
        assertTrue(body.contains("name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\nsound\r\n"));
        assertEquals(488, answer.request.getType());
        assertTrue(answer.result.getR());
        assertEquals("https://files.example/clip.mp3", answer.result.getData());
    }

    @Test
    public void loginCheckMsgCodeGivesTheValidatedEntity() throws Exception {
        reply("{\"uid\":42,\"code\":\"c9\"}");

        Answer answer = send(RequestFactory.create(PocDefaultActivity.CHECK_MSG_CODE_REQUEST,
                "13800000000", "", "1234", 2));

        JsonObject params = sentParams("/user/");
        assertEquals("message.security.checkmsgcodeencrypted", params.get("op_path").getAsString());
        assertEquals("13800000000", params.get("phone").getAsString());
        assertEquals("1234", params.get("code").getAsString());
        assertEquals(2, params.get("type").getAsInt());
        // getT holds the reply's data parsed into this request's entity type, so uid 42 and code
        // c9 come straight from the queued reply.
        MessageValidateEntity entity = (MessageValidateEntity) answer.result.getT();
        assertEquals(42, entity.uid);
        assertEquals("c9", entity.code);
    }

    @Test
    public void thirdPartyBindSendsTheEncryptedPasswordAndLeavesOutMissingFields() throws Exception {
        ThreeLoginEntity three = new ThreeLoginEntity();
        three.phone = "13800000000";
        three.password = "pw";
        three.openid = "o1";
        three.app_id = "wx";
        reply("{}");

        Answer answer = send(RequestFactory.create(PocDefaultActivity.THIRD_PARTY_BIND_REQUEST, three, 1));

        JsonObject params = sentParams("/user/");
        assertEquals("information.userinfo.submitbindinginfoencrypted", params.get("op_path").getAsString());
        assertEquals("o1", params.get("open_id").getAsString());
        assertEquals("wx", params.get("app_id").getAsString());
        assertEquals(1, params.get("need_token").getAsInt());
        // The password leaves transformed, so only inequality with the plain text is checked; name
        // was never set on the entity and is left out of the parameters entirely.
        assertNotEquals("pw", params.get("password").getAsString());
        assertFalse(params.has("name"));
        assertTrue(answer.result.getT() instanceof ThreeIsBindEntity);
    }

    @Test
    public void personalInfoUpdateIsMergedIntoTheLoggedInUser() throws Exception {
        UserEntity user = new UserEntity();
        user.user_id = 7;
        user.real_name = "Old";
        // The reply is merged into this logged-in user object: getT is the same instance the
        // application reports, and its real_name and sex take the reply's values.
        OauthApplicationLike.loginUser(user);
        reply("{\"user_id\":7,\"real_name\":\"New\",\"sex\":1}");

        Answer answer = send(RequestFactory.create(PocDefaultActivity.UPDATE_STUDENT_INFO_REQUEST, "grade_id", "3", "r"));

        JsonObject params = sentParams("/user/");
        assertEquals("information.userinfo.updatestudentinfo", params.get("op_path").getAsString());
        assertEquals("grade_id", params.get("key").getAsString());
        assertEquals("3", params.get("value").getAsString());
        assertEquals(1, params.get("type").getAsInt());
        assertSame(OwnApplicationLike.getUserInfo(), answer.result.getT());
        assertEquals("New", user.real_name);
        assertEquals(1, user.sex);
    }

    @Test
    public void bookshelfGroupCreateTakesItsOpPathFromTheCaller() throws Exception {
        reply("9");

        // The op_path comes from the second argument rather than being fixed by the request, 5L is
        // sent as group_id, and the bare 9 in the reply is parsed to an Integer.
        Answer answer = send(RequestFactory.create(PocDefaultActivity.GROUP_CREATE_REQUEST, "Fav", "scanbook.group.create", 5L));

        JsonObject params = sentParams("/edu/");
        assertEquals("scanbook.group.create", params.get("op_path").getAsString());
        assertEquals("Fav", params.get("group_name").getAsString());
        assertEquals(5, params.get("group_id").getAsLong());
        assertEquals(Integer.valueOf(9), answer.result.getT());
    }

    @Test
    public void bookCatalogEntriesAreStampedWithTheRequestedBook() throws Exception {
        reply("[{\"business_id\":20},{\"business_id\":20}]");

        // Of the five arguments, 1 is sent as grade_id and 5 as book_id, while 3 and 4 are written
        // into every returned entry as book_type and exercise_type; business_id 20 comes from the
        // reply itself.
        Answer answer = send(RequestFactory.create(PocDefaultActivity.BOOK_CATALOG_REQUEST, 1, 2, 3, 4, 5));

        JsonObject params = sentParams("/resource/");
        assertEquals("resource.book.getbookcatalog", params.get("op_path").getAsString());
        assertEquals(1, params.get("grade_id").getAsInt());
        assertEquals(5, params.get("book_id").getAsInt());
        assertEquals(103, answer.request.getCode());
        ArrayList<ContentEntity> list = (ArrayList<ContentEntity>) answer.result.getT();
        assertEquals(2, list.size());
        for (ContentEntity entity : list) {
            assertEquals(3, entity.book_type);
            assertEquals(4, entity.exercise_type);
            assertEquals(20, entity.business_id);
        }
    }

    @Test
    public void scanSubmitIsSignedWithTheScannedText() throws Exception {
        reply("{}");

        Answer answer = send(RequestFactory.create(PocDefaultActivity.SUBMIT_SCAN_REQUEST, "qr-text"));

        JsonObject params = sentParams("/edu/");
        assertEquals("qrcode.scan.submitsaoqrcodescaninfov4", params.get("op_path").getAsString());
        assertEquals("qr-text", params.get("scan").getAsString());
        // The expected sign is recomputed from the scanned text joined to a fixed suffix with an
        // ampersand, so any change to that signed input breaks the match.
        assertEquals(SignUtil.sign("qr-text&com.pelbelor.english"), params.get("sign").getAsString());
        assertTrue(answer.result.getT() instanceof QrCodeRspJumpEntity);
    }

    @Test
    public void studyLessonResultGoesToTheHomeworkService() throws Exception {
        reply("{\"ok\":true}");

        Answer answer = send(RequestFactory.create(PocDefaultActivity.LESSON_RESULT_REQUEST,
                11, new ArrayList<>(Arrays.asList(1, 2)), new ArrayList<>(Arrays.asList(90, 80)), 1));

        JsonObject params = sentParams("/homework/");
        assertEquals("exercise.shomework.submitlessonresult", params.get("op_path").getAsString());
        // Integer lists go out as JSON arrays, so the parsed element prints exactly as [1,2].
        assertEquals("[1,2]", params.get("lesson_ids").toString());
        assertEquals("[90,80]", params.get("scores").toString());
        // Data with no dedicated entity type is parsed to a map, where JSON true becomes
        // Boolean.TRUE.
        assertEquals(Boolean.TRUE, ((Map<?, ?>) answer.result.getT()).get("ok"));
    }

    @Test
    public void serverFailureReachesOnSuccessAndABadHookDoesNotStopTheAnswer() throws Exception {
        // A reply with r false and no data still goes to onSuccess: error stays null, getR is
        // false, msg is kept and getT is null.
        server.enqueue(new MockResponse().setBody("{\"r\":false,\"msg\":\"no model\"}"));
        Answer answer = new Answer();
        RequestExecutor.send(RequestFactory.create(PocDefaultActivity.MODEL_INFO_REQUEST, 5), answer);
        await(answer);
        assertEquals("/qk/", server.takeRequest().getPath());
        assertNull(answer.error);
        assertFalse(answer.result.getR());
        assertEquals("no model", answer.result.getMsg());
        assertNull(answer.result.getT());

        // the share hook reads the list without a null check
        server.enqueue(new MockResponse().setBody("{\"r\":true,\"msg\":\"\"}"));
        // This reply is successful but carries no data at all, and the answer must still arrive
        // through onSuccess with the request's type intact.
        answer = send(RequestFactory.create(PocDefaultActivity.SHARE_CONFIG_REQUEST, 3));
        assertTrue(answer.result.getR());
        assertEquals(27, answer.request.getType());
    }

    @Test
    public void configGetsItsTagAndASuccessWithNoDataFailsNoHook() throws Exception {
        reply("{}");
        // The data is an empty object, yet the parsed entity comes back tagged with the third
        // argument.
        Answer answer = send(RequestFactory.create(PocDefaultActivity.CONFIG_REQUEST, ConfigRequest.HAND_WRITE_MODE_KEY, "hand"));
        assertEquals("config.common.getconfig", sentParams("/public/").get("op_path").getAsString());
        assertEquals("hand", ((SpokenConfigEntity) answer.result.getT()).tag);

        // The text null as data gives a successful result with no entity, and handling it writes
        // nothing under the Request log tag.
        reply("null");
        answer = send(RequestFactory.create(PocDefaultActivity.CONFIG_REQUEST, ConfigRequest.HAND_WRITE_MODE_KEY, "hand"));
        assertTrue(answer.result.getR());
        assertNull(answer.result.getT());
        assertTrue(ShadowLog.getLogsForTag("Request").isEmpty());
    }

    @Test
    public void transportAndParseFailuresReachOnFailure() throws Exception {
        // A body that is not JSON fails parsing and goes to onFailure with a non-empty message and
        // no result, while the request, type 24, is still passed along.
        server.enqueue(new MockResponse().setBody("<html>busy</html>"));
        Answer answer = send(RequestFactory.create(PocDefaultActivity.APK_VERSION_INFO_REQUEST));
        assertNull(answer.result);
        assertEquals(24, answer.request.getType());
        assertTrue(answer.error.length() > 0);

        int closedPort;
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
        // so the next send fails to connect instead of reaching the mock server.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(HostConfig.SERVER_PROPERTY, "http://localhost:" + closedPort + "/");
        answer = send(RequestFactory.create(PocDefaultActivity.APK_VERSION_INFO_REQUEST));
        assertNull(answer.result);
        assertTrue(answer.error.length() > 0);
    }

    @Test
    public void lookupRejectsUnknownIdsAndPassesANullRequestOn() {
        // An id with nothing registered throws, while EMPTY_REQUEST is known to the factory but
        // yields null.
        assertThrows(IllegalArgumentException.class, () -> RequestFactory.create(0x7FFF));
        assertNull(RequestFactory.create(PocDefaultActivity.EMPTY_REQUEST));
    }
}
