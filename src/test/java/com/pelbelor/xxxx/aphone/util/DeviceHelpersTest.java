/*
 * Exercises device helpers under Robolectric: a toast raised from a worker thread, image encoding
 * that scales pictures down before turning them into strings, sampled decoding sized to the
 * screen, and pixel recolouring. Encoded strings are checked by decoding them back with
 * DisplayUtils.loadBitmap and measuring the result.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import zhl.common.utils.DisplayUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class DeviceHelpersTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void toastFromAWorkerThreadShowsOnTheMainThread() throws Exception {
        Thread worker = new Thread(() -> ToastUtils.showToastOnMainThread("下载完成"));
        worker.start();
        worker.join();
        // The worker only posts the toast; it appears once the main looper runs its queue, so the
        // assertion must come after idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imagesAreScaledBeforeEncodingAndRecoloured() throws Exception {
        Bitmap wide = Bitmap.createBitmap(1500, 600, Bitmap.Config.ARGB_8888);
        Bitmap sent = DisplayUtils.loadBitmap(ImageUtils.bitmapToEncodedString(app, wide));
        // A 1500 by 600 bitmap comes back as 750 by 300, halved on both sides with its ratio kept.
        assertEquals(750, sent.getWidth());
        assertEquals(300, sent.getHeight());

        File file = new File(app.getCacheDir(), "tall.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(ImageUtils.toPngBytes(Bitmap.createBitmap(400, 2600, Bitmap.Config.ARGB_8888)));
        }
        // The 400 by 2600 file comes back 1300 high, halved as well.
        assertEquals(1300, DisplayUtils.loadBitmap(ImageUtils.fileToEncodedString(app, file)).getHeight());
        // A path to a file that does not exist gives an empty string.
        assertEquals("", ImageUtils.pathToEncodedString(app, new File(app.getCacheDir(), "none.png").getPath()));

        // The expected sample size is the larger whole-number ratio of image to screen, taken on
        // each side, so the decoded height is 2600 divided by it.
        int sample = Math.max(2600 / ImageUtils.getScreenHeight(app), 400 / ImageUtils.getScreenWidth(app));
        assertEquals(2600 / sample, ImageUtils.decodeSampledFile(file.getPath(), app).getHeight());

        Bitmap src = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.WHITE);
        src.setPixel(2, 1, Color.BLACK);
        Bitmap out = ImageUtils.replacePixelColor(src, Color.BLACK, Color.TRANSPARENT);
        assertEquals(Color.TRANSPARENT, out.getPixel(2, 1));
        assertEquals(Color.WHITE, out.getPixel(1, 1));
        // The source keeps its black pixel, so replacePixelColor returns a changed copy and leaves
        // its input as it was.
        assertEquals(Color.BLACK, src.getPixel(2, 1));
    }

    @Test
    public void fileThatIsNoPictureGivesAnEmptyString() throws Exception {
        // decodes as Android does: data that is no picture gives no bitmap
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File file = new File(app.getCacheDir(), "note.txt");
        Files.write(file.toPath(), "no picture".getBytes());
        assertEquals("", ImageUtils.fileToEncodedString(app, file));
    }
}
