/*
 * Runs the personal settings screen: it shows and clears the local cache, requests APK version
 * info and starts a hotfix patch check. The cache size is computed on a background thread as whole
 * megabytes over several directories under the storage root. It is kept in a static field, so
 * later instances show the stored value and rescan only while it is 0. Clearing empties the cache
 * DAOs, the download queue and cache, and the same directories plus a few more, then recreates the
 * directories and resets the size on the main handler. LOGIN_OUT events from EventBus call
 * loginOut only when the reader helper reports a logged-in user.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.AppPaths;
import com.pelbelor.xxxx.aphone.download.DownloadCache;
import com.pelbelor.xxxx.aphone.download.DownloadQueue;
import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;
import com.pelbelor.xxxx.aphone.eventbus.LoginEvent;
import com.pelbelor.xxxx.aphone.poc.PocDefaultActivity;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.util.RJReaderHelper;
import com.pelbelor.xxxx.aphone.util.AppMarketUtils;
import com.pelbelor.xxxx.aphone.util.hoxfix.HotfixManager;
import com.pelbelor.xxxx.aphone.util.AppDirs;

import de.greenrobot.event.EventBus;

import java.io.File;

import db.AudioCacheDao;
import db.BookCacheDao;
import db.CatalogCacheDao;
import db.ImageCacheDao;
import db.PageCacheDao;

import store.ResourceCacheDao;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request;
import zhl.common.request.RequestCache;

/**
 * 个人-设置
 */
public class MeSettingActivity extends BaseStatisticsActivity implements RequestCallback {
    ConfirmDialog dialog;

    /**
     * Static, so the value outlives this Activity; 0 means not yet measured or just cleared, and
     * either case starts a rescan.
     */
    private static int cacheSize;
    private boolean needToast;

    private RJReaderHelper rjReaderHelper;

    private ApkVersionInfoEntity newEn;
    @ViewInject(R.id.tv_back) private TextView mTvBack;
    @ViewInject(R.id.rl_clear_cache) private View mRlClearCache;
    @ViewInject(R.id.tv_cache_size) private TextView mTvCacheSize;

    private View view_pwd_red_point;

