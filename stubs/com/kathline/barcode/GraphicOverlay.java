// Stand-in for com.kathline.barcode's GraphicOverlay (served by no registry the build uses): a view
// that draws the graphics added to it, in picture coordinates, and hands taps to them, newest first.
package com.kathline.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GraphicOverlay extends View {

    private final List<Graphic> graphics = new ArrayList<>();

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void add(Graphic graphic) {
        graphics.add(graphic);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Graphic graphic : graphics) {
            graphic.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = graphics.size() - 1; i >= 0; i--) {
                if (graphics.get(i).onTap(event.getX(), event.getY())) {
                    return true;
                }
            }
        }
        return !graphics.isEmpty();
    }

    public abstract static class Graphic {

        public Graphic(GraphicOverlay overlay) {
        }

        public abstract void draw(Canvas canvas);

        /** Returns true when the tap at (x, y) is this graphic's. */
        protected boolean onTap(float x, float y) {
            return false;
        }
    }
}
