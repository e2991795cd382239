/*
 * Drives DragTouchHelper with synthetic touch events on a child laid out inside a padded
 * FrameLayout, checking that drags move it only vertically, clamp to the parent's padded area,
 * count a tap as a click, and stop once dragging is turned off.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DragTouchHelperTest {

    /**
     * Down time and event time are the same instant and meta state is zero; the coordinates are in
     * the child's frame, and the event is recycled once dispatched.
     */
    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void dragsVerticallyInsideThePaddedParentAndTapsClick() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.setPadding(10, 20, 10, 20);
        View child = new View(parent.getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(50, 50);
        lp.leftMargin = 40;
        lp.topMargin = 100;
        parent.addView(child, lp);
        parent.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Laid out this way the child spans left 50 to 100 and top 120 to 170, each edge being
        // padding plus margin.
        parent.layout(0, 0, 200, 400);

        DragTouchHelper helper = new DragTouchHelper(child);
        int[] clicks = {0};
        helper.setClickListener(v -> clicks[0]++);
        helper.setDraggable(true);

        // up and left past the padded edge: stops at the parent's top padding, x stays put
        touch(child, MotionEvent.ACTION_DOWN, 500, 500);
        touch(child, MotionEvent.ACTION_MOVE, 100, 100);
        // The move of -400 would lift the top to -280, so it is clamped at -100, leaving the top
        // at the padding of 20.
        assertEquals(-100f, child.getTranslationY(), 0f);
        assertEquals(0f, child.getTranslationX(), 0f);
        touch(child, MotionEvent.ACTION_UP, 100, 100);
        // The up after that drag still counts as one click.
        assertEquals(1, clicks[0]);

        // down past the bottom: stops at the parent's bottom padding (400 - 20 - 170)
        touch(child, MotionEvent.ACTION_DOWN, 0, 0);
        touch(child, MotionEvent.ACTION_MOVE, 0, 1000);
        assertEquals(210f, child.getTranslationY(), 0f);

        helper.setDraggable(false);
        touch(child, MotionEvent.ACTION_DOWN, 0, 0);
        touch(child, MotionEvent.ACTION_MOVE, 0, -50);
        // With dragging off the move is ignored and the translation stays at 210.
        assertEquals(210f, child.getTranslationY(), 0f);
    }
}