    private void clearCache() {
        showLoadingDialog("正在清理");
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Keeps the "正在清理" dialog on screen for at least half a second, even when there is
                // little to delete.
                SystemClock.sleep(500);
                BookCacheDao.getInstance().deleteAll();
                CatalogCacheDao.getInstance().deleteAll();
                PageCacheDao.getInstance().deleteAll();
                AudioCacheDao.getInstance().deleteAll();
                ImageCacheDao.getInstance().deleteAll();
                ResourceCacheDao.getInstance().deleteAll();
                DownloadQueue.clear();
                DownloadCache.clear();
                // These directories match the ones measured by initCacheTotalSize; wordjson and
                // the external-root folder below are deleted too but are not counted in the size.
                AppDirs.deleteDirectory(AppMarketUtils.getStorageRootPath() + "/jjlx/image/");
                AppDirs.deleteDirectory(AppMarketUtils.getStorageRootPath() + "/jjlx/audio/");
                AppDirs.deleteDirectory(AppMarketUtils.getStorageRootPath() + "/jjlx/videos/Android/data/");
                AppDirs.deleteDirectory(AppMarketUtils.getStorageRootPath() + "/jjlx/videos/Android/pptvideo/");
                AppDirs.deleteDirectory(AppMarketUtils.getStorageRootPath() + "/jjlx/dubbing/");
                AppDirs.deleteDirectory(AppMarketUtils.getStorageRootPath() + "/jjlx/srt/");
                AppDirs.deleteDirectory(AppMarketUtils.getStorageRootPath() + "/jjlx/file/");
                AppDirs.deleteDirectory(AppMarketUtils.getStorageRootPath() + "/jjlx/wordjson/");
                try {
                    // An exception here is printed and the remaining clearing steps still run.
                    AppDirs.deleteDirectory(Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator +"sinovoice");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Recreates the app directory tree that the deletes above removed, so later
                // writers find their folders.
                AppPaths.createDirectories();
                RequestCache.clear();
                // rjReaderHelper is assigned in initComponentEvent during onCreate, before the
                // dialog that leads here can be opened.
                rjReaderHelper.clearData();
                if (null != mBaseHandler) {
                    // The view updates and the toast are posted to the base class handler, because
                    // this thread cannot touch views.
                    mBaseHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Resetting to 0 also makes the next instance of this screen scan the
                            // directories again.
                            cacheSize = 0;
                            mTvCacheSize.setText(cacheSize + "M");
                            hideLoadingDialog();
                            toast("清理完成");
                        }
                    });
                }
            }
        };
        thread.start();
    }


    /**
     * 评分
     */
    private void goToMark() {
        String url = "market://details?id=" + getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            toast("找不到应用市场,无法对" + AppMarketUtils.getAppName(this) + "评分");
        }
    }


    /**
     * Each directory's byte count is divided by 1024 twice and the float sum is cut to an int, for
     * example 31457280 bytes (30.0) plus 13316915 bytes (about 12.7) shows as 42M.
     */
    private void initCacheTotalSize() {
        mTvCacheSize.setText(cacheSize + "M");
        // A nonzero static value from an earlier scan is shown as it is and no thread is started.
        if (cacheSize == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    cacheSize =
                            (int) (AppDirs.getDirectorySize(new File(AppMarketUtils.getStorageRootPath() + "/jjlx/image/")) / 1024f / 1024f +
                                    AppDirs.getDirectorySize(new File(AppMarketUtils.getStorageRootPath() + "/jjlx/audio/")) / 1024f / 1024f +
                                    AppDirs.getDirectorySize(new File(AppMarketUtils.getStorageRootPath() + "/jjlx/videos/Android/data/")) / 1024f / 1024f +
                                    AppDirs.getDirectorySize(new File(AppMarketUtils.getStorageRootPath() + "/jjlx/videos/Android/pptvideo/")) / 1024f / 1024f +
                                    AppDirs.getDirectorySize(new File(AppMarketUtils.getStorageRootPath() + "/jjlx/dubbing/")) / 1024f / 1024f +
                                    AppDirs.getDirectorySize(new File(AppMarketUtils.getStorageRootPath() + "/jjlx/srt/")) / 1024f / 1024f +
                                    AppDirs.getDirectorySize(new File(AppMarketUtils.getStorageRootPath() + "/jjlx/file/")) / 1024f / 1024f);
                    // The result is posted to the UI thread; before that the label shows the old
                    // value, 0M on the first visit.
                    if (null != mBaseHandler) {
                        mBaseHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mTvCacheSize.setText(cacheSize + "M");
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * Asks for confirmation first; the positive button dismisses the dialog before clearCache
     * shows its own loading dialog.
     */
    private void showClearCacheDialog() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setCanCancel(true);
        confirmDialog.setTitleText("提示");
        confirmDialog.setMessageText("清理缓存后，所有课本图片、音频、视频数据将会被删除，点读课本时需要重新加载数据。是否立即清理缓存数据？");
        confirmDialog.setPositiveButton("确定", new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                confirmDialog.dismissDialog();
                clearCache();
            }
        });
        confirmDialog.setNegativeButton("取消", new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                confirmDialog.dismissDialog();
            }
        });
        confirmDialog.showDialog();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MeSettingActivity.class);
        // Inside the app's own activities the new screen joins the current task; any other Context
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {

        this.mTvBack.setOnClickListener(this);
        this.mRlClearCache.setOnClickListener(this);
        HotfixManager.checkForPatch();
        // Created here, after initComponentValue has already run, so code on the
        // initComponentValue path must not use rjReaderHelper.
        rjReaderHelper = new RJReaderHelper(this);
    }

    @Override
    public void initComponentValue() {
        // The version request reports back to onSuccess or onFailure on this Activity.
        execute(RequestFactory.create(PocDefaultActivity.APK_VERSION_INFO_REQUEST), this);
        initCacheTotalSize();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_clear_cache:
                showClearCacheDialog();
                break;
        }

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_setting_activity);
        ViewUtils.inject(this);

        // Paired with the unregister in onDestroy; onEventMainThread receives LoginEvent.
        EventBus.getDefault().register(this);

        initComponentValue();
        initComponentEvent();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (null != rjReaderHelper) {
            rjReaderHelper.release();
        }

        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(LoginEvent eventData) {
        switch (eventData.type) {
            case LOGIN_OUT:
                // rjReaderHelper is non-null here because it is created during onCreate, before
                // events are handled.
                if (rjReaderHelper.isLoggedIn()) {
                    loginOut();//退出账号
                }
                break;
        }
    }

    @Override
    public void onFailure(Request request, String errorStr) {
        hideLoadingDialog();
        // needToast is only read here, so a failure shows its message only when that flag is true;
        // the loading dialog is hidden either way.
        if (needToast) {
            toast(errorStr);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        freshPWDData();
    }

    @Override
    public void onSuccess(Request request, AbsResult result) {

        // A result with getR() true lets the request continue through proceed(); otherwise its
        // message is shown, and in both cases the loading dialog is hidden.
        if (result.getR()) {
            request.proceed();
        } else {
            toast(result.getMsg());
        }
        hideLoadingDialog();
    }


    /*-----------------------业务逻辑-----------------------*/

    /**
     * 刷新学生信息，主要是重置密码的变更
     */
    private void freshPWDData() {

    }

    /**
     * 退出登录
     */
    private void loginOut() {
    }

    /**
     * 退出登录dialog
     */
    private void showLoginOutDialog() {

    }
}
