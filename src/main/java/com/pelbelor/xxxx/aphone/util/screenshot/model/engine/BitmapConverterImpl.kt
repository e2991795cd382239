/*
 * Turns a View into a Bitmap and passes it to a BitmapCallback, choosing a capture strategy by the
 * view's runtime type: RecyclerView, ScrollView, WebView or any other View. The RecyclerView path
 * first measures every adapter item to size the output. It then scrolls back to the top and posts
 * a ScrollCaptureRunnable. That runnable draws one screen at a time into a shared full-height
 * canvas, so the result arrives later on the view's message queue. The other paths call back
 * before returning.
 */
package com.pelbelor.xxxx.aphone.util.screenshot.model.engine

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import callback.BitmapCallback
import callback.BitmapConverter
import utils.ViewUtils

internal class BitmapConverterImpl : BitmapConverter {
    companion object {
        const val TAG = "BitmapConvertImpl"
    }

    /**
     * Renders the whole adapter list, not only the visible rows. It delivers null when there is no
     * adapter, no items, or item heights summing past 15000 pixels. Example: oH 1200, items
     * totalling 600 and top 126 give height 726, so the single-frame branch returns a bitmap of
     * the view's own size.
     */
    private fun captureRecyclerView(recyclerView: RecyclerView, callback: BitmapCallback?) {
        if (recyclerView.adapter == null) {
            callback?.onBitmap(null)
            return
        }

        val adapter = recyclerView.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>
        val paint = Paint()
        val oH = recyclerView.measuredHeight
        var height = 0
        if (adapter != null && adapter.itemCount > 0) {
            // Each holder is created and bound only to learn its height at the list's exact width
            // with unbounded height, and the running total is checked after every item.
            for (i in 0 until adapter.itemCount) {
                //创建并绑定
                val holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i))
                adapter.onBindViewHolder(holder, i)
                //测量
                holder.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );
                height += holder.itemView.measuredHeight
                if (height > 15000) {
                    Log.e(TAG, "截图超过了最大高度！！")
                    callback?.onBitmap(null)
                    return
                }
            }
            val context = recyclerView.context
            val top = ViewUtils.dpToPx(context,42f)
            // top, the value ViewUtils.dpToPx returns for 42, is added here, and the runnable
            // subtracts it again when sizing the last slice.
            height = height + top

            // Scrolls up by whole view heights until the list cannot scroll further, so frame
            // capture starts at the first item.
            while (recyclerView.canScrollVertically(-1)) {
                recyclerView.scrollBy(0, -oH)
            }

            recyclerView.scrollBy(0, -oH)
            val bitmap = Bitmap.createBitmap(
                recyclerView.measuredWidth,
                height,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            val backgroundDrawable = recyclerView.background
            // Only a ColorDrawable background is painted. Otherwise rows that no frame covers keep
            // the transparent pixels the new bitmap starts with.
            backgroundDrawable?.let { drawable ->
                // 如果背景是颜色，则填充颜色
                if (drawable is ColorDrawable) {
                    val color = drawable.color
                    canvas.drawColor(color)
                }
            }
            // One-element array used as a mutable y offset that the runnable reads and advances,
            // starting at 0.
            val rect = intArrayOf(0)
            val original = Canvas()

            if (height > oH) {
                // The first frame is drawn after a one second delay, and the callback then fires
                // from the runnable, not from this call.
                recyclerView.postDelayed(ScrollCaptureRunnable(rect,oH,height,recyclerView,original,canvas,paint,top,callback,bitmap), 1000)
            } else {
                val bitU = Bitmap.createBitmap(recyclerView.width, recyclerView.height, Bitmap.Config.ARGB_8888)
                original.setBitmap(bitU)
                recyclerView.draw(original)
                callback?.onBitmap(bitU)
            }
        } else {
            callback?.onBitmap(null)
        }
    }

    /**
     * Sizes the output from the summed child heights and draws the ScrollView into it once, at two
     * bytes per pixel with ARGB_4444. If createBitmap or draw throws, for example on
     * OutOfMemoryError or a zero height, the callback gets null.
     */
    private fun captureScrollView(scrollView: ScrollView, callback: BitmapCallback?) {
        var height = 0
        for (i in 0 until scrollView.childCount) {
            val childAt = scrollView.getChildAt(i)
            height += childAt.height
        }
        // Create a bitmap with the full height of the ScrollView
        var bitmap: Bitmap? = null
        try {
            // 防止OOM
            val fullBitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.ARGB_4444)
            val canvas = Canvas(fullBitmap)
            scrollView.draw(canvas)
            bitmap = fullBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
        }
        callback?.onBitmap(bitmap)
    }

    /**
     * Fallback for other views: it remeasures the view at its current size with exact specs and
     * lays it out at its own x and y. It then copies measuredWidth by measuredHeight pixels out of
     * the drawing cache.
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun captureView(view: View, callback: BitmapCallback?) {
        // The cache built here is the source of the copy below and is disabled and destroyed only
        // after that copy exists.
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        // Measure the view size
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        // Layout the view
        view.layout(
            view.x.toInt(), view.y.toInt(), view.x.toInt() + view.measuredWidth,
            view.y.toInt() + view.measuredHeight
        )

        // Create a bitmap with the full width and height of the view
        val bitmap = Bitmap.createBitmap(
            view.drawingCache, 0, 0, view.measuredWidth,
            view.measuredHeight
        )

        view.isDrawingCacheEnabled = false
        view.destroyDrawingCache()
        callback?.onBitmap(bitmap)
    }

    /**
     * Lays the WebView out at its unconstrained measured size. It then draws it into a width by
     * height RGB_565 bitmap, which has no alpha. Finally it calls requestLayout so the parent lays
     * it out again.
     */
    private fun captureWebView(webView: WebView, width: Int, height: Int, callback: BitmapCallback?) {
        webView.measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        webView.layout(0, 0, webView.measuredWidth, webView.measuredHeight)
        webView.isDrawingCacheEnabled = true
        webView.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        webView.draw(canvas)
        // 重新布局webView
        webView.requestLayout()
        callback?.onBitmap(bitmap)
    }

    /**
     * Output size is the WebView's current width and height.
     */
    private fun captureWebViewAtIndex(webView: WebView, screenWidth: Int, callback: BitmapCallback?) {
        captureWebView(webView, webView.width, webView.height, callback)
    }

    private fun captureWebViewSimple(webView: WebView, callback: BitmapCallback?) {
        captureWebViewAtIndex(webView, 0, callback)
    }

    /**
     * Anything not a RecyclerView, ScrollView or WebView, including subclasses of other
     * containers, falls through to captureView.
     */
    override fun captureBitmap(view: View, callback: BitmapCallback?) {
        if (view is RecyclerView) {
            captureRecyclerView(view, callback)
        } else if (view is ScrollView) {
            captureScrollView(view, callback)
        } else if (view is WebView) {
            captureWebViewSimple(view, callback)
        } else {
            captureView(view, callback)
        }
    }

    /**
     * screenWidth is forwarded only to the WebView path. The other types are captured exactly as
     * in captureBitmap.
     */
    override fun captureBitmapAtIndex(view: View, screenWidth: Int, callback: BitmapCallback?) {
        if (view is RecyclerView) {
            captureRecyclerView(view, callback)
        } else if (view is ScrollView) {
            captureScrollView(view, callback)
        } else if (view is WebView) {
            captureWebViewAtIndex(view, screenWidth, callback)
        } else {
            captureView(view, callback)
        }
    }

    /**
     * Each run draws the current screen into canvas at offset rect[0], scrolls by oH and reposts
     * itself after 30 ms while one more full screen stays below height. The final run draws a
     * cropped slice and delivers bitmap.
     */
    class ScrollCaptureRunnable(
        private val rect: IntArray,
        private val oH: Int,
        private val height: Int,
        private val recyclerView: RecyclerView,
        private val original: Canvas,
        private val canvas: Canvas,
        private val paint: Paint,
        private val top: Int,
        private val callback: BitmapCallback?,
        private val bitmap: Bitmap
    ) : Runnable {

        override fun run() {
            val currentScrollY = this.rect[0]
            val nextScrollY = oH + currentScrollY
            // Example: oH 1000, height 2500, top 100. Runs at rect 0 and 1000 draw full frames. At
            // rect 2000, 3000 is not below 2500, so the else branch runs.
            if (nextScrollY < height) {
                val bitmapU = Bitmap.createBitmap(recyclerView.width, recyclerView.height, Bitmap.Config.ARGB_8888)
                original.setBitmap(bitmapU)
                recyclerView.draw(original)
                canvas.drawBitmap(bitmapU, 0.0f, this.rect[0].toFloat(), paint)
                this.rect[0] += oH
                recyclerView.scrollBy(0, oH)

                try {
                    // Each frame is recycled once drawn into the output, so only one frame bitmap
                    // is alive at a time.
                    bitmapU.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                recyclerView.postDelayed(this, 30)
            } else {
                // Continuing the example, offsetY is 2500 minus 2000 minus 100, giving 400. cutY
                // is 1000 minus 500, giving 500, so rows 500 to 899 of the last frame land at y
                // 2000.
                val offsetY = height - currentScrollY - top
                recyclerView.scrollBy(0, offsetY)
                val cutY = oH - (height - this.rect[0])
                // If either value is zero or negative no slice is drawn, but bitmap is still
                // delivered.
                if (cutY > 0 && offsetY > 0) {
                    // 截取最后一屏剩余的部分
                    val itemBitmap = Bitmap.createBitmap(recyclerView.width, recyclerView.height, Bitmap.Config.ARGB_8888)
                    original.setBitmap(itemBitmap)
                    recyclerView.draw(original)
                    val bitmap2 = Bitmap.createBitmap(
                        itemBitmap, 0, cutY, itemBitmap.width,
                        offsetY, null, false
                    )
                    canvas.drawBitmap(bitmap2, 0.0f, this.rect[0].toFloat(), paint)
                    try {
                        bitmap2.recycle()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                callback?.onBitmap(bitmap)
            }
        }
    }
}
