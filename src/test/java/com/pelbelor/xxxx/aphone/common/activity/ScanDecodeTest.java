package com.pelbelor.xxxx.aphone.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.kathline.barcode.GraphicOverlay;
import com.kathline.barcode.MLKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The two decoders LivePreviewActivity uses for album pictures: ZXing first, then MLKit on the file. */
@RunWith(RobolectricTestRunner.class)
public class ScanDecodeTest {

    /** Codes side by side, 200 px each with a 20 px white gap; no text gives a white picture. */
    private static Bitmap codes(String... texts) throws Exception {
        int width = Math.max(texts.length, 1) * 220;
        int[] pixels = new int[width * 200];
        Arrays.fill(pixels, Color.WHITE);
        for (int k = 0; k < texts.length; k++) {
            BitMatrix matrix = new QRCodeWriter().encode(texts[k], BarcodeFormat.QR_CODE, 200, 200);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + k * 220 + x] = Color.BLACK;
                    }
                }
            }
        }
        return Bitmap.createBitmap(pixels, width, 200, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void zxingViewReportsTheTextOrNull() throws Exception {
        ZXingView view = new ZXingView(RuntimeEnvironment.getApplication(), null);
        view.setType(BarcodeType.ALL, null);
        List<String> results = new ArrayList<>();
        view.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                results.add(result);
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
            }
        });
        view.decodeQRCode(codes("https://example.com/scan?id=7"));
        view.decodeQRCode(codes());

        assertEquals(Arrays.asList("https://example.com/scan?id=7", null), results);
    }

    @Test
    public void mlKitReadsEveryCodeInTheFileForTheListenerSetAfterTheCall() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File file = new File(activity.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            codes("first", "second").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MLKit mlKit = new MLKit(activity, null, null);
        List<String> values = new ArrayList<>();
        mlKit.scanningImage(file.getPath());
        mlKit.setOnScanListener(new MLKit.OnScanListener() {
            @Override
            public void onSuccess(List<Barcode> barcodes, GraphicOverlay graphicOverlay, InputImage inputImage) {
                for (Barcode barcode : barcodes) {
                    values.add(barcode.getRawValue());
                }
            }

            @Override
            public void onFail(int code, Exception e) {
                values.add("fail");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("first", "second"), values);
    }
}
