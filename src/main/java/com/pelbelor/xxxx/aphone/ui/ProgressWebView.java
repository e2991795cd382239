/*
 * Hosts the app's web pages in a WebView. The view adds a thin progress bar and an error page with
 * back and reload buttons. It serves bundled script, style, font and vision-library files from
 * assets, and attaches a bearer header and a token cookie to the pages it loads. Pages drive the
 * native side through two JavaScript bridges: JsBridge, registered as zhlWebView, and
 * AudioPlayerBridge, registered as zhlWebViewAudioPlayer. Most bridge methods post their work to
 * the UI thread and answer by loading javascript: URLs that call a named page function only if it
 * exists. The host activity must be set through setOnErrorExitActivity before loadUrlWithToken,
 * and the view stays registered with EventBus from construction until destroy.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.activity.LivePreviewActivity;
import com.pelbelor.xxxx.aphone.common.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.common.entity.RspWrongBookEntity;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.data.AppPaths;
import com.pelbelor.xxxx.aphone.data.UserDataRefresher;
import com.pelbelor.xxxx.aphone.download.DownloadUtils;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.entity.WebUploadEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.AudioWebEntity;
import com.pelbelor.xxxx.aphone.entity.DownloadFileInfo;
import com.pelbelor.xxxx.aphone.entity.DtProgressEntity;
import com.pelbelor.xxxx.aphone.entity.JSIdEntity;
import com.pelbelor.xxxx.aphone.entity.JSMediaParamEntity;
import com.pelbelor.xxxx.aphone.entity.JSUploadTypeEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.VersionEntity;
import com.pelbelor.xxxx.aphone.entity.WXPayEntity;
import com.pelbelor.xxxx.aphone.entity.WebWordAiEntity;
import com.pelbelor.xxxx.aphone.eventbus.RechargeEvent;
import com.pelbelor.xxxx.aphone.net.NetworkUtil;
import com.pelbelor.xxxx.aphone.poc.PocDefaultActivity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.BookVideoEntity;
import com.pelbelor.xxxx.aphone.summer.utils.GsonUtils;
import com.pelbelor.xxxx.aphone.util.BosUploader;
import com.pelbelor.xxxx.aphone.util.DensityUtils;
import com.pelbelor.xxxx.aphone.util.FileDownloader;
import com.pelbelor.xxxx.aphone.util.ImageSaver;
import com.pelbelor.xxxx.aphone.util.JumpRouter;
import com.pelbelor.xxxx.aphone.util.LogUtils;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.AppMarketUtils;
import com.pelbelor.xxxx.aphone.util.ExtraStore;
import com.pelbelor.xxxx.aphone.util.ShareUrlUtils;
import com.pelbelor.xxxx.aphone.util.ClipboardUtils;
import com.pelbelor.xxxx.aphone.util.SnapShotLogger;
import com.pelbelor.xxxx.aphone.util.WysBookUtils;
import com.pelbelor.xxxx.aphone.util.PermissionUtil;
import com.pelbelor.xxxx.aphone.util.ShareDataCache;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.web.WebActivityLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import p.AfterActivateEvent;
import p.ScanResultEvent;

import q.NotifyEvent;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.UserAgentUtils;
import zhl.common.utils.JsonHp;
import zhl.common.utils.DisplayUtils;
import zhl.common.utils.SpUtils;

/**
 * WebView that also serves as the RequestCallback for its own server requests. Every constructor
 * ends in initWebView, so the settings, the client, both bridges and the EventBus registration are
 * in place however the view is created.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ProgressWebView extends WebView implements RequestCallback {

    /**
     * Jump payload saved by saveJumpOp. It is static, so it is shared by every instance and stays
     * until afterActivateSuccess("-1") replays and clears it.
     */
    private static String jump_op_data;
    private static final String WEB_CACHE_KEY_SUFFIX = "web_cache_key_suffix";
    private static final int RQF_PAY = 1;

    /**
     * State strings passed to InteractionListener.onReadyForSnapShot. readyForSnapShot sends the
     * first when its type flag is true and the second otherwise.
     */
    public static final String PRINT_INTERACTION_STATE_CROP_THEN_PRINT = "1";
    public static final String PRINT_INTERACTION_STATE_PRINT = "0";

    /**
     * Extra headers sent with each loadUrlWithToken call. setupWebSettings fills the Authorization
     * entry once, from the token held at construction, and nothing here updates it afterwards.
     */
    private final Map<String, String> additionalHttpHeaders = new HashMap<>();

    private List<String> offlineResource;
    private static final String PATH_WEB_RESOURCE = "www";

    /**
     * Host activity, used to finish, show toasts, check permissions, show dialogs and set window
     * flags and orientation. loadUrlWithToken refuses to run while it is null, and destroy clears
     * it.
     */
    BaseStatisticsActivity onErrorExitActivity;
    /**
     * Read only once, when the error view is first inflated, to decide whether that view's back
     * button is visible.
     */
    private boolean needOnErrorExit = true;
    /**
     * The first URL given to loadUrlWithToken, or the last one given with saveFirstUrl true. The
     * error view's reload button loads this URL again.
     */
    private String firstUrl = "";
    // The app's own pages; only they are given the user's token and info.
    private static final String APP_PAGE_ORIGIN = "https://app.example/";
    // The page now shown, set as each page starts; the bridge methods read it on their own thread.
    private volatile String pageUrl;
    /**
     * Horizontal bar laid over the top edge of the page and driven by ProgressChromeClient.
     */
    private ProgressBar progressbar;
    //自定义加载页面
    private View mErrorView;

    private VideoRecordListener videoListener;
    public SelectPicAndVideoListener OnWebSelectPicAndVideoListener;
    private PhotoListener photoListener;
    public TakePhotoListener mTakeListener;

    public OpenEpubListener mOpenEpubListener;

    private ProgressWebViewListener progressWebViewListener;
    private PageStartListener pageStartListener;

    private String onWebSelectPicCallbackMethod;

    private String demoPicUrl;

    private InteractionListener mInteractionListener;
    /**
     * Single bridge instance. It is registered as zhlWebView and is also reached directly by
     * onPause and destroy, which stop and free the audio and download resources it holds.
     */
    private final JsBridge mJsObject = new JsBridge();

    /**
     * Both flags must be true for the two-argument openNewWebView to go back instead of opening a
     * page. The recharge methods set isRecharge, and openNewWebView clears both flags.
     */
    private boolean rechargeSuccess = false;
    private boolean isRecharge = false;
    /**
     * Set by AudioPlayerBridge.play and cleared by its pause and stop. onStop stops the shared
     * player only while this flag is true.
     */
    private boolean isPlayVideo = false;


    public DtProgressEntity dtProgressEntity = new DtProgressEntity();
    /**
     * Last video size sent by the page through setVideoSize. The fields are public so the host can
     * read them.
     */
    public int videoWidth;
    public int videoHeight;

    public Gson gsonUtil = new Gson();
    public JSONObject wysBookJson;
    /**
     * One-shot flag: when it is true, the next onResume clears it and calls the page's
     * webViewActivated.
     */
    public boolean isOpenBook = false;

    private static final String CSS_NAME_VENDORS = "chunk-vendors.78ad193b.css";

    private static final String JS_NAME_COMMON = "chunk-common.51ea183f.js";
    private static final String JS_NAME_VENDORS = "chunk-vendors.309911e0.js";
    private static final String CSS_NAME_COMMON = "chunk-common.865d1dbf.css";


    public ProgressWebView(Context context) {
        super(context);
        initWebView(context);
    }

    @SuppressWarnings("unused")
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);
    }

    @SuppressWarnings("unused")
    public ProgressWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView(context);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Downloads one file into the ShareFile folder under the storage root, then renames it to name
     * plus suffix. FileDownloader gets a single entry with a time-based id, zero size and type 20,
     * and onComplete assumes the file landed under the last path segment of the URL. A file still
     * missing after completion shows a failure toast; nothing is reported to the page.
     */
    private void downloadToShareDir(String audioUrl, String name, String suffix) {
        List<ResourceFileEn> downloadFileList = new ArrayList<>();
        ResourceFileEn bookFile = new ResourceFileEn();
        bookFile.id = System.currentTimeMillis();
        bookFile.url = audioUrl;
        bookFile.size = 0L;
        bookFile.type = 20;
        downloadFileList.add(bookFile);

        FileDownloader downloader = new FileDownloader(0, getContext(), downloadFileList, new FileDownloader.DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {
                // Example: an audioUrl ending in /x/a1.mp3 gives ShareFile/a1.mp3 as the expected
                // download location.
                String sourcePath = DisplayUtils.getStorageRoot() + "/jjlx/file/ShareFile/" + audioUrl.substring(audioUrl.lastIndexOf("/") + 1);
                LogUtils.print("-路径1：" + sourcePath);
                File file = new File(sourcePath);
                File file2 = new File(DisplayUtils.getStorageRoot() + "/jjlx/file/ShareFile/" + name + suffix);
                LogUtils.print("-路径2：" + DisplayUtils.getStorageRoot() + "/jjlx/file/ShareFile/" + name + suffix);
                // isInsideDir is checked before renameTo, so a rename out of ShareFile is never
                // attempted. If either the check or the rename fails, file keeps pointing at the
                // downloaded name.
                if (isInsideDir(new File(DisplayUtils.getStorageRoot() + "/jjlx/file/ShareFile/"), file2) && file.renameTo(file2)) {
                    LogUtils.print("-路径3");
                    file = file2;
                } else {
                    LogUtils.print("-路径4");
                }

                LogUtils.print("-路径5");
                if (file.exists()) {
                    LogUtils.print("-路径6：" + file.getAbsolutePath());

                } else {
                    Toast.makeText(getContext(), "文件下载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        downloader.start();
    }

    /**
     * Reads the volatile pageUrl once, so a page change on the UI thread cannot alter the value
     * between the null check and the prefix test. Returns true only for pages whose URL starts
     * with APP_PAGE_ORIGIN.
     */
    private boolean isAppPage() {
        String url = pageUrl;
        return url != null && url.startsWith(APP_PAGE_ORIGIN);
    }

    /**
     * Compares canonical paths, which resolves .. segments and symbolic links, and requires the
     * target to start with the folder path plus a separator. Example: folder /s/ShareFile with
     * name ../x.pdf resolves to /s/x.pdf and fails. The added separator stops /s/ShareFile2/a from
     * matching /s/ShareFile. Any IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The list is read once at construction, so later asset changes are not seen. A null listing
     * or an exception leaves offlineResource null.
     */
    private void loadOfflineResourceList(Context context) {
        AssetManager mgr = context.getAssets();
        try {
            String[] fileList = mgr.list(PATH_WEB_RESOURCE);
            if (fileList != null) {
                offlineResource = Arrays.asList(fileList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps payment result codes to short user messages. A code not in the switch is returned
     * unchanged, so a non-null input always gives a non-null message.
     */
    private String translatePayErrorCode(String code) {
        switch (code) {
            case "4000": // 系统异常
                return "系统异常";
            case "4001": // 数据格式不正确
                return "数据格式不正确";
            case "4003": // 该用户绑定的支付宝账户被冻结或不允许支付
                return "账户被冻结或不允许支付";
            case "4004": // 该用户已解除绑定关系
                return "用户已解除绑定";
            case "4005": // 绑定失败或没有绑定
                return "绑定失败或没有绑定";
            case "4006": // 订单支付失败
                return "订单支付失败";
            case "4010": // 重新绑定账户
                return "重新绑定账户";
            case "6000": // 支付服务正在进行升级操作
                return "支付服务正在进行升级操作";
            case "6001": // 用户中途取消支付操作
                return "支付已取消";
            case "7001": // 网页支付失败
                return "网页支付失败";
            case "9000": // 支付成功
                return "支付成功";
            default:
                return code;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler mAlipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * The order matters. The asset list is read before the client is installed, so the first
     * intercepted request can use it. Settings and bridges are applied before any page loads. In
     * the layout editor nothing is set up, because tokens, assets and EventBus are not available
     * there.
     */
    private void initWebView(Context context) {
        // if in edit mode, just return
        if (isInEditMode())
            return;

        loadOfflineResourceList(context);

        setupWebSettings(context);

        setupWebViewClient(context);

        try {
            // Registration lets EventBus deliver ScanResultEvent and RechargeEvent to the
            // onEventMainThread methods. A registration failure is only logged; destroy undoes the
            // registration.
            de.greenrobot.event.EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getSettings().setSavePassword(false);

    }

    /**
     * 配置 WebViewClient，拦截请求和处理页面事件。
     */
    private void setupWebViewClient(Context context) {
        // The client handles page start and finish, load errors, request interception and link
        // clicks. context is the constructor's context and is used to start outside apps.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (progressWebViewListener != null) {
                    progressWebViewListener.onPageFinished(webView, url);
                }
                // Asks the page for its title through the zhlWebView bridge. The call lands in
                // JsBridge.setTitle, which posts it to the listener.
                webView.loadUrl("javascript:zhlWebView.setTitle(document.title)");
                // User info goes to the page only when a user is present and pageUrl says the
                // finished page belongs to the app's own origin.
                if (OwnApplicationLike.getUserInfo() != null && isAppPage()) {
                    webView.loadUrl("javascript:if(typeof(getAppUserInfo)=='function'){getAppUserInfo('" + JsonHp.getGson().toJson(OwnApplicationLike.getUserInfo()) + "');}");
                }
                webView.loadUrl("javascript:if(typeof(showOrHidePage)=='function'){showOrHidePage(true);}");
                // The cached size is read from ExtraStore with 0 as the default and is passed to
                // the page as a bare number.
                webView.loadUrl("javascript:if(typeof(showCacheSize)=='function'){showCacheSize(" + ExtraStore.get("shs_cache_size", 0) + ");}");

                // Landscape always gets a fullscreen window. Portrait clears fullscreen, then sets
                // it again when the host is a CommonWebViewActivity with needStatusBar 0.
                // onErrorExitActivity must be non-null when any page finishes.
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    onErrorExitActivity.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    webView.loadUrl("javascript:if(typeof(landScapeChanged)=='function'){landScapeChanged(1);}");
                }
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    onErrorExitActivity.getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    webView.loadUrl("javascript:if(typeof(landScapeChanged)=='function'){landScapeChanged(0);}");
                    // 竖屏且页面不需要状态栏时隐藏状态栏
                    if (onErrorExitActivity instanceof CommonWebViewActivity && ((CommonWebViewActivity) onErrorExitActivity).needStatusBar == 0) {
                        onErrorExitActivity.getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }

                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                // pageUrl is set before the listener runs, so bridge calls made by the new page
                // already see its URL in isAppPage and getLocalToken.
                pageUrl = url;

                if (pageStartListener != null) {
                    pageStartListener.onPageStarted(webView, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                zhl.common.utils.LogUtils.info("k_u", "failingUrl = " + failingUrl);
                // Any error reported through this callback replaces the WebView with the error
                // view. The WebView stays gone until the reload button is pressed.
                showErrorView();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // With no asset list, every request goes to the network unchanged.
                if (offlineResource == null) {
                    return super.shouldInterceptRequest(view, url);
                }

                // Only the last path segment is matched, so any host or folder serving a listed
                // name gets the bundled copy. Example: .../static/js/app.js gives app.js, served
                // from www/app.js as application/x-javascript. A URL with a query string does not
                // end in .js or .css and is not matched.
                int start = url.lastIndexOf("/");

                if (start != -1 && (url.endsWith(".js") || url.endsWith(".css")) && !url.contains("/android_asset_open_cv/")) {
                    String fileName = url.substring(start + 1);
                    if (offlineResource.contains(fileName)) {
                        String mime = "text/html";
                        if (fileName.endsWith(".js")) {
                            mime = "application/x-javascript";
                        } else if (fileName.endsWith(".css")) {
                            mime = "text/css";
                        }
                        // If the asset cannot be opened, the request falls through to the later
                        // checks and finally to the network.
                        try {
                            return new WebResourceResponse(mime, "utf-8",
                                    getContext().getResources().getAssets().open(PATH_WEB_RESOURCE + "/" + fileName));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The text after the marker is used as an asset path; the marker is 20 characters
                // long. Example: .../android_asset_font/fonts/a.ttf gives fonts/a.ttf. A missing
                // asset is logged and the request goes to the network.
                if (!TextUtils.isEmpty(url) && url.contains("/android_asset_font/")) {
                    try {
                        String assetPath = "";
                        int index = url.indexOf("/android_asset_font/");
                        assetPath = url.substring(index + 20);
                        LogUtils.debug("yy------assetPath:" + assetPath);
                        return new WebResourceResponse("application/octet-stream", "UTF8", getContext().getAssets().open(assetPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Works like the font case, with a 23-character marker. Example:
                // .../android_asset_open_cv/cv/x.js opens cv/x.js and returns it as
                // application/javascript.
                if (!TextUtils.isEmpty(url) && url.contains("/android_asset_open_cv/")) {
                    try {
                        String assetPath = "";
                        int index = url.indexOf("/android_asset_open_cv/");
                        assetPath = url.substring(index + 23);
                        LogUtils.debug("yy------android_asset_open_cv js assetPath:" + assetPath);
                        return new WebResourceResponse("application/javascript", "UTF8", getContext().getAssets().open(assetPath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                return super.shouldInterceptRequest(view, url);
            }

            // Newer WebViews call this overload. It forwards to the string version so both paths
            // share one set of rules.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            // Every link is handled here and true is always returned. mqqwpa chat links, mail, map
            // and phone links, and the payment-app scheme open an outside app. Any other URL is
            // loaded again in this view with plain loadUrl, without the extra headers
            // loadUrlWithToken sends. When no app can open a link, the user sees a toast.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (!url.startsWith("mqqwpa:")) {
                        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:") || url.startsWith("alipays:")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            context.startActivity(intent);
                        } else {
                            view.loadUrl(url);
                            return true;
                        }
                    } else {
                        // Failing to start the chat app is caught here so only the chat-specific
                        // toast shows; a failure of that toast is ignored.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            try {
                                onErrorExitActivity.toast("未安装QQ客户端");
                            } catch (Exception e2) {

                            }
                        }
                    }

                } catch (Exception ex) {
                    Toast.makeText(context, "未找到可打开此链接的应用", Toast.LENGTH_SHORT).show();
                }
                // 始终由本控件自行处理跳转
                return true;
            }
        });
        // Long presses are consumed from the start, so text selection stays off until a page calls
        // isOpenCopy(true).
        setLongClickCopyEnabled(false);
    }

    /**
     * 配置 WebView 基础设置。
     */
    private void setupWebSettings(Context context) {
        // OauthApplicationLike.getToken() must return a token at construction time. The header
        // keeps this value even if the token changes later.
        additionalHttpHeaders.put("Authorization", "bearer " + OauthApplicationLike.getToken().access_token);


        getSettings().setUserAgentString(UserAgentUtils.getUserAgent(context));

        // The bar is 2 dp high and is placed at 0,0 with full width through AbsoluteLayout
        // parameters, which WebView uses to lay out its children.
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int barHeight = DisplayUtils.dp2px(context, 2f);

        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, barHeight, 0, 0);
        progressbar.setLayoutParams(params);
        Drawable draw = getResources().getDrawable(R.drawable.webview_progress);
        progressbar.setProgressDrawable(draw);
        addView(progressbar);

        // Pages always come from the network, not the HTTP cache; bundled files still come from
        // assets through shouldInterceptRequest.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setDatabaseEnabled(true);

        // 不加载本地文件页面，文件页面也不能读取其他文件或来源
        getSettings().setAllowFileAccess(false);
        getSettings().setAllowContentAccess(true);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);

        // HTTPS 页面不加载非 HTTPS 资源
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        getSettings().setSavePassword(false);

        // Both bridges are added before any page loads, so every page sees zhlWebView and
        // zhlWebViewAudioPlayer from its first script on.
        setWebChromeClient(new ProgressChromeClient());
        addJavascriptInterface(mJsObject, "zhlWebView");
        addJavascriptInterface(new AudioPlayerBridge(), "zhlWebViewAudioPlayer");
    }


    /**
     * Drives the progress bar. Any value below 100 shows the bar and sets its level; 100 hides it
     * until the next load reports less.
     */
    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);
            } else {
                if (progressbar.getVisibility() == GONE)
                    progressbar.setVisibility(VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Inflates the error layout only on the first error and inserts it into the parent at this
     * WebView's own index, with the same layout parameters, so it takes the same place. The parent
     * must be a ViewGroup. The back button's visibility is decided once, at inflation. Every call
     * ends with the error view shown and this view gone.
     */
    private void showErrorView() {
        if (mErrorView == null) {
            mErrorView = inflate(getContext(), R.layout.common_webview_error, null);
            ViewGroup parent = ((ViewGroup) getParent());
            // If this view is not found among the children, index stays 0 and the error view goes
            // first in the parent.
            int index = 0;
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) == ProgressWebView.this) {
                    index = i;
                    break;
                }
            }
            parent.addView(mErrorView, index, getLayoutParams());

            Button back = mErrorView.findViewById(R.id.btn_back);
            Button reload = mErrorView.findViewById(R.id.btn_reload);
            if (onErrorExitActivity != null && needOnErrorExit) {
                back.setVisibility(VISIBLE);
            } else {
                back.setVisibility(INVISIBLE);
            }
            mErrorView.setVisibility(GONE);

            // Back finishes the host activity when there is one. Without a host it steps back in
            // history, or does nothing on the first page.
            back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onErrorExitActivity != null) {
                        onErrorExitActivity.finish();
                    } else {
                        if (canGoBack()) {
                            goBack();
                        }
                    }
                }
            });

            // Reload shows the WebView again, hides the error view and loads firstUrl with cookie
            // and headers through loadUrlWithToken.
            reload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVisibility(VISIBLE);
                    mErrorView.setVisibility(GONE);
                    loadUrlWithToken(firstUrl);
                }
            });

        }
        mErrorView.setVisibility(VISIBLE);
        setVisibility(GONE);
    }

    /**
     * Returning true from onLongClick consumes the press. enabled false therefore blocks the
     * selection menu, and enabled true lets the WebView handle the press.
     */
    private void setLongClickCopyEnabled(final boolean enabled) {
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return !enabled;
            }
        });
    }

    private static void onCookieRemoved(Boolean aBoolean) {
    }

    /**
     * Downloads sourceUrl into ShareFile and renames it to fileName plus suffix when that name
     * stays inside the folder. It then calls the page's completeState() and opens the system share
     * chooser half a second later. Example: .../docs/report.pdf with name x and suffix .pdf
     * becomes ShareFile/x.pdf. A file missing after completion gives a toast and no share.
     */
    private void shareFile(String sourceUrl, String fileName, String suffix) {
        List<ResourceFileEn> downloadFileList = new ArrayList<>();
        ResourceFileEn bookFile = new ResourceFileEn();
        bookFile.id = 0L;
        bookFile.url = sourceUrl;
        bookFile.size = 0L;
        bookFile.type = 20;
        downloadFileList.add(bookFile);

        FileDownloader downloader = new FileDownloader(0, getContext(), downloadFileList, new FileDownloader.DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {
                String sourcePath = DisplayUtils.getStorageRoot() + "/jjlx/file/ShareFile/" + sourceUrl.substring(sourceUrl.lastIndexOf("/") + 1);
                File file = new File(sourcePath);
                File file2 = new File(DisplayUtils.getStorageRoot() + "/jjlx/file/ShareFile/" + fileName + suffix);
                if (isInsideDir(new File(DisplayUtils.getStorageRoot() + "/jjlx/file/ShareFile/"), file2) && file.renameTo(file2)) {
                    file = file2;
                }
                if (file.exists()) {
                    loadUrl("javascript:if(typeof(completeState)=='function'){completeState();}");
                    final File shareTarget = file;
                    // The chooser is opened 500 ms after completeState is sent to the page, on the
                    // UI thread through postDelayed.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);

                            // From Android 7.0 a file: URI may not be handed to another app, so a
                            // FileProvider content URI with a fixed authority is shared and read
                            // permission is granted. Older versions share the file URI directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "com.pelbelor.sz.jilinxx.aphone.fileprovider", shareTarget));
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } else {
                                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareTarget));
                            }
                            if (suffix.equals(".png") || suffix.equals(".jpg") || suffix.equals(".jpeg") || suffix.equals(".gif"))
                                shareIntent.setType("image/*");
                            else {
                                shareIntent.setType("application/*");
                            }
                            // NEW_TASK is needed because the chooser is started from the view's
                            // context, which may not be an activity. setFlags replaces the earlier
                            // grant flag, so the grant is added again afterwards.
                            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            getContext().startActivity(Intent.createChooser(shareIntent, "分享文件"));
                        }
                    }, 500);
                } else {
                    Toast.makeText(getContext(), "文件不存在", Toast.LENGTH_SHORT).show();
                }
            }
        });
        downloader.start();
    }

    /**
     * Makes sure the cookie store holds token=<current access token> for the page's base URL. The
     * existing token pair is cut out of the cookie string and compared both as stored and
     * URL-decoded. Only a mismatch or an absent cookie clears session cookies and writes the new
     * value. Any exception falls back to clearing and writing unconditionally.
     */
    private void syncCookie(Context context, String url) {
        CookieManager instance = CookieManager.getInstance();
        String value = "token=" + OauthApplicationLike.getToken().access_token;
        try {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            instance.setAcceptThirdPartyCookies(this, true);
            cookieSyncManager.startSync();
            instance.setAcceptCookie(true);
            // Example: a stored cookie a=1; token=abc; b=2 is reduced to token=abc before the
            // comparison.
            String oldCookie = instance.getCookie(url);
            if (oldCookie != null && oldCookie.indexOf("token=") > -1) {
                oldCookie = oldCookie.substring(oldCookie.indexOf("token="));
                if (oldCookie.indexOf(";") > -1) {
                    oldCookie = oldCookie.substring(0, oldCookie.indexOf(";"));
                }
            }
            // A null oldCookie means no cookie at all. A cookie string without token= is left
            // whole, never equals value, and so also triggers a rewrite.
            if (oldCookie == null || (!oldCookie.equals(value) && !URLDecoder.decode(oldCookie, "utf-8").equals(value))) {
                instance.removeSessionCookies(aBoolean -> onCookieRemoved(aBoolean));
                instance.setCookie(DisplayUtils.getBaseUrl(url), "");

                // For URLs on one particular host, the token cookie is written for the base of a
                // fixed student page instead of the page's own base.
                if (url.contains("wap.cmread.com")) {
                    instance.setCookie(DisplayUtils.getBaseUrl("https://student-web.example/migu/migu-index.html"), value);
                } else {
                    instance.setCookie(DisplayUtils.getBaseUrl(url), value);
                }
                CookieSyncManager.getInstance().sync();
            } else {
                zhl.common.utils.LogUtils.verbose("Nat: webView.syncCookieOutter", "oldCookie unchanged");
            }
        } catch (Exception e) {
            zhl.common.utils.LogUtils.error("Nat: webView.syncCookie failed", e.toString());
            instance.removeSessionCookie();
            instance.setCookie(DisplayUtils.getBaseUrl(url), "");
            instance.setCookie(DisplayUtils.getBaseUrl(url), value);
            CookieSyncManager.getInstance().sync();
        }
    }

    class JsBridge {
        /**
         * Listener for the queued download library that only logs completion, errors and warnings
         * for one named file.
         */
        class DownloadFileListener extends FileDownloadListener {
            public DownloadFileInfo info;
            public DownloadFileListener(DownloadFileInfo info) {
                this.info = info;
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                LogUtils.print("多个下载成功：" + info.name);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable throwable) {
                LogUtils.print("多个下载出错：" + info.name + "," + throwable.getMessage());
                throwable.printStackTrace();
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void pending(BaseDownloadTask task, int i, int i2) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int i, int i2) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {
                LogUtils.print("多个下载警告：" + info.name);
            }
        }

        /**
         * Player from MediaPlayerController.getInstance(), which AudioPlayerBridge and onStop also
         * use. Each play method replaces its listener, so only the most recent caller's callbacks
         * fire.
         */
        private MediaPlayerController audioPlayer;
        /**
         * Created anew by playAudioForNativeWithUrl. pause, stop, seek and resume do nothing until
         * it exists, and destroy sets it back to null.
         */
        private Handler progressHandler;
        /**
         * Most recent answer-sound pool. playQsAnswerAudio releases the old pool before storing a
         * new one, and destroy releases the last one.
         */
        private SoundPool answerSoundPool;
        private FileDownloader downloader;
        /**
         * Estimated playback position in seconds. The progress loop advances it, setupAudioPlayer
         * resets it to 0, and seekAudioForNativeWithTime sets it directly.
         */
        private float audioProgress;
        /**
         * Local copy of a downloaded audio file; stopAudioForNative deletes the file but keeps the
         * path.
         */
        private String audioLocalPath;
        private String audioUrl;
        private final Object lock = new Object();
        /**
         * Names of the page functions called on finish, on stop and on each progress tick;
         * playAudioForNativeWithUrl sets them.
         */
        private String finishCallbackName;
        private String stopCallbackName;
        private String playingCallbackName;

        /**
         * Resets the position and points the shared player at this bridge. start begins the
         * progress loop and pause halts it. stop and complete halt it and then call the page's
         * stop or finish function on the UI thread. progressHandler must already exist when
         * playback starts, which is why playAudioForNativeWithUrl creates it first.
         */
        private void setupAudioPlayer() {
            audioProgress = 0f;
            audioPlayer = MediaPlayerController.getInstance();
            audioPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {
                @Override
                public void start() {
                    progressHandler.sendEmptyMessage(0);
                }

                @Override
                public void pause() {
                    progressHandler.removeCallbacksAndMessages(null);
                }

                @Override
                public void stop() {
                    progressHandler.removeCallbacksAndMessages(null);
                    ProgressWebView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            loadUrl("javascript:if(typeof(" + stopCallbackName + ")=='function'){" + stopCallbackName + "();}");
                        }
                    });
                }

                @Override
                public void complete() {
                    progressHandler.removeCallbacksAndMessages(null);
                    ProgressWebView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            loadUrl("javascript:if(typeof(" + finishCallbackName + ")=='function'){" + finishCallbackName + "();}");
                        }
                    });
                }
            });
        }

        /**
         * Downloads audioUrl with id 0 and type 2, then plays from the path DownloadUtils builds
         * from that same type, id and URL, so the three must match. The downloader is kept so
         * clearDownload and destroy can cancel it. Download errors are not reported to the page.
         */
        private void downloadAudioFile() {
            ResourceFileEn bookFile = new ResourceFileEn();
            long id = 0L;
            bookFile.id = id;
            bookFile.url = audioUrl;
            bookFile.type = 2;
            List<ResourceFileEn> downloadFileList = new ArrayList<>();
            downloadFileList.add(bookFile);
            downloader = new FileDownloader(0, getContext(), downloadFileList, new FileDownloader.DownloadCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onError() {

                }

                @Override
                public void onComplete() {
                    audioLocalPath = DownloadUtils.getFilePath(2, id, audioUrl);
                    audioPlayer.playFileAt(audioLocalPath, 0, null);
                }
            });
            downloader.start();
        }

        /**
         * Reads the album options. Every key except photoMaxSize is required, and a missing or
         * mistyped key throws JSONException, which is logged and leaves the listener uncalled.
         * photoMaxSize defaults to 0. The callback name is passed through untouched for the
         * listener to answer with.
         */
        final void selectPicAndVideo(String configJson, String callback) {
            try {
                JSONObject jsonObject = new JSONObject(configJson);
                int maxNum = jsonObject.getInt("maxNum");
                int photoMaxNum = jsonObject.getInt("photoMaxNum");
                int photoMaxSize = jsonObject.has("photoMaxSize") ? jsonObject.getInt("photoMaxSize") : 0;
                int videoMaxNum = jsonObject.getInt("videoMaxNum");
                int videoMaximumDuration = jsonObject.getInt("videoMaximumDuration");
                boolean videoCanEdit = jsonObject.getBoolean("videoCanEdit");
                boolean photoCanEdit = jsonObject.getBoolean("photoCanEdit");
                boolean selectTogether = jsonObject.getBoolean("selectTogether");
                boolean openCamera = jsonObject.getBoolean("openCamera");
                SelectPicAndVideoListener listener = OnWebSelectPicAndVideoListener;
                if (listener != null) {
                    listener.onSelect(maxNum, photoMaxNum, photoMaxSize, videoMaxNum, videoMaximumDuration,
                            videoCanEdit, photoCanEdit, selectTogether, openCamera, callback);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Posts so loadUrl runs on the UI thread. The page function receives the estimated
         * position and the duration in seconds; for example, a duration of 1500 ms is sent as 1.5.
         */
        private void reportAudioProgress() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    float duration = audioPlayer.getDuration() / 1000f;
                    loadUrl("javascript:if(typeof(" + playingCallbackName + ")=='function'){" + playingCallbackName + "(" + audioProgress + ", " + duration + ");}");
                }
            });
        }

        /**
         * Dispatches on actionType: 1 starts a new track with its three callback names, 2 pauses,
         * 3 stops, 4 resumes and 5 seeks to time in seconds. Any other value does nothing. Empty
         * input gives a null entity, so reading actionType throws, and playAudioWithParameter
         * catches it.
         */
        private void handleAudioAction(String audioJson) {
            AudioWebEntity audioWebEntity = JsonHp.getGson().fromJson(audioJson, AudioWebEntity.class);
            switch (audioWebEntity.actionType) {
                case 1:
                    playAudioForNativeWithUrl(audioWebEntity.url, audioWebEntity.playTimeCallback,
                            audioWebEntity.playStopCallback, audioWebEntity.playFinishedCallback);
                    break;
                case 2:
                    pauseAudioForNative();
                    break;
                case 3:
                    stopAudioForNative();
                    break;
                case 4:
                    playAudioForNative();
                    break;
                case 5:
                    seekAudioForNativeWithTime(audioWebEntity.time);
                    break;
                default:
                    break;
            }
        }

        private void clearAppCache() {
        }

        /**
         * Turns on cropping in the host's photo listener before asking for a photo of type 2;
         * nothing happens without a TakePhotoListener.
         */
        @JavascriptInterface
        public void chooseCropImage(){
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if(mTakeListener != null){
                        mTakeListener.setCropEnabled(true);
                        mTakeListener.takePhoto(2);
                    }
                }
            });
        }
        /**
         * 这个方法用于：监听图片裁切的图片选中
         */
        @JavascriptInterface
        public void updataCropImage(){
            // Posts so the crop listener is told on the UI thread through notifyCropImageUpdate.
            ProgressWebView.this.post(() -> notifyCropImageUpdate());

        }

        @JavascriptInterface
        public void reloadWebView() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    reload();
                }
            });
        }

        /**
         * Opens the URL in whatever app handles ACTION_VIEW for it, started from the view's
         * context.
         */
        @JavascriptInterface
        public void openSystemBrowser(String url) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    getContext().startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void cleanWebViewCache() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    clearCache(true);
                }
            });
        }

        /**
         * Builds an mqqwpa chat link from the given uin and opens it with ACTION_VIEW.
         */
        @JavascriptInterface
        public void openQQChart(String uin) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    String mQQUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + uin + "&version=1";
                    Uri uri = Uri.parse(mQQUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                }
            });
        }

        /**
         * Called both by page script and by the setTitle call that onPageFinished injects with
         * document.title. The title is logged on the bridge thread and handed to the listener on
         * the UI thread.
         */
        @JavascriptInterface
        public void setTitle(final String title) {
            LogUtils.print("执行setTitle：" + title + " , " + System.currentTimeMillis());
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    zhl.common.utils.LogUtils.info("k_u", "setTitle");
                    if (progressWebViewListener != null) {
                        progressWebViewListener.setTitle(ProgressWebView.this, title);
                    }
                }
            });

        }

        @JavascriptInterface
        public void setTitleBarStatus(final boolean show) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (progressWebViewListener != null) {
                        progressWebViewListener.setTitleBarStatus(ProgressWebView.this, show);
                    }
                }
            });
        }

        @JavascriptInterface
        public void addRightTitle(final String title, final String url) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (progressWebViewListener != null) {
                        progressWebViewListener.addRightTitle(ProgressWebView.this, title, url);
                    }
                }
            });
        }

        /**
         * Uses the same listener call as addRightTitle, so both methods add one right-hand title
         * with the given text and URL.
         */
        @JavascriptInterface
        public void addRight2Title(final String title, final String url) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (progressWebViewListener != null) {
                        progressWebViewListener.addRightTitle(ProgressWebView.this, title, url);
                    }
                }
            });
        }

        @JavascriptInterface
        public void addRightTitles(String json) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (progressWebViewListener != null) {
                        progressWebViewListener.addRightTitles(ProgressWebView.this, json);
                    }
                }
            });
        }

        /**
         * Goes back only when history allows; on the first page nothing happens.
         */
        @JavascriptInterface
        public void goBack() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    zhl.common.utils.LogUtils.info("k_u", "goBack");
                    if (canGoBack()) {
                        ProgressWebView.this.goBack();
                    }
                }
            });
        }

        /**
         * Goes back when possible; otherwise finishes the host activity, if there is one.
         */
        @JavascriptInterface
        public void goBackThenReturn() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    zhl.common.utils.LogUtils.info("k_u", "goBack");
                    if (canGoBack()) {
                        ProgressWebView.this.goBack();
                    } else {
                        if (onErrorExitActivity != null)
                            onErrorExitActivity.finish();
                    }
                }
            });
        }

        /**
         * Only listeners that extend ProgressWebViewListenerAdapter have onDialogClose, so a plain
         * ProgressWebViewListener never sees this call.
         */
        @JavascriptInterface
        public void closeDialog() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (progressWebViewListener instanceof ProgressWebViewListenerAdapter) {
                        ((ProgressWebViewListenerAdapter) progressWebViewListener).onDialogClose();
                    }
                }
            });
        }

        /**
         * needEnd true pops the activity stack down to activitySize on the UI thread. needEnd
         * false only stores activitySize under KEY_RETURN_PAGE, on the bridge thread, for the host
         * to read later.
         */
        @JavascriptInterface
        public void closeWebView(int activitySize, boolean needEnd) {
            if (needEnd) {
                ProgressWebView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityStack.getInstance().popTo(activitySize);
                    }
                });
            } else {
                if (onErrorExitActivity != null) {
                    SpUtils.putInt(onErrorExitActivity, "KEY_RETURN_PAGE", activitySize);
                }
            }
        }

        @JavascriptInterface
        public void toShare(final String urlString, final String imageUrl, final String title, final String description) {
        }

        @JavascriptInterface
        public void toShareByType(int shareType){
            zhl.common.utils.LogUtils.info("k_u", "toShare");
            if(onErrorExitActivity == null){
                return;
            }
        }

        /**
         * With needCallNative above 0, share content is fetched from the server under a stoppable
         * loading dialog, with needCallNative as the request parameter. Otherwise the four given
         * fields must all be non-empty and are cached as one share entry. In both paths each share
         * URL gets the English subject id appended before caching. Nothing happens without a host
         * activity.
         */
        @JavascriptInterface
        public void toCallShare(final String shareUrl, final String imageUrl, final String title, final String description, final int[] shareTypeArray, final int needCallNative
                , String positionName, String positionBusinessName) {
            try {
                if (onErrorExitActivity == null) {
                    return;
                }
                if (needCallNative > 0) {
                    //调用原生请求分享接口
                    onErrorExitActivity.executeLoadingCanStop(RequestFactory.create(PocDefaultActivity.SHARE_CONFIG_REQUEST, needCallNative), new RequestCallback() {
                        @Override
                        public void onSuccess(Request request, AbsResult r) {

                            // On success, each entry's share_url gets the subject appended and the
                            // whole list is cached; a null or empty list gives a retry toast. The
                            // loading dialog is hidden for every result.
                            if (r.getR()) {
                                List<SocializeShareEntity> shareEntities;
                                switch (request.getType()) {
                                    case PocDefaultActivity.SHARE_CONFIG_REQUEST:
                                        shareEntities = (List<SocializeShareEntity>) r.getT();
                                        if (shareEntities != null && shareEntities.size() > 0) {
                                            for (SocializeShareEntity entity:shareEntities){
                                                entity.share_url = ShareUrlUtils.appendSubjectToUrl(entity.share_url,SubjectEnum.ENGLISH.getSubjectId());
                                            }
                                            ShareDataCache.saveList(shareEntities);
                                        } else {
                                            onErrorExitActivity.toast("分享内容获取失败，请重试！");
                                        }
                                        break;
                                }
                            } else {
                                onErrorExitActivity.toast(r.getMsg());
                            }
                            onErrorExitActivity.hideLoadingDialog();
                        }

                        @Override
                        public void onFailure(Request request, String msg) {
                            onErrorExitActivity.hideLoadingDialog();
                            onErrorExitActivity.toast(msg);
                        }
                    });
                } else {
                    if(DisplayUtils.isEmpty(shareUrl) || DisplayUtils.isEmpty(imageUrl) || DisplayUtils.isEmpty(title) || DisplayUtils.isEmpty(description)){
                        return;
                    }
                    SocializeShareEntity shareEntity = new SocializeShareEntity();
                    shareEntity.share_url = shareUrl;
                    // This assignment replaces the one above, so the cached URL is always the one
                    // with the subject appended.
                    shareEntity.share_url = ShareUrlUtils.appendSubjectToUrl(shareUrl,SubjectEnum.ENGLISH.getSubjectId());
                    shareEntity.image_url = imageUrl;
                    shareEntity.title = title;
                    shareEntity.content = description;
                    ShareDataCache.saveEntity(shareEntity);

                    ProgressWebView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            if (shareTypeArray != null && shareTypeArray.length > 0) {
                                int platformCount = shareTypeArray.length;
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void oralEvaluation(String json) {

        }

        /**
         * 下载并分享 pdf 文件
         *
         * @param images   文件地址
         * @param scale
         * @param fileName 文件名，为空时使用当前时间
         * @param callback
         */
        @JavascriptInterface
        public void toSharePdf(String images, String scale, final String fileName, final String callback) {
            // images is the download URL of the file. An empty or null fileName is replaced by the
            // current millisecond count, so the saved file is that number plus .pdf.
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    String name = fileName;
                    if (TextUtils.isEmpty(fileName)) {
                        name = String.valueOf(System.currentTimeMillis());
                    }

                    shareFile(images, name, ".pdf");
                }
            });
        }

        /**
         * 下载并分享文件
         *
         * @param filePath
         * @param fileName
         * @param suffix
         */
        @JavascriptInterface
        public void toShareFile(final String filePath, final String fileName, final String suffix) {
            // Runs shareFile on the UI thread; fileName and suffix together name the saved and
            // shared file.
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    shareFile(filePath, fileName, suffix);
                }
            });
        }

        /**
         * Saves sourceUrl to ShareFile/fileName+suffix through the queued download library. On
         * completion it calls the page's completeState with the three arguments quoted as strings.
         * A target that resolves outside ShareFile ends the call with no answer to the page.
         */
        @JavascriptInterface
        public void toDownloadFile(final String sourceUrl, final String fileName, final String suffix) {
            LogUtils.print("执行toDownloadFile：" + fileName);
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    FileDownloadListener downloadListener = new FileDownloadListener() {
                        @Override
                        protected void completed(BaseDownloadTask task) {
                            LogUtils.error("流利说下载成功:" + fileName);
                            loadUrl("javascript:if(typeof(completeState)=='function'){completeState('" + sourceUrl + "','" + fileName + "','" + suffix + "');}");
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                            LogUtils.error("流利说下载警告:" + fileName);
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            LogUtils.error("流利说下载出错:" + fileName + "," + e.getMessage());
                            e.printStackTrace();
                        }
                    };
                    final String sourcePath = DisplayUtils.getStorageRoot() + "/jjlx/file/ShareFile/" + fileName + suffix;
                    if (!isInsideDir(new File(DisplayUtils.getStorageRoot() + "/jjlx/file/ShareFile/"), new File(sourcePath))) {
                        return;
                    }
                    LogUtils.print("执行toDownloadFile-下载目录：" + sourcePath + " ,URL=" + sourceUrl);
                    // The library is set up with the host activity before each task is created.
                    // The task is enqueued with progress callbacks off, and then the queue bound
                    // to this listener is started.
                    com.liulishuo.filedownloader.FileDownloader.setup(onErrorExitActivity);
                    com.liulishuo.filedownloader.FileDownloader.getImpl().create(sourceUrl).setPath(sourcePath).setCallbackProgressTimes(0).setListener(downloadListener).asInQueueTask().enqueue();
                    com.liulishuo.filedownloader.FileDownloader.getImpl().start(downloadListener, false);
                }
            });
        }

        @JavascriptInterface
        public void toOpenFile(final String filePath, final String suffix) {
            LogUtils.print("执行toOpenFile：" + filePath);
            // Opens a local file in another app. The extension comes from suffix when given, with
            // a leading dot removed, or else from the path. It is lowercased for the MIME lookup,
            // and an unknown type falls back to application/octet-stream. Example: suffix .PDF
            // gives pdf and application/pdf. An empty path returns silently; a missing file shows
            // a toast.
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(filePath)) {
                        return;
                    }

                    File file = new File(filePath);
                    if (!file.exists()) {
                        Toast.makeText(OauthApplicationLike.getOauthApplicationContext(), "文件不存在", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // 1. 获取文件扩展名
                    String extension = "";
                    if (!TextUtils.isEmpty(suffix)) {
                        // 如果传入了后缀，使用传入的后缀
                        extension = suffix.startsWith(".") ? suffix.substring(1) : suffix;
                    } else {
                        // 从 URL 字符串中获取扩展名（兼容带查询参数和 #anchor）
                        extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
                    }

                    // 2. 获取 MIME 类型
                    String mimeType = null;
                    if (!TextUtils.isEmpty(extension)) {
                        String lowerCaseExt = extension.toLowerCase();
                        MimeTypeMap mime = MimeTypeMap.getSingleton();
                        mimeType = mime.getMimeTypeFromExtension(lowerCaseExt);
                    }

                    // 3. 构建 Intent
                    if (mimeType == null) {
                        // 如果无法确定 MIME 类型，尝试使用通用类型
                        mimeType = "application/octet-stream";
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK is needed because the activity is started from the application
                    // context, not from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // 4. Android 7.0+ 需要使用 FileProvider
                    Uri uri;
                    // On 7.0 and later a content URI is built with the package name plus
                    // .fileprovider as authority. If the file is outside the provider's configured
                    // paths, getUriForFile throws IllegalArgumentException and a file URI is used
                    // instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Android 7.0+ 使用 FileProvider
                        String authority = OauthApplicationLike.getOauthApplicationContext().getPackageName() + ".fileprovider";
                        try {
                            uri = FileProvider.getUriForFile(OauthApplicationLike.getOauthApplicationContext(), authority, file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } catch (IllegalArgumentException e) {
                            // 如果 FileProvider 配置不正确，尝试使用文件 URI（仅适用于应用内部文件）
                            uri = Uri.fromFile(file);
                        }
                    } else {
                        // Android 7.0 以下使用文件 URI
                        uri = Uri.fromFile(file);
                    }

                    intent.setDataAndType(uri, mimeType);

                    // 5. 尝试启动 Activity，处理可能的异常
                    try {
                        // A missing handler gives its own toast; any other launch failure gives a
                        // general failure toast.
                        OauthApplicationLike.getOauthApplicationContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // 如果没有找到可以处理该文件类型的应用
                        Toast.makeText(OauthApplicationLike.getOauthApplicationContext(), "未找到可打开此文件的应用", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        // 其他异常
                        Toast.makeText(OauthApplicationLike.getOauthApplicationContext(), "打开文件失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        /**
         * Parses a JSON list of files, keeps only entries whose name plus type resolves inside the
         * jjlx/file folder, and downloads them all through one listener. The page's completeState
         * and a toast follow once every kept file has finished or failed. Dropped entries are not
         * counted. An empty kept list creates no task, so nothing triggers the final report.
         */
        @JavascriptInterface
        public void toDownloadFiles(String filesJson) {
            Type type = new TypeToken<List<DownloadFileInfo>>() {
            }.getType();
            final List<DownloadFileInfo> parsedFiles = JsonHp.getGson().fromJson(filesJson, type);
            final List<DownloadFileInfo> downloadFiles = new ArrayList<>();
            if (parsedFiles != null) {
                File baseDir = new File(DisplayUtils.getSdcardRoot() + "/jjlx/file/");
                for (DownloadFileInfo info : parsedFiles) {
                    if (isInsideDir(baseDir, new File(DisplayUtils.getSdcardRoot() + "/jjlx/file/" + info.name + info.type))) {
                        downloadFiles.add(info);
                    }
                }
            }

            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    // One-element arrays let the anonymous listener change the counter and the
                    // failure flag, which must be effectively final.
                    final int[] completedCount = {0};
                    final boolean[] failed = {false};
                    FileDownloadListener downloadListener = new FileDownloadListener() {
                        @Override
                        protected void completed(BaseDownloadTask task) {
                            // The final report fires exactly once, when the count reaches the list
                            // size. Example: three files with one error count 1, 2, 3 and then
                            // toast 文件下载失败, because failed was set.
                            synchronized (lock) {
                                completedCount[0]++;
                                if (completedCount[0] == downloadFiles.size()) {
                                    onErrorExitActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadUrl("javascript:if(typeof(completeState)=='function'){completeState();}");
                                            onErrorExitActivity.toast(failed[0] ? "文件下载失败" : "文件已经下载到：" + DisplayUtils.getSdcardRoot() + "/jjlx/file/");
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                            LogUtils.error("多个流利说下载警告:");
                        }

                        // An error sets the flag and then counts as a completion, so a failed file
                        // still moves the counter toward the final report.
                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            e.printStackTrace();
                            failed[0] = true;
                            completed(task);
                        }
                    };
                    for (DownloadFileInfo data : downloadFiles) {
                        String path = DisplayUtils.getSdcardRoot() + "/jjlx/file/" + data.name + data.type;
                        com.liulishuo.filedownloader.FileDownloader.setup(onErrorExitActivity);
                        com.liulishuo.filedownloader.FileDownloader.getImpl().create(data.dispatch_url).setPath(path).setCallbackProgressTimes(0).setListener(downloadListener).asInQueueTask().enqueue();
                    }
                    com.liulishuo.filedownloader.FileDownloader.getImpl().start(downloadListener, false);
                }
            });
        }

        @JavascriptInterface
        public void saveImageToGallery(final String imageBase64, final String fileName) {
            // Decodes the base64 text into a bitmap and asks ImageSaver to store it as
            // web_img_<fileName>.jpg, passing this view. Any exception reports 0 to the page
            // through saveImageComplete.
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap bitmap = DisplayUtils.loadBitmap(imageBase64);
                        ImageSaver.saveToGallery(onErrorExitActivity, bitmap, "web_img_" + fileName + ".jpg", ProgressWebView.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        saveImageComplete("0");
                    }

                }
            });
        }

        /**
         * Works only when the host is a CommonWebViewActivity: the URL opens in a new one and the
         * current one finishes, so going back does not return here.
         */
        @JavascriptInterface
        public void redirectWebUrl(final String url) {
            if (onErrorExitActivity == null || ! (onErrorExitActivity instanceof CommonWebViewActivity)) {
                return;
            }
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    CommonWebViewActivity.start(onErrorExitActivity,url,true);
                    onErrorExitActivity.finish();
                }
            });
        }

        @JavascriptInterface
        public void schoolDataSelectedFinished() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        /**
         * Returns synchronously on the bridge thread; pages outside APP_PAGE_ORIGIN get an empty
         * string instead of the token.
         */
        @JavascriptInterface
        public String getLocalToken() {
            return isAppPage() ? OauthApplicationLike.getToken().access_token : "";
        }

        /**
         * Calls alreadyLogin with the token only for a logged-in user on an app page. Every other
         * case, including a logged-in user on an outside page, gets notLogin().
         */
        @JavascriptInterface
        public void isLogin() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (OauthApplicationLike.isLogin() && isAppPage()) {
                        loadUrl("javascript:alreadyLogin('" + OauthApplicationLike.getToken().access_token + "')");
                    } else {
                        loadUrl("javascript:notLogin()");
                    }
                }
            });
        }

        @JavascriptInterface
        public void showLogin() {

        }

        @JavascriptInterface
        public void goErrorReviewPaper(final String reviewPaper) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    RspWrongBookEntity.ReviewPaper reviewPaperEntity = GsonUtils.getGson().fromJson(reviewPaper, RspWrongBookEntity.ReviewPaper.class);
                }
            });
        }

        @JavascriptInterface
        public void downloadAuxiliaryResources(String jsonData) {

        }

        @JavascriptInterface
        public void toShareWechatTimeLineByImageUrl(final String shareJson) {
        }

        @JavascriptInterface
        public void recharge(final int businessId, final int theirId, final int spaceType, final int tag, final int childId,
                             final int comeFrom, final int price, final int isMonthLy) {
            isRecharge = true;
        }

        @JavascriptInterface
        public void recharge(final int businessId, final int theirId, final int spaceType,
                             final int tag, final int childId, final int comeFrom,
                             final int price, final int isMonthLy, final String simpName, final int vipType) {
            isRecharge = true;
        }

        /**
         * A token of -1 replays the jump saved by saveJumpOp, if there is one, and clears it so it
         * runs only once. Any other token is posted as AfterActivateEvent and the host activity is
         * finished.
         */
        @JavascriptInterface
        public void afterActivateSuccess(final String token) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (token.equals("-1")) {
                        if (!TextUtils.isEmpty(jump_op_data)) {
                            openActivity(-1, jump_op_data);
                            jump_op_data = "";
                        }
                    } else {
                        AfterActivateEvent event = new AfterActivateEvent(token);
                        de.greenrobot.event.EventBus.getDefault().post(event);

                        if (onErrorExitActivity != null) {
                            onErrorExitActivity.finish();
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void globalPlayAudio(final String audioJson) {

            if (TextUtils.isEmpty(audioJson)) {
                return;
            }
        }

        @JavascriptInterface
        public void globalPlayAudioShow(final String audioJson) {

            if (TextUtils.isEmpty(audioJson)) {
                return;
            }
        }

        @JavascriptInterface
        public void refreshNoteList() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @JavascriptInterface
        public void gotoRecitePage(final String audioJson) {

            if (TextUtils.isEmpty(audioJson)) {
                return;
            }
        }

        /**
         * Opens the URL in a new CommonWebViewActivity, passing whether a title bar is needed and
         * whether to judge landscape.
         */
        @JavascriptInterface
        public void openNewWebView(String url, boolean isNeedTitle, boolean judgLandScape) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    CommonWebViewActivity.startJudgeLandScape(getContext(), url, isNeedTitle,judgLandScape);
                }
            });
        }

        /**
         * After a recharge, marked by both flags, the next call clears the flags and goes back or
         * finishes instead of opening the URL. Otherwise the URL opens in a new
         * CommonWebViewActivity.
         */
        @JavascriptInterface
        public void openNewWebView(String url, boolean isNeedTitle) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (rechargeSuccess && isRecharge) {
                        rechargeSuccess = false;
                        isRecharge = false;
                        // The back step is posted once more, so it runs after the current UI task
                        // has finished.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                zhl.common.utils.LogUtils.info("k_u", "goBack");
                                if (canGoBack()) {
                                    ProgressWebView.this.goBack();
                                } else {
                                    if (onErrorExitActivity != null)
                                        onErrorExitActivity.finish();
                                }
                            }
                        });
                    } else {
                        CommonWebViewActivity.start(getContext(), url, isNeedTitle);
                    }
                }
            });
        }

        /**
         * Stores the raw JSON in the shared static field. afterActivateSuccess("-1") later hands
         * it to openActivity.
         */
        @JavascriptInterface
        public void saveJumpOp(final String jsonData) {
            jump_op_data = jsonData;
        }

        @JavascriptInterface
        public void getBooksInfo(String a, String b, String c) {
            LogUtils.print("交互执行getBooksInfo：" + a + "," + b + "," + c);
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        /**
         * Answers with grantedCameraPermission() or notGrantedCameraPermission(); the user is not
         * asked for anything here.
         */
        @JavascriptInterface
        public void checkCameraPermission() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (ContextCompat.checkSelfPermission(onErrorExitActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        loadUrl("javascript:grantedCameraPermission()");
                    } else {
                        loadUrl("javascript:notGrantedCameraPermission()");
                    }
                }
            });
        }

        @JavascriptInterface
        public void checkRecordAudioPermission() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (ContextCompat.checkSelfPermission(onErrorExitActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        loadUrl("javascript:grantedRecordAudioPermission()");
                    } else {
                        loadUrl("javascript:notGrantedRecordAudioPermission()");
                    }
                }
            });
        }

        /**
         * The payload's words field is a JSON string in its own right, so it is parsed a second
         * time into a word list. Without camera permission, a purpose dialog is then shown on the
         * host's fragment manager.
         */
        @JavascriptInterface
        public void checkResultByCamera(final String json) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    Type type = new TypeToken<WebWordAiEntity>() {
                    }.getType();
                    WebWordAiEntity entity = JsonHp.getGson().fromJson(json, type);
                    type = new TypeToken<List<ReciteWordEntity>>() {
                    }.getType();
                    List<ReciteWordEntity> words = JsonHp.getGson().fromJson(entity.words, type);
                    if (ContextCompat.checkSelfPermission(onErrorExitActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        PermissionPurposeDialog permissionStorageDialog = PermissionPurposeDialog.newInstance("开启相机权限", "如需正常使用该功能需开启相机权限用于拍照", new PermissionPurposeDialog.HandleListener() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {

                            }
                        });
                        permissionStorageDialog.show(onErrorExitActivity.getSupportFragmentManager());
                    }

                }
            });
        }

        @JavascriptInterface
        public void showMedalDialog(final String title, final String content, final int fromType) {
        }

        /**
         * Cancels the audio download started by downloadAudioFile; with none started, the method
         * returns at once.
         */
        @JavascriptInterface
        public void clearDownload() {
            if (downloader == null) {
                return;
            }
            downloader.cancel();
        }

        /**
         * Streams audioUrl directly with the shared player and sends no progress ticks. Its
         * listener reports only stop and finish through the named page functions, and it replaces
         * any listener set by setupAudioPlayer.
         */
        @JavascriptInterface
        public void playAudioForOnlineWithUrl(final String audioUrl, final String finishCallback, final String stopCallback) {
            audioPlayer = MediaPlayerController.getInstance();
            audioPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {
                @Override
                public void start() {

                }

                @Override
                public void pause() {

                }

                @Override
                public void stop() {
                    ProgressWebView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            loadUrl("javascript:if(typeof(" + stopCallback + ")=='function'){" + stopCallback + "();}");
                        }
                    });
                }

                @Override
                public void complete() {
                    ProgressWebView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            loadUrl("javascript:if(typeof(" + finishCallback + ")=='function'){" + finishCallback + "();}");
                        }
                    });
                }
            });
            audioPlayer.playUrl(audioUrl, null, 0);
        }

        /**
         * Plays the right-answer sound when isRight is 1 and the wrong-answer sound for any other
         * value. Each call builds a new SoundPool with up to 10 streams and releases the previous
         * pool.
         */
        @JavascriptInterface
        public void playQsAnswerAudio(final int isRight) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (onErrorExitActivity == null) {
                        return;
                    }
                    SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
                    if (answerSoundPool != null) {
                        answerSoundPool.release();
                    }
                    answerSoundPool = soundPool;
                    if (isRight == 1) {
                        final int soundId = soundPool.load(onErrorExitActivity, R.raw.right_sound, 1);
                        // play is called only once loading has completed, because a sample cannot
                        // play before it is loaded. The arguments are 0.5 left volume, 0.7 right
                        // volume, priority 3, no loop and normal rate.
                        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                            @Override
                            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                                soundPool.play(soundId, 0.5f, 0.7f, 3, 0, 1);
                            }
                        });
                    } else {
                        final int soundId = soundPool.load(onErrorExitActivity, R.raw.wrong_sound, 1);
                        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                            @Override
                            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                                soundPool.play(soundId, 0.5f, 0.7f, 3, 0, 1);
                            }
                        });
                    }
                }
            });
        }

        /**
         * Requests landscape. If the device is not yet landscape when checked, orientation goes
         * back to the sensor two seconds later through unlockOrientationDelayed.
         */
        @JavascriptInterface
        public void forceLandScape() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    onErrorExitActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    if (!DisplayUtils.isLandscape(onErrorExitActivity)) {
                        unlockOrientationDelayed();
                    }
                }
            });
        }

        private void unlockOrientationDelayed() {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    onErrorExitActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
            }, 2000);
        }

        /**
         * Parses jsonData as a JumpOpEntity and lets JumpRouter navigate. Nothing happens without
         * a host or with empty data; a parse or routing error gives a toast.
         */
        @JavascriptInterface
        public void openActivity(final int moduleId, final String jsonData) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (onErrorExitActivity != null) {
                        if (!TextUtils.isEmpty(jsonData)) {
                            try {
                                JumpOpEntity jumpOpEntity = JSON.parseObject(jsonData, JumpOpEntity.class);
                                JumpRouter.handleJump(getContext(), jumpOpEntity,false);
                            } catch (Exception e) {
                                Toast.makeText(getContext(), "gson 格式有误！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void openAlbumWithMaxNum(String configJson, String callback) {
            // Posts so selectPicAndVideo parses the options and calls the listener on the UI
            // thread.
            ProgressWebView.this.post(() -> selectPicAndVideo(configJson, callback));
        }

        /**
         * Reads a required downloadUrl and an optional title and hands them to the epub listener
         * on the bridge thread. A missing downloadUrl is only logged.
         */
        @JavascriptInterface
        public void openEpub(String jsonData) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                Log.d("CommonWebViews", jsonData);
                String downloadUrl = jsonObject.getString("downloadUrl");
                String name = null;
                if (jsonObject.has("title")) {
                    name = jsonObject.getString("title");
                }
                if (mOpenEpubListener != null)
                    mOpenEpubListener.openEpub(downloadUrl, name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Hands the package list to WebActivityLauncher only when there is a host and at least one
         * name.
         */
        @JavascriptInterface
        public void openAnyActivity(String[] packageNames) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (onErrorExitActivity != null && packageNames != null && packageNames.length > 0) {
                        WebActivityLauncher.openApps(packageNames, onErrorExitActivity);
                    }
                }
            });
        }

        /**
         * Builds the list of missing permissions: camera if it is not granted, and both read and
         * write storage if write is not granted. The title and purpose text depend on which are
         * missing: camera and storage, camera only, or storage only. A dialog appears only when
         * something is missing.
         */
        @JavascriptInterface
        public void openNativeCustomerServices() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (onErrorExitActivity != null) {
                        List<String> permissions = new ArrayList<>();
                        int cameraPermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
                        int storagePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                            permissions.add(Manifest.permission.CAMERA);
                        }
                        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        String title;
                        String purpose;
                        // Example: with camera granted and storage missing, the first two checks
                        // fail and the third picks 开启存储权限 with the album purpose.
                        if (permissions.contains(Manifest.permission.CAMERA)
                                && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            title = "开启相机/存储权限";
                            purpose = "，其中相机权限用于拍照，存储权限用于访问相册";
                        } else {
                            title = "";
                            purpose = "";
                        }
                        if (permissions.contains(Manifest.permission.CAMERA)
                                && !permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            title = "开启相机权限";
                            purpose = "，用于拍照";
                        }
                        if (!permissions.contains(Manifest.permission.CAMERA)
                                && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            title = "开启存储权限";
                            purpose = "，用于访问相册";
                        }
                        if (permissions.size() > 0) {
                            PermissionPurposeDialog permissionDialog = PermissionPurposeDialog.newInstance(title, "如需正常使用客服功能，需" + title + purpose, new PermissionPurposeDialog.HandleListener() {
                                @Override
                                public void onLeftClick() {
                                }

                                @Override
                                public void onRightClick() {
                                }
                            });
                            permissionDialog.show(onErrorExitActivity.getSupportFragmentManager());
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void openWysBook(String jsonData) {
        }

        /**
         * The stored count starts at 0, so the first call ever answers '1' and every later call
         * answers '0'. The count grows by one on each call.
         */
        @JavascriptInterface
        public void appFirstStart(final String callback) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    int appFirstStartStatus = ExtraStore.get("web_call_appFirstStart_count", 0);
                    if (appFirstStartStatus == 0) {
                        loadUrl("javascript:if(typeof(" + callback + ")=='function'){" + callback + "('1');}");
                    } else {
                        loadUrl("javascript:if(typeof(" + callback + ")=='function'){" + callback + "('0');}");
                    }
                    ExtraStore.put("web_call_appFirstStart_count", appFirstStartStatus + 1);
                }
            });

        }

        /**
         * Copies on the bridge thread and shows the toast on the UI thread.
         */
        @JavascriptInterface
        public void copyFunc(String data) {
            ClipboardUtils.copyToClipboard("webview", data);
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    onErrorExitActivity.toast("复制成功");
                }
            });
        }

        @JavascriptInterface
        public void openEngNoteDetail(String noteJson) {
        }

        @JavascriptInterface
        public void toPrintImage(final boolean isCleanPrinter) {
        }

        @JavascriptInterface
        public void toPrintImage(String data, boolean isCleanPrinter) {
        }

        /**
         * 扫一扫
         */
        @JavascriptInterface
        public void webCallScanQrCode(){
            // Opens the scanner when camera permission is held. Otherwise a purpose dialog comes
            // first, and its confirm button requests the permission and opens the scanner once it
            // is granted. That path stores the PermissionUtil on the host, which must be a
            // CommonWebViewActivity. The scan result returns through
            // onEventMainThread(ScanResultEvent).
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if(ContextCompat.checkSelfPermission(onErrorExitActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                        PermissionPurposeDialog permissionStorageDialog = PermissionPurposeDialog.newInstance("开启相机权限","如需正常使用该功能需开启相机权限用于拍照", new PermissionPurposeDialog.HandleListener() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                ProgressWebView.this.post(()->((CommonWebViewActivity) onErrorExitActivity).permissionUtil = PermissionUtil.request(onErrorExitActivity, Manifest.permission.CAMERA, "相机权限", "扫码", () -> LivePreviewActivity.start(onErrorExitActivity)));
                            }
                        });
                        permissionStorageDialog.show(onErrorExitActivity.getSupportFragmentManager());
                    }else {
                        LivePreviewActivity.start(onErrorExitActivity);
                    }

                }
            });
        }

        @JavascriptInterface
        public void webCallScanQrCodeForLogin(String tip){
        }

        /**
         * ExtraStore defaults to true, so an unset value makes the page call setWhiteListLock(1).
         */
        @JavascriptInterface
        public void whiteListLock() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (ExtraStore.get("white_list_cache_key", true)) {
                        loadUrl("javascript:setWhiteListLock(1)");
                    } else {
                        loadUrl("javascript:setWhiteListLock(0)");
                    }
                }
            });
        }

        /**
         * 1 lets the sensor decide the orientation; every other value locks the screen to
         * portrait.
         */
        @JavascriptInterface
        public void isAutoScreenOrientation(final int orientation) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (orientation == 1) {
                        onErrorExitActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    } else {
                        onErrorExitActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }

                }
            });
        }

        /**
         * 调用微信支付
         *
         * @param wxPayDataJson
         */
        @JavascriptInterface
        public void executeWXPay(final String wxPayDataJson) {
            // Parses the order, registers the app id read from manifest meta-data, and sends a
            // WeChat PayReq built from the order fields, with the timestamp turned into a string.
            // Without WeChat installed, only a toast is shown. When a CHARGE_SUCCESS RechargeEvent
            // is later posted, onEventMainThread calls the page's wxPaySuccess.
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    WXPayEntity wxPayData = JsonHp.getGson().fromJson(wxPayDataJson, WXPayEntity.class);
                    IWXAPI api = WXAPIFactory.createWXAPI(onErrorExitActivity, DisplayUtils.getMetaData("WXAPP_ID", onErrorExitActivity));
                    api.registerApp(DisplayUtils.getMetaData("WXAPP_ID", onErrorExitActivity));
                    if (!api.isWXAppInstalled()) {
                        onErrorExitActivity.toast("您还没有安装微信，请先安装微信");
                        return;
                    }

                    PayReq request = new PayReq();
                    request.appId = wxPayData.getApp_id();
                    request.partnerId = wxPayData.getPartner_id();
                    request.prepayId = wxPayData.getPrepay_id();
                    request.nonceStr = wxPayData.getNoncestr();
                    request.timeStamp = "" + wxPayData.getTimestamp();
                    request.packageValue = wxPayData.getPackage_value();
                    request.sign = wxPayData.getSign();
                    api.sendReq(request);
                }
            });

        }

        @JavascriptInterface
        public void executeAlipay(String orderInfo) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                        }
                    };
                    thread.start();
                }
            });
        }

        /**
         * Opens the system details page for this app, addressed by a package: URI.
         */
        @JavascriptInterface
        public void openPhoneSettingPageNotifyCationPage() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    Uri mPackageUri = Uri.parse("package:" + getContext().getPackageName());
                    Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, mPackageUri);
                    getContext().startActivity(mIntent);
                }
            });
        }

        /**
         * Sends JSON holding versionCode and versionName with a V prefix. If the package lookup
         * fails, the error is logged and the page gets no answer.
         */
        @JavascriptInterface
        public void getVersionCode(final String callback) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    PackageManager manager = getContext().getPackageManager();
                    int versionCode;
                    String version;

                    try {
                        PackageInfo info = manager.getPackageInfo(getContext().getPackageName(), 0);
                        versionCode = info.versionCode;
                        version = info.versionName;

                        VersionEntity versionEntity = new VersionEntity();
                        versionEntity.versionCode = versionCode;
                        versionEntity.version = "V" + version;
                        String data = new Gson().toJson(versionEntity);
                        loadUrl("javascript:if(typeof(" + callback + ")=='function'){" + callback + "('" + data + "');}");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Answers '2' for Wi-Fi, '1' for mobile data and '0' for neither. Wi-Fi is checked first,
         * so it wins when both are connected.
         */
        @JavascriptInterface
        public void getNetworkStatus(final String callback) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (NetworkUtil.isWifiConnected(getContext())) {
                        loadUrl("javascript:if(typeof(" + callback + ")=='function'){" + callback + "('2');}");
                    } else if (NetworkUtil.isMobileConnected(getContext())) {
                        loadUrl("javascript:if(typeof(" + callback + ")=='function'){" + callback + "('1');}");
                    } else {
                        loadUrl("javascript:if(typeof(" + callback + ")=='function'){" + callback + "('0');}");
                    }
                }
            });
        }

        /**
         * Always returns 2; getNetworkStatus is the method that actually checks the connection.
         */
        @JavascriptInterface
        public int getNetType() {
            return 2;
        }

        @JavascriptInterface
        public String getPhoneModel() {

            return Build.MODEL;
        }

        /**
         * Estimates the screen diagonal in inches from pixel size and dpi and treats 7 or more as
         * a tablet. Example: 1200 by 1920 pixels at 240 dpi gives 5 and 8 inches, sqrt(25 + 64) ≈
         * 9.4, so the page gets isPadJS(1).
         */
        @JavascriptInterface
        public void isPad() {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
            double y = Math.pow(dm.heightPixels / dm.ydpi, 2);

            boolean isTablet = Math.sqrt(x + y) >= 7.0;
            ProgressWebView.this.post(() -> notifyPadMode(isTablet));

        }

        @JavascriptInterface
        public void setLightStatusBarColor(final boolean isLight) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (progressWebViewListener != null) {
                        progressWebViewListener.setLightStatusBarColor(isLight);
                    }
                }
            });
        }

        /**
         * Returns 0 in landscape; otherwise 8 dp converted to pixels at the application's density.
         */
        @JavascriptInterface
        public int getStatusBarFrameCallbackFunction() {
            int statusBarHeight = 0;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                statusBarHeight = 0;
            } else {
                statusBarHeight = DensityUtils.dp2px(OauthApplicationLike.getOauthApplicationContext(), 8f);
            }
            return statusBarHeight;
        }

        /**
         * Bottom safe area from DisplayUtils, based on the app-wide bottomSafeAreaHeight.
         */
        @JavascriptInterface
        public int getBottomBarFrameCallbackFunction() {
            return DisplayUtils.getBottomSafeArea(getContext(), OwnApplicationLike.bottomSafeAreaHeight);
        }

        /**
         * Returns 1 when the stored update flag is set and 2 otherwise. When de is 2 and there is
         * no update, the user also sees an up-to-date toast.
         */
        @JavascriptInterface
        public int checkApkVersion(int de) {
            boolean hasUpdate = SpUtils.getBoolean(onErrorExitActivity, "KEY_IS_APK_UPDATE", false);
            if (hasUpdate) {
                return 1;
            } else {
                if (de == 2) {
                    onErrorExitActivity.toast("当前已经是最新版本");
                }
                return 2;
            }
        }

        /**
         * Opens this app's page in an app market through a market: URI. When no market can take
         * it, a toast names the app instead.
         */
        @JavascriptInterface
        public void goToAppStore() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    String url = "market://details?id=" + getContext().getPackageName();

                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        onErrorExitActivity.startActivity(intent);
                    } catch (Exception e) {
                        onErrorExitActivity.toast("找不到应用市场,无法对" + AppMarketUtils.getAppName(getContext()) + "评分");
                    }
                }
            });
        }

        /**
         * Builds the member center URL with the English subject and a source label and opens it in
         * a new CommonWebViewActivity.
         */
        @JavascriptInterface
        public void enterMemberCenter() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    String memberCenterUrl = ShareUrlUtils.appendSubjectAndUser(AppPaths.MEMBER_URL,SubjectEnum.ENGLISH.getSubjectId(),"广告和其他");
                    CommonWebViewActivity.start(onErrorExitActivity, memberCenterUrl, true);
                }
            });
        }

        /**
         * Routes through JumpRouter with op type 134 and the given sourceId.
         */
        @JavascriptInterface
        public void enterUserCenter(int sourceId) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    JumpOpEntity jumpOpEntity = new JumpOpEntity();
                    jumpOpEntity.op_type = 134;
                    jumpOpEntity.source_id = sourceId;
                    JumpRouter.handleJump(getContext(), jumpOpEntity,false);
                }
            });
        }

        /**
         * Forwards the page's string to the photo listener, which receives it as funName; nothing
         * happens without a PhotoListener.
         */
        @JavascriptInterface
        public void getImageCardCode(final String data) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (photoListener != null) {
                        photoListener.getImageCardCode(data);
                    }
                }
            });
        }

        @JavascriptInterface
        public void openPhotoLibrary(final String data) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (photoListener != null) {
                        photoListener.openPhotoLibrary(data);
                    }
                }
            });
        }

        @JavascriptInterface
        public void openCamera(final String data) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (photoListener != null) {
                        photoListener.openCamera(data);
                    }
                }
            });
        }

        /**
         * Passes the time limit and callback name to the video listener; nothing happens without a
         * VideoRecordListener.
         */
        @JavascriptInterface
        public void openRecordVideo(final int time, final String callback) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (videoListener != null) {
                        videoListener.openRecordVideo(time, callback);
                    }
                }
            });
        }

        @JavascriptInterface
        public void openVideoWithAlbum(final int time, final String callback) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (videoListener != null) {
                        videoListener.openVideoWithAlbum(time, callback);
                    }
                }
            });
        }

        /**
         * 刷新wysbook
         * @param bookInfo
         */
        @JavascriptInterface
        public void refreshWysBook(String bookInfo){
            // Runs on the bridge thread and passes the raw book info to WysBookUtils.
            WysBookUtils.refresh(getContext(),bookInfo);
        }

        /**
         * Only the video path and the two callback names are copied into the upload entity for the
         * video listener.
         */
        @JavascriptInterface
        public void uploadTaskWithFilePath(final String videoPath, final String symboy, final String aida, final String channelId,
                                           final String resultInfo, final String progressCallbackFunction, final String resultCallbackFunction) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (videoListener != null) {
                        WebUploadEntity entity = new WebUploadEntity();
                        entity.path = videoPath;
                        entity.progressCallbackFunction = progressCallbackFunction;
                        entity.resultCallbackFunction = resultCallbackFunction;

                        videoListener.uploadVideo(entity);
                    }
                }
            });
        }

        /**
         * Parses the upload config and uploads through BosUploader. On either result, the
         * identifier is parsed as a JSIdEntity object when it is object-shaped JSON; otherwise the
         * raw string is kept. The page's callback then receives the identifier and the URL, which
         * is empty on failure.
         */
        @JavascriptInterface
        public void uploadTaskToBosWithConfigureJson(final String configJson, final String unused, final String callback) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    Gson gson = new Gson();
                    JSMediaParamEntity mediaParam = gson.fromJson(configJson, JSMediaParamEntity.class);
                    BosUploader.uploadFile("TypeCommon", mediaParam, new BosUploader.UploadCallback() {
                        @Override
                        public void onFailure(String message) {
                            try {
                                JSIdEntity idEntity = gson.fromJson(mediaParam.identifier, JSIdEntity.class);
                                JSUploadTypeEntity<JSIdEntity> result = new JSUploadTypeEntity<>();
                                result.identifier = idEntity;
                                result.url = "";
                                String resultJson = gson.toJson(result);
                                loadUrl("javascript:if(typeof(" + callback + ")=='function'){" + callback + "('" + resultJson + "');}");
                            } catch (JsonSyntaxException e) {
                                JSUploadTypeEntity<String> result = new JSUploadTypeEntity<>();
                                result.identifier = mediaParam.identifier;
                                result.url = "";
                                String resultJson = gson.toJson(result);
                                loadUrl("javascript:if(typeof(" + callback + ")=='function'){" + callback + "('" + resultJson + "');}");
                            }
                        }

                        @Override
                        public void onSuccess(String url) {
                            try {
                                JSIdEntity idEntity = gson.fromJson(mediaParam.identifier, JSIdEntity.class);
                                JSUploadTypeEntity<JSIdEntity> result = new JSUploadTypeEntity<>();
                                result.identifier = idEntity;
                                result.url = url;
                                String resultJson = gson.toJson(result);
                                loadUrl("javascript:if(typeof(" + callback + ")=='function'){" + callback + "('" + resultJson + "');}");
                            } catch (JsonSyntaxException e) {
                                JSUploadTypeEntity<String> result = new JSUploadTypeEntity<>();
                                result.identifier = mediaParam.identifier;
                                result.url = url;
                                String resultJson = gson.toJson(result);
                                loadUrl("javascript:if(typeof(" + callback + ")=='function'){" + callback + "('" + resultJson + "');}");
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void getDatasFromDBCommon(final String keyList) {

        }

        @JavascriptInterface
        public void clearDatasDBCommon(final String keyList) {

        }

        @JavascriptInterface
        public void saveDatasToDBCommon(final String keyArr, final String[] values) {

        }

        /**
         * Stores the token under token_key in ExtraStore on the bridge thread; it does not change
         * the Authorization header or the cookie.
         */
        @JavascriptInterface
        public void setUserToken(final String token) {
            LogUtils.print("执行setUserToken");
            ExtraStore.put("token_key", token);
        }

        /**
         * Stored for the host to read through videoWidth and videoHeight.
         */
        @JavascriptInterface
        public void setVideoSize(final int w, final int h) {
            videoWidth = w;
            videoHeight = h;
        }

        /**
         * Enables pinch zoom with a wide viewport, without the on-screen zoom buttons, and
         * switches to single-column layout.
         */
        @JavascriptInterface
        public void setZoomEnable() {
            getSettings().setSupportZoom(true);          //支持缩放
            getSettings().setUseWideViewPort(true);
            getSettings().setLoadWithOverviewMode(true);
            getSettings().setBuiltInZoomControls(true);
            getSettings().setDisplayZoomControls(false);

            getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        }

        /**
         * Sets the window brightness, which WindowManager.LayoutParams reads on a 0 to 1 scale,
         * with negative values meaning the default.
         */
        @JavascriptInterface
        public void setBrightness(final float brightness) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {

                    WindowManager.LayoutParams lp = onErrorExitActivity.getWindow().getAttributes();
                    lp.screenBrightness = brightness;
                    onErrorExitActivity.getWindow().setAttributes(lp);

                }
            });
        }

        /**
         * Reads system brightness on its 0 to 255 scale and divides it by 255, rounding half up to
         * one decimal. Examples: 128 gives 0.5 and 153 gives 0.6. A missing setting gives 0.0.
         */
        @JavascriptInterface
        public void getBrightnessCallbackFunction(final String callback) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    int nowSystemBright = 0;
                    try {
                        nowSystemBright = Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                        nowSystemBright = 0;
                    }
                    BigDecimal bigDecimalBright = new BigDecimal(String.valueOf(nowSystemBright));
                    BigDecimal bigDecimalDividend = new BigDecimal(255);
                    // 保留一位小数
                    float currentBright = bigDecimalBright.divide(bigDecimalDividend, 1, BigDecimal.ROUND_HALF_UP).floatValue();

                    loadUrl("javascript:if(typeof(" + callback + ")=='function'){" + callback + "('" + currentBright + "');}");
                }
            });
        }

        /**
         * Finishes the host activity directly from the bridge call, if there is a host.
         */
        @JavascriptInterface
        public void getReturn() {

            zhl.common.utils.LogUtils.info("k_u", "getReturn");
            if (onErrorExitActivity != null) {
                onErrorExitActivity.finish();
            }
        }

        @JavascriptInterface
        public void purchasesenddatatoapp(final String data) {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @JavascriptInterface
        public void refreshMathExamScore() {
        }

        @JavascriptInterface
        public void getSearchQuesKeywords() {
        }

        /**
         * Always answers 20.
         */
        @JavascriptInterface
        public int getBusinessId() {
            return 20;
        }

        /**
         * Parses the video JSON on the bridge thread; a malformed payload is logged, and nothing
         * is posted.
         */
        @JavascriptInterface
        public void playStudyVideo(String json) {
            try {
                Type type = new TypeToken<BookVideoEntity>() {
                }.getType();

                final BookVideoEntity videoEntity = JsonHp.getGson().fromJson(json, type);
                zhl.common.utils.LogUtils.debug(json);
                ProgressWebView.this.post(() -> onPlayStudyVideo());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private static void onPlayStudyVideo() {
        }

        /**
         * 开启关闭软键盘
         *
         * @param len
         */
        @JavascriptInterface
        public void openOrCloseSoftKeyboard(final int len) {
            // len 1 shows the soft keyboard for this view; any other value hides it using this
            // view's window token.
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (len == 1) {
                        InputMethodManager imm = (InputMethodManager) onErrorExitActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            //webview显示软键盘
                            imm.showSoftInput(ProgressWebView.this, 0);
                        }
                    } else {
                        InputMethodManager imm = (InputMethodManager) onErrorExitActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            //webview手动取消软键盘
                            imm.hideSoftInputFromWindow(ProgressWebView.this.getWindowToken(), 0);
                        }
                    }
                }
            });
        }

        /**
         * 注册通知
         *
         * @param noticeName
         */
        @JavascriptInterface
        public void registNotifyWithNotifyTag(final String noticeName) {
            // Posts a type-3 NotifyEvent that carries the tag.
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    NotifyEvent notifyEvent = new NotifyEvent(3);
                    notifyEvent.notifyTag = noticeName;
                    de.greenrobot.event.EventBus.getDefault().post(notifyEvent);
                }
            });
        }

        /**
         * 发布通知
         *
         * @param noticeName
         * @param callBackName
         */
        @JavascriptInterface
        public void postNotiyNameTagAndJsFunction(final String noticeName, final String callBackName) {
            // Posts a type-2 NotifyEvent whose function string is prefixed with javascript:, so it
            // can be passed straight to loadUrl.
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    NotifyEvent notifyEvent = new NotifyEvent(2);
                    notifyEvent.jsFunction = "javascript:" + callBackName;
                    notifyEvent.notifyTag = noticeName;
                    de.greenrobot.event.EventBus.getDefault().post(notifyEvent);

                }
            });
        }

        /**
         * Posts the user info refresh to UserDataRefresher on the UI thread.
         */
        @JavascriptInterface
        public void updateUserInfo() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    UserDataRefresher.fetchUserInfo();
                }
            });
        }

        @JavascriptInterface
        public void setRequestedOrientation(int orientation) {
        }

        @JavascriptInterface
        public void notifyNativeToSaveStudyRecord(final String jsonData) {
        }

        /**
         * Answers grantedRecordAudioPermission() at once when the microphone permission is held.
         * Otherwise a purpose dialog is shown, and its confirm button requests the permission
         * through PermissionUtil, stored on the host, which must be a CommonWebViewActivity. The
         * page is answered only when the grant succeeds.
         */
        @JavascriptInterface
        public void toGrantedRecordAudioPermission(){
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if(ContextCompat.checkSelfPermission(onErrorExitActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED){
                        PermissionPurposeDialog permissionStorageDialog = PermissionPurposeDialog.newInstance("开启麦克风权限","如需正常使用该功能需开启麦克风权限用于录音", new PermissionPurposeDialog.HandleListener() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                ((CommonWebViewActivity) onErrorExitActivity).permissionUtil = PermissionUtil.request(onErrorExitActivity, Manifest.permission.RECORD_AUDIO, "录音权限", "录音", () -> {loadUrl("javascript:grantedRecordAudioPermission()");
                                });
                            }
                        });
                        permissionStorageDialog.show(onErrorExitActivity.getSupportFragmentManager());
                    }else {
                        loadUrl("javascript:grantedRecordAudioPermission()");
                    }
                }
            });
        }
        /**
         * Works like the microphone version, for the camera: the answer is
         * grantedCameraPermission(), given at once or after a successful request.
         */
        @JavascriptInterface
        public void toGrantedCameraPermission(){
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if(ContextCompat.checkSelfPermission(onErrorExitActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                        PermissionPurposeDialog permissionStorageDialog = PermissionPurposeDialog.newInstance("开启相机权限","如需正常使用该功能需开启相机权限用于拍照", new PermissionPurposeDialog.HandleListener() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                ((CommonWebViewActivity) onErrorExitActivity).permissionUtil = PermissionUtil.request(onErrorExitActivity, Manifest.permission.CAMERA, "相机权限", "拍照", () -> {
                                    loadUrl("javascript:grantedCameraPermission()");
                                });
                            }
                        });
                        permissionStorageDialog.show(onErrorExitActivity.getSupportFragmentManager());
                    }else {
                        loadUrl("javascript:grantedCameraPermission()");
                    }
                }
            });
        }

        /**
         * Forwards to the listener's showAppTask on the UI thread.
         */
        @JavascriptInterface
        public void showAppTask() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (progressWebViewListener != null) {
                        progressWebViewListener.showAppTask();
                    }
                }
            });
        }

        /**
         * 开启键盘监听事件
         */
        @JavascriptInterface
        public void observeKeyboard(int isOpen){
            // 1 adds the host's keyboard observer and anything else removes it; the host must be a
            // CommonWebViewActivity.
            if (isOpen == 1) {
                ((CommonWebViewActivity) onErrorExitActivity).addKeyboardObserver();
            } else {
                ((CommonWebViewActivity) onErrorExitActivity).removeKeyboardObserver();
            }
        }

        /**
         * 搜题添加图片回调
         */
        @JavascriptInterface
        public void takePhotosAndSearch(){
            // Asks the photo listener for a photo of type 4.
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if(mTakeListener != null){
                        mTakeListener.takePhoto(4);
                    }

                }
            });
        }

        /**
         * Asks the photo listener to request the error note.
         */
        @JavascriptInterface
        public void requestErrorNoteInfo() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (mTakeListener != null) {
                        mTakeListener.requestErrorNote();
                    }
                }
            });
        }

        /**
         * Asks the photo listener for a photo of type 3.
         */
        @JavascriptInterface
        public void uploadErrorNoteInfo() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (mTakeListener != null) {
                        mTakeListener.takePhoto(3);
                    }
                }
            });
        }

        /**
         * Stores the value under KEY_CARD_VIP_TAG in SpUtils.
         */
        @JavascriptInterface
        public void saveBusinessType(int businessType) {
            SpUtils.putInt(getContext(), "KEY_CARD_VIP_TAG", businessType);
        }

        /**
         * 截图零散的图片保存
         * @param fileBase64
         * @param photoName
         */
        @JavascriptInterface
        public void printImageEdit(String fileBase64, String photoName) {

            // Writes the base64 image to a new file named after the user's image path,
            // -edit-image-, the current milliseconds and .jpeg. For a data URL, only the text
            // after the first comma is decoded. The listener is told the path in finally, even
            // after a write error, by which point the file has been deleted. Empty input writes
            // nothing but still notifies the listener.
            String filePath = AppPaths.getImagePath(OauthApplicationLike.getLoginUserId()) +
                    "-edit-image-" +
                    System.currentTimeMillis() +".jpeg";
            String[] splitStrings = fileBase64.split(",");

            String originBase64;
            if (splitStrings.length > 1) {
                originBase64 = splitStrings[1];
            } else if (splitStrings.length == 1) {
                originBase64 = splitStrings[0];
            } else {
                originBase64 = null;
            }
            byte[] imgBytes = Base64.decode(originBase64, Base64.DEFAULT);
            FileOutputStream fos = null;
            try {
                if(!TextUtils.isEmpty(fileBase64)) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    fos = new FileOutputStream(filePath);
                    fos.write(imgBytes, 0, imgBytes.length);// 写入本地sd卡
                    fos.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
                new File(filePath).delete();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (mInteractionListener != null) {
                    mInteractionListener.onImageEditSaved(filePath,photoName);
                }
            }

        }

        /**
         *这个方法通知裁切图内容
         */
        private void notifyCropImageUpdate(){
            // Tells the photo listener that the cropped image changed; nothing happens without a
            // listener.
            if(mTakeListener != null){
                mTakeListener.updateCropImage();
            }
        }

        /**
         * 添加当前页面准备好截图
         */

        @JavascriptInterface
        public void  readyForSnapShot(boolean type, int mode, boolean isNeedFreud,boolean isNeedNative){
            // Takes the part of demoPicUrl after the first img= once the URL is decoded, including
            // any later parameters, as the picture URL. Without img=, imageUrl stays null. The
            // listener then receives the print state chosen by type, plus mode, the flags and the
            // picture URL.
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (mInteractionListener != null) {
                        String imageUrl = null;
                        String url = demoPicUrl;
                        if(!TextUtils.isEmpty(url)){
                            url = URLDecoder.decode(url);
                            int splitImgLen = "img=".length();
                            if(url.contains("img=")){
                                int startIndex = url.indexOf("img=") + splitImgLen;
                                imageUrl = url.substring(startIndex);
                            }
                        }
                        mInteractionListener.onReadyForSnapShot(type ? PRINT_INTERACTION_STATE_CROP_THEN_PRINT : PRINT_INTERACTION_STATE_PRINT, mode,isNeedFreud,imageUrl,isNeedNative);
                        SnapShotLogger.getInstance().log("yy-----capture snapShot isCrop:"+type +"\theight:"+ mode +"\tuseFreud:"+isNeedFreud);
                    }
                }
            });
        }

        /**
         * Reloads the current page on the UI thread, keeping its URL.
         */
        @JavascriptInterface
        public void refresh() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    zhl.common.utils.LogUtils.info("k_u", "refresh");
                    reload();
                }
            });
        }

        @JavascriptInterface
        public void cleanCache() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    clearAppCache();
                }
            });
        }

        /**
         * 按参数控制原生音频播放
         *
         * @param audioJson   音频参数
         */
        @JavascriptInterface
        public void playAudioWithParameter(final String audioJson) {
            // Posts so handleAudioAction, and the Handler it may create, run on the UI thread; any
            // exception from the JSON or the player is logged.
            ProgressWebView.this.post(() -> {
                try {
                    handleAudioAction(audioJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        public void setIsOpenPkPush(boolean isOpenPkPush) {
            BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getTopActivity();
            activity.openPkPush = isOpenPkPush;
        }

        /**
         * Works only when the host is a CommonWebViewActivity; it requests the microphone
         * permission there through requestRecordAudioPermission on the UI thread.
         */
        @JavascriptInterface
        public void oralRec() {
            if(! (onErrorExitActivity instanceof CommonWebViewActivity)){
                return;
            }
            ProgressWebView.this.post( () -> requestRecordAudioPermission());
        }

        /**
         * Works only in a CommonWebViewActivity host. The sentence JSON is parsed on the bridge
         * thread, and startOralNative runs on the UI thread; empty input does nothing.
         */
        @JavascriptInterface
        public void startOral(String sentence) {
            if(! (onErrorExitActivity instanceof CommonWebViewActivity)){
                return;
            }

            if(!TextUtils.isEmpty(sentence)){
                Gson gson = new Gson();
                LessonSentenceEntity entity = gson.fromJson(sentence,LessonSentenceEntity.class);
                ProgressWebView.this.post(()->startOralNative(entity));

            }
        }

        @JavascriptInterface
        public void stopOral() {
            if(! (onErrorExitActivity instanceof CommonWebViewActivity)){
                return;
            }

            ProgressWebView.this.post(()->stopOralNative());
        }


        @JavascriptInterface
        public void playAudioForNativeWithUrl(final String audioUrl, final String playOnProgress,
                                              final String playOnStop, final String playOnFinish) {
            this.audioUrl = audioUrl;
            playingCallbackName = playOnProgress;
            stopCallbackName = playOnStop;
            finishCallbackName = playOnFinish;

            if (progressHandler != null) {
                progressHandler.removeCallbacksAndMessages(null);
            }
            // The loop adds 0.01 s every 10 ms, so audioProgress tracks about one second per
            // second. Example: after 50 ticks it reads 0.5. Message 0 continues the loop; any
            // other value clears it.
            progressHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 0) {
                        reportAudioProgress();
                        audioProgress += 0.01;
                        sendEmptyMessageDelayed(0, 10);
                    } else {
                        removeCallbacksAndMessages(null);
                    }
                }
            };
            setupAudioPlayer();
            if (audioUrl.contains("http://") || audioUrl.contains("https://")) {
                downloadAudioFile();
            } else {
                audioPlayer.playFileAt(audioUrl, 0, null);
            }
        }

        /**
         * Needs both player and handler, so it acts only after playAudioForNativeWithUrl; the
         * progress loop stops with the player.
         */
        @JavascriptInterface
        public void pauseAudioForNative() {
            if (audioPlayer != null && progressHandler != null) {
                audioPlayer.pause();
                progressHandler.removeCallbacksAndMessages(null);
            }
        }

        /**
         * Stops playback and the progress loop and deletes a downloaded local copy, if there is
         * one.
         */
        @JavascriptInterface
        public void stopAudioForNative() {
            if (audioPlayer != null && progressHandler != null) {
                audioPlayer.stop();
                progressHandler.removeCallbacksAndMessages(null);
                if (!TextUtils.isEmpty(audioLocalPath)) {
                    new File(audioLocalPath).delete();
                }
            }
        }

        /**
         * Stops the shared player without touching the progress loop or the local file.
         */
        @JavascriptInterface
        public void stopAudioForOnline() {
            if (audioPlayer != null) {
                audioPlayer.stop();
            }
        }

        /**
         * Seeks to time seconds, in milliseconds for the player; 2.5 becomes 2500. When paused, it
         * reports the new position once so the page updates.
         */
        @JavascriptInterface
        public void seekAudioForNativeWithTime(float time) {
            if (audioPlayer != null && progressHandler != null) {
                audioPlayer.seekTo((int) (time * 1000));
                this.audioProgress = time;
                if (!audioPlayer.isPlaying()) {
                    reportAudioProgress();
                }
            }
        }

        /**
         * Resumes the player and restarts the progress loop from the stored position.
         */
        @JavascriptInterface
        public void playAudioForNative() {
            if (audioPlayer != null && progressHandler != null) {
                audioPlayer.resume();
                progressHandler.sendEmptyMessage(0);
            }
        }

        @JavascriptInterface
        public void noteWordsPractice(String data) {
        }

        @JavascriptInterface
        public void handWriteRecognize(String data) {
            // Posts to handWriteRecognizeNative on the UI thread, which needs a
            // CommonWebViewActivity host.
            ProgressWebView.this.post( () -> handWriteRecognizeNative(data));

        }

        @JavascriptInterface
        public void toShareByPlatform(String share_url, String img_url, String title, String desc,int[] platformArray){
        }
        /**
         * true lets long presses reach the WebView so text can be selected; false consumes them
         * again.
         */
        @JavascriptInterface
        public void isOpenCopy(boolean isOpen){
            setLongClickCopyEnabled(isOpen);
        }

        @JavascriptInterface
        public void clockInCalendarForType(int type, int year, int month) {
        }

        @JavascriptInterface
        public void showSelectedSchoolWithStringInfo() {
        }

        @JavascriptInterface
        public void syncStudyMenuJumpWithJson(String jsonData) {
        }

        @JavascriptInterface
        public void uploadCollectStatus(String jsonData) {
        }
    }

    private void handWriteRecognizeNative(String data) {
        ((CommonWebViewActivity) onErrorExitActivity).handWriteRecognize(data);
    }

    /**
     * Calls the page's isPadJS with 1 for a tablet and 0 otherwise, if the page defines it.
     */
    private void notifyPadMode(boolean isTablet) {
        this.loadUrl("javascript:if(typeof(isPadJS)=='function'){isPadJS("+ (isTablet ? "1" : "0") +");}");
    }

    /**
     * Asks for the microphone permission through PermissionUtil, stored on the
     * CommonWebViewActivity host; the grant action is empty.
     */
    private void requestRecordAudioPermission(){
        ((CommonWebViewActivity) onErrorExitActivity).permissionUtil = PermissionUtil.request(onErrorExitActivity, Manifest.permission.RECORD_AUDIO, "麦克风权限", "麦克风", () -> {
        });

    }

    private void stopOralNative() {
        ((CommonWebViewActivity) onErrorExitActivity).stopOral();
    }

    private void startOralNative(LessonSentenceEntity entity) {
        ((CommonWebViewActivity) onErrorExitActivity).startOral(entity);
    }

    /**
     * Delivered by EventBus on the main thread. JSONObject.quote wraps the scan text as a quoted,
     * escaped JavaScript string before it is passed to getScanContent.
     */
    public void onEventMainThread(ScanResultEvent event) {
        if (event != null) {
            evaluateJavascript("if(typeof(getScanContent)=='function'){getScanContent(" + JSONObject.quote(event.content) + ");}", null);
        }
    }

    /**
     * No-op ProgressWebViewListener that hosts can extend, overriding only what they need. It also
     * adds onDialogClose, which closeDialog calls only on subclasses of this adapter.
     */
    public static class ProgressWebViewListenerAdapter implements ProgressWebViewListener {
        @Override
        public void setTitle(WebView webView, String title) {

        }

        @Override
        public void addRightTitle(WebView webView, String title, String url) {

        }

        @Override
        public void addRightTitles(WebView webView, String json) {

        }

        @Override
        public void setTitleBarStatus(WebView webView, boolean show) {

        }

        @Override
        public void setLightStatusBarColor(boolean isLight) {

        }

        @Override
        public void showAppTask() {

        }

        @Override
        public void onPageFinished(WebView webView, String url) {

        }

        public void onDialogClose() {

        }
    }

    /**
     * On CHARGE_SUCCESS, calls the page's wxPaySuccess; every other event type is ignored.
     */
    public void onEventMainThread(RechargeEvent event) {
        switch (event.type) {
            case CHARGE_SUCCESS:
                loadUrl("javascript:if(typeof(wxPaySuccess)=='function'){wxPaySuccess();}");
                break;
            default:
                break;
        }
    }


    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        // The one-shot book flag is consumed before the WebView resumes, so webViewActivated is
        // called once per opened book.
        if(isOpenBook) {
            isOpenBook = false;
            LogUtils.print("执行webview的onResume:" + isOpenBook);
            loadUrl("javascript:if(typeof(webViewActivated)=='function'){webViewActivated();}");
        }
        super.onResume();
        // Hides the loading dialog when the view's context is a BaseActivity, then tells the page
        // it is shown again.
        if(getContext() instanceof BaseActivity)
            ((BaseActivity)getContext()).hideLoadingDialog();
        loadUrl("javascript:if(typeof(onWebViewResume)=='function'){onWebViewResume();}");
        loadUrl("javascript:if(typeof(showOrHidePage)=='function'){showOrHidePage(true);}");
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        // The WebView pauses first, then any native audio is stopped and the page is told it is
        // hidden.
        LogUtils.print("执行webview的onPause:"+isOpenBook);
        super.onPause();
        if (mJsObject.audioPlayer != null) {
            mJsObject.audioPlayer.stop();
        }
        loadUrl("javascript:if(typeof(showOrHidePage)=='function'){showOrHidePage(false);}");
    }

    /**
     * Stops the shared player only when the last AudioPlayerBridge action was play.
     */
    public void onStop() {
        if (isPlayVideo) {
            MediaPlayerController.getInstance().stop();

        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * getScrollY() <= 0 also covers negative scroll values, so a press at or above the top first
     * moves the page to y = 1.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 页面在顶部时按下，先向下滚动 1 像素
        if (event.getAction() == MotionEvent.ACTION_DOWN && getScrollY() <= 0) {
            scrollTo(0, 1);
        }
        return super.onTouchEvent(event);
    }

    /**
     * The argument is the HTML text itself, not a URL; it is loaded as UTF-8 HTML.
     */
    public void loadWebViewData(String url) {
        loadData(url, "text/html;charset=UTF-8", "UTF-8");
    }

    public ProgressBar getProgressbar() {
        return progressbar;
    }

    /**
     * Gives the host the same bridge object that pages call as zhlWebView.
     */
    public JsBridge getmJsObject() {
        return mJsObject;
    }

    /**
     * Fails fast without a host activity, because the client and the bridges depend on it. The URL
     * is recorded for readyForSnapShot, and the token cookie is synced before loading so the first
     * request carries it, along with the Authorization header. firstUrl is set only when it is
     * still empty.
     */
    public void loadUrlWithToken(String url) {
        if (onErrorExitActivity == null) {
            throw new RuntimeException("请配置webview相关联的activity");
        }
        if (!url.contains("#/AiCourse")) {
            url.contains("activate-book");
        }
        demoPicUrl = url;
        syncCookie(getContext(), url);
        loadUrl(url, additionalHttpHeaders);
        if (DisplayUtils.isEmpty(firstUrl)) {
            firstUrl = url;
        }
    }

    /**
     * Calls the one-argument version first, so firstUrl is set there when empty and then
     * overwritten when saveFirstUrl is true.
     */
    public void loadUrlWithToken(String url, boolean saveFirstUrl) {
        loadUrlWithToken(url);
        if (saveFirstUrl) {
            firstUrl = url;
        }
    }

    /**
     * RequestCallback for requests that name this view. Both outcomes hide the host's loading
     * dialog, and a failed result also shows its message.
     */
    @Override
    public void onSuccess(Request request, AbsResult r) {
        if (r.getR()) {
            request.getType();
        } else {
            onErrorExitActivity.toast(r.getMsg());
        }
        onErrorExitActivity.hideLoadingDialog();
    }

    @Override
    public void onFailure(Request request, String msg) {
        onErrorExitActivity.hideLoadingDialog();
        onErrorExitActivity.toast(msg);
    }

    /**
     * Must be called before loadUrlWithToken and before any page finishes, since both use the
     * host.
     */
    public void setOnErrorExitActivity(BaseStatisticsActivity exitActivity) {
        this.onErrorExitActivity = exitActivity;
    }


    public void setNeedOnErrorExit(boolean needOnErrorExit) {
        this.needOnErrorExit = needOnErrorExit;
    }

    /**
     * The WebView is destroyed first. Then the host reference and the EventBus registration are
     * dropped, and the bridge's player, progress loop, sound pool and downloader are released.
     * Each of these is checked for null first, so destroy works whether or not audio or downloads
     * were ever used.
     */
    @Override
    public void destroy() {
        super.destroy();

        try {
            onErrorExitActivity = null;
            de.greenrobot.event.EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mJsObject.audioPlayer != null) {
            mJsObject.audioPlayer.release();
        }

        if (mJsObject.progressHandler != null) {
            mJsObject.progressHandler.removeCallbacksAndMessages(null);
            mJsObject.progressHandler = null;
        }

        if (mJsObject.answerSoundPool != null) {
            mJsObject.answerSoundPool.release();
        }

        if (mJsObject.downloader != null) {
            mJsObject.downloader.cancel();
            mJsObject.downloader.release();
            mJsObject.downloader = null;
        }
    }

    /**
     * The listener receives title, title-bar and status-bar requests and page-finished notices,
     * all on the UI thread.
     */
    public void setProgressWebViewListener(ProgressWebViewListener progressWebViewListener) {
        this.progressWebViewListener = progressWebViewListener;
    }

    /**
     * 添加网页开始加载监听
     *
     * @param pageStartListener
     */
    public void setPageStartListener(PageStartListener pageStartListener) {
        this.pageStartListener = pageStartListener;
    }

    public void setOnWebSelectPicAndVideoListener(SelectPicAndVideoListener onWebSelectPicAndVideoListener) {
        this.OnWebSelectPicAndVideoListener = onWebSelectPicAndVideoListener;
    }

    public void setIPhotoListener(PhotoListener photoListener) {
        this.photoListener = photoListener;
    }

    public void setTakePhotoListener(TakePhotoListener takeListener) {
        this.mTakeListener = takeListener;
    }
    public void setOpenEpubListener(OpenEpubListener openEpubListener) {
        this.mOpenEpubListener = openEpubListener;
    }

    public void setVideoRecordListener(VideoRecordListener listener) {
        this.videoListener = listener;
    }

    /**
     * The string goes to loadUrl unchanged, so callers must include the javascript: prefix
     * themselves.
     */
    public void invokeWebFunction(String functionName) {
        loadUrl(functionName);
    }

    public void setPrintInteractionListener(InteractionListener listener) {
        this.mInteractionListener = listener;
    }


    /**
     * Tells the page that printing has finished, if it defines printComplete.
     */
    public void notifyWebPrintComplete() {
        loadUrl("javascript:if(typeof(printComplete)=='function'){printComplete();}");
    }

    /**
     * Passes the snapshot string to the page inside single quotes.
     */
    public void notifyWebSnapShotComplete(String snapShot) {
        loadUrl("javascript:if(typeof(snapShotComplete)=='function'){snapShotComplete('"+snapShot+"');}");
    }

    public void notifyWebSnapShotPartComplete() {
        loadUrl("javascript:if(typeof(snapShotPartComplete)=='function'){snapShotPartComplete();}");
    }

    /**
     * The interaction listener is told first, then the page's snapshotStart receives the string.
     */
    public void notifyWebSnapShotStart(String str) {
        if(mInteractionListener != null) {
            mInteractionListener.onSnapShotStarted();
        }
        loadUrl("javascript:if(typeof(snapshotStart)=='function'){snapshotStart('" + str + "');}");
    }

    public void printImageEditComplete(String isSuccess){
        loadUrl("javascript:if(typeof(printImageEditComplete)=='function'){printImageEditComplete('" + isSuccess + "');}");
    }

    /**
     * 通知页面图片保存到相册的结果
     */
    public void saveImageComplete(String isSuccess) {
        // Called with 0 by saveImageToGallery on failure; the page receives the value as a string.
        loadUrl("javascript:if(typeof(saveImageComplete)=='function'){saveImageComplete('" + isSuccess + "');}");
    }

    /**
     * Callbacks the host implements for page-driven title-bar and status-bar changes and for
     * page-finished notices.
     */
    public interface ProgressWebViewListener {
        void setTitle(WebView webView, String title);

        void addRightTitle(WebView webView, String title, String url);
        void addRightTitles(WebView webView, String json);

        void setTitleBarStatus(WebView webView, boolean show);

        void setLightStatusBarColor(boolean isLight);

        void showAppTask();

        void onPageFinished(WebView webView, String url);
    }

    /**
     * 网页开始加载
     */
    public interface PageStartListener {
        void onPageStarted(WebView webView, String url);
    }

    public interface SelectPicAndVideoListener {
        void onSelect(int maxNum, int maxPhotoNum, int maxPhotoByte, int maxVideoNum, int maxVideoTime, boolean videoEdit, boolean photoEdit, boolean showTogether, boolean openCamera, String result);
    }

    /**
     * Print and snapshot callbacks driven by printImageEdit, readyForSnapShot and
     * notifyWebSnapShotStart.
     */
    public interface InteractionListener {
        public void onPrintFinished();

        public void onImageEditSaved(String filePath , String photoName);

        public void onReadyForSnapShot(String state, int mode, boolean isNeedFreud,String imageUrl,boolean isNeedNative);

        public void onPrintModeChanged(int mode);

        public void onSnapShotStarted();
    }

    /**
     * Photo requests from the page; each method receives the page's string as funName.
     */
    public interface PhotoListener {
        public void openCamera(String funName);

        public void openPhotoLibrary(String funName);

        public void getImageCardCode(String funName);
    }

    /**
     * Photo and crop requests; takePhoto is called with types 2, 3 and 4 by the bridge methods
     * above.
     */
    public interface TakePhotoListener{
        public void takePhoto(int type);
        public void requestErrorNote();
        public void updateCropImage();
        public void setCropEnabled(boolean isCrop);
    }

    /**
     * Video recording, album picking and upload requests, each carrying the page's callback names.
     */
    public interface VideoRecordListener {
        void openRecordVideo(int time, String callback);

        void openVideoWithAlbum(int time, String callback);
        void uploadVideo(WebUploadEntity entity);
    }

    public interface OpenEpubListener{
        void openEpub(String downloadUrl, String name);
    }


    /**
     * Bridge registered as zhlWebViewAudioPlayer that plays one URL at a time on the player from
     * MediaPlayerController.getInstance(). It remembers the current URL, so playing it again while
     * paused resumes instead of restarting. It also sets isPlayVideo for onStop.
     */
    class AudioPlayerBridge {
        private String currentAudioUrl = "";

        /**
         * On completion, forgets the URL so the next play starts fresh, and calls the page's
         * audioPlay.ended().
         */
        private final ZHLMediaPlayer.CompletionListener completionListener = new ZHLMediaPlayer.CompletionListener() {
            @Override
            public void onComplete() {
                if (ProgressWebView.this != null) {
                    currentAudioUrl = "";
                    ProgressWebView.this.loadUrl("javascript:audioPlay.ended()");
                }
            }
        };

        /**
         * Empty URLs are ignored. The work is posted because state checks and player calls must
         * run on the UI thread.
         */
        @JavascriptInterface
        public void play(final String videoUrl) {
            if (DisplayUtils.isEmpty(videoUrl)) {
                return;
            }
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {

                    // Example: play(A), pause(), play(A) resumes A; play(B) at any point stops A
                    // and starts B from 0.
                    boolean gotTheSameUrl = videoUrl.equals(currentAudioUrl);
                    boolean isPaused = MediaPlayerController.getInstance().getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED;
                    isPlayVideo = true;

                    if (gotTheSameUrl && isPaused) {
                        MediaPlayerController.getInstance().resume();
                    } else {
                        currentAudioUrl = videoUrl;
                        MediaPlayerController.getInstance().stop();
                        MediaPlayerController.getInstance().playUrl(videoUrl, completionListener, 0);
                    }

                }
            });
        }

        @JavascriptInterface
        public void pause() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    isPlayVideo = false;
                    MediaPlayerController.getInstance().pause();
                }
            });
        }

        @JavascriptInterface
        public void stop() {
            ProgressWebView.this.post(new Runnable() {
                @Override
                public void run() {
                    isPlayVideo = false;
                    MediaPlayerController.getInstance().stop();
                }
            });
        }
    }
}
