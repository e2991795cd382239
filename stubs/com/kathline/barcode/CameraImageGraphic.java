// Stand-in for com.kathline.barcode's CameraImageGraphic (served by no registry the build uses):
// draws a frozen camera picture as the overlay's background.
package com.kathline.barcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class CameraImageGraphic extends GraphicOverlay.Graphic {

    private final Bitmap bitmap;

    public CameraImageGraphic(GraphicOverlay overlay, Bitmap bitmap) {
        super(overlay);
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
    }
}
