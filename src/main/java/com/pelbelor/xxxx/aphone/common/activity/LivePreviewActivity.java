/*
 * Scanning screen that reads codes two ways: from live camera frames through the MLKit wrapper,
 * and from a gallery image decoded by the ZXing view, with MLKit on the image's file path as a
 * fallback. One live code is acted on at once. Several freeze the frame and draw a tap marker on
 * each code. The album path checks permissions by SDK level, shows an explanation dialog, and then
 * starts the system picker, whose result comes back through onActivityResult. Every route ends in
 * doScanResult, which hands a non-empty result to WebPageJumper and closes the screen.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.kathline.barcode.BitmapUtils;
import com.kathline.barcode.CameraImageGraphic;
import com.kathline.barcode.CameraSourcePreview;
import com.kathline.barcode.FrameMetadata;
import com.kathline.barcode.GraphicOverlay;
import com.kathline.barcode.MLKit;
import com.kathline.barcode.ViewfinderView;
import com.kathline.barcode.barcodescanner.WxGraphic;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.common.util.WebPageJumper;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.QrCodeRspJumpEntity;
import com.pelbelor.xxxx.aphone.util.ai.ImageCompressor;
import com.pelbelor.xxxx.aphone.util.LogUtils;
import com.pelbelor.xxxx.aphone.util.AppMarketUtils;
import com.pelbelor.xxxx.aphone.util.PermissionUtil;
import com.pelbelor.xxxx.aphone.util.MediaPathUtil;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;

public class LivePreviewActivity extends BaseActivity {

    private static final String TAG = "LivePreviewActivity";


    private CameraSourcePreview preview;
    private GraphicOverlay graphicOverlay;

    private FrameLayout previewBox;
    private LinearLayout llExample;
    private ImageView tvExample;
    private ImageView tv_back;
    private ImageView iv_light;
    private TextView tvExampleBubble;

    private Context context;

    /**
     * Request code for the image picker; onActivityResult does not compare it and treats any OK
     * result that has data as a picked image.
     */
    private static final int RESULT_ALBUM = 20;
    private ZXingView zXingView;
    private ViewfinderView viewfinderView;
    private String tempScanResult;
    /**
     * File path of the last picked image, set in onActivityResult before decoding; the ZXing
     * fallback rescans it with MLKit and gives up quietly when it is empty.
     */
    private String localPath;
    private CountDownTimer countDownTimer;
    final int PHOTOREQUESTCODE = 1111;
    /**
     * True only after a live frame held exactly one code; the album flow and frames with several
     * codes reset it to false.
     */
    private boolean onlyRecognizeOne = false;

    public PermissionUtil permissionUtil;
    private AppCompatTextView tv_multi_hint;
    private MLKit mlKit;
    private QrCodeRspJumpEntity waitingForActivateEntity;
    private String uuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_preview);

        // Both init methods look up views, so they must run after setContentView.
        initZxingView();

        initViews();

        context = this;
        llExample = findViewById(R.id.ll_example);
        tvExample = findViewById(R.id.tv_example);
        tv_back = findViewById(R.id.tv_back);
        iv_light = findViewById(R.id.iv_light);

        tvExampleBubble = findViewById(R.id.tv_example_bubble);
        tv_multi_hint = this.findViewById(R.id.tv_multi_hint);
        tv_back.setOnClickListener(this);
        tvExample.setOnClickListener(this);
        iv_light.setOnClickListener(this);

        preview = findViewById(R.id.preview_view);
        if (preview == null) {
            Log.d(TAG, "Preview is null");
        }
        graphicOverlay = findViewById(R.id.graphic_overlay);
        if (graphicOverlay == null) {
            Log.d(TAG, "graphicOverlay is null");
        }

        findViewById(R.id.tv_album).setOnClickListener(this);
        // The wrapper gets the preview and overlay found above; if either is missing, that is only
        // logged.
        mlKit = new MLKit(this, preview, graphicOverlay);

        //设置是否播放提示音和震动
        mlKit.setPlayBeepAndVibrate(false, false);

        // 设置码格式
        new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(
                        Barcode.FORMAT_QR_CODE,
                        Barcode.FORMAT_AZTEC)
                .build();
        mlKit.setBarcodeFormats(null);//不限制码的格式
        // Live-frame listener. The album fallback in initZxingView replaces it with a listener
        // that takes only the first code.
        mlKit.setOnScanListener(new MLKit.OnScanListener() {
            @Override
            public void onSuccess(List<Barcode> barcode, @NonNull GraphicOverlay graphicOverlay, InputImage inputImage) {
                //处理回调
                showScanResult(barcode, graphicOverlay, inputImage);
            }

            @Override
            public void onFail(int errorCode, Exception e) {

            }
        });
    }

    /**
     * Builds a per-user key by plain concatenation, for example user id "42" gives
     * "42ai_example_is_click".
     */
    private String getExampleCacheKey() {
        String userId = OauthApplicationLike.getCurrentUserId();
        return userId + "ai_example_is_click";
    }

    //初始化各个控件
    private void initViews() {
        viewfinderView = this.findViewById(R.id.viewfinderView);
        graphicOverlay = findViewById(R.id.graphic_overlay);
        previewBox = this.findViewById(R.id.preview_box);
    }

    //初始化ZXing扫码视图
    private void initZxingView() {
        zXingView = this.findViewById(R.id.zbar_view);
        zXingView.setType(BarcodeType.ALL, null);
        zXingView.setDelegate(new QRCodeView.Delegate() {
            /**
             * 此处进行扫码结果的逻辑处理
             * @param result
             */
            @Override
            public void onScanQRCodeSuccess(String result) {

                // An empty ZXing result, or the fixed marker string, means the picked image was
                // not read, so it is scanned again with MLKit from localPath.
                if (TextUtils.isEmpty(result)||result.equals("*#zhl@#*#*")) {
                    if (TextUtils.isEmpty(localPath)) {
                        return;
                    }
                    mlKit.scanningImage(localPath);
                    mlKit.setOnScanListener(new MLKit.OnScanListener() {
                        @Override
                        public void onSuccess(List<Barcode> barcode, @NonNull GraphicOverlay graphicOverlay, InputImage inputImage) {
                            // Only the first code in the picture is used; none is "无法识别".
                            doScanResult(barcode.isEmpty() ? null : barcode.get(0).getRawValue());
                        }

                        @Override
                        public void onFail(int errorCode, Exception e) {

                        }
                    });

                } else {
                    doScanResult(result);
                }
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {
                LogUtils.print("执行onCameraAmbientBrightnessChanged");
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                //当出现打开相机出错的时候执行
                LogUtils.print("执行onScanQRCodeOpenCameraError");
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_light:
                mlKit.switchLight();
                break;
            case R.id.tv_example:
                // A second tap on the example button within 1000 ms is ignored.
                if(!AppMarketUtils.isFastClick(R.id.tv_example,1000L)){
                    showGuideByType();
                }
                break;
            case R.id.tv_album:
                toOpenAlbum();
                break;


        }
    }

    private void showGuideByType() {
    }

    private void handleResult(String result) {
    }

    public static void startJump(QrCodeRspJumpEntity entity, Context context, boolean hasReport, boolean finishCurrent, boolean fromScan) {
    }






    public static void start(Context context) {
        Intent intent = new Intent(context, LivePreviewActivity.class);
        // A context that is not a BaseActivity, such as an application or service context, gets
        // FLAG_ACTIVITY_NEW_TASK, because Android requires a new task when an activity is started
        // from outside an activity.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForScanLogin(Context context, String loginParamsJson) {

        Intent intent = new Intent(context, LivePreviewActivity.class);

        // The login parameters travel as a JSON string under this extra key.
        intent.putExtra("scan_loginParamsJson_key",loginParamsJson);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    //打开相册扫码
    private void toOpenAlbum() {
        //校验是否有对应的权限
        String reason = "，用于拍照";
        String permissionPermissionTitle = "开启相机权限";
        String combinedTitle = "";
        // From Q on only the camera permission is checked here. Storage access is checked later in
        // recoAlbum (below Android 13).
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q){
            List<String> mPermissionList=new ArrayList<>();
            //检查没有权限 添加入集合
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.CAMERA);
            }

            if (!mPermissionList.contains(Manifest.permission.CAMERA)){
                reason="";
                permissionPermissionTitle="";
            }

            // The system request is made only after the user presses the right button of the
            // explanation dialog; the left button does nothing, so the flow stops there. recoAlbum
            // runs as the Runnable given to PermissionUtil.
            if (mPermissionList.size()>0){
                final String dialogTitle = permissionPermissionTitle;
                PermissionPurposeDialog.newInstance(dialogTitle,"如需正常使用该功能，需"+dialogTitle+reason, new PermissionPurposeDialog.HandleListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        permissionUtil =PermissionUtil.requestAll(LivePreviewActivity.this, mPermissionList.toArray(new String[mPermissionList.size()]), dialogTitle, dialogTitle, new Runnable() {
                            @Override
                            public void run() {
                                recoAlbum();
                            }
                        });
                    }
                }).show(getSupportFragmentManager());


            }else {//已全部授权
               recoAlbum();

            }
        }else {
            // Below Q, camera and storage are both checked, and a missing write permission asks
            // for read and write together.
            List<String> mPermissionList=new ArrayList<>();
            //检查没有权限 添加入集合
            int cameraPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
            int writePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (cameraPermission!= PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Manifest.permission.CAMERA);
            }
            if (writePermission!= PackageManager.PERMISSION_GRANTED){  //存储权限
                mPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                mPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }

            String combinedReason;
            // The combined title and reason are used only when both camera and storage are
            // missing.
            if (mPermissionList.contains(Manifest.permission.CAMERA)&&mPermissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                combinedTitle = "开启相机/存储权限";
                combinedReason = "，其中相机权限用于拍照，存储权限用于访问相册";
            } else {
                combinedReason = "";
            }

            // 仅缺相机权限时保留相机提示，否则使用组合提示
            if (!mPermissionList.contains(Manifest.permission.CAMERA) || mPermissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                reason = combinedReason;
                permissionPermissionTitle = combinedTitle;
            }

            if (!mPermissionList.contains(Manifest.permission.CAMERA) && mPermissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                permissionPermissionTitle = "开启存储权限";
                reason = "，用于访问相册";
            }

            if (mPermissionList.size()>0){

                final String dialogTitle = permissionPermissionTitle;

                PermissionPurposeDialog.newInstance(dialogTitle,"如需正常使用该功能，需"+dialogTitle+reason, new PermissionPurposeDialog.HandleListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        permissionUtil =PermissionUtil.requestAll(LivePreviewActivity.this, mPermissionList.toArray(new String[mPermissionList.size()]), dialogTitle, dialogTitle, new Runnable() {
                            @Override
                            public void run() {
                                recoAlbum();
                            }
                        });
                    }
                }).show(getSupportFragmentManager());


            }else {//已全部授权
                recoAlbum();
            }
        }
    }

    private void recoAlbum() {

        // Album mode, so a later live single-code state does not carry over.
        onlyRecognizeOne = false; //打开相册识别

        // Calls within 1000 ms of the last one for the album button id are ignored, and this also
        // holds for the call that comes through the permission Runnable.
        if (AppMarketUtils.isFastClick(R.id.tv_album, 1000L)) {
            return;
        }
        //给自己个权限
        // From Android 13 on the old storage permission is never granted, and the picker needs none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            //已经获取权限就没问题了 走起
            startPickActivity();
        } else {
            //申请下权限来
            ImageCompressor.requestPermissions(
                    LivePreviewActivity.this,
                    11,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    private void doScanResult(String scanResult) {
        LogUtils.print("扫码结果看看1："+scanResult);
        // The marker string is treated like an empty result: both show "无法识别" and keep the screen
        // open.
        if (!TextUtils.isEmpty(scanResult)&&scanResult.equals("*#zhl@#*#*")){
            toast("无法识别");
            return;
        }
        if (!TextUtils.isEmpty(scanResult)) {
            LogUtils.print("扫码结果看看2："+scanResult);

            // Any non-empty result closes the screen, whether WebPageJumper opens it or throws.
            try {
                WebPageJumper.openScanResult(this, scanResult);
                finish();
            } catch (Exception e) {
                finish();
            }


        } else {
            toast("无法识别");
            return;
        }
    }

    private void showScanResult(List<Barcode> barcodes, @NonNull GraphicOverlay graphicOverlay, InputImage inputImage) {
        // A frame without codes changes nothing, and processing goes on with the next frame.
        if (barcodes.isEmpty()){
            return;
        }
        onlyRecognizeOne = false;
        // A single code is acted on at once, with no marker for the user to choose.
        if (barcodes.size()==1){
            onlyRecognizeOne = true;
            doScanResult(barcodes.get(0).getRawValue());
        }else {
            // With several codes the current frame is frozen on the overlay and each code gets a
            // marker that passes its raw value to doScanResult when tapped.
            tv_multi_hint.setVisibility(View.VISIBLE);

            // Camera frames backed by a byte buffer need width, height and rotation to become a
            // bitmap; an InputImage backed by a bitmap is used as it is. If no bitmap results, the
            // markers are drawn without the frozen frame.
            ByteBuffer byteBuffer = inputImage.getByteBuffer();
            Bitmap bitmap = null;
            if (byteBuffer != null) {
                FrameMetadata frameMetadata = new FrameMetadata.Builder()
                        .setWidth(inputImage.getWidth())
                        .setHeight(inputImage.getHeight())
                        .setRotation(inputImage.getRotationDegrees())
                        .build();

                bitmap = BitmapUtils.getBitmap(byteBuffer, frameMetadata);
            } else {
                bitmap = inputImage.getBitmapInternal();
            }
            if (bitmap != null) {
                graphicOverlay.add(new CameraImageGraphic(graphicOverlay, bitmap));
            }

            for (int i = 0; i <barcodes.size(); i++) {
                Barcode barcode = barcodes.get(i);

                WxGraphic qrCodeDotIndicator = new WxGraphic( graphicOverlay, barcode);
                qrCodeDotIndicator.setColor( getResources().getColor(R.color.colorAccent));
                qrCodeDotIndicator.setBitmap( BitmapFactory.decodeResource( getResources(), R.mipmap.icon_scan_arrow));
                qrCodeDotIndicator.setOnClickListener(new WxGraphic.OnClickListener() {
                    @Override
                    public void onClick(Barcode barcode) {
                        doScanResult(barcode.getRawValue());
                    }
                });
                graphicOverlay.add(qrCodeDotIndicator);
            }

        }
        // Processing stops after any non-empty result, so the frozen frame and markers stay and no
        // more callbacks arrive; the early return above means this always holds here.
        if (barcodes.size()>0){
            mlKit.stopProcessor();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the answer to the PermissionUtil created in toOpenAlbum, which runs recoAlbum
        // when it applies.
        if(permissionUtil!=null) {
            permissionUtil.handlePermissionResult(requestCode, permissions, grantResults);
        }
        // The answer to recoAlbum's own storage request (code 11) resumes the pick.
        if (requestCode == 11 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startPickActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            Uri originalUri = data.getData();
            // The path is stored before decoding, so the ZXing callback can fall back to MLKit on
            // the same file.
            localPath = MediaPathUtil.getPathFromUri(this, originalUri);
            // try-with-resources closes the stream; any exception while opening or decoding shows
            // "无法识别".
            try (InputStream inputStream = getContentResolver().openInputStream(originalUri)) {
                Bitmap photo = BitmapFactory.decodeStream(inputStream);
                zXingView.decodeQRCode(photo);
            } catch (Exception e) {
                e.printStackTrace();
                toast("无法识别");
            }
        }
    }

    public void startPickActivity() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The picked image comes back through onActivityResult.
        mActivity.startActivityForResult(intent, RESULT_ALBUM);
    }

    @Override
    protected void onDestroy() {
        LogUtils.print("销毁了扫码页面");
        super.onDestroy();

        // Cancels the countdown timer only if one is held.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }

    }

}
