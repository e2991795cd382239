// Stand-in for com.kathline.barcode's BitmapUtils (served by no registry the build uses): turns an
// NV21 camera frame into an upright bitmap.
package com.kathline.barcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class BitmapUtils {

    /** Returns null when the frame cannot be converted. */
    public static Bitmap getBitmap(ByteBuffer data, FrameMetadata metadata) {
        try {
            data.rewind();
            byte[] bytes = new byte[data.limit()];
            data.get(bytes, 0, bytes.length);
            YuvImage image = new YuvImage(bytes, ImageFormat.NV21, metadata.getWidth(), metadata.getHeight(), null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0, metadata.getWidth(), metadata.getHeight()), 80, stream);
            Bitmap bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size());
            Matrix matrix = new Matrix();
            matrix.postRotate(metadata.getRotation());
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            return null;
        }
    }
}
