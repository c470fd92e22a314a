/*
 * Draws a horizontal bar with a rounded background and a progress fill that grows from the left
 * edge. The corner radius and both colours come from styled attributes, with defaults of 10 px,
 * light grey and blue. onDraw fills the rounded background path, clips the canvas to it, then
 * draws the progress rectangle, so the fill never spills past the rounded outline.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ProgressBar

import velnelio.m55lp.xizjl.R

class RoundedCornerProgressBar(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs) {
    private val progressPaint: Paint
    private val backgroundPaint: Paint
    private var cornerRadius: Float

    /**
     * super.onDraw is not called, so the drawable ProgressBar would normally paint is replaced by
     * this drawing.
     */
    protected override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        val progress = progress
        val max = max
        // Float math: a width of 300, progress 40 and max 100 give a 120 px fill.
        val progressWidth = width * progress / max
        val secondaryProgress = secondaryProgress
        val secondaryProgressWidth = width * secondaryProgress / max
        // Draw background
        val backgroundPath = Path()
        backgroundPath.addRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawPath(backgroundPath, backgroundPaint)
        // Clip the canvas to the background path and draw the progress
        canvas.clipPath(backgroundPath)
        canvas.drawRoundRect(0f, 0f, progressWidth, height, cornerRadius, cornerRadius, progressPaint)
    }

    /**
     * The paints and radius are declared without values and assigned here. Kotlin runs this block
     * during construction even though it appears after onDraw.
     */
    init {
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.style = Paint.Style.FILL
        progressPaint.color = Color.BLUE
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = Color.LTGRAY
        cornerRadius = 10f
        // Index 0 is the radius, 1 the background colour and 2 the progress colour. Each one falls
        // back to the value set just above when it is absent.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedCornerProgressBar)
        cornerRadius = a.getDimension(0, cornerRadius)
        progressPaint.color = a.getColor(2, progressPaint.color)
        backgroundPaint.color = a.getColor(1, backgroundPaint.color)
        a.recycle()
    }
}
