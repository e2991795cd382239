// Stand-in for com.kathline.barcode's MLKit (served by no registry the build uses). There is no
// camera here, so nothing is scanned live; scanningImage reads every code in a picture file with
// ZXing core (com.google.zxing:core, served) and reports them as ML Kit Barcode objects.
package com.kathline.barcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.mlkit.common.internal.CommonComponentRegistrar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MLKit {

    private static final int ERROR_DECODE_IMAGE = 1;

    private final GraphicOverlay graphicOverlay;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnScanListener onScanListener;

    public MLKit(FragmentActivity activity, CameraSourcePreview preview, GraphicOverlay graphicOverlay) {
        this.graphicOverlay = graphicOverlay;
        // ML Kit's own start-up provider comes from a manifest merge this build does not do;
        // InputImage needs the common components it would register.
        MlKitContext.initializeIfNeeded(activity.getApplicationContext(),
                Collections.singletonList(new CommonComponentRegistrar()));
    }

    /** Beep and vibration belong to live camera scans, which do not run here. */
    public void setPlayBeepAndVibrate(boolean playBeep, boolean vibrate) {
    }

    /** Pictures are read in every format ZXing knows (null: no limit). */
    public void setBarcodeFormats(BarcodeScannerOptions options) {
    }

    public void setOnScanListener(OnScanListener onScanListener) {
        this.onScanListener = onScanListener;
    }

    /** No camera here, so there is no torch to switch. */
    public void switchLight() {
    }

    /** No camera frames arrive here, so there is nothing to stop. */
    public void stopProcessor() {
    }

    /**
     * Reads the picture at path. The result reaches the listener set at the time of delivery, on
     * the main thread after this call returns, as ML Kit's scanner delivers it.
     */
    public void scanningImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            Exception e = new FileNotFoundException("not a picture: " + path);
            mainHandler.post(() -> {
                if (onScanListener != null) {
                    onScanListener.onFail(ERROR_DECODE_IMAGE, e);
                }
            });
            return;
        }
        List<Barcode> barcodes = decode(bitmap);
        InputImage inputImage = InputImage.fromBitmap(bitmap, 0);
        mainHandler.post(() -> {
            if (onScanListener != null) {
                onScanListener.onSuccess(barcodes, graphicOverlay, inputImage);
            }
        });
    }

    private static List<Barcode> decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<Barcode> barcodes = new ArrayList<>();
        try {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binaryBitmap, hints)) {
                barcodes.add(new Barcode(new ZxingBarcodeSource(result)));
            }
        } catch (NotFoundException e) {
            // no code in the picture: an empty list
        }
        return barcodes;
    }

    public interface OnScanListener {
        void onSuccess(List<Barcode> barcodes, GraphicOverlay graphicOverlay, InputImage inputImage);

        void onFail(int code, Exception e);
    }

    /** One ZXing result as the source of an ML Kit Barcode; the value is not parsed into typed fields. */
    private static class ZxingBarcodeSource implements BarcodeSource {

        private final Result result;

        ZxingBarcodeSource(Result result) {
            this.result = result;
        }

        @Override
        public int getFormat() {
            switch (result.getBarcodeFormat()) {
                case AZTEC: return Barcode.FORMAT_AZTEC;
                case CODABAR: return Barcode.FORMAT_CODABAR;
                case CODE_39: return Barcode.FORMAT_CODE_39;
                case CODE_93: return Barcode.FORMAT_CODE_93;
                case CODE_128: return Barcode.FORMAT_CODE_128;
                case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
                case EAN_8: return Barcode.FORMAT_EAN_8;
                case EAN_13: return Barcode.FORMAT_EAN_13;
                case ITF: return Barcode.FORMAT_ITF;
                case PDF_417: return Barcode.FORMAT_PDF417;
                case QR_CODE: return Barcode.FORMAT_QR_CODE;
                case UPC_A: return Barcode.FORMAT_UPC_A;
                case UPC_E: return Barcode.FORMAT_UPC_E;
                default: return Barcode.FORMAT_UNKNOWN;
            }
        }

        @Override
        public int getValueType() {
            return Barcode.TYPE_UNKNOWN;
        }

        @Override
        public Rect getBoundingBox() {
            Point[] points = getCornerPoints();
            if (points == null) {
                return null;
            }
            Rect box = new Rect(points[0].x, points[0].y, points[0].x, points[0].y);
            for (Point point : points) {
                box.union(point.x, point.y);
            }
            return box;
        }

        @Override
        public Point[] getCornerPoints() {
            // ML Kit reports the four corners of a code, but ZXing's result points are not
            // corners: a 1D code gives two points on one scan row, and a QR code gives the centres
            // of its finder patterns (sometimes with an alignment pattern). So the box that
            // getBoundingBox builds from them can lie inside the code, and for a 1D code it has no
            // height.
            ResultPoint[] resultPoints = result.getResultPoints();
            if (resultPoints == null || resultPoints.length == 0) {
                return null;
            }
            Point[] points = new Point[resultPoints.length];
            for (int i = 0; i < resultPoints.length; i++) {
                points[i] = new Point((int) resultPoints[i].getX(), (int) resultPoints[i].getY());
            }
            return points;
        }

        @Override
        public String getDisplayValue() {
            // ML Kit's display value can be a formatted form of parsed content, as for Wi-Fi or
            // contact codes; here it is always the raw text.
            return result.getText();
        }

        @Override
        public String getRawValue() {
            return result.getText();
        }

        @Override
        public byte[] getRawBytes() {
            return result.getRawBytes();
        }

        @Override
        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        @Override
        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        @Override
        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        @Override
        public Barcode.Email getEmail() {
            return null;
        }

        @Override
        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        @Override
        public Barcode.Phone getPhone() {
            return null;
        }

        @Override
        public Barcode.Sms getSms() {
            return null;
        }

        @Override
        public Barcode.UrlBookmark getUrl() {
            return null;
        }

        @Override
        public Barcode.WiFi getWifi() {
            return null;
        }
    }
}
