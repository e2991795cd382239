package com.pelbelor.xxxx.aphone;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.orhanobut.hawk.Hawk;
import com.pelbelor.xxxx.aphone.data.AppPaths;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.poc.PocDefaultActivity;
import com.pelbelor.xxxx.aphone.util.AppMarketUtils;
import com.pelbelor.xxxx.aphone.util.ExtraStore;
import com.pelbelor.xxxx.aphone.util.InitUtil;
import com.pelbelor.xxxx.aphone.util.LogUtils;
import com.pelbelor.xxxx.aphone.util.RJReaderHelper;
import com.pelbelor.xxxx.aphone.util.StatEvents;
import com.pelbelor.xxxx.aphone.util.BugReportUtil;

import de.greenrobot.event.EventBus;

import event.AppStateEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;

import zhl.common.base.BaseActivity;
import zhl.common.basepoc.AbsPocBFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.RequestManager;
import zhl.common.request.UserAgentUtils;
import zhl.common.utils.DeviceUtils;

/**
 * Acts as the application object on top of OauthApplicationLike. attachBaseContext applies a
 * device-specific reflection workaround. onCreate then installs crash handling, local storage,
 * WebView per-process data, lifecycle callbacks, request defaults and the main-thread Handler, in
 * that order. Third-party SDKs wait for a separate initThird call, which flips isThirdSDKInit when
 * it finishes. Static fields hold state shared across the app: the Handler behind runOnUIThread, a
 * started-activity counter that drives foreground and background AppStateEvents on EventBus, and
 * helpers that read and shape the logged-in UserEntity held by the base class.
 */
public class OwnApplicationLike extends OauthApplicationLike {

    /**
     * Filled in onCreate from AppMarketUtils; it stays null until then.
     */
    public static String NEED_UPDATE;
    public static int stateBarHeight = 91;
    public static int topSafeAreaHeight;// 顶部安全区域高度
    public static int bottomSafeAreaHeight;// 底部安全区域高度
    public static int screenWidth;// 屏幕宽度
    public static int screenHeight;// 屏幕高度
    private static final String SENSORS_USER_INFO_KEY = "SENSORS_USER_INFO_KEY";

    private static int editionId;
    private static boolean isAppCreated;
    /**
     * Starts at portrait and follows the last resumed activity.
     */
    private int screenOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Starts true so that the very first activity start posts the foreground event.
     */
    private static boolean isRunInBackground = true;
    /**
     * Created in onCreate; a no-argument Handler binds to the looper of the thread running
     * onCreate, which is the main thread.
     */
    private static Handler mainHandler;
    private static int waitTime = 60;
    /**
     * Cleared on the next resume of any activity other than SHSHomeActivity or
     * LivePreviewActivity.
     */
    public static boolean isNeedShowLevelBall;
    /**
     * Counts activities that are started but not yet stopped; it reaches 0 only when none is
     * visible.
     */
    private int appCount = 0;
    private boolean isThirdSDKInit = false;

    public OwnApplicationLike() {
    }

