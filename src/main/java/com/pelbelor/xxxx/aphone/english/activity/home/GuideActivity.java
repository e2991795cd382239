/*
 * Launch screen that shows a one-time agreement, sets up third-party SDKs and then hands off to
 * the main page after a short delay. onCreate waits 200 ms, then either shows the agreement dialog
 * or goes straight to getMenuVersion. Accepting the dialog also reaches getMenuVersion, which
 * leads to initValue only for a task-root instance. initValue posts toWelcomeRunnable on
 * mAdHandler, and for host types other than 1 hands that handler and runnable to
 * SetNetConfigActivity.register, which can delay or hold back the hand-off. Screen size, status
 * bar height and bottom inset are also recorded in static fields of OwnApplicationLike.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.util.WebPageJumper;
import com.pelbelor.xxxx.aphone.english.activity.discover.PolicyWebActivity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.personal.dialog.KOPAgreementDialog;
import com.pelbelor.xxxx.aphone.personal.dialog.KOPTipDialog;
import com.pelbelor.xxxx.aphone.util.JumpRouter;
import com.pelbelor.xxxx.aphone.util.LogUtils;
import com.pelbelor.xxxx.aphone.util.AppMarketUtils;
import com.pelbelor.xxxx.aphone.util.ExtraStore;
import com.pelbelor.xxxx.aphone.util.ShareUrlUtils;
import com.pelbelor.xxxx.aphone.util.StatEvents;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.JsonHp;
import zhl.common.utils.SpUtils;
import zhl.common.utils.HostConfig;

public class GuideActivity extends BaseActivity {

    @ViewInject(R.id.my_content)
    private View myContent;
    /**
     * Carries the delayed hand-off to the welcome page. onDestroy clears it and sets it to null,
     * so nothing posted here can run after the screen is gone.
     */
    private Handler mAdHandler = new Handler();

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    /**
     * Schedules the welcome hand-off. initValue calls it once the task-root check has passed.
     */
    @Override
    public void initComponentValue() {
        showDefault();
    }

    @Override
    public void initComponentEvent() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useLightStatusBarColor = true;
        shouldFitSystemWindow = false;
        super.onCreate(savedInstanceState);

        // When another activity is already below this one in its task and the SDKs are set up,
        // this extra launch closes without showing anything.
        if (!isTaskRoot() && ((OwnApplicationLike) OauthApplicationLike.instance).isThirdSDKInit()) {
            initBrowserJumpBackground();
            finish();
            return;
        }

        setContentView(R.layout.home_guide_activity);
        ViewUtils.inject(this);
        showDefaultUI();
        // The 200 ms post runs after the view is attached. The accept path of the dialog ends in
        // getMenuVersion too, so both branches converge there.
        myContent.postDelayed(() -> {
            // The agreement dialog is shown until the user has accepted it once
            if (SpUtils.getBoolean(this, "KEY_FIRST_IN_APP", false)) {
                OwnApplicationLike applicationLike = (OwnApplicationLike) OauthApplicationLike.instance;
                // The SDKs may already have been set up earlier in the same process, so initThird
                // runs only when they are not.
                if (!applicationLike.isThirdSDKInit()) {
                    applicationLike.initThird();
                }
                getMenuVersion();
            } else {
                showKOPAgreementDialog();
            }
        }, 200);
        try {
            // Records the bottom system-window inset in a shared static. The insets are returned
            // unchanged, so dispatch to child views goes on normally.
            ViewCompat.setOnApplyWindowInsetsListener(myContent, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    if (insets != null) {
                        LogUtils.print("底部安全区域：" + insets.getSystemWindowInsets().bottom);
                        OwnApplicationLike.bottomSafeAreaHeight = insets.getSystemWindowInsets().bottom;
                    } else {
                        LogUtils.print("底部安全区域：==-=-=");
                    }
                    return insets;
                }
            });
        } catch (Exception e) {

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdHandler != null) {
            // Removing every callback cancels both the 200 ms post and any 1050 ms repost from
            // register, so this handler cannot start toWelcomePage after the screen is destroyed.
            mAdHandler.removeCallbacksAndMessages(null);
        }
        mAdHandler = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The shared hand-off. showDefault posts it, and register may take it over and run it from its
     * own timer or from its onDestroy.
     */
    Runnable toWelcomeRunnable = new Runnable() {

        @Override
        public void run() {
            toWelcomePage();
        }
    };

    private void showDefaultUI() {
    }

    private void getMenuVersion() {
        handleOldBus();
    }

    /**
     * Repeats the task-root check because the agreement dialog can reach this later. A launch that
     * is not task root finishes instead of scheduling a second hand-off.
     */
    private void handleOldBus() {
        if (!isTaskRoot()) {
            initBrowserJumpBackground();
            finish();
            return;
        }
        initValue();
    }

    private void initBrowserJump() {
        // Only VIEW intents carry a link. A substring test decides the route: a query such as
        // a=1&data=xyz is decoded and routed now, while a=1 is stored as is under
        // KEY_OPEN_AD_INFO.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            // 判断是否有链接跳转
            if (getIntent().getData() != null) {
                String jumpContent = getIntent().getData().getQuery();
                if (!TextUtils.isEmpty(jumpContent)) {
                    if (jumpContent.contains("data")) {
                        jumpToTargetActivity();
                    } else {
                        SpUtils.putString(this, "KEY_OPEN_AD_INFO", jumpContent);
                    }
                }
            }
        }
    }

    private void initBrowserJumpBackground() {
    }

    private void initValue() {
        initComponentValue();
        // showDefault has already posted toWelcomeRunnable at 200 ms. For any host type other than
        // 1, register clears the handler, which cancels that post, and reposts the runnable at 1050
        // ms.
        if (HostConfig.hostType != 1) {
            SetNetConfigActivity.register(findViewById(R.id.iv_guide_img), mAdHandler, toWelcomeRunnable);
        }
    }

    /**
     * Decodes the data parameter with AppMarketUtils.decodeData, parses the result as a
     * JumpOpEntity and routes it. After a successful parse, KEY_OPEN_AD_INFO is reset to an empty
     * string. Any exception ends the method without a jump.
     */
    private void jumpToTargetActivity() {
        try {
            Uri uri = getIntent().getData();
            // 获取 data 参数
            String param = uri.getQueryParameter("data");
            if (!TextUtils.isEmpty(param)) {
                String jumpStr = AppMarketUtils.decodeData(param);
                JumpOpEntity op = JsonHp.getGson().fromJson(jumpStr, JumpOpEntity.class);
                if (op != null) {
                    JumpRouter.handleJump(this, op, false);
                    SpUtils.putString(this, "KEY_OPEN_AD_INFO", "");
                }
            }
        } catch (Exception e) {
        }
    }

    private void showDefault() {
        // For host type 1 this post stands, so the main page opens about 200 ms after initValue.
        mAdHandler.postDelayed(toWelcomeRunnable, 200);
    }

    private void startService() {
    }

    private void toWelcomePage() {
        ExtraStore.put("first_open_webview", true);
        WebPageJumper.openMainPage(this);
        // A link that opened the app leads on from the main page.
        initBrowserJump();
        // Finishing after the jump keeps the launch screen out of the back stack.
        this.finish();
    }

    private boolean hide() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers the reading until after layout, when the measured sizes are set. For
        // example, a content view 2200 px tall starting at y=80 gives screenHeight 2280 and
        // stateBarHeight 80.
        myContent.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                myContent.getLocationOnScreen(location);
                OwnApplicationLike.screenWidth = myContent.getMeasuredWidth();
                OwnApplicationLike.screenHeight = myContent.getMeasuredHeight() + location[1];
                OwnApplicationLike.stateBarHeight = location[1];
            }
        });
    }

    /**
     * Shows the privacy dialog and reports that it was shown. Agreeing sets up the SDKs, saves
     * KEY_FIRST_IN_APP and the channel code, then continues start-up. Disagreeing swaps in a tip
     * dialog without continuing. The two agreement links open policy pages in PolicyWebActivity.
     */
    public void showKOPAgreementDialog() {
        KOPAgreementDialog dialog = KOPAgreementDialog.getInstance();
        StatEvents.reportPrivacyPopup();
        dialog.show(getSupportFragmentManager());
        dialog.setAgreementListener(new KOPAgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {
                OwnApplicationLike applicationLike = (OwnApplicationLike) OauthApplicationLike.instance;
                applicationLike.initThird();
                SpUtils.putBoolean(GuideActivity.this, "KEY_FIRST_IN_APP", true);
                // KEY_IS_FIRST_IN stores the channel code at first acceptance, not a boolean.
                SpUtils.putString(GuideActivity.this, "KEY_IS_FIRST_IN", AppMarketUtils.getChannelCode(GuideActivity.this));
                dialog.dismiss();
                showPermissionDialog();
            }

            @Override
            public void onUserAgreement() {
                PolicyWebActivity.Companion.start(
                        GuideActivity.this,
                        ShareUrlUtils.appendBusinessId("https://app.example/app/views/agreement/userAgreement.html"));
            }

            @Override
            public void onDisagree() {
                KOPTipDialog.getInstance().show(getSupportFragmentManager());
                dialog.dismiss();
            }

            @Override
            public void onServiceAgreement() {
                PolicyWebActivity.Companion.start(
                        GuideActivity.this,
                        ShareUrlUtils.appendBusinessId("https://app.example/app/views/agreement/userServeAgreement.html"));
            }
        });
    }

    /**
     * Leads straight on to getMenuVersion, the same path a returning user takes.
     */
    private void showPermissionDialog() {
        getMenuVersion();
    }

}
