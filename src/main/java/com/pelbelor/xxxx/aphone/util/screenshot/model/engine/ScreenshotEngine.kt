/*
 * Turns a view capture into a saved image, optionally stitched together with one or two
 * caller-supplied bitmaps. Each public method builds a BitmapCallback and hands it to the injected
 * BitmapConverter. When the converter delivers a bitmap, possibly later, that callback stitches if
 * needed and saves through ImageSaver. capture and captureAtIndex return without calling back when
 * the context is a finishing Activity. The stitching methods reach that check only through their
 * fallback to capture.
 */
package com.pelbelor.xxxx.aphone.util.screenshot.model.engine

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import callback.BitmapCallback
import callback.BitmapConverter
import callback.ScreenShotCallback
import callback.ScreenshotEngineApi
import config.ScreenshotConfig
import utils.ImageSaver
import java.util.ArrayList

/**
 * 截图引擎
 */
internal class ScreenshotEngine(private var bitmapConvert: BitmapConverter) : ScreenshotEngineApi {

    override fun capture(context: Context, view: View, callback: ScreenShotCallback?) {
        if (context is Activity && context.isFinishing) {
            return
        }
        val bitmapCallback = SingleBitmapSaveCallback(context, callback)
        bitmapConvert.captureBitmap(view, bitmapCallback)
    }

    /**
     * A null bitmap turns this into an ordinary capture. Otherwise the captured view follows
     * bitmap in the stitch list.
     */
    override fun captureWithBitmap(context: Context, view: View, bitmap: Bitmap?, callback: ScreenShotCallback?) {
        if (bitmap == null) {
            capture(context, view, callback)
            return
        }
        val bitmapCallback = StitchTwoCallback(bitmap, context, callback)
        bitmapConvert.captureBitmap(view, bitmapCallback)
    }

    override fun captureWithBitmaps(
        context: Context,
        view: View,
        bitmap1: Bitmap?,
        bitmap2: Bitmap?,
        callback: ScreenShotCallback?,
    ) {
        // Only both being null falls back to capture. With a single non-null extra, the capture is
        // still stitched with it.
        if (bitmap1 == null && bitmap2 == null) {
            capture(context, view, callback)
            return
        }
        val bitmapCallback = StitchThreeCallback(bitmap1, bitmap2, context, callback)
        bitmapConvert.captureBitmap(view, bitmapCallback)
    }

    /**
     * screenWidth is passed on to the converter, which forwards it only on the WebView path.
     */
    override fun captureAtIndex(context: Context, view: View, screenWidth: Int, callback: ScreenShotCallback?) {
        if (context is Activity && context.isFinishing) {
            return
        }
        val bitmapCallback = IndexedSaveCallback(context, callback)
        bitmapConvert.captureBitmapAtIndex(view, screenWidth, bitmapCallback)
    }

    override fun captureWithBitmapsAndWidth(
        context: Context,
        view: View,
        bitmap1: Bitmap?,
        bitmap2: Bitmap?,
        width: Int,
        callback: ScreenShotCallback?,
    ) {
        // The view is captured through captureBitmap, so width only sets the stitching width, not
        // the capture.
        if (bitmap1 == null && bitmap2 == null) {
            capture(context, view, callback)
            return
        }
        val bitmapCallback = StitchIndexedCallback(bitmap1, bitmap2, context, width, callback)
        bitmapConvert.captureBitmap(view, bitmapCallback)
    }

    /**
     * 单张单bitmap保存回调
     */
    class SingleBitmapSaveCallback(
        private val context: Context,
        private val callback: ScreenShotCallback?,
    ) : BitmapCallback {
        /**
         * A null bitmap from the converter is passed to saveBitmap as is.
         */
        override fun onBitmap(bitmap: Bitmap?) {
            ImageSaver.saveBitmap(context, bitmap, callback)
        }
    }

    /**
     * 拼接两个bitmap回调
     */
    class StitchTwoCallback(
        private val firstBitmap: Bitmap,
        private val context: Context,
        private val callback: ScreenShotCallback?,
    ) : BitmapCallback {
        /**
         * If the converter delivers null, nothing is stitched or saved and the ScreenShotCallback
         * is never called. Stitching uses the screen width from displayMetrics and the default
         * config.
         */
        override fun onBitmap(bitmap: Bitmap?) {
            bitmap?.let {
                val bitmaps = ArrayList<Bitmap>()
                bitmaps.add(firstBitmap)
                bitmaps.add(it)
                val resultBitmap = ImageSaver.stitchBitmaps(
                    context, bitmaps,
                    context.resources.displayMetrics.widthPixels,
                    ScreenshotConfig.defaultConfig()
                )
                ImageSaver.saveBitmap(context, resultBitmap, callback)
            }
        }
    }

    /**
     * 拼接三个bitmap回调
     */
    class StitchThreeCallback(
        private val firstBitmap: Bitmap?,
        private val lastBitmap: Bitmap?,
        private val context: Context,
        private val callback: ScreenShotCallback?,
    ) : BitmapCallback {
        /**
         * List order is firstBitmap, the capture, then lastBitmap, with null extras skipped. A
         * null capture saves nothing and leaves callback uncalled.
         */
        override fun onBitmap(bitmap: Bitmap?) {
            bitmap?.let {
                val bitmaps = ArrayList<Bitmap>()
                firstBitmap?.let { first -> bitmaps.add(first) }
                bitmaps.add(it)
                lastBitmap?.let { last -> bitmaps.add(last) }
                val resultBitmap = ImageSaver.stitchBitmaps(
                    context, bitmaps,
                    context.resources.displayMetrics.widthPixels,
                    ScreenshotConfig.defaultConfig()
                )
                ImageSaver.saveBitmap(context, resultBitmap, callback)
            }
        }
    }

    /**
     * 索引保存回调
     */
    class IndexedSaveCallback(
        private val context: Context,
        private val callback: ScreenShotCallback?,
    ) : BitmapCallback {
        /**
         * Same save path as SingleBitmapSaveCallback, null included.
         */
        override fun onBitmap(bitmap: Bitmap?) {
            ImageSaver.saveBitmap(context, bitmap, callback)
        }
    }

    /**
     * 索引拼接回调
     */
    class StitchIndexedCallback(
        private val firstBitmap: Bitmap?,
        private val lastBitmap: Bitmap?,
        private val context: Context,
        private val width: Int,
        private val callback: ScreenShotCallback?,
    ) : BitmapCallback {
        /**
         * Same ordering and null handling as StitchThreeCallback, but it stitches at the caller's
         * width instead of the screen width.
         */
        override fun onBitmap(bitmap: Bitmap?) {
            bitmap?.let {
                val bitmaps = ArrayList<Bitmap>()
                firstBitmap?.let { first -> bitmaps.add(first) }
                bitmaps.add(it)
                lastBitmap?.let { last -> bitmaps.add(last) }
                val resultBitmap = ImageSaver.stitchBitmaps(
                    context, bitmaps, width, ScreenshotConfig.defaultConfig()
                )
                ImageSaver.saveBitmap(context, resultBitmap, callback)
            }
        }
    }
}
