/*
 * Robolectric tests of application start-up. They check what the app object wires up, the
 * foreground and background events posted as activities start and stop, the folders made by
 * third-party start, the login session and how logout clears it, and the crash log written by the
 * installed handler. The test object itself subscribes to EventBus to record AppStateEvent codes.
 * Each test ends by unregistering and logging out, so no session carries into the next test.
 */
package com.pelbelor.xxxx.aphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.FrameLayout;

import com.orhanobut.hawk.Hawk;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.poc.PocDefaultActivity;
import com.pelbelor.xxxx.aphone.util.ExtraStore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;
import event.AppStateEvent;
import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.RequestFactory;
import zhl.common.request.UserAgentUtils;

@RunWith(RobolectricTestRunner.class)
public class OwnApplicationTest {

    /**
     * Codes received by onEvent, in the order they were posted.
     */
    private final List<Integer> states = new ArrayList<>();

    /**
     * Greenrobot EventBus finds subscriber methods by the name onEvent and the event's parameter
     * type.
     */
    public void onEvent(AppStateEvent event) {
        states.add(event.state);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Logging out with no context resets the shared user, so one test's login never shows in
        // another.
        OwnApplicationLike.loginOut(null);
    }

    @Test
    public void startUpWiresTheAppAndPostsForegroundAndBackground() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof OwnApplication);
        OwnApplicationLike like = (OwnApplicationLike) OauthApplicationLike.instance;
        assertSame(like, OauthApplicationLike.getInstance());
        assertSame(app, like.getApplication());
        assertSame(app, OauthApplicationLike.getOauthApplicationContext());
        assertTrue(OwnApplicationLike.isAppCreated());
        // Start-up alone does not start the third-party SDKs; initThird does, as the next test
        // shows.
        assertFalse(like.isThirdSDKInit());
        assertTrue(Hawk.isBuilt());
        assertEquals("", OwnApplicationLike.NEED_UPDATE);
        assertTrue(UserAgentUtils.getUserAgent(app).endsWith("app_code/64"));
        assertNotNull(RequestFactory.create(PocDefaultActivity.CONFIG_REQUEST, "key", "tag"));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

        boolean[] ran = new boolean[1];
        // The runnable has not run until the main looper is idled, so it goes through the looper's
        // queue.
        OwnApplicationLike.runOnUIThread(() -> ran[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);

        EventBus.getDefault().register(this);
        ActivityController<BaseActivity> first = Robolectric.buildActivity(BaseActivity.class).setup();
        first.get().showLoadingDialog();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0) instanceof FrameLayout);
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // Events from setting up both activities are discarded, so only the stop and start steps
        // below are counted.
        states.clear();
        first.pause().stop();
        // Stopping one activity while another is still started is not a background change.
        assertTrue(states.isEmpty());
        second.pause().stop();
        // With no started activity left the app posts 2, and starting an activity again posts 1.
        assertEquals(Arrays.asList(2), states);
        second.start();
        assertEquals(Arrays.asList(2, 1), states);
    }

    @Test
    public void thirdPartyStartMakesTheAppFolders() {
        OwnApplicationLike like = (OwnApplicationLike) OauthApplicationLike.getInstance();
        like.initThird();
        assertTrue(like.isThirdSDKInit());
        File root = new File(Environment.getExternalStorageDirectory(), "jjlx");
        for (String dir : new String[]{"image", "audio", "file", "apk"}) {
            assertTrue(dir, new File(root, dir).isDirectory());
        }
    }

    @Test
    public void loginFillsTheSessionAndLogoutClearsItAndTheCookies() {
        NewUserBookInfoEntity english = new NewUserBookInfoEntity();
        english.subject_id = SubjectEnum.ENGLISH.getSubjectId();
        // The English book carries exercise_type 4, which loginUser copies onto the user; the
        // first book keeps default fields.
        english.exercise_type = 4;
        UserEntity user = new UserEntity();
        user.user_id = 42;
        user.books = new ArrayList<>(Arrays.asList(new NewUserBookInfoEntity(), english));
        OwnApplicationLike.loginUser(user);

        UserEntity info = OwnApplicationLike.getUserInfo();
        assertEquals(42, info.user_id);
        assertEquals(4, info.exercise_type);
        assertNotNull(info.class_info);
        assertEquals("42", OauthApplicationLike.getCurrentUserId());
        assertSame(english, OwnApplicationLike.getBook(english.subject_id));
        // A subject with no book still returns an object, not null.
        assertNotNull(OwnApplicationLike.getBook(99));
        // Login also stores the user under SENSORS_USER_INFO_KEY in ExtraStore.
        assertEquals(42, ExtraStore.<UserEntity>get("SENSORS_USER_INFO_KEY", null).user_id);

        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("https://example.org", "sid=1");
        OwnApplicationLike.loginOut(RuntimeEnvironment.getApplication());
        // Logout removes cookies too, and it leaves an empty user with id 0 and no books instead
        // of null.
        assertNull(cookies.getCookie("https://example.org"));
        assertEquals(0, OwnApplicationLike.getUserInfo().user_id);
        assertNull(OwnApplicationLike.getUserInfo().books);
    }

    @Test
    public void crashIsWrittenUnderTheCrashLogFolder() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        // Calling init again leaves the same default handler in place.
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());

        // The handler is called directly with a new thread that never ran, so the test process
        // keeps going; exactly one log file must appear, naming the thread and the exception.
        handler.uncaughtException(new Thread("worker"), new IllegalStateException("boom"));
        File[] logs = new File(Environment.getExternalStorageDirectory(), "zhl_crash_log").listFiles();
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(log.contains("worker"));
        assertTrue(log.contains("IllegalStateException: boom"));
    }
}
