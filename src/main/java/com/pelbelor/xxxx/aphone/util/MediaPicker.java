/*
 * Drives the picking of a photo from the gallery or camera, or of an MP4 video, for a host
 * BaseActivity, and hands the outcome to listeners. Public entry points check runtime permissions,
 * explain them in a ConfirmDialog, and start system activities on the host. The host must pass its
 * onActivityResult and onRequestPermissionsResult calls on to the matching methods here, since
 * Android delivers those results to the activity. The purpose field steers each result: avatar
 * photos are cropped, given an upload URL and uploaded through AvatarApi; sculpture photos are
 * cropped and sent for recognition; other images are decoded to a downscaled Bitmap for
 * PickCallback. Videos are checked for length and size off the UI thread, then uploaded through
 * the request framework, whose replies return through the RequestCallback methods. Fields such as
 * purpose, cameraUri, cropPhotoFile and pickedBitmap carry each flow across these separate calls,
 * so the same instance must see a flow from start to result.
 */
package com.pelbelor.xxxx.aphone.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.AppPaths;
import com.pelbelor.xxxx.aphone.entity.UploadAvatarEntity;
import com.pelbelor.xxxx.aphone.entity.UploadAvatarGetUrlEntity;
import com.pelbelor.xxxx.aphone.net.AvatarApi;
import com.pelbelor.xxxx.aphone.net.ResponseCallback;
import com.pelbelor.xxxx.aphone.net.StringCallback;
import com.pelbelor.xxxx.aphone.personal.dialog.AvatarChooseDialog;
import com.pelbelor.xxxx.aphone.poc.PocDefaultActivity;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.util.ai.ImageCompressor;
import com.pelbelor.xxxx.aphone.util.video.BackgroundTask;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * Implements RequestCallback so that requests executed with this object as the callback, such as
 * the video upload in validateVideo, report back to onSuccess and onFailure below.
 */
public class MediaPicker implements RequestCallback {

    /**
     * Media kinds for openGallery; TYPE_IMAGE and TYPE_OTHER both open the image picker, and only
     * TYPE_VIDEO opens the MP4 picker.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_OTHER = 2;

    private static final int BYTES_PER_KB = 1024;
    private static final String JPG_SUFFIX = ".jpg";
    private static final String SCULPTURE_DIR = "sculpture";


    //Request code
    private static final int REQUEST_PICK_IMAGE = 241;
    /**
     * Request codes given to startActivityForResult and matched in onActivityResult; because the
     * host activity receives them first, they should not clash with request codes it uses for its
     * own screens.
     */
    private static final int REQUEST_CAPTURE = 242;
    private static final int REQUEST_CROP = 243;
    private static final int REQUEST_RESERVED = 244;
    private static final int REQUEST_PICK_VIDEO = 245;

    //Permission req code
    private static final int PERMISSION_CAMERA = 10;
    /**
     * Permission request codes passed to ActivityCompat.requestPermissions and echoed back in
     * onRequestPermissionsResult, which picks the follow-up action by them.
     */
    private static final int PERMISSION_ALBUM = 11;
    private static final int PERMISSION_RECORD = 12;

    /**
     * Values for purpose; onActivityResult crops and then uploads or recognises for these two, and
     * treats any other value as a plain pick that ends in onImagePicked.
     */
    public static final int MODE_SCULPTURE = 100;
    public static final int MODE_AVATAR = 101;

    /**
     * Fixed paths under AppMarketUtils.getRootPath(); the temp file receives camera output below
     * Android 10 and the rotated image from rotatePhoto, and the crop file is the crop target
     * until startCrop replaces it on Android 10 and above.
     */
    private static final String TEMP_PHOTO_PATH = AppMarketUtils.getRootPath() + "/jjlx//tempphoto.jpg";
    private static final String CROP_PHOTO_PATH = AppMarketUtils.getRootPath() + "/jjlx//cropphoto.jpg";

