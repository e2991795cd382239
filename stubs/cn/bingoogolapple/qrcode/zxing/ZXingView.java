// Stand-in for BGAQRCode's ZXingView (cn.bingoogolapple.qrcode 1.3.x, served by no registry the
// build uses): decodes pictures with ZXing core (com.google.zxing:core, served).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class ZXingView extends QRCodeView {

    private Map<DecodeHintType, Object> hintMap;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** ALL reads every format ZXing knows; given hints replace the default ones. */
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        // The barcode type is neither kept nor read here, unlike the library, which sets up its
        // reader by that type.
        this.hintMap = hintMap;
    }

    @Override
    protected String processBitmapData(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = hintMap;
        if (hints == null) {
            hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            // A second pass with the global binarizer reads some evenly lit pictures the first misses
            try {
                return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source))).getText();
            } catch (NotFoundException again) {
                return null;
            }
        }
    }
}
