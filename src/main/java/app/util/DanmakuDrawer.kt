/*
 * Sizes and paints the backgrounds of overlay items according to the tag object attached to each
 * item. measure adds padding chosen by tag before the library measures the text. drawBackground
 * then paints either a stretched drawable resource or a translucent rounded bar over that measured
 * area. Text drawing is left to the inherited implementation. Items with any other tag keep their
 * existing padding and get no background from this class.
 */
package app.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import androidx.core.content.ContextCompat
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer
import velnelio.m55lp.xizjl.common.util.DanmakuBg

class DanmakuDrawer(val context: Context) : SpannedCacheStuffer() {
    override fun measure(danmaku: BaseDanmaku, paint: TextPaint, fromWorkerThread: Boolean) {
        val contentTag = danmaku.tag

        // The padding must be set before the super.measure call at the end, which uses it when
        // computing the paintWidth and paintHeight that drawBackground later reads.
        when (contentTag) {
            is DanmakuTag -> {
                danmaku.padding = 25
            }

            is DanmakuBgTag -> {
                // Only WISHBG changes padding; other DanmakuBg values keep whatever padding the
                // item already had.
                when (contentTag.bgEnum) {
                    DanmakuBg.WISHBG -> {
                        danmaku.padding = 20
                    }

                    else -> Unit
                }
            }
        }
        super.measure(danmaku, paint, fromWorkerThread)

    }

    /**
     * The background is drawn from the item's own paintWidth and paintHeight, so it always matches the measured size.
     */
    override fun drawBackground(
        danmaku: BaseDanmaku,
        canvas: Canvas,
        left: Float,
        top: Float
    ) {
        val contentTag = danmaku.tag

        when (contentTag) {
            is DanmakuTag -> {
                val bitmapResId = contentTag.bitmapResId
                val drawable =
                    ContextCompat.getDrawable(context, bitmapResId)
                val h = danmaku.paintHeight
                val w = danmaku.paintWidth
                // The drawable fills the whole measured box, padding included. For example, a
                // 200×60.7 px item gets bounds 0,0,200,60, since fractional sizes are truncated by
                // toInt.
                val rect = Rect(0, 0, w.toInt(), h.toInt())
                // A missing resource gives a null drawable, and then nothing is drawn for this
                // item.
                drawable?.bounds = rect
                drawable?.draw(canvas)
            }

            is DanmakuBgTag -> {
                when (contentTag.bgEnum) {
                    DanmakuBg.WISHBG -> {
                        // 设置画笔
                        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            color = Color.BLACK
                            // 0x42 is 66 of 255, roughly 26% opacity over black.
                            alpha = 0x42
                            style = Paint.Style.FILL
                        }

                        val paddingHorizontal = 5f
                        val paddingVertical = 5f

                        // Canvas shrinks radii larger than half the rectangle, so any bar shorter
                        // than 300 px gets fully semicircular ends.
                        val cornerRadius = 150f

                        // Inset 5 px on every side, so a 200×60 item gets a bar from 5,5 to 195,55
                        // (190×50).
                        val rectF = RectF(
                            paddingHorizontal,
                            paddingVertical,
                            danmaku.paintWidth - paddingHorizontal,
                            danmaku.paintHeight - paddingVertical
                        )
                        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
                    }
                    else -> Unit
                }
            }

        }
    }

    /**
     * Delegates to the inherited text drawing.
     */
    override fun drawText(
        danmaku: BaseDanmaku,
        lineText: String,
        canvas: Canvas,
        left: Float,
        top: Float,
        paint: Paint
    ) {
        super.drawText(danmaku, lineText, canvas, left, top, paint)
    }
}