    /**
     * Last bitmap decoded in onActivityResult; onSuccess writes it to the local avatar path after
     * an avatar upload of type 23 succeeds, and skips the write when it is null.
     */
    private Bitmap pickedBitmap;
    private File tempPhotoFile = new File(TEMP_PHOTO_PATH);
    private File cropPhotoFile = new File(CROP_PHOTO_PATH);
    private BaseActivity activity;
    private int state = 0;
    private PickCallback callback;
    /**
     * Set in the constructor to the package name plus ".fileprovider"; FileProvider.getUriForFile
     * throws IllegalArgumentException when no provider with this authority is declared or the file
     * lies outside its configured paths.
     */
    private String fileProviderAuthority;
    /**
     * Defaults of 60 seconds and 50 MB, which is 52,428,800 bytes; both go into the video picker
     * intent as limits and are checked again in validateVideo, where a value of zero or less turns
     * the check off.
     */
    private long maxDurationSec = 60;
    private long maxSizeBytes = 50 * 1024 * 1024;
    /**
     * Chooses what onActivityResult does with an image; set in the constructor and replaced by
     * takePhotoForAvatar and takePhotoForSculpture.
     */
    private int purpose;
    private AvatarChooseDialog chooseDialog;
    private ConfirmDialog permissionDialog;
    /**
     * Receives the uploaded avatar's file_url, the text returned by image recognition, or null
     * when either avatar upload step fails.
     */
    public StringCallback uploadCallback;
    /**
     * Written by openCamera on Android 10 and above and read back for REQUEST_CAPTURE, because the
     * camera writes to a newly named file whose location is known only to this field.
     */
    public Uri cameraUri;
    public Uri pendingUri;

