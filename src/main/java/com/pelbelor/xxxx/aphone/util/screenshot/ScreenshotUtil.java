/*
 * Turns a screenshot into a pure black-and-white bitmap by error-diffusion dithering, keeping one
 * buffer of pending errors for the current row and one for the next row.
 */
package com.pelbelor.xxxx.aphone.util.screenshot;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;

/**
 * Prepares screenshots for printing.
 */
public class ScreenshotUtil {

    /**
     * Floyd-Steinberg dithering to black and white: each pixel's grey level (over white where it
     * is transparent) is rounded to black or white, and the rounding error is spread 7/16 to the
     * right, 3/16, 5/16 and 1/16 to the row below.
     *
     * @return a new bitmap, or null when there is no bitmap or no memory for one
     */
    public static Bitmap dither(Bitmap source) {
        if (source == null) {
            return null;
        }
        try {
            int width = source.getWidth();
            int height = source.getHeight();
            int[] pixels = new int[width * height];
            source.getPixels(pixels, 0, width, 0, 0, width, height);
            // errors times 16, with a spare column on each side
            int[] current = new int[width + 2];
            int[] next = new int[width + 2];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int color = pixels[y * width + x];
                    int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
                    // Transparency blends toward white. Opaque red gives luminance 255×299/1000 =
                    // 76 and grey 76; black at alpha 128 gives 255 − 128 = 127, so it becomes
                    // black.
                    int grey = 255 - Color.alpha(color) * (255 - luminance) / 255;
                    // Slot x+1 holds this pixel's pending error; integer division drops the
                    // fraction, so 532/16 adds 33.
                    int value = grey + current[x + 1] / 16;
                    int out = value < 128 ? 0 : 255;
                    int error = value - out;
                    // Red's error of 76 sends 532 to the right, 228 below-left, 380 below and 76
                    // below-right. Errors that fall off either edge land in the spare slots, which
                    // are never read.
                    current[x + 2] += error * 7;
                    next[x] += error * 3;
                    next[x + 1] += error * 5;
                    next[x + 2] += error;
                    pixels[y * width + x] = out == 0 ? Color.BLACK : Color.WHITE;
                }
                // The buffers swap, and the old one is cleared so it can collect errors for the
                // row after next.
                int[] done = current;
                current = next;
                next = done;
                Arrays.fill(next, 0);
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
