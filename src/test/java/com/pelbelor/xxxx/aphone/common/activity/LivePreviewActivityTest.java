/*
 * Exercises the album path of LivePreviewActivity. Tapping the album view starts a pick request, a
 * permission grant under request code 11 starts another, and the picked file comes back as an
 * activity result. picture writes a real 200×200 PNG, either a QR code made with ZXing or plain
 * white, so the activity decodes actual pixels. pick delivers the file URI and drains the main
 * looper so the result handling has finished before the assertions.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelbelor.xxxx.aphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Scanning a code from an album picture: the picker opens, its text opens, an unreadable picture is told. */
@RunWith(RobolectricTestRunner.class)
public class LivePreviewActivityTest {

    /** A 200 px QR code of text, or a white picture for null. */
    private static File picture(File dir, String name, String text) throws Exception {
        // Row-major pixel buffer: index i maps to x = i % 200 and y = i / 200, so i = 205 is
        // column 5 of row 1.
        int[] pixels = new int[200 * 200];
        // For null text the matrix is null and every pixel below stays white, giving a picture
        // with no code in it.
        BitMatrix matrix = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix != null && matrix.get(i % 200, i / 200) ? Color.BLACK : Color.WHITE;
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The album answers the pick with the file. */
    private static void pick(LivePreviewActivity activity, Intent request, File file) {
        // Answers the original request intent so the result is matched to the album pick; the data
        // is a file URI.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Drains posted work so the toast or the next activity exists before the test looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void albumCodeOpensItsPageAndAnUnreadablePictureIsTold() throws Exception {
        // On Android 13 and later the old storage permission is never granted; the picker needs none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LivePreviewActivity activity = Robolectric.buildActivity(LivePreviewActivity.class).setup().get();

        activity.findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        // The pick intent is also in the plain started-activity queue; reading it here removes it
        // so the later checks see only newer intents.
        assertEquals(request.intent, shadowOf(activity).getNextStartedActivity());
        // Below Android 13 the screen asks for it itself (code 11), and the grant opens the picker.
        activity.onRequestPermissionsResult(11, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());

        // The blank picture must leave the scanner open and start nothing.
        pick(activity, request.intent, picture(activity.getCacheDir(), "blank.png", null));
        assertEquals("无法识别", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A readable code hands its text on under the key_url extra and closes the scanner.
        pick(activity, request.intent, picture(activity.getCacheDir(), "code.png", "https://app.example/scan?id=7"));
        assertEquals("https://app.example/scan?id=7", shadowOf(activity).getNextStartedActivity().getStringExtra("key_url"));
        assertTrue(activity.isFinishing());
    }
}
