// Stand-in for com.kathline.barcode's WxGraphic (served by no registry the build uses): a tappable
// marker over one found code, a coloured dot with a picture at the centre of the code.
package com.kathline.barcode.barcodescanner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.kathline.barcode.GraphicOverlay;

public class WxGraphic extends GraphicOverlay.Graphic {

    private static final float RADIUS = 40f;

    private final Barcode barcode;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private OnClickListener onClickListener;

    public WxGraphic(GraphicOverlay overlay, Barcode barcode) {
        super(overlay);
        this.barcode = barcode;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect box = barcode.getBoundingBox();
        if (box == null) {
            return;
        }
        canvas.drawCircle(box.exactCenterX(), box.exactCenterY(), RADIUS, paint);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, box.exactCenterX() - bitmap.getWidth() / 2f,
                    box.exactCenterY() - bitmap.getHeight() / 2f, null);
        }
    }

    @Override
    protected boolean onTap(float x, float y) {
        Rect box = barcode.getBoundingBox();
        if (box == null || onClickListener == null
                || Math.hypot(x - box.exactCenterX(), y - box.exactCenterY()) > RADIUS) {
            return false;
        }
        onClickListener.onClick(barcode);
        return true;
    }

    public interface OnClickListener {
        void onClick(Barcode barcode);
    }
}