    /**
     * Reads the EXIF rotation of the fixed temp photo path, not of oldUri, and when it is non-zero
     * rewrites that temp file as an upright JPEG and returns a URI to it; otherwise oldUri comes
     * back as is.
     */
    private Uri rotatePhoto(Uri oldUri) {
        Uri cropImageUri = oldUri;
        int degree = readRotationDegrees(TEMP_PHOTO_PATH);
        if (degree > 0) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(cropImageUri), null, options);
                // Sampling is fixed at 4, so each side shrinks to a quarter: a 4000x3000 photo
                // decodes to 1000x750 and, rotated by 90 degrees, is saved as 750x1000.
                options.inSampleSize = 4;
                options.inJustDecodeBounds = false;
                Bitmap bm = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(cropImageUri), null, options);
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                if (tempPhotoFile.exists()) {
                    tempPhotoFile.delete();
                }
                FileOutputStream fos = new FileOutputStream(tempPhotoFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                // Android 7 and above need a content URI from FileProvider for sharing the file;
                // older versions take a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    cropImageUri = FileProvider.getUriForFile(activity, fileProviderAuthority, tempPhotoFile);
                } else {
                    cropImageUri = Uri.fromFile(tempPhotoFile);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cropImageUri;
    }

    String videoPath;

    private void handleVideoResult(Uri videoUri) {
        String uriStr = videoUri.toString().toUpperCase();
        if (uriStr.contains("VIDEO") || uriStr.endsWith(".MP4")) {
            try {
                // One hard-coded provider authority is special-cased because its URI path maps
                // onto a file under external storage rather than going through MediaPathUtil.
                String fileProviderAuthority = "com.tencent.mtt.fileprovider";
                String fileUriAuthority = videoUri.getAuthority();
                if (fileProviderAuthority.equals(fileUriAuthority)) {
                    String uripath = videoUri.getPath();
                    File filePath = Environment.getExternalStorageDirectory();
                    // For this one authority, the first 10 characters of the URI path are dropped
                    // and the rest is resolved under external storage. A shorter path throws, and
                    // the user is told below; no callback fires.
                    File f = new File(filePath, uripath.substring(10, uripath.length()));
                    videoPath = "";
                    // videoPath stays empty when the file is missing, and the empty check below
                    // then suppresses the callback.
                    if (f.exists()) {
                        videoPath = f.toString();
                    }
                    LogUtils.debug("getVideo videoPath fileprovider:" + f.getPath());
                    if (!TextUtils.isEmpty(videoPath) && callback != null) {
                        callback.onVideoSelected(videoPath);
                    }
                } else {
                    // Other URIs are resolved to a file path by MediaPathUtil, and the callback
                    // receives that result without an emptiness check.
                    videoPath = MediaPathUtil.getPath(activity, videoUri);
                    LogUtils.debug("getVideo videoPath:" + videoPath);
                    if (callback != null) {
                        callback.onVideoSelected(videoPath);
                    }
                }
            } catch (Exception e) {
                activity.toast("访问文件系统异常");
            }
        } else {
            activity.toast("仅支持MP4视频哦");
        }
    }


    /**
     * Maps the EXIF orientation tag to clockwise degrees: 90, 180 or 270 for the three plain
     * rotations, and 0 for normal, mirrored or transposed orientations, a missing tag, or an
     * unreadable file.
     */
    public static int readRotationDegrees(String imagePath) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(imagePath);
            int orientationResult = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientationResult) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Listener for results: onImagePicked after plain image picks, onVideoSelected from
     * handleVideoResult, onUploadResult for type 488 request replies, onAvatarUploaded after a
     * type 23 success, and cancel whenever a started activity returns RESULT_CANCELED; onError is
     * declared but not called in this class.
     */
    public interface PickCallback {

        void onImagePicked(Bitmap bitmap, Uri uri);

        void onVideoSelected(String uri);

        void onUploadResult(String uri);

        void onAvatarUploaded(Bitmap bitmap, UploadAvatarEntity entity);

        void onError(int code);

        void cancel();
    }

    public void setCallback(PickCallback callback) {
        this.callback = callback;
    }


    /**
     * Values under 10 are ignored and keep the earlier limit, so setMaxDurationSec(5) leaves the
     * default 60 seconds in place.
     */
    public void setMaxDurationSec(int sec) {
        if (sec >= 10) {
            maxDurationSec = sec;
        }
    }

    /**
     * Needs a live BaseActivity because every dialog, toast, intent and content resolver call goes
     * through it.
     */
    public MediaPicker(BaseActivity activity, int purpose) {
        this.activity = activity;
        this.purpose = purpose;
        initFileProviderAuthority();
    }

    private void initFileProviderAuthority() {
        fileProviderAuthority = activity.getPackageName() + ".fileprovider";
    }

    /**
     * Measures the file size and duration on a background thread, then returns to the UI thread
     * either to show a limit toast or to start the upload request.
     */
    public void validateVideo(final String path) {

        BackgroundTask.execute(new Runnable() {
            @Override
            public void run() {

                // Code 0 means within limits, 1 too long, 2 too large; the size test runs second,
                // so a file breaking both limits reports size: 70 s and 60 MB gives code 2.
                int code = 0;
                long size = getFileSizeKb(new File(path));
                int duration = getVideoDurationSec(path);

                if (maxDurationSec > 0 && duration > maxDurationSec) {
                    code = 1;
                }
                // Size is in kilobytes, so the default limit becomes 52,428,800 / 1024 = 51,200
                // KB; getFileSizeKb and getVideoDurationSec return -1 on read failure, which
                // passes both checks.
                if (maxSizeBytes > 0 && size > maxSizeBytes / BYTES_PER_KB) {
                    code = 2;
                }
                final int finalCode = code;
                if (finalCode > 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalCode == 1) {
                                activity.toast("请选择视频时长小于" + maxDurationSec + "s的mp4视频");
                            } else if (finalCode == 2) {
                                activity.toast(String.format(Locale.CHINA, "请选择视频文件小于%.2fM的mp4视频", maxSizeBytes / 1024.0 / 1024.0));
                            }
                            // The loading dialog is hidden here on rejection; on acceptance it is
                            // hidden later in onSuccess or onFailure.
                            activity.hideLoadingDialog();
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The request runs through the activity with this object as callback,
                            // so its reply lands in onSuccess or onFailure of this class.
                            Request request = RequestFactory.create(PocDefaultActivity.FILE_UPLOAD_REQUEST, new File(path));
                            activity.execute(request, MediaPicker.this);
                        }
                    });

                }
            }
        });

    }

    public void reset() {
    }

    /**
     * The default label sits before TYPE_VIDEO, but Java matches case labels wherever they appear,
     * so TYPE_VIDEO still reaches its own branch and only unmatched types use default.
     */
    private void openGallery(int type) {
        switch (type) {
            case TYPE_IMAGE:
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
            default:
                Intent innerIntent = new Intent(Intent.ACTION_PICK, null);
                innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    innerIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    innerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                activity.startActivityForResult(innerIntent, REQUEST_PICK_IMAGE);
                break;
            // The size and duration extras are passed to whatever app handles ACTION_GET_CONTENT;
            // the chosen file is not measured against them here.
            case TYPE_VIDEO:
                Intent intentVideo = new Intent();
                intentVideo.setAction(Intent.ACTION_GET_CONTENT);
                intentVideo.setType("video/mp4");
                if (maxSizeBytes > 0) {
                    intentVideo.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxSizeBytes);
                }
                if (maxDurationSec > 0) {
                    intentVideo.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDurationSec);
                }
                activity.startActivityForResult(intentVideo, REQUEST_PICK_VIDEO);
                break;
        }
    }

    /**
     * Below Android 13 the gallery opens only with READ_EXTERNAL_STORAGE granted, otherwise the
     * explanation dialog starts a request that onRequestPermissionsResult follows up by opening
     * the image gallery; from Android 13 the picker opens without a check.
     */
    public void openGalleryWithPermission(int type) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                openGallery(type);
            } else {
                requestPermissions(PERMISSION_ALBUM);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 及以上直接打开相册
            openGallery(type);
        } else {
            openGallery(type);
        }
    }

    public void onPermissionDismissed() {

    }

    /**
     * Points the camera at an output file chosen by Android version and starts it with
     * REQUEST_CAPTURE; onActivityResult must rebuild the same URI, so the version branches there
     * mirror these.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Each call creates a new timestamped file in the app's own pictures folder, which is why
        // its URI is saved in cameraUri instead of being recomputed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用 getExternalFilesDir 下的临时文件
            File imgFile = createImageFile();
            LogUtils.print("看看临时文件路径：" + imgFile.getAbsolutePath());
            cameraUri = FileProvider.getUriForFile(activity, fileProviderAuthority, imgFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri photoURI = FileProvider.getUriForFile(activity, fileProviderAuthority, tempPhotoFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
        }
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * Opens the camera at once when allowed; otherwise the explanation dialog asks for the
     * permissions, and a granted CAMERA result calls this method again.
     */
    public void takePhotoWithPermission() {
        //相机权限查看
        int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        //存储权限查看
        // From Q on, openCamera writes to the app's own folder, which needs no storage permission
        // (from Android 11 on it is never granted).
        int wrPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? PackageManager.PERMISSION_GRANTED
                : ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (cameraPermission == PackageManager.PERMISSION_GRANTED && wrPermission == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            requestPermissions(PERMISSION_CAMERA);
        }
    }

    /**
     * Shows an explanation dialog that cannot be dismissed by tapping outside and has only a
     * confirm button; the system permission prompt appears only after that button is pressed,
     * carrying the same request code for onRequestPermissionsResult.
     */
    private void requestPermissions(final int requestCode) {
        String message = "";
        final String[] permissionList;
        switch (requestCode) {
            case PERMISSION_CAMERA:
                permissionList = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                message = "想要使用您的相机用于拍照，拒绝您将无法使用拍照功能";
                break;
            case PERMISSION_ALBUM:
                permissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                message = "想要使用读取您的相册，拒绝您将无法使用相册功能";
                break;
            case PERMISSION_RECORD:
                permissionList = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                message = "想要使用您的相机用于录像，拒绝您将无法使用录像功能";
                break;
            default:
                permissionList = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                message = "想要使用您的相机用于拍照，拒绝您将无法使用拍照功能";
                break;
        }

            final ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setOutsideCancelable(false);
            dialog.setContentText(activity.getString(R.string.zhl_app_name) + message);
            dialog.setConfirmButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityCompat.requestPermissions(activity, permissionList, requestCode);
                    dialog.dismissDialog();
                }
            });
            dialog.showDialog();

    }

    /**
     * Explains which permissions are missing and, on confirm, opens this app's details page in
     * system settings; an unknown request code gives an empty message.
     */
    private void showPermissionSettingsDialog(int requestCode) {
        String message;
        switch (requestCode) {
            case PERMISSION_CAMERA:
                message = "使用相机需要您在设置中打开相机权限和文件存取权限";
                break;
            case PERMISSION_ALBUM:
                message = "使用相册需要您在设置中打开文件存取权限";
                break;
            case PERMISSION_RECORD:
                message = "想要使用您的相机用于录像，拒绝您将无法使用录像功能";
                break;
            default:
                message = "";
                break;
        }
        permissionDialog = new ConfirmDialog(activity).setContentText(message).setOutsideCancelable(true)
                .setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionDialog.dismissDialog();
                    }
                }).setConfirmButton("设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionDialog.dismissDialog();
                        Uri uri = Uri.parse("package:" + activity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        activity.startActivity(intent);
                    }
                });
        permissionDialog.showDialog();
    }


    /**
     * Routes activity results by request code; a cancelled result of any code only calls cancel on
     * the listener, and other result codes are handled per request below.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            if (callback != null) {
                callback.cancel();
            }
            return;
        }

        Bitmap bitmap;
        Uri uri;

        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (data != null) {
                    uri = data.getData();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // On Android 7 and above the picked URI is turned into a file path and
                        // rewrapped with this app's own FileProvider authority, so the crop
                        // activity and decoding read it through this app's provider.
                        File zfile = new File(MediaPathUtil.getPath(activity, data.getData()));
                        uri = FileProvider.getUriForFile(activity, fileProviderAuthority, zfile);

                    }

                    // 101 is MODE_AVATAR, so only avatar gallery picks are cropped; a sculpture
                    // pick from the gallery is decoded and delivered through onImagePicked like a
                    // plain pick.
                    if (purpose == 101) {
                        //选择头像
                        startCrop(uri);
                    } else {
                        bitmap = decodeSampledBitmap(uri);
                        this.pickedBitmap = bitmap;
                        if (callback != null) callback.onImagePicked(bitmap, uri);
                    }
                }
                break;
            case REQUEST_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // Android 10+ (Q) 使用拍照时生成的 cameraUri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        uri = cameraUri;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(activity, fileProviderAuthority, tempPhotoFile);
                    } else {
                        uri = Uri.fromFile(tempPhotoFile);
                    }
                    // Camera photos are cropped for both avatar and sculpture purposes, unlike
                    // gallery picks.
                    if (purpose == MODE_AVATAR || purpose == MODE_SCULPTURE) {
                        startCrop(uri);
                    } else {
                        bitmap = decodeSampledBitmap(uri);
                        this.pickedBitmap = bitmap;
                        if (callback != null) callback.onImagePicked(bitmap, uri);
                    }
                }
                break;
            case REQUEST_CROP:
                if (data != null) {

                    // Android 10+ (Q) 使用FileProvider的URI
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // The cropped image is read from cropPhotoFile as startCrop last set it,
                        // not from the returned Intent data.
                        uri = FileProvider.getUriForFile(activity, fileProviderAuthority, cropPhotoFile);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(activity, fileProviderAuthority, cropPhotoFile);
                    } else {
                        uri = Uri.fromFile(cropPhotoFile);
                    }
                    if (purpose == MODE_AVATAR) {
                        fetchUploadUrl(uri);
                    } else if (purpose == MODE_SCULPTURE) {
                        // Recognition is posted to the content view so it runs after the current
                        // callback returns; below Android 10 the crop is first compressed
                        // synchronously to ImageCompressor.outputPath and that copy is sent
                        // instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            activity.getmContentView().post(new Runnable() {
                                @Override
                                public void run() {
                                    recognizeSculpture(cropPhotoFile);
                                }
                            });
                        } else {
                            LogUtils.print("线程：" + Thread.currentThread().getName() + "," + activity.getClass().getName());
                            ImageCompressor.compress(null, cropPhotoFile.getAbsolutePath(), ImageCompressor.outputPath);
                            activity.getmContentView().post(new Runnable() {
                                @Override
                                public void run() {
                                    recognizeSculpture(new File(ImageCompressor.outputPath));
                                }
                            });
                        }
                    } else {
                        bitmap = decodeSampledBitmap(uri);
                        this.pickedBitmap = bitmap;
                        if (callback != null) callback.onImagePicked(bitmap, uri);
                    }

                }
                break;

            case REQUEST_PICK_VIDEO:
                if (resultCode == Activity.RESULT_OK) {
                    Uri url = data.getData();
                    if (url != null) {
                        handleVideoResult(url);
                    } else {
                        activity.toast("访问文件系统异常");
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Queries the MediaStore DATA column for the URI and returns the first row's value;
     * getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks that column, and
     * the cursor is closed in every case.
     */
    public String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds a system crop intent whose output file depends on the Android version; from Android
     * 10 a fresh file from CropFileHelper replaces cropPhotoFile, which onActivityResult later
     * reads.
     */
    private void startCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Above Android 11 the output goes to CropFileHelper.cropUri rather than a file URI of
        // cropPhotoFile.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            cropPhotoFile = CropFileHelper.createCropFile(OauthApplicationLike.getOauthApplicationContext(), true);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, CropFileHelper.cropUri);
            intent.putExtra("noFaceDetection", false);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cropPhotoFile = CropFileHelper.createCropFile(OauthApplicationLike.getOauthApplicationContext(), true);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropPhotoFile));
            intent.putExtra("noFaceDetection", false);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri outputX = Uri.fromFile(cropPhotoFile);
            intent.setDataAndType(uri, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputX);
            intent.putExtra("noFaceDetection", false);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // Below Android 7 the input is resolved to a path and passed as a plain file URI.
            Uri outputX = Uri.fromFile(cropPhotoFile);
            String path = MediaPathUtil.getPath(activity, uri);
            intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputX);
        }
        // All versions ask for a square crop scaled to 240x240 pixels and also request the bitmap
        // back in the result data.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 240);
        intent.putExtra("outputY", 240);

        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Both this and takePhotoForSculpture only set purpose before the shared camera flow; the
     * value passed decides cropping and what happens after it.
     */
    public void takePhotoForAvatar(int purpose) {
        this.purpose = purpose;
        takePhotoWithPermission();
    }

    public void takePhotoForSculpture(int purpose) {
        this.purpose = purpose;
        takePhotoWithPermission();
    }


    /**
     * 上传裁剪好的图片
     */
    private void uploadImage(UploadAvatarGetUrlEntity entity) {
        final UploadAvatarGetUrlEntity finalEntity = entity;
        // Uploads the cropped file to the server-given upload_url; success passes the entity's
        // file_url to uploadCallback, and failure passes null through the same onSuccess method,
        // so listeners tell them apart by null.
        AvatarApi.uploadFile(cropPhotoFile, entity.upload_url, new ResponseCallback<Object>() {

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.print("图片上传失败了：" + code + " , " + msg);
                if (uploadCallback != null) {
                    uploadCallback.onSuccess(null);
                }

            }

            @Override
            public void onSuccess(Object data) {
                LogUtils.print("图片上传成功了：" + data);
                if (uploadCallback != null) {
                    uploadCallback.onSuccess(finalEntity.file_url);
                }
            }
        });
    }

    /**
     * 获取用于上传截图的Url
     */
    private void fetchUploadUrl(Uri uri) {
        try {
            // First of two steps: asks AvatarApi for an upload target, then uploadImage sends
            // cropPhotoFile there; a failure here ends the flow with
            // uploadCallback.onSuccess(null).
            AvatarApi.getUploadUrl(new ResponseCallback<UploadAvatarGetUrlEntity>() {

                @Override
                public void onFailure(int code, String msg) {
                    if (uploadCallback != null) {
                        uploadCallback.onSuccess(null);
                    }
                }

                @Override
                public void onSuccess(UploadAvatarGetUrlEntity data) {
                    LogUtils.print("获取上传图片的信息：" + data);
                    uploadImage(data);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the image bounds first, picks a whole-number sample size against a 480x800 box,
     * decodes, then re-encodes through compressBitmap; returns null when the stream cannot be
     * opened or decoded.
     */
    private Bitmap decodeSampledBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inJustDecodeBounds = false;

            // A 4000x3000 landscape image gives 4000 / 480 = 8.33, so every eighth pixel is kept;
            // a 3000x4000 portrait gives 4000 / 800 = 5; a square image matches neither branch and
            // decodes at full size.
            int w = options.outWidth;
            int h = options.outHeight;
            float hh = 800f;
            float ww = 480f;
            int be = 1;
            if (w > h && w > ww) {
                be = (int) (w / ww);
            } else if (w < h && h > hh) {
                be = (int) (h / hh);
            }

            // Keeps inSampleSize at least 1 even if the division yields 0.
            options.inSampleSize = be > 0 ? be : 1;

            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap = compressBitmap(bitmap);
        return bitmap;
    }

    /**
     * Encodes as JPEG at quality 100 and, while the result exceeds 1024 KB, re-encodes at
     * qualities 100, 90, 80 and so on, then decodes the final bytes into a new Bitmap; a null
     * input returns null.
     */
    private Bitmap compressBitmap(Bitmap bitmap) {
        Bitmap bm = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            // For example, a 1.5 MB encoding is redone at 100, still too large, then at 90; if
            // that falls under 1024 KB the loop stops there.
            while (baos.toByteArray().length / BYTES_PER_KB > 1024) {
                //清空baos
                baos.reset();
                //这里压缩img显示的质量，把压缩后的数据存放到baos中
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;
            }
            //把压缩后的数据baos存放到ByteArrayInputStream中
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            //把ByteArrayInputStream数据生成图片
            bm = BitmapFactory.decodeStream(isBm, null, null);
        }
        return bm;

    }


    /**
     * Makes an empty JPEG file in the app-specific pictures folder for the camera to write into;
     * returns null when creation fails.
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES); // 应用专属目录
        File image = null;
        try {
            // createTempFile appends a unique number between prefix and suffix, so two calls
            // within the same second still get distinct files.
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );

        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }

    /**
     * Only the first grant result is checked. For the camera, takePhotoWithPermission checks both
     * permissions again and, below Q, asks anew if the second was denied. An interrupted request
     * gives no results and does nothing.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case PERMISSION_CAMERA:
                    takePhotoWithPermission();
                    break;
                case PERMISSION_ALBUM:
                    openGallery(TYPE_IMAGE);
                    break;
                // A granted recording permission reaches onPermissionDismissed, whose body is
                // empty.
                case PERMISSION_RECORD:
                    onPermissionDismissed();
                    break;
                default:

                    break;
            }
        }
    }


    /**
     * Shows the loading dialog and sends the file to AvatarApi.recognizeImage; both outcomes hide
     * the dialog.
     */
    private void recognizeSculpture(File file) {
        LogUtils.print("开始调接口了1：" + file.getAbsolutePath() + " , " + file.length() / BYTES_PER_KB);
        activity.showLoadingDialog();
        LogUtils.print("开始调接口了2：" + file.getAbsolutePath() + " , " + file.length() / BYTES_PER_KB);


        AvatarApi.recognizeImage(file, new ResponseCallback<String>() {
            @Override
            public void onFailure(int code, String msg) {
                activity.hideLoadingDialog();
                LogUtils.print("图片识别结果2：" + code + " , " + msg);
            }

            @Override
            public void onSuccess(String data) {
                activity.hideLoadingDialog();
                LogUtils.print("图片识别结果1：" + data);
                // An empty result is dropped as well, leaving uploadCallback uncalled.
                if (uploadCallback != null && !TextUtils.isEmpty(data)) {
                    uploadCallback.onSuccess(data);
                }
            }
        });
    }


    /**
     * Prepares a MediaPlayer on the path to read its length in milliseconds and truncates to whole
     * seconds, so 59,999 ms gives 59; an IOException gives -1, and the player is released in every
     * case.
     */
    private int getVideoDurationSec(String path) {
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
            int duration = mp.getDuration();
            return (int) (duration / 1000.0);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mp.release();
        }
        return -1;
    }

    /**
     * Returns the channel size in whole kilobytes, truncated: 1,536,000 bytes gives 1500; returns
     * -1 when the file cannot be opened or read.
     */
    private long getFileSizeKb(File file) {
        FileChannel fc = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            fc = fis.getChannel();
            return (long) (fc.size() / 1024.0);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return -1;
    }

    /**
     * Type 488 failures reach the listener as an empty upload result; other failures show the
     * server message; the loading dialog is hidden either way.
     */
    @Override
    public void onFailure(Request request, String msg) {
        if (request.getType() == 488) {
            if (callback != null) {
                callback.onUploadResult("");
            }
        } else {
            activity.toast(msg);
        }
        activity.hideLoadingDialog();
    }

    @Override
    public void onSuccess(Request request, AbsResult result) {
        // Type 488 replies pass result.getData() straight to onUploadResult, whatever getR()
        // reports, and only when a listener is set.
        if (request.getType() == 488) {
            if (callback != null) {
                LogUtils.debug("result:msg:" + result.getMsg() + "\tdata:" + result.getData());
                callback.onUploadResult(result.getData());
            }
        } else {
            if (result.getR()) {
                // A successful type 23 reply is an avatar upload: it shows a toast, requests the
                // profile change reward, saves pickedBitmap under the returned image_id, then
                // calls onAvatarUploaded.
                if (request.getType() == 23) {
                    activity.toast("上传头像成功");
                    UploadAvatarEntity entity = (UploadAvatarEntity) result.getT();
                    GetRewardUtil.requestReward(GetRewardUtil.RewardType.USER_INFO_CHANGE, 0, 0);
                    // When pickedBitmap is null nothing is written, and onAvatarUploaded still
                    // fires with a null bitmap.
                    if (pickedBitmap != null) {
                        //将头像存入本地
                        File avatar = new File(AppPaths.getAvatarPath(entity.image_id));
                        try {
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(avatar));
                            //保存的质量 保存的路径
                            pickedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (callback != null) {
                        callback.onAvatarUploaded(pickedBitmap, entity);
                    }

                }
            } else {
                // A reply with getR() false shows the server message; the loading dialog below is
                // hidden on every path.
                activity.toast(result.getMsg());
            }
        }
        activity.hideLoadingDialog();
    }
}
