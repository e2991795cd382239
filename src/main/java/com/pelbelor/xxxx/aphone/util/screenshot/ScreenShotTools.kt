/*
 * Exposes one process-wide instance that forwards every capture request to a single
 * ScreenshotEngine built with a BitmapConverterImpl. The instance and the engine are each created
 * lazily on first use. Each public method maps to exactly one engine method and passes its
 * arguments through, including a callback that may be null.
 */
package com.pelbelor.xxxx.aphone.util.screenshot

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import callback.ScreenShotCallback
import com.pelbelor.xxxx.aphone.util.screenshot.model.engine.BitmapConverterImpl
import com.pelbelor.xxxx.aphone.util.screenshot.model.engine.ScreenshotEngine

class ScreenShotTools private constructor() {
    companion object {
        @JvmStatic
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ScreenShotTools() }
    }

    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still build only one
     * engine.
     */
    private val engine by lazy { ScreenshotEngine(BitmapConverterImpl()) }

    fun captureView(context: Context, view: View, screenWidth: Int, callback: ScreenShotCallback?) {
        engine.captureAtIndex(context, view, screenWidth, callback)
    }

    fun captureWithBitmaps(context: Context, view: View, watermarkBitmap: Bitmap?, watermarkQRBitmap: Bitmap?, screenWidth: Int, callback: ScreenShotCallback?) {
        // Maps to captureWithBitmapsAndWidth, which is the only watermark variant that also takes
        // screenWidth.
        engine.captureWithBitmapsAndWidth(context, view, watermarkBitmap, watermarkQRBitmap, screenWidth, callback)
    }

    fun captureWithOverlay(context: Context, view: View, watermarkBitmap: Bitmap?, watermarkQRBitmap: Bitmap?, callback: ScreenShotCallback?) {
        // Despite the method name, this maps to the engine's captureWithBitmaps, without a width.
        engine.captureWithBitmaps(context, view, watermarkBitmap, watermarkQRBitmap, callback)
    }

    fun captureWithBitmap(context: Context, view: View, watermarkQRBitmap: Bitmap?, callback: ScreenShotCallback?) {
        engine.captureWithBitmap(context, view, watermarkQRBitmap, callback)
    }

    fun captureSimple(context: Context, view: View, callback: ScreenShotCallback?) {
        engine.capture(context, view, callback)
    }

}
