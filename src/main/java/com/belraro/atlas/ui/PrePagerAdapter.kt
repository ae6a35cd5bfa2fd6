/*
 * Shows a pager of local photos in which every bound page is first decoded at inSampleSize 4, and
 * the page being viewed is then sharpened step by step. getNowPosition handles a change of
 * selection: it re-decodes the page being left at sample size 4 and starts flushBitmap on the new
 * page. flushBitmap re-decodes that page at sizes 3, 2 and 1, waiting 60 ms before each step.
 * Every decode goes through setBitmap, which gives the photo rounded corners and a gray border and
 * sets it on the view from the main thread. The shared position field lets a running refinement
 * stop once another page is selected.
 */
package com.belraro.atlas.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import com.belraro.atlas.R
import com.belraro.atlas.data.entity.ItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PrePagerAdapter(private val list: MutableList<ItemBean>) :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(
        R.layout.item_preview, list
    ) {
    /**
     * Index of the page treated as selected; it starts at 0, only getNowPosition replaces it, and
     * each flushBitmap step re-reads it to notice that the user moved on.
     */
    var position = 0

    override fun convert(holder: BaseViewHolder, photoBean: ItemBean) {
        val zoomImageView = holder.getView<ZoomImageView>(R.id.zoom)
        setBitmap(zoomImageView, 4, photoBean.photoPath)
    }

    /**
     * The old page is reset before position is overwritten, because destroyBitmap needs the old
     * index; when no view is bound for an index, that side is skipped.
     */
    fun getNowPosition(position: Int) {
        val oldView = getViewByPosition(this.position, R.id.zoom)
        if (oldView != null) {
            destroyBitmap(oldView as ZoomImageView, this.position)
        }
        this.position = position
        val newView = getViewByPosition(position, R.id.zoom)
        if (newView != null) {
            flushBitmap(newView as ZoomImageView)
        }
    }

    /**当前页逐级提高清晰度*/
    private fun flushBitmap(zoom: ZoomImageView) {
        // Snapshot of the selection this refinement belongs to; e.g. if the user swipes from 5 to
        // 6 during a 60 ms wait, the check below sees 5 != 6 and stops before decoding page 5
        // again.
        val tempPosition = position
        GlobalScope.launch {
            /**三阶最后原图*/
            for (i in 3 downTo 1) {
                delay(60)
                if (tempPosition != position) return@launch
                // This decode runs on the coroutine's background thread, while convert and
                // destroyBitmap decode on the thread that calls them.
                setBitmap(zoom, i, list[tempPosition].photoPath)
            }
        }
    }

    /**离开的页面恢复为低清图*/
    private fun destroyBitmap(zoom: ZoomImageView, position: Int) {
        /**复原图*/
        setBitmap(zoom, 4, list[position].photoPath)
    }

    /**加载本地bitmap设置为图片*/
    private fun setBitmap(zoom: ZoomImageView, load: Int, fileName: String?, position: Int = 0) {
        // A null fileName falls back to the photo at the position argument, which defaults to
        // index 0.
        val fileInputStream = fileName?.let { FileInputStream(fileName) }
            ?: FileInputStream(list[position].photoPath)
        val options = BitmapFactory.Options()
        options.inSampleSize = load
        /**流文件解码，转换为 Bitmap 对象*/
        val bitmap = fileInputStream.use {
            BitmapFactory.decodeStream(
                fileInputStream, null, options
            )?.let { decoded -> getNewBitmap(decoded) }
        }
        /**切换到主线程设置 Bitmap，开协程*/
        GlobalScope.launch(Dispatchers.Main) {
            zoom.setImageBitmap(bitmap)
        }
        fileInputStream.close()
    }

    /**绘制边框*/
    private fun getNewBitmap(bitmap: Bitmap): Bitmap {
        // The border is 1/90 of the width, rounded down: a 1800 px wide bitmap gets margin 20, an
        // output of 1840 x (height + 40), and corner radii 80 outside and 60 inside; any width
        // under 90 gives margin 0, so no border and square corners.
        val margin = bitmap.width / 90
        Log.e("AlbumActivity", "getNewBitmap: " + margin + "--- " + bitmap.width)
        val width = bitmap.width + margin * 2
        val height = bitmap.height + margin * 2
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val src = Rect(0, 0, bitmap.width, bitmap.height)
        val dst = Rect(margin, margin, bitmap.width + margin, bitmap.height + margin)
        val rectF = RectF(0f, 0f, (bitmap.width + margin * 2).toFloat(), (bitmap.height + margin * 2).toFloat())
        val paint = Paint()
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = Color.GRAY
        val bitmap1 = getRoundBitmap(bitmap, margin)
        // The gray rounded rectangle fills the whole output first, so the rounded photo drawn
        // inset by margin leaves a gray ring margin pixels wide.
        canvas.drawRoundRect(
            rectF, (margin * 4).toFloat(), (margin * 4).toFloat(), paint
        )
        canvas.drawBitmap(bitmap1, src, dst, paint)
        return output
    }

    /**圆角*/
    private fun getRoundBitmap(bitmap: Bitmap, margin: Int): Bitmap {
        val output = Bitmap.createBitmap(
            bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val paint = Paint()
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = Color.GRAY
        canvas.drawRoundRect(rectF, (margin * 3).toFloat(), (margin * 3).toFloat(), paint)
        // SRC_IN keeps the photo's pixels only where the gray mask was drawn, so the corners
        // outside the radius stay transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

}
