/*
 * Shows an update prompt for the APK version passed in the launch intent, and on an update tap
 * either installs the already downloaded APK or checks a cached APK file before installing or
 * downloading again. The MD5 check runs on a worker thread and reports back through a main-thread
 * Handler with two message codes; onDestroy clears that handler and interrupts the thread so a
 * late result is dropped. An EventBus DownloadFinishEvent sets downloadFinish, so the next tap
 * installs directly, and that flag survives recreation through the saved instance state. A forced
 * update hides the exit button, and the back key is consumed in every case.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.service.ApkDownloadManager;
import com.pelbelor.xxxx.aphone.dialog.ApkDownloadDialog;
import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;
import com.pelbelor.xxxx.aphone.service.ApkUpdateService;
import com.pelbelor.xxxx.aphone.util.AppMarketUtils;
import com.pelbelor.xxxx.aphone.util.PermissionUtil;
import com.pelbelor.xxxx.aphone.util.AlarmServiceHelper;
import com.pelbelor.xxxx.aphone.util.StatEvents;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import event.DownloadFinishEvent;

import zhl.common.utils.Md5Utils;
import zhl.common.utils.LogUtils;
import zhl.common.utils.DisplayUtils;

public class ApkUpdateActivity extends BaseStatisticsActivity {
    /**
     * Bundle keys used only by onSaveInstanceState and restoreInstanceState; start() passes the
     * entity under the separate "apkEntity" extra.
     */
    public static final String KEY_ENTITY = "KEY_ENTITY";
    public static final String KEY_DOWNLOAD = "KEY_DOWNLOAD";
    /**
     * Message codes sent by the MD5 worker: the first installs the cached file, the second
     * downloads again.
     */
    private static final int msg_apk_file_ok = 0x001;
    private static final int msg_apk_file_error = 0x002;


    @ViewInject(R.id.tv_update) private TextView mTvUpdate;
    @ViewInject(R.id.tv_exit) private TextView mTvExit;
    @ViewInject(R.id.tv_version) private TextView mTvVersion;
    @ViewInject(R.id.tv_content) private TextView tv_content;
    @ViewInject(R.id.tv_version_size) private TextView mTvVersionSize;
    @ViewInject(R.id.ll_content) private LinearLayout llContent;
    @ViewInject(R.id.ns_content) private NestedScrollView nsContent;
    private PermissionUtil permissionUtil;

    private ApkVersionInfoEntity mApkEntity = null;
    private boolean downloadFinish = false;

    /**
     * Set by compareAndSet before a worker is created and cleared in the worker's finally block,
     * so at most one MD5 check runs at a time.
     */
    volatile AtomicBoolean md5Checking = new AtomicBoolean(false);
    private Thread md5Thread;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            switch (msg.what) {
                case msg_apk_file_ok:
                    //已经存在
                    ApkUpdateService.installApk(ApkUpdateActivity.this);
                    break;
                case msg_apk_file_error:
                    //重新下载
                    downloadApk(mApkEntity);
                    break;

            }
        }
    };

    /**
     * 检查apk文件
     */
    private void checkApkFile(ApkVersionInfoEntity entity) {
        if (null == entity) {
            toast("新版本信息异常");
            return;
        }
        File file = new File(DisplayUtils.getExternalStoragePath() + "/jjlx/apk/zhlshubadou.apk");
        if (file.exists() && !TextUtils.isEmpty(entity.md5)) {
            // A second tap while a check is running loses the compare-and-set and returns without
            // starting another thread.
            if (!md5Checking.compareAndSet(false, true)) {
                LogUtils.debug("正在检测，避免重复开启");
                return;
            }
            LogUtils.debug("创建线程");
            md5Thread = new Thread(() -> {
                try {
                    //判断文件的md5是否一致
                    LogUtils.debug("计算md5");
                    String md5 = Md5Utils.getFileMd5(file);
                    // onDestroy interrupts this thread, so a hash finished after the screen is
                    // gone posts nothing.
                    if (Thread.currentThread().isInterrupted()) {
                        LogUtils.debug("isInterrupted");
                        return;
                    }
                    // A single read of the field, so the null check and the send use the same
                    // reference even if onDestroy clears the field in between.
                    Handler h = handler;
                    if (!TextUtils.isEmpty(md5) && md5.equalsIgnoreCase(entity.md5)) {
                        if (null != h) {
                            LogUtils.debug("msg_apk_file_ok");
                            h.sendEmptyMessage(msg_apk_file_ok);
                        }
                    } else {
                        // A file whose hash does not match is deleted before the download is
                        // restarted, so the new download does not find a stale copy.
                        file.delete();
                        if (null != h) {
                            LogUtils.debug("msg_apk_file_error（md5不匹配）");
                            h.sendEmptyMessage(msg_apk_file_error);
                        }
                    }
                } catch (Throwable e) {
                    LogUtils.debug("获取apk文件md5时出错" + e.getMessage());
                    if (Thread.currentThread().isInterrupted()) {
                        LogUtils.error("isInterrupted");
                        return;
                    }
                    Handler h = handler;
                    if (null != h) {
                        LogUtils.debug("msg_apk_file_error（计算异常）" + e.getMessage());
                        h.sendEmptyMessage(msg_apk_file_error);
                    }
                }finally {
                    // Runs on every path, including the early returns after an interrupt, so the
                    // loading dialog is hidden and the guard is released for the next tap.
                    hideLoadingDialog();
                    md5Checking.set(false);
                }
            });
            // The dialog is shown before start(), so the worker's hide in finally cannot come
            // before the show.
            showLoadingDialog();
            md5Thread.start();
        } else {
            LogUtils.debug("msg_apk_file_error（文件不存在或者未下发md5）");
            handler.sendEmptyMessage(msg_apk_file_error);
        }
    }

    /**
     * 下载apk
     */
    private void downloadApk(ApkVersionInfoEntity entity) {
        if (TextUtils.isEmpty(entity.package_url)) {
            toast("apk更新地址为空");
        } else {
            if (AppMarketUtils.isForceUpdate(entity)) {
                ApkDownloadDialog.getInstance(entity, AppMarketUtils.isForceUpdate(entity)).show(this);
            } else {
                ApkDownloadManager.getInstance().download(entity.package_url);//创建下载任务
                mTvExit.postDelayed(new Runnable() {
                    @Override public void run() {
                        if (null != mTvExit) {
                            mTvExit.performClick();
                        }
                    }
                }, 300);//消失
            }
        }
    }

    /**
     * 消失dialog
     */
    private void exitDialog() {
        finish();
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        AlarmServiceHelper.stopRepeatingService(mContext, ApkUpdateService.class);
    }

    /**
     * Runs before the views are set up; initComponentValue later reads mApkEntity again from the
     * intent, so downloadFinish is the value that really carries over.
     */
    private void restoreInstanceState(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            mApkEntity = (ApkVersionInfoEntity) savedInstanceState.getSerializable(KEY_ENTITY);
            downloadFinish = savedInstanceState.getBoolean(KEY_DOWNLOAD);
        }
    }

    /**
     * 启动apk下载更新Activity
     *
     * @param context   应用执行环境上下文
     * @param apkEntity apk更新实体信息
     */
    public static void start(Context context, ApkVersionInfoEntity apkEntity) {
        Intent intent = new Intent(context, ApkUpdateActivity.class);
        intent.putExtra("apkEntity", apkEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        this.mTvUpdate.setOnClickListener(this);
        this.mTvExit.setOnClickListener(this);

    }

    @Override
    public void initComponentValue() {
        mApkEntity = (ApkVersionInfoEntity) getIntent().getSerializableExtra("apkEntity");
        if (null != mApkEntity) {
            mTvVersion.setText(mApkEntity.version);

            if (TextUtils.isEmpty(mApkEntity.version_desc)) {
                tv_content.setText("");
            } else {
                // The two-argument Html.fromHtml exists from API 24 (N); older releases use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_content.setText(Html.fromHtml(mApkEntity.version_desc, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    tv_content.setText(Html.fromHtml(mApkEntity.version_desc));
                }
            }

            // With a forced update the exit button is removed, so the only way out is to update.
            if (AppMarketUtils.isForceUpdate(mApkEntity)) {
                mTvExit.setVisibility(View.GONE);
                StatEvents.trackUpdateShown("强制升级");
            } else {
                StatEvents.trackUpdateShown("普通升级");
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                if (AppMarketUtils.isForceUpdate(mApkEntity)) {
                    StatEvents.trackUpdateClick("强制升级", "立即更新");
                } else {
                    StatEvents.trackUpdateClick("普通升级", "立即更新");
                }
                // Requests storage permission before any file work; the Runnable either installs
                // right away when the download event has arrived or goes through the MD5 check of
                // the cached file.
                permissionUtil = PermissionUtil.request(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "储存权限", "缓存登录信息", new Runnable() {
                    @Override public void run() {
                        if (downloadFinish) {
                            ApkUpdateService.installApk(ApkUpdateActivity.this);
                        } else {
                            if (null != mApkEntity) {
                                checkApkFile(mApkEntity);
                            }
                        }
                    }
                });
                break;
            case R.id.tv_exit:
                if (AppMarketUtils.isForceUpdate(mApkEntity)) {
                    StatEvents.trackUpdateClick("强制升级", "暂不更新");
                } else {
                    StatEvents.trackUpdateClick("普通升级", "暂不更新");

                }
                exitDialog();
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores state first, so initComponentValue and later taps see the saved downloadFinish.
        restoreInstanceState(savedInstanceState);
        setContentView(R.layout.apk_download_activity);
        ViewUtils.inject(this);
        // Registered here and unregistered at the start of onDestroy; onEventMainThread receives
        // the download result.
        EventBus.getDefault().register(this);

        initComponentValue();
        initComponentEvent();
    }

    /**
     * EventBus delivers onEventMainThread methods on the UI thread, so the button label can be
     * changed directly.
     */
    public void onEventMainThread(DownloadFinishEvent eventData) {
        downloadFinish = true;
        mTvUpdate.setText("点击安装");
    }

    @Override protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (null != handler) {
            // Drops any result already queued by the worker and, once the field is null, stops it
            // from posting new ones.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (null != md5Thread) {
            // The hash computation itself is not stopped; the worker only checks the interrupt
            // flag after it finishes.
            md5Thread.interrupt();
            md5Thread = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is always consumed, so the prompt cannot be dismissed with the back
        // key; repeat events return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is written only when an entity was loaded, so an empty Bundle on restore leaves
        // downloadFinish false.
        if (null != mApkEntity) {
            outState.putSerializable(KEY_ENTITY, mApkEntity);
            outState.putBoolean(KEY_DOWNLOAD, downloadFinish);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionUtil is created on the first update tap, so results arriving before that are
        // ignored here.
        if (null != permissionUtil) {
            permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
