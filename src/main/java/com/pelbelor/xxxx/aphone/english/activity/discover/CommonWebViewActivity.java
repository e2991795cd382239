/*
 * The static start methods put the url, the title flag and the orientation flag in the intent.
 * onCreate makes the activity every listener of its ProgressWebView and loads the url. Each
 * picture, video or recognition request from the page builds a fresh MediaPicker or engine call,
 * and the result goes back through callPage to the page function the request named. A file input
 * goes from CustomChromeClient through toGetMedia to onActivityResult. The activity is registered
 * on EventBus from onCreate to onDestroy for NotifyEvent. Snapshots for printing go through
 * ScreenShotTools.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.databinding.CommonWebviewActivityBinding;
import com.pelbelor.xxxx.aphone.english.entity.WebUploadEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.UploadAvatarEntity;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;
import com.pelbelor.xxxx.aphone.util.MediaPicker;
import com.pelbelor.xxxx.aphone.util.PermissionUtil;
import com.pelbelor.xxxx.aphone.util.screenshot.ScreenShotTools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import engine.RecognitionEngine;
import q.NotifyEvent;
import zhl.common.base.ActivityStack;

/**
 * The app's web container: loads a page with the user's token, shows its title bar and hosts the
 * page's calls into the app.
 */
public class CommonWebViewActivity extends BaseStatisticsActivity implements ProgressWebView.ProgressWebViewListener,
        ProgressWebView.InteractionListener, ProgressWebView.PhotoListener, ProgressWebView.TakePhotoListener,
        ProgressWebView.VideoRecordListener, ProgressWebView.SelectPicAndVideoListener, MediaPicker.PickCallback {

    private static final String KEY_URL = "key_url";
    private static final String KEY_NEED_TITLE = "key_need_title";
    private static final String KEY_JUDGE_LANDSCAPE = "key_judge_landscape";
    /**
     * onActivityResult compares against this code to tell the chooser's answer from the
     * MediaPicker's.
     */
    private static final int REQUEST_FILE_CHOOSER = 0x51;

    /**
     * 0: the page draws under a hidden status bar in portrait.
     */
    public int needStatusBar = 1;
    /**
     * Permission results are forwarded to it only when it is set.
     */
    public PermissionUtil permissionUtil;
    ProgressWebView mWebView;
    /**
     * Pictures of the page cached for printing, gathered until the whole page is shot.
     */
    final List<String> localCacheFilePaths = new ArrayList<>();
    /**
     * Tags this page registered.
     */
    private final List<String> notifyTags = new ArrayList<>();

    private CommonWebviewActivityBinding binding;
    /**
     * The chooser callback still waiting for an answer; there is at most one.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardObserver;
    private MediaPicker mediaPicker;
    /**
     * The page's function that hears the picture, the video's URL or the recognised text.
     */
    private String mediaCallback;
    /**
     * Set by the page through setCropEnabled, read by takePhoto to choose the picker mode.
     */
    private boolean cropEnabled;

    /**
     * Opens without following the device's rotation.
     */
    public static void start(Context context, String url, boolean needTitle) {
        startJudgeLandScape(context, url, needTitle, false);
    }

    /**
     * @param judgeLandscape the page turns with the device
     */
    public static void startJudgeLandScape(Context context, String url, boolean isNeedTitle, boolean judgeLandscape) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_NEED_TITLE, isNeedTitle);
        intent.putExtra(KEY_JUDGE_LANDSCAPE, judgeLandscape);
        // A context that is not an Activity, such as the application, can only start an activity
        // in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CommonWebviewActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String url = getIntent().getStringExtra(KEY_URL);
        // A missing or empty url ends the activity before any listener or EventBus registration is
        // made.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if (getIntent().getBooleanExtra(KEY_JUDGE_LANDSCAPE, false)) {
            // The sensor orientation lets the page turn with the device; otherwise the manifest's
            // orientation stays.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        // The title bar shows unless the intent says otherwise.
        binding.rlTitle.setVisibility(getIntent().getBooleanExtra(KEY_NEED_TITLE, true) ? View.VISIBLE : View.GONE);
        binding.tvBack.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);

        mWebView = binding.webView;
        mWebView.setOnErrorExitActivity(this);
        mWebView.setProgressWebViewListener(this);
        mWebView.setPrintInteractionListener(this);
        mWebView.setIPhotoListener(this);
        mWebView.setTakePhotoListener(this);
        mWebView.setVideoRecordListener(this);
        mWebView.setOnWebSelectPicAndVideoListener(this);
        // The CustomChromeClient constructor reads activity.mWebView, so mWebView has to be
        // assigned before this line.
        mWebView.setWebChromeClient(new CustomChromeClient(this));
        mWebView.loadUrlWithToken(url);
        EventBus.getDefault().register(this);
    }

    /**
     * A page registers a tag while it is on top; a notice another page posts under that tag runs
     * the poster's function in this page.
     */
    public void onEventMainThread(NotifyEvent event) {
        // type 3 records the tag only while this page is on top; type 2 runs the notice's function
        // if the tag was recorded. For example, tag "a" registered, then a type 2 notice with tag
        // "a" invokes its jsFunction here.
        if (event.type == 3 && ActivityStack.getInstance().getTopActivity() == this) {
            notifyTags.add(event.notifyTag);
        } else if (event.type == 2 && notifyTags.contains(event.notifyTag)) {
            mWebView.invokeWebFunction(event.jsFunction);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvBack) {
            onBackPressed();
        } else if (v == binding.ivClose) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the activity only when there is none.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWebView != null) {
            mWebView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The activity unregisters before the web view is destroyed, so no notice reaches a
        // destroyed view.
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionUtil != null) {
            permissionUtil.handlePermissionResult(requestCode, permissions, grantResults);
        }
        if (mediaPicker != null) {
            mediaPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The field is cleared before the callback is answered, so it is answered once and a
        // chooser opened from the answer keeps its own callback.
        if (requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null) {
            ValueCallback<Uri[]> callback = filePathCallback;
            filePathCallback = null;
            callback.onReceiveValue(pickedFiles(resultCode, data));
        } else if (mediaPicker != null) {
            mediaPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The files the chooser picked: its data, else its clip data; null when nothing was picked.
     */
    private static Uri[] pickedFiles(int resultCode, Intent data) {
        // A null answer gives the page's file input no files.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        if (data.getData() != null) {
            return new Uri[]{data.getData()};
        }
        ClipData clipData = data.getClipData();
        if (clipData == null) {
            return null;
        }
        // A multiple pick returns every item: three chosen images give three URIs, in clip order.
        Uri[] uris = new Uri[clipData.getItemCount()];
        for (int i = 0; i < uris.length; i++) {
            uris[i] = clipData.getItemAt(i).getUri();
        }
        return uris;
    }

    /**
     * Opens the chooser the page's file input asks for; the picked files go back to the page.
     */
    void toGetMedia(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // An earlier pending input is answered with null first, so it is not left waiting.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        try {
            startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
        } catch (ActivityNotFoundException e) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * Keeps the page above the soft keyboard while the page asks for it: the content ends where
     * the visible part of the window ends.
     */
    public void addKeyboardObserver() {
        // The view tree is only touched on the UI thread.
        runOnUiThread(() -> {
            // A second call while the listener is installed does nothing.
            if (keyboardObserver != null) {
                return;
            }
            View root = binding.getRoot();
            keyboardObserver = () -> {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                ViewGroup.LayoutParams params = root.getLayoutParams();
                // frame.bottom is where the visible area ends: a 2000 px window with an 800 px
                // keyboard gives 1200. Because requestLayout fires another global layout, resizing
                // only on a change keeps that from looping.
                if (params.height != frame.bottom) {
                    params.height = frame.bottom;
                    root.requestLayout();
                }
            };
            root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardObserver);
        });
    }

    public void removeKeyboardObserver() {
        runOnUiThread(() -> {
            if (keyboardObserver == null) {
                return;
            }
            View root = binding.getRoot();
            root.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardObserver);
            keyboardObserver = null;
            // Back to full height once the page stops asking.
            root.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            root.requestLayout();
        });
    }

    public void handWriteRecognize(String data) {
        // The recognised text reaches the page's handWriteRecognizeComplete.
        RecognitionEngine.recognizeHandwriting(data, result -> callPage("handWriteRecognizeComplete", result));
    }

    public void startOral(LessonSentenceEntity entity) {
        // The evaluation result reaches the page's oralComplete.
        RecognitionEngine.evaluateSpeech(entity, result -> callPage("oralComplete", result));
    }

    public void stopOral() {
        RecognitionEngine.stopSpeech();
    }

    /**
     * Hands the value to the page's function; no value comes as ''.
     */
    private void callPage(String function, String value) {
        // The typeof check means a page without the function gets no script error. The value is
        // placed inside single quotes.
        mWebView.loadUrl("javascript:if(typeof(" + function + ")=='function'){" + function + "('" + (value == null ? "" : value) + "');}");
    }

    /**
     * A new picker for one request of the page; what it gets goes to the page's function.
     */
    private MediaPicker picker(String callback, int purpose) {
        // The new picker replaces the old one and its target function, so only the latest
        // request's results reach the page; permission and activity results go to this picker.
        mediaCallback = callback;
        mediaPicker = new MediaPicker(this, purpose);
        mediaPicker.setCallback(this);
        // Uploads finish through onUploadResult, the same path as picked pictures.
        mediaPicker.uploadCallback = this::onUploadResult;
        return mediaPicker;
    }

    @Override
    public void openCamera(String funName) {
        picker(funName, 0).takePhotoWithPermission();
    }

    @Override
    public void openPhotoLibrary(String funName) {
        picker(funName, 0).openGalleryWithPermission(MediaPicker.TYPE_IMAGE);
    }

    /**
     * The shot is cropped and recognised on the server; the page gets the text.
     */
    @Override
    public void getImageCardCode(String funName) {
        picker(funName, 0).takePhotoForSculpture(MediaPicker.MODE_SCULPTURE);
    }

    /**
     * 2 crop (chooseCropImage), 3 error note, 4 search: a cropped shot is recognised as for a card
     * code; the page hears the picture or the text in takePhotoComplete.
     */
    @Override
    public void takePhoto(int type) {
        // The page's type is not read; cropEnabled alone chooses between cropping with recognition
        // and a plain photo.
        picker("takePhotoComplete", cropEnabled ? MediaPicker.MODE_SCULPTURE : 0).takePhotoWithPermission();
    }

    @Override
    public void requestErrorNote() {
    }

    @Override
    public void updateCropImage() {
    }

    @Override
    public void setCropEnabled(boolean isCrop) {
        cropEnabled = isCrop;
    }

    /**
     * MediaPicker records no video: a video from the album is uploaded.
     */
    @Override
    public void openRecordVideo(int time, String callback) {
        openVideoWithAlbum(time, callback);
    }

    @Override
    public void openVideoWithAlbum(int time, String callback) {
        // picker has already stored the new picker in mediaPicker, which the next line uses.
        picker(callback, 0).setMaxDurationSec(time);
        mediaPicker.openGalleryWithPermission(MediaPicker.TYPE_VIDEO);
    }

    @Override
    public void uploadVideo(WebUploadEntity entity) {
        // The callback target is set before the path is validated, so the upload's answer reaches
        // the function the page named.
        picker(entity.resultCallbackFunction, 0);
        onVideoSelected(entity.path);
    }

    /**
     * One picture or video at a time, from the camera or the album.
     */
    @Override
    public void onSelect(int maxNum, int maxPhotoNum, int maxPhotoByte, int maxVideoNum, int maxVideoTime, boolean videoEdit,
                         boolean photoEdit, boolean showTogether, boolean openCamera, String result) {
        picker(result, 0).setMaxDurationSec(maxVideoTime);
        if (openCamera) {
            mediaPicker.takePhotoWithPermission();
        } else {
            // Any photo allowance picks images, otherwise video: maxPhotoNum 0 with maxVideoNum 1
            // opens the video album.
            mediaPicker.openGalleryWithPermission(maxPhotoNum > 0 ? MediaPicker.TYPE_IMAGE : MediaPicker.TYPE_VIDEO);
        }
    }

    /**
     * The page gets the picture as a JPEG data URL.
     */
    @Override
    public void onImagePicked(Bitmap bitmap, Uri uri) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A null bitmap leaves the stream empty, and the page receives ''.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // NO_WRAP keeps line breaks out of the data URL, which would break the single-quoted
        // string that callPage builds.
        onUploadResult(out.size() == 0 ? "" : "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
    }

    /**
     * Uploaded with request 488 when within the length and size limits.
     */
    @Override
    public void onVideoSelected(String uri) {
        // The loading dialog is shown before validation begins; this class does not hide it.
        showLoadingDialog();
        mediaPicker.validateVideo(uri);
    }

    @Override
    public void onUploadResult(String uri) {
        callPage(mediaCallback, uri);
    }

    @Override
    public void onAvatarUploaded(Bitmap bitmap, UploadAvatarEntity entity) {
    }

    @Override
    public void onError(int code) {
    }

    /**
     * Nothing was picked: the page hears ''.
     */
    @Override
    public void cancel() {
        // callPage turns null into '', so the page hears an empty value.
        onUploadResult(null);
    }

    /**
     * Cuts the white columns off both sides; a wholly white picture comes back as it is.
     */
    Bitmap cropLeftAndRightWhiteSpace(Bitmap bitmap) {
        // One column buffer is reused for every column, and the white test ignores alpha. For
        // example, width 100 with columns 0 to 9 and 90 to 99 white gives left 10, right 89 and a
        // width of 80.
        int width = bitmap.getWidth();
        int[] column = new int[bitmap.getHeight()];
        int left = 0;
        while (left < width && isWhiteColumn(bitmap, left, column)) {
            left++;
        }
        // Returning the original here avoids asking createBitmap for a width of 0.
        if (left == width) {
            return bitmap;
        }
        int right = width - 1;
        // The right scan stops at left, which is known to hold a non-white pixel.
        while (right > left && isWhiteColumn(bitmap, right, column)) {
            right--;
        }
        return Bitmap.createBitmap(bitmap, left, 0, right - left + 1, column.length);
    }

    private static boolean isWhiteColumn(Bitmap bitmap, int x, int[] column) {
        // A stride of 1 with a width of 1 reads the single column x from top to bottom into the
        // array.
        bitmap.getPixels(column, 0, 1, x, 0, 1, column.length);
        for (int pixel : column) {
            if ((pixel & 0xFFFFFF) != 0xFFFFFF) {
                return false;
            }
        }
        return true;
    }

    /**
     * Saves the picture under the cache folder; null when it cannot be written.
     */
    String cachePrintBitmap(Bitmap bitmap, String mode) {
        File dir = new File(getCacheDir(), "print");
        dir.mkdirs();
        // The mode and the time in milliseconds keep each shot's file name distinct.
        File file = new File(dir, "print_" + mode + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * No printer is served to this build: the pages stay as the cached files, and the page hears
     * that the job has ended.
     */
    void printBitmaps(List<String> paths) {
        toast("未连接打印机");
        // The list passed in is emptied, so the next job starts with none.
        paths.clear();
        mWebView.notifyWebPrintComplete();
    }

    @Override
    public void setTitle(WebView webView, String title) {
        binding.tvTitle.setText(title);
    }

    @Override
    public void addRightTitle(WebView webView, String title, String url) {
        binding.tvRightTitle.setText(title);
        binding.tvRightTitle.setVisibility(View.VISIBLE);
        // The right title opens its url in a new container with a title bar.
        binding.tvRightTitle.setOnClickListener(v -> start(this, url, true));
    }

    @Override
    public void addRightTitles(WebView webView, String json) {
    }

    @Override
    public void setTitleBarStatus(WebView webView, boolean show) {
        binding.rlTitle.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLightStatusBarColor(boolean isLight) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar flag is set or cleared; the other flags are kept.
        decor.setSystemUiVisibility(isLight ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void showAppTask() {
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // The close button shows only while the page has history to go back through.
        binding.ivClose.setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPrintFinished() {
    }

    @Override
    public void onImageEditSaved(String filePath, String photoName) {
        boolean saved = new File(filePath).exists();
        // The existence of the saved file decides between "1" and "0"; post hands the answer to
        // the web view's UI thread.
        mWebView.post(() -> mWebView.printImageEditComplete(saved ? "1" : "0"));
    }

    /**
     * Shoots the page for printing; mode 0 is the whole page, any other a part of it.
     */
    @Override
    public void onReadyForSnapShot(String state, int mode, boolean isNeedFreud, String imageUrl, boolean isNeedNative) {
        showLoadingDialog();
        // mode 0 is passed on as true; the loading dialog is shown before the capture starts.
        ScreenShotTools.getInstance().captureSimple(this, mWebView, new ScreenshotCallback(this, mode == 0, state, isNeedFreud));
    }

    @Override
    public void onPrintModeChanged(int mode) {
    }

    @Override
    public void onSnapShotStarted() {
    }

    /**
     * Keeps the progress bar, and asks for the storage permission before a file input opens the
     * chooser.
     */
    static class CustomChromeClient extends ProgressWebView.ProgressChromeClient {
        final CommonWebViewActivity activity;

        CustomChromeClient(CommonWebViewActivity activity) {
            // ProgressChromeClient is an inner class of ProgressWebView, so its enclosing instance
            // is the activity's web view, which has to exist by now.
            activity.mWebView.super();
            this.activity = activity;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            List<String> missingPermissions = new ArrayList<>();
            // From Android 13 on the old storage permission is never granted, and the chooser needs none.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (missingPermissions.isEmpty()) {
                activity.toGetMedia(filePathCallback, fileChooserParams);
            } else {
                String message = "如需正常使用该功能，需开启存储权限，用于访问相册";
                // The dialog's listener is given the missing permissions, the message, and the
                // page's callback and parameters.
                PermissionPurposeDialog.newInstance("开启存储权限", message,
                        new FileChooserPermissionHandler(this, missingPermissions, message, filePathCallback, fileChooserParams))
                        .show(activity.getSupportFragmentManager());
            }
            // Returning true tells the WebView that this code will answer the callback, now or
            // after the dialog.
            return true;
        }
    }

    interface UrlCallback {
        void onUrlResolved(String url);
    }
}
