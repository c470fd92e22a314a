/*
 * Glide calls transform with the loaded bitmap and caches the result under the key written by
 * updateDiskCacheKey. equals and hashCode let Glide's memory cache treat instances with the same
 * three settings as one. The output keeps the source's size and does not use outWidth or
 * outHeight.
 */
package app.main.base.common.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation: the picture with rounded corners ([radius] px) and a border of
 * [borderWidth] px in [borderColor] drawn inside its edge (no border when the width is 0).
 */
class RoundedBorderTransform(
    private val borderWidth: Int,
    private val borderColor: Int,
    private val radius: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The result bitmap comes from Glide's pool so its memory is reused; ARGB_8888 keeps the
        // cut-off corners transparent.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The source is painted through a shader, so drawing the rounded rectangle clips it to the
        // corners without a separate mask.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        if (borderWidth > 0) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG)
            border.style = Paint.Style.STROKE
            border.strokeWidth = borderWidth.toFloat()
            border.color = borderColor
            // A stroke is centred on its path, so the rectangle is inset by half the width to keep
            // the whole border inside the image: a width of 4 insets it 2 px on each side.
            val half = borderWidth / 2f
            val inner = RectF(half, half, width - half, height - half)
            canvas.drawRoundRect(inner, radius.toFloat(), radius.toFloat(), border)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // All three settings are in the key, so changing any of them produces a separately cached
        // image.
        messageDigest.update("$ID-$borderWidth-$borderColor-$radius".toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedBorderTransform && other.borderWidth == borderWidth &&
            other.borderColor == borderColor && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() + borderWidth * 31 * 31 + borderColor * 31 + radius

    private companion object {
        const val ID = "app.main.base.common.util.RoundedBorderTransform"
    }
}
