/*
 * Screen for choosing the host configuration the app talks to and for opening an arbitrary URL in
 * a web view. register is the entry point from the launch screen. It restores any saved host type,
 * shows a trigger view and delays the caller's continuation by 1050 ms. A tap on the view before
 * then opens this screen instead, and the continuation runs when this screen is destroyed.
 * Selecting a radio button sets HostConfig.hostType at once, while the config button saves it
 * under KEY_HOST so getData restores it next time.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.util.LogUtils;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.SpUtils;
import zhl.common.utils.HostConfig;

public class SetNetConfigActivity extends BaseActivity {

    private static final String KEY_HOST = "SET_NET_CONFIG_KEY_HOST";
    private static final String KEY_WEB_URL = "SET_NET_CONFIG_KEY_WEB_URL";

    /**
     * This static holds the continuation passed to register until the timer or this screen's
     * onDestroy runs it. After it runs it is set to null, so it runs once.
     */
    private static Runnable runnable;
    /**
     * Set by a tap on the trigger view. The timer reads it under the class lock and skips the
     * continuation once a tap has come first.
     */
    private static boolean isClick;
    /**
     * The timer in register waits DURATION + 50, which is 1050 ms.
     */
    private static long DURATION = 1000;
    private static int COUNTS = 1;

    @BindView(R.id.rb_online)
    RadioButton rbOnline;
    @BindView(R.id.rb_110)
    RadioButton rb110;
    @BindView(R.id.rb_debug)
    RadioButton rbDebug;
    @BindView(R.id.btn_config)
    Button btnConfig;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.et_url)
    TextView etUrl;
    @BindView(R.id.btn_go_web)
    Button btnGoWeb;

    private static long[] mHits = new long[COUNTS];

    // Restores the saved host type, if any
    private static void getData() {
        // A value of -1 means nothing is saved, and the current HostConfig.hostType is kept. Any
        // value of 0 or above is applied.
        int type = SpUtils.getInt(OauthApplicationLike.getOauthApplicationContext(), KEY_HOST, -1);
        if (type >= 0) {
            HostConfig.hostType = type;
        }
    }

    // Runs the given runnable after a delay unless the view is clicked first, which opens this screen instead
    public static void register(View view, Handler handler, Runnable runnable) {
        LogUtils.print("看看当前的环境----3：" + HostConfig.hostType);
        LogUtils.print("看看当前的环境----4：" + HostConfig.hostType);
        getData();
        view.setVisibility(View.VISIBLE);
        LogUtils.print("看看当前的环境----5：" + HostConfig.hostType);

        mHits = new long[COUNTS];
        // Clearing every callback and message drops whatever the caller had already posted, such
        // as the 200 ms hand-off. After this, the continuation is scheduled only by the timer
        // below.
        handler.removeCallbacks(SetNetConfigActivity.runnable);
        handler.removeCallbacksAndMessages(null);
        SetNetConfigActivity.runnable = runnable;
        SetNetConfigActivity.isClick = false;
        handler
                .postDelayed(() -> {
                    synchronized (SetNetConfigActivity.class) {
                        if (SetNetConfigActivity.isClick) return;
                        SetNetConfigActivity.runnable.run();
                        SetNetConfigActivity.runnable = null;
                    }

                }, DURATION + 50);
        // A tap does not run the continuation. It opens this screen, and leaving the screen later
        // resumes start-up.
        view.setOnClickListener((view1) -> {
            synchronized (SetNetConfigActivity.class) {
                isClick = true;

                SetNetConfigActivity.start(view1.getContext());
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SetNetConfigActivity.class);
        // SINGLE_TOP reuses an instance already at the top, so repeated taps do not stack copies.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * The radio buttons are checked from the saved type before the listener is attached, so
     * restoring the view does not change HostConfig.hostType. With no saved type (-1), none is
     * checked. Picking a radio button changes hostType in memory at once, even if the config
     * button is never pressed.
     */
    public void initView() {
        int type = SpUtils.getInt(OauthApplicationLike.getOauthApplicationContext(), KEY_HOST, -1);
        String url = SpUtils.getString(OauthApplicationLike.getOauthApplicationContext(), KEY_WEB_URL);
        if (type == 1) {
            rbOnline.setChecked(true);
        } else if (type == 2) {
            rb110.setChecked(true);
        } else if (type == 3) {
            rbDebug.setChecked(true);
        }
        etUrl.setText(url);

        rg.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_110:
                    HostConfig.hostType = 2;
                    break;
                case R.id.rb_online:
                    HostConfig.hostType = 1;
                    break;
                case R.id.rb_debug:
                    HostConfig.hostType = 3;
                    break;
                default:
                    break;
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_net_config);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // When the user got here by tapping, the launch screen's continuation is still waiting, so
        // leaving this screen resumes start-up. Setting it to null afterwards keeps it to a single
        // run.
        if (runnable != null) {
            runnable.run();
        }
        runnable = null;
        super.onDestroy();
    }


    /**
     * The config button saves the current hostType, possibly changed by the radio listener, and
     * closes the screen, which resumes start-up through onDestroy. The web button ignores an empty
     * URL. Otherwise it saves the URL for the text field's next opening and loads it.
     */
    @OnClick({R.id.btn_config, R.id.btn_go_web})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_config:
                SpUtils.putInt(OauthApplicationLike.getOauthApplicationContext(), KEY_HOST, HostConfig.hostType);
                finish();
                break;
            case R.id.btn_go_web:
                String url = etUrl.getText().toString();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                SpUtils.putString(OauthApplicationLike.getOauthApplicationContext(), KEY_WEB_URL, url);
                CommonWebViewActivity.start(this, url, true);
                break;
        }
    }
}
