/*
 * Lets a view be dragged inside its parent by changing its translation, and treats a short press
 * as a click. setDraggable installs a touch listener. On the first touch-down it computes how far
 * the view may travel toward each padded edge of the parent. On each move it adds the raw finger
 * movement to the current translation and clamps the result to those limits. horizontalLocked
 * starts true and no method here changes it, so only the vertical translation is applied.
 */
package com.pelbelor.xxxx.aphone.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class DragTouchHelper {
    /**
     * The limits are computed once, on the first ACTION_DOWN, from the layout at that moment;
     * later layout changes do not update them.
     */
    private boolean boundsPending = true;
    private float lastRawX;
    private float lastRawY;
    /**
     * With no translation at the first touch, these are the gaps between the view and the parent's
     * padding. Example: parent width 1000 with no padding and a view spanning 100 to 300 give
     * leftLimit 100 and rightLimit 700, so translationX stays within -100 to 700.
     */
    private float leftLimit;
    private float topLimit;
    private float rightLimit;
    private float bottomLimit;
    private boolean horizontalLocked = true;

    private View.OnClickListener clickListener;
    private View targetView;
    /**
     * Taps are told apart from drags only by press duration, not by distance moved.
     */
    private long downTime;

    public DragTouchHelper(View dragView) {
        this.targetView = dragView;
    }

    public void setDraggable(boolean draggable) {
        if (draggable) {
            targetView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Masking removes the pointer-index bits, so secondary-pointer down and up
                    // events fall to default and are ignored.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            downTime = System.currentTimeMillis();

                            if (boundsPending) {
                                ViewGroup viewGroup = (ViewGroup) targetView.getParent();
                                leftLimit = targetView.getTranslationX() + targetView.getLeft() - viewGroup.getPaddingLeft();
                                topLimit = targetView.getTranslationY() + targetView.getTop() - viewGroup.getPaddingTop();
                                rightLimit = viewGroup.getMeasuredWidth() - viewGroup.getPaddingRight() - targetView.getRight();
                                bottomLimit = viewGroup.getMeasuredHeight() - viewGroup.getPaddingBottom() - targetView.getBottom();
                                boundsPending = false;
                            }
                            // Raw screen coordinates are used because the view's own translation
                            // does not shift them, which keeps the deltas stable while the view
                            // moves.
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float rawX = event.getRawX();
                            float rawY = event.getRawY();
                            // Example: translation 50 with the finger moving from raw 400 to 430
                            // gives a candidate of 80 before clamping.
                            float newX = targetView.getTranslationX() + rawX - lastRawX;
                            float newY = targetView.getTranslationY() + rawY - lastRawY;
                            if (newX < -leftLimit) {
                                newX = -leftLimit;
                            }
                            if (newY < -topLimit) {
                                newY = -topLimit;
                            }
                            if (newX > rightLimit) {
                                newX = rightLimit;
                            }
                            if (newY > bottomLimit) {
                                newY = bottomLimit;
                            }
                            if (!horizontalLocked) {
                                targetView.setTranslationX(newX);
                            }
                            targetView.setTranslationY(newY);
                            lastRawX = rawX;
                            lastRawY = rawY;
                            break;
                        case MotionEvent.ACTION_UP:
                            // An up event within 200 ms of the down counts as a click even if the
                            // view was dragged during that time.
                            if (clickListener != null
                                    && (System.currentTimeMillis() - downTime) < 200) {
                                clickListener.onClick(targetView);
                            }
                            break;
                        default:
                            break;
                    }
                    // Returning true claims the whole gesture, so the view's own OnClickListener
                    // is not run; taps reach clickListener instead.
                    return true;
                }
            });
        } else {
            // Dragging stops, but the view keeps its current translation and the limits already
            // computed stay in place.
            targetView.setOnTouchListener(null);
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
