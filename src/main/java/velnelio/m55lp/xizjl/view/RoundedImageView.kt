/*
 * Image view that draws a rounded background and image, clipped to one rounded rectangle, then
 * strokes a border along that same rectangle. The corner radius, border width and border colour
 * come from XML attributes when they are given, or from the setters. Each setter calls
 * invalidate() so that onDraw rebuilds the path with the new value. The path, paint and rectangle
 * are reused on every draw rather than allocated.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import velnelio.m55lp.xizjl.R

class RoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(
    context, attrs, defStyleAttr
) {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path: Path = Path()
    private var rectF: RectF = RectF()

    /**
     * 圆角大小
     */
    private var cornerRadius = 0f

    /**
     * 边框宽度
     */
    private var borderWidth = 0f

    /**
     * 边框颜色
     */
    private var borderColor = Color.BLACK

    /**
     * Attributes are read only when an AttributeSet is passed; otherwise radius and width stay 0
     * and the border stays black.
     */
    init {
        if (null != attrs) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView)
            cornerRadius =
                typedArray.getDimension(R.styleable.RoundedImageView_nsCornerRadius, 0f)
            borderWidth =
                typedArray.getDimension(R.styleable.RoundedImageView_nsBorderWidth, 0f)
            borderColor = typedArray.getColor(
                R.styleable.RoundedImageView_nsBorderColor, Color.BLACK
            )
            typedArray.recycle()
        }
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    fun setBorderWidth(width: Float) {
        borderWidth = width
        invalidate()
    }

    fun setBorderColor(color: Int) {
        borderColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The rectangle is inset by half the border width because a stroke is centred on its path,
        // which keeps the whole border inside the view; with a width of 100 and a border of 4, the
        // rectangle runs from 2 to 98.
        rectF[borderWidth / 2, borderWidth / 2, width - borderWidth / 2] =
            height - borderWidth / 2
        path.reset()
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
        // The background fill and the image are clipped to the rounded path; the clip is
        // restored before the border is stroked, so it limits only the fill and the image.
        val saveCount = canvas.save()
        canvas.clipPath(path)
        // This fill shows only where the image is transparent or does not cover the clipped area.
        canvas.drawColor(
            ContextCompat.getColor(context, android.R.color.holo_blue_light)
        )
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth
        paint.color = borderColor
        paint.strokeJoin = Paint.Join.ROUND
        canvas.drawPath(path, paint)
        // The shared paint is set back to FILL so the next draw starts from the same state.
        paint.style = Paint.Style.FILL
    }
}
