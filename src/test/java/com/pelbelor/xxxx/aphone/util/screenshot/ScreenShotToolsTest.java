/*
 * Runs ScreenShotTools.captureWithBitmap on views laid out by hand in a Robolectric activity, then
 * checks what the callback hands back. A plain capture gives a bitmap the size of the view, saved
 * to a non-empty file. Adding a bitmap above gives one screen-wide image holding both. A list with
 * no items gives null, but the callback still fires once. Callbacks are counted, so a missing or
 * doubled call shows up.
 */
package com.pelbelor.xxxx.aphone.util.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.entity.ScreenBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Captures through ScreenShotTools, as the print screen starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenShotToolsTest {

    /**
     * Holds the last ScreenBitmap passed to the callback, which may be null.
     */
    private final ScreenBitmap[] ready = new ScreenBitmap[1];
    private int calls;

    /**
     * Results are checked right after this call with no looper idling. The tests therefore rely on
     * the callback running before captureWithBitmap returns.
     */
    private void capture(Activity activity, View view, Bitmap above) {
        ScreenShotTools.getInstance().captureWithBitmap(activity, view, above, bitmap -> {
            ready[0] = bitmap;
            calls++;
        });
    }

    /**
     * Measures the 400 by 400 root exactly and lays it out at once. The child then has its given
     * size without waiting for a layout pass.
     */
    private static View laidOut(Activity activity, View view, int width, int height) {
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new ViewGroup.LayoutParams(width, height));
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 400);
        return view;
    }

    @Test
    public void viewIsSavedAndStitchedUnderTheBitmapAbove() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = laidOut(activity, new View(activity), 100, 80);
        view.setBackgroundColor(Color.RED);

        capture(activity, view, null);
        assertEquals(1, calls);
        assertEquals(100, ready[0].getBitmap().getWidth());
        assertEquals(80, ready[0].getBitmap().getHeight());
        assertTrue(new File(ready[0].getPath()).length() > 0);

        Bitmap above = Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888);
        // Both bitmaps are scaled to the screen width and their heights added. At a width of 320,
        // the 50 by 20 bitmap becomes 128 high and the 100 by 80 view 256, making 384 in all.
        capture(activity, view, above);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        Bitmap stitched = ready[0].getBitmap();
        assertEquals(screenWidth, stitched.getWidth());
        assertEquals(Math.round(20f * screenWidth / 50) + Math.round(80f * screenWidth / 100), stitched.getHeight());
    }

    @Test
    public void emptyListStillCallsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // No items, so the list has nothing to draw.
                return 0;
            }
        });
        capture(activity, laidOut(activity, list, 100, 100), null);
        assertEquals(1, calls);
        // The empty list yields a null ScreenBitmap rather than no callback.
        assertNull(ready[0]);
    }
}
