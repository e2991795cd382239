/*
 * Checks how JumpRouter.handleJump routes jumps parsed from server-style JSON: op types 14, 168
 * and 163 open CommonWebViewActivity with a built url, while 167 first asks the server for module
 * info behind a loading dialog and opens the video it names. A jump to a page that is already open
 * starts nothing and shows a toast instead.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import zhl.common.base.BaseActivity;
import zhl.common.utils.HostConfig;

/** Jumps routed by op_type to the web container or through the module-info request. */
@RunWith(RobolectricTestRunner.class)
public class JumpRouterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Parses with fastjson, so the keys in the strings below are the JSON names JumpOpEntity maps.
     */
    private static JumpOpEntity jump(String json) {
        return JSON.parseObject(json, JumpOpEntity.class);
    }

    @Test
    public void webJumpOpensThePageOnceWhatEverItsPath() {
        String json = "{\"op_type\":14,\"redirect_url\":\"https://app.example/a.html\",\"parameter\":{\"path_id\":5}}";
        JumpRouter.handleJump(app, jump(json), false);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The path_id in the parameter does not change the target; the page gets the redirect url
        // as key_url.
        assertEquals("https://app.example/a.html", page.getStringExtra("key_url"));
        Robolectric.buildActivity(CommonWebViewActivity.class, page).setup();

        JumpRouter.handleJump(app, jump(json), false);
        // The repeat starts no activity and answers with the 已打开页面 toast.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("已打开页面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coursewareJumpsThatOpenNothingLeaveNoLoading() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        String json = "{\"op_type\":168,\"parameter\":{\"guid\":\"cw-1\"}}";
        JumpRouter.handleJump(host, jump(json), false);
        // The guid from the parameter lands in the page url's query.
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("key_url").contains("guid=cw-1"));

        JumpRouter.handleJump(host, jump(json), false);
        assertEquals("已打开页面", ShadowToast.getTextOfLatestToast());
        // A loading dialog was created for the jump, and it is not left showing when the page is
        // already open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Without a parameter the jump still leaves no dialog showing.
        JumpRouter.handleJump(host, jump("{\"op_type\":168}"), false);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void listenJumpWithoutACatalogOpensTheStartPage() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        JumpRouter.handleJump(host, jump("{\"op_type\":163,\"subject_id\":3,\"source_id\":12}"), false);
        // With no catalog the source_id becomes module_id and path_id falls back to 0.
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("key_url").contains("module_id=12&path_id=0"));
    }

    @Test
    public void moduleJumpOpensTheVideoTheServerNames() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"r\":true,\"msg\":\"\",\"data\":{\"video_list\":["
                + "{\"type\":2,\"url\":\"https://v.example/2.mp4\"},{\"type\":1,\"url\":\"https://v.example/1.mp4\"}]}}"));
        server.start();
        // Points HostConfig at the mock server; the finally block clears the property so later
        // tests reach their own host.
        System.setProperty(HostConfig.SERVER_PROPERTY, server.url("/").toString());
        try {
            BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
            JumpRouter.handleJump(host, jump("{\"op_type\":167,\"parameter\":{\"model_id\":9}}"), false);
            // The dialog shows while the module-info request is in flight.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Ten seconds in nanoseconds; the loop idles the main looper until an activity start
            // is queued.
            long end = System.nanoTime() + 10_000_000_000L;
            while (shadowOf(app).peekNextStartedActivity() == null && System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            assertTrue(server.takeRequest().getBody().readUtf8().contains("study.knowledge.getmodelinfo"));
            // The server lists the type 2 video first, yet the type 1 url is the one opened.
            assertEquals("https://v.example/1.mp4", shadowOf(app).getNextStartedActivity().getStringExtra("key_url"));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.clearProperty(HostConfig.SERVER_PROPERTY);
            server.shutdown();
        }
    }
}
