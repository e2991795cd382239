/*
 * Each test builds GuideActivity and moves the main looper's clock forward with wait, since the
 * agreement dialog, the tip and the move to the main page all come after delays. Whether consent
 * is asked depends on the KEY_FIRST_IN_APP preference: unset shows the agreement dialog, true
 * skips it. Started pages are read through nextPage, which also checks each one is the web
 * container. The environment test ends with SetNetConfigActivity.register restoring a saved host,
 * which is why tearDown puts hostType back.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelbelor.xxxx.aphone.AppBuildConfig;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.HostConfig;
import zhl.common.utils.SpUtils;

/** The launcher: consent on first launch, the main page, the environment switch and deep links. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // hostType is a static that the environment test changes, so it is put back to 3 before
        // other tests run.
        HostConfig.hostType = 3;
    }

    private static void wait(int ms) {
        // idleFor moves the looper clock on and runs everything due by then, so delayed posts fire
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static DialogFragment dialog(GuideActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The activity started next, checked to be the web container; null when none was. */
    private Intent nextPage() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent != null) {
            assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    @Test
    public void firstLaunchAsksConsentThenOpensTheMainPage() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // After 200 ms the agreement dialog is up and nothing has been started yet.
        wait(200);
        DialogFragment agreement = dialog(activity, "KOPAgreementDialog");
        assertNotNull(agreement);
        assertNull(nextPage());

        agreement.requireView().findViewById(R.id.tv_kop_agree).performClick();
        // Agreeing initialises the third-party SDKs, stores the first-launch flag and the build
        // flavor, and within 1100 ms opens the home page and finishes the guide.
        wait(1100);
        assertTrue(((OwnApplicationLike) OauthApplicationLike.instance).isThirdSDKInit());
        assertTrue(SpUtils.getBoolean(app, "KEY_FIRST_IN_APP", false));
        assertEquals(AppBuildConfig.FLAVOR, SpUtils.getString(app, "KEY_IS_FIRST_IN"));
        assertTrue(nextPage().getStringExtra("key_url").startsWith("https://app.example/app/views/home/index.html"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declinedConsentShowsTheTipAndIsAskedAgain() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        wait(200);
        dialog(activity, "KOPAgreementDialog").requireView().findViewById(R.id.tv_kop_disagree).performClick();
        // Declining swaps the agreement for the tip within 2000 ms; nothing is saved and the guide
        // stays open.
        wait(2000);
        DialogFragment tip = dialog(activity, "KOPTipDialog");
        assertNotNull(tip);
        assertNull(dialog(activity, "KOPAgreementDialog"));
        assertFalse(SpUtils.getBoolean(app, "KEY_FIRST_IN_APP", false));
        assertFalse(activity.isFinishing());
        assertNull(nextPage());

        // Confirming the tip shows the agreement dialog again.
        tip.requireView().findViewById(R.id.tv_dialog_confirm).performClick();
        wait(100);
        assertNotNull(dialog(activity, "KOPAgreementDialog"));

        // A new launch still asks, because declining never set KEY_FIRST_IN_APP.
        GuideActivity next = Robolectric.buildActivity(GuideActivity.class).setup().get();
        wait(200);
        assertNotNull(dialog(next, "KOPAgreementDialog"));
    }

    @Test
    public void returningUserGoesToTheMainPageThenToTheLinkedPage() {
        SpUtils.putBoolean(app, "KEY_FIRST_IN_APP", true);
        String json = "{\"op_type\":14,\"redirect_url\":\"https://app.example/app/views/news.html\"}";
        // The JSON travels in the link's data parameter as URL-safe Base64 without line breaks, so
        // it survives in the query string.
        String data = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("aphone://jump?data=" + data));
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, link).setup().get();
        // A returning user skips consent; within 1300 ms both the main page and the linked page
        // are started and the guide finishes.
        wait(1300);
        assertNull(dialog(activity, "KOPAgreementDialog"));
        assertTrue(((OwnApplicationLike) OauthApplicationLike.instance).isThirdSDKInit());
        // Started last, the linked page is on top of the main page.
        assertEquals("https://app.example/app/views/news.html", nextPage().getStringExtra("key_url"));
        assertTrue(nextPage().getStringExtra("key_url").contains("home/index.html"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void environmentSwitchIsSavedRestoredAndOpensATypedPage() {
        SpUtils.putBoolean(app, "KEY_FIRST_IN_APP", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        wait(300);
        View hotspot = guide.findViewById(R.id.iv_guide_img);
        assertEquals(View.VISIBLE, hotspot.getVisibility());
        // Clicking the guide image opens SetNetConfigActivity, and the main page is still not
        // started 2000 ms later.
        hotspot.performClick();
        Intent config = shadowOf(app).getNextStartedActivity();
        assertEquals(SetNetConfigActivity.class.getName(), config.getComponent().getClassName());
        wait(2000);
        assertNull(nextPage());

        org.robolectric.android.controller.ActivityController<SetNetConfigActivity> controller =
                Robolectric.buildActivity(SetNetConfigActivity.class, config).setup();
        SetNetConfigActivity screen = controller.get();
        // Picking rb_110 and saving finishes the config screen; once that screen is paused,
        // stopped and destroyed, the main page has been started and the guide has finished.
        screen.findViewById(R.id.rb_110).performClick();
        screen.findViewById(R.id.btn_config).performClick();
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(nextPage().getStringExtra("key_url").contains("home/index.html"));
        assertTrue(guide.isFinishing());

        // The next launch restores the saved host.
        HostConfig.hostType = 3;
        // hostType is set to 3 first so that the 2 read afterwards can only come from the saved
        // choice.
        SetNetConfigActivity.register(new View(app), new Handler(Looper.getMainLooper()), () -> { });
        assertEquals(2, HostConfig.hostType);

        // A fresh config screen shows the saved choice checked, and btn_go_web opens the url typed
        // into et_url in the web container.
        SetNetConfigActivity again = Robolectric.buildActivity(SetNetConfigActivity.class).setup().get();
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rb_110)).isChecked());
        ((TextView) again.findViewById(R.id.et_url)).setText("https://app.example/test.html");
        again.findViewById(R.id.btn_go_web).performClick();
        assertEquals("https://app.example/test.html", nextPage().getStringExtra("key_url"));
    }
}