    /**
     * 兼容BBKS2系统
     */
    private void compatibleBBKS2() {
        try {
            // The cookie sync manager is created only for the one manufacturer and model pair
            // checked here, and only when its incremental build does not start with V1.6.0. Any
            // exception is printed and ignored.
            if ("EEBBK".equals(Build.MANUFACTURER) && "S2".equals(Build.MODEL) && !Build.VERSION.INCREMENTAL.startsWith("V1.6.0")) {
                CookieSyncManager.createInstance(OauthApplicationLike.getOauthApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configWebViewCacheDirWithAndroidP() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(OauthApplicationLike.getOauthApplicationContext());
            // From Android P a WebView data directory cannot be shared between processes, so every
            // process except the main package process gets a suffix of its own process name.
            if (!OauthApplicationLike.getInstance().getPackageName().equals(processName)) { //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public boolean isThirdSDKInit() {
        return isThirdSDKInit;
    }

    private static UserEntity currentUserEntity() {
        Object userEntity = OauthApplicationLike.getUserEntity();
        if (userEntity != null) {
            return (UserEntity) userEntity;
        } else {
            return null;
        }
    }

    private void fixOppoAssetManager() {
        String device = DeviceUtils.getDeviceName();
        LogUtils.debug("yy----device:" + device);
        // The workaround applies only when the device name contains one of the two model strings.
        if (!TextUtils.isEmpty(device) && (device.contains("OPPO R9") || device.contains("OPPO A5"))) {
            try {
                // By reflection, this calls stop, declared on the superclass, on the
                // FinalizerWatchdogDaemon singleton found in its INSTANCE field. Any Throwable,
                // such as a missing hidden member, is printed and swallowed.
                Class daemons$FinalizerWatchdogDaemon = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
                Method method = daemons$FinalizerWatchdogDaemon.getSuperclass()
                        .getDeclaredMethod("stop");
                method.setAccessible(true);
                Field field = daemons$FinalizerWatchdogDaemon.getDeclaredField("INSTANCE");
                field.setAccessible(true);
                Object o = field.get(null);
                method.invoke(o);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so that the base context is already attached.
        fixOppoAssetManager();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash handling is set up before every other step of onCreate.
        initCrashCatch();
        UserAgentUtils.init("64");
        Hawk.init(getApplication()).build();
        configWebViewCacheDirWithAndroidP();
        initBackgroundCallBack();
        NEED_UPDATE = AppMarketUtils.getNeedUpdate(getApplication());
        compatibleBBKS2();
        BaseActivity.setLoadingLayout(R.layout.loading_request_default);
        AbsPocBFragment.setLoadingLayout(R.layout.loading_request_default);
        // Until this line runs, runOnUIThread and runOnUIThreadDelayed silently drop their
        // runnables.
        mainHandler = new Handler();
        InitUtil.init(getOauthApplicationContext());
        initVideoCompress();
        initQiYuKF();
        RequestManager.init(getApplication());
        RequestManager.setPocClass(PocDefaultActivity.class);
        isAppCreated = true;
        // Third-party SDKs are not set up here; isThirdSDKInit stays false until initThird
        // completes.
        isThirdSDKInit = false;
    }

    private void initCrashCatch() {
        CrashHandler.getInstance().init(getApplication());
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (isNeedShowLevelBall) {
                    if (!activity.getClass().getSimpleName().equals("SHSHomeActivity")
                            && !activity.getClass().getSimpleName().equals("LivePreviewActivity")) {
                        isNeedShowLevelBall = false;
                        try {
                            int newOrientation = activity.getResources().getConfiguration().orientation;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    // Keeps screenOrientation equal to the orientation of the most recently
                    // resumed activity.
                    int newOrientation = activity.getResources().getConfiguration().orientation;
                    if (newOrientation != screenOrientation) {
                        screenOrientation = newOrientation;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // For example, A starts (count 1, event 1), B starts (2), A stops (1), then B
                // stops (0, event 2). Android starts the next activity before stopping the
                // previous one, so normal navigation never passes through 0.
                appCount--;
                if (appCount == 0) {
                    isRunInBackground = true;
                    EventBus.getDefault().post(new AppStateEvent(2));
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                appCount++;
                // Only the first start after a background period posts AppStateEvent(1).
                if (isRunInBackground) {
                    isRunInBackground = false;
                    EventBus.getDefault().post(new AppStateEvent(1));
                }

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }
        });
    }


    public static Drawable getAppDrawable(@DrawableRes int drawableId) {
        return OauthApplicationLike.getInstance().getResources().getDrawable(drawableId);
    }

    public static String getStr(@StringRes int strId) {
        return OauthApplicationLike.getInstance().getResources().getString(strId);
    }

    /**
     * Returns the first of the user's books whose subject_id equals the argument. With no user, no
     * books or no match, it returns a new empty entity, so it never returns null.
     */
    public static NewUserBookInfoEntity getBook(int bookId) {
        UserEntity userentity = currentUserEntity();
        NewUserBookInfoEntity book = new NewUserBookInfoEntity();
        if (userentity != null && userentity.books != null && !userentity.books.isEmpty()) {
            for (NewUserBookInfoEntity book1 : userentity.books) {
                if (bookId == book1.subject_id) {
                    book = book1;
                    break;
                }
            }
        }
        return book;
    }

    public static void runOnUIThread(Runnable runnable) {
        if (mainHandler != null) {
            mainHandler.post(runnable);
        }
    }

    public static void runOnUIThreadDelayed(Runnable runnable, int delaytime) {
        if (mainHandler != null) {
            mainHandler.postDelayed(runnable, delaytime);
        }
    }

    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            // Resolves the application label resource. It returns null only when the package
            // lookup fails.
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static UserEntity getUserInfo() {
        UserEntity entity = currentUserEntity();
        if (entity != null && entity.books != null) {
            Iterator<NewUserBookInfoEntity> iterator = entity.books.iterator();

            while (iterator.hasNext()) {
                NewUserBookInfoEntity book = iterator.next();
                // Copies exercise_type and book_type from the first English book onto the entity
                // being returned.
                if (book.subject_id == SubjectEnum.ENGLISH.getSubjectId()) {
                    entity.exercise_type = book.exercise_type;
                    entity.book_type = book.book_type;
                    break;
                }
            }
        }

        if (entity != null && entity.class_info == null) {
            entity.class_info = new UserEntity.ClassInfo();
        }

        // Never returns null; with no logged-in user it returns a fresh UserEntity.
        return entity == null ? new UserEntity() : entity;
    }

    public static void setEditionId(int editionId) {
        OwnApplicationLike.editionId = editionId;
    }

    public static int getEditionId() {
        return editionId;
    }

    /**
     * 判断app是否已创建
     */
    public static boolean isAppCreated() {
        return isAppCreated;
    }

    public static void setIsAppCreated(boolean isAppCreated) {
        OwnApplicationLike.isAppCreated = isAppCreated;
    }

    public static boolean isRunInBackground() {
        return isRunInBackground;
    }


    public static boolean isOnlyHYW() {
        return false;
    }

    public static boolean isHYW() {
        return false;
    }

    public static boolean isRenJiao() {
        return false;
    }

    public static boolean isZheJiao() {
        return false;
    }

    public static void loginOut(Context context) {
        // The base logout runs first. Clearing cookies afterwards is best-effort: any Throwable is
        // printed and logout still counts as done.
        OauthApplicationLike.loginOut(context);

        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookies(b -> {
            });
            cookieManager.removeAllCookies(b -> {
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void loginUser(UserEntity item) {
        // Read before ExtraStore.put below overwrites it with the new user.
        UserEntity lastUser = ExtraStore.get(SENSORS_USER_INFO_KEY, null); //上次登录用户
        boolean isAddPush = true;

        // getUserInfo never returns null, so the comparison always runs. With nobody logged in, it
        // compares against a fresh UserEntity's user_id.
        if (getUserInfo() != null) {
            boolean isSameUser = getUserInfo().user_id == item.user_id;
            if (isSameUser) {
                isAddPush = false;
            }
        }

        OauthApplicationLike.loginUser(item);
        ExtraStore.put(SENSORS_USER_INFO_KEY, item);
        if (isAddPush) {
            StatEvents.idleTrackLogin();
        }

        // This check is independent of isAddPush and uses equals on the stored entity, so one
        // login can record idleTrackLogin from both branches.
        if (lastUser != null && item != null && !lastUser.equals(item)) { //切换用户
            StatEvents.idleTrackLogin();
        }
    }

    public static int getWaitTime() {
        return waitTime;
    }

    public static void setWaitTime(int waitTime) {
        OwnApplicationLike.waitTime = waitTime;
    }

    /**
     * Must be called separately after onCreate. Each SDK runs in this order, and the app folders
     * are created only after the flag is set.
     */
    public void initThird() {
        initSensors(getApplication());
        initManService();
        RJReaderHelper.init(getApplication());
        initAjLatexMath();
        initBulgy(getApplication());

        initX5web();

        // Set only after all SDK inits return.
        isThirdSDKInit = true;
        //创建手机中的应用文件夹
        AppPaths.createDirectories();
    }

    private void preInitUMeng() {
    }

    private String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds the entry whose pid matches this process. It returns null when the context is null
        // or no entry matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * 初始化ManService分析统计
     */
    private void initManService() {
        MANServiceProvider.getService().getMANAnalytics().init(this.getApplication(), getOauthApplicationContext());
    }

    public void initUmeng() {
    }

    private void initVideoCompress() {

    }

    private void initAjLatexMath() {

    }

    private void initSensors(Context context) {

    }


    private void initQiYuKF() {

    }

    private void initBulgy(Context context) {
        try {
            // A failure in bug-report setup is printed and does not stop the remaining third-party
            // initialisation.
            BugReportUtil.init(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initX5web() {

    }

    public static boolean isDebugMode(Context context) {
        try {
            // Tests the FLAG_DEBUGGABLE bit of the manifest flags; it returns false if reading
            // them throws.
            return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
