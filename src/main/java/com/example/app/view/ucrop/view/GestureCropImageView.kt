/*
 * Shows a bitmap under a fixed crop rect, lets the user pan and pinch it, and writes the covered
 * region to a file or content uri. One Matrix, current, holds the image's transform: gestures
 * post-multiply it, applyMatrix copies it into the view, and wrapToCropBounds animates it back
 * after each touch. updateCropRect and fitImage run as a pair whenever the view size, target ratio
 * or bitmap changes, rect first because fitImage scales to it. Loading and saving run on plain
 * threads and post their results back through a main-looper handler.
 */
package com.example.app.view.ucrop.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import velnelio.m55lp.xizjl.view.ucrop.view.TransformImageView
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min
import velnelio.m55lp.xizjl.view.ucrop.callback.CropCallback

/**
 * The image of the crop screen. It keeps a crop rect of the target aspect ratio centred in the
 * view; the image is dragged and pinched under it (from covering the rect up to maxScaleMultiplier
 * times that), and after a gesture it slides back so that it covers the rect again.
 * cropAndSaveImage writes the part under the rect to the output uri.
 */
class GestureCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** The crop rect in view coordinates; UCropView's overlay draws it. */
    val cropRect = RectF()
    /**
     * Called with cropRect every time updateCropRect recomputes it, and the same RectF instance is
     * passed each time.
     */
    var onCropRectChanged: ((RectF) -> Unit)? = null

    private var targetAspectRatio = 0f
    private var maxBitmapSize = 0
    /**
     * This is the upper pinch limit as a multiple of minScale; with the default 10 and a minScale
     * of 0.5, the image can reach 5x.
     */
    private var maxScaleMultiplier = 10f
    private var wrapDuration = 500L
    private var listener: TransformImageView.TransformImageListener? = null
    private var bitmap: Bitmap? = null
    private var outputUri: Uri? = null
    private val current = Matrix()
    /**
     * This is the scale at which the image just covers the crop rect, set by fitImage. A pinch may
     * go down to half of it, and wrapToCropBounds brings it back up.
     */
    private var minScale = 1f
    /**
     * Kept so that a new touch can cancel a slide-back that is still running.
     */
    private var wrapAnimator: ValueAnimator? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = currentScale()
            // The scale is clamped to a range; with minScale 0.5 and multiplier 10 it runs from
            // 0.25 to 5. Scaling about the focus point keeps the spot between the fingers still.
            val target = (scale * detector.scaleFactor).coerceIn(minScale / 2, minScale * maxScaleMultiplier)
            current.postScale(target / scale, target / scale, detector.focusX, detector.focusY)
            applyMatrix()
            listener?.onScale(currentScale())
            return true
        }
    })

    private val moveDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Scroll distances are the old position minus the new one, so they are negated to move
            // the image with the finger.
            current.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }
    })

    init {
        // MATRIX makes the view draw with imageMatrix exactly as set, which applyMatrix relies on.
        scaleType = ScaleType.MATRIX
    }

    /** Width over height of the crop rect; 0 or less takes the image's own ratio. */
    fun setTargetAspectRatio(ratio: Float) {
        targetAspectRatio = ratio
        updateCropRect()
        fitImage()
    }

    /** The longest side a loaded image is sampled down to; 0 means twice the screen's longer side. */
    fun setMaxBitmapSize(size: Int) {
        maxBitmapSize = size
    }

    fun setMaxScaleMultiplier(multiplier: Float) {
        maxScaleMultiplier = multiplier
    }

    fun setImageToWrapCropBoundsAnimDuration(duration: Long) {
        wrapDuration = duration
    }

    fun setTransformImageListener(listener: TransformImageView.TransformImageListener?) {
        this.listener = listener
    }

    /** Loads the image off the main thread; the listener hears onLoadComplete or onLoadFailure. */
    fun setImageUri(inputUri: Uri, outputUri: Uri?) {
        this.outputUri = outputUri
        Thread {
            try {
                val bmp = decode(inputUri)
                mainHandler.post {
                    bitmap = bmp
                    setImageBitmap(bmp)
                    updateCropRect()
                    fitImage()
                    listener?.onLoadComplete()
                }
            } catch (e: Exception) {
                mainHandler.post { listener?.onLoadFailure(e) }
            }
        }.start()
    }

    private fun decode(uri: Uri): Bitmap {
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This first pass decodes only the size and returns no pixels.
        resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IllegalArgumentException("not an image: $uri")
        val metrics = resources.displayMetrics
        // With no size set, the limit is twice the screen's longer side; for a 1080x2160 screen,
        // that is 4320.
        val limit = if (maxBitmapSize > 0) maxBitmapSize else max(metrics.widthPixels, metrics.heightPixels) * 2
        var sample = 1
        // For a 6000 px side and a 2160 limit: 6000 > 2160 gives sample 2, 3000 > 2160 gives 4,
        // and 1500 stops the loop, so the decoder loads 1500 px.
        while (max(bounds.outWidth, bounds.outHeight) / sample > limit) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        // The uri is opened again because the first stream has already been read through.
        return resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IllegalArgumentException("cannot decode $uri")
    }

    /**
     * Crops the part of the image under the crop rect and writes it to the output uri given with
     * the image; the callback runs on the main thread.
     */
    fun cropAndSaveImage(format: Bitmap.CompressFormat, quality: Int, callback: CropCallback?) {
        val src = bitmap
        val out = outputUri
        if (src == null || out == null) {
            callback?.onCropFailure(IllegalStateException(if (src == null) "no image loaded" else "no output uri"))
            return
        }
        val inverse = Matrix()
        // The inverse maps view coordinates back to bitmap pixels, so the crop rect becomes a
        // region of the loaded bitmap.
        current.invert(inverse)
        val area = RectF(cropRect)
        inverse.mapRect(area)
        // The region is clamped to the bitmap and made at least 1x1, the limits createBitmap
        // accepts.
        val left = area.left.toInt().coerceIn(0, src.width - 1)
        val top = area.top.toInt().coerceIn(0, src.height - 1)
        val width = min(area.width().toInt(), src.width - left).coerceAtLeast(1)
        val height = min(area.height().toInt(), src.height - top).coerceAtLeast(1)
        // Offsets are computed on the main thread beforehand, so gestures made during the save do
        // not change the region.
        Thread {
            try {
                val cropped = Bitmap.createBitmap(src, left, top, width, height)
                // A uri with no scheme or the file scheme is written by path; any other scheme
                // goes through the content resolver.
                val stream = if (out.scheme == null || out.scheme == "file") FileOutputStream(File(out.path!!))
                else context.contentResolver.openOutputStream(out)!!
                stream.use { cropped.compress(format, quality, it) }
                // createBitmap can return the source itself when the region is the whole image,
                // and the loaded bitmap must stay usable.
                if (cropped !== src) cropped.recycle()
                mainHandler.post { callback?.onBitmapCropped(out, left, top, width, height) }
            } catch (t: Throwable) {
                mainHandler.post { callback?.onCropFailure(t) }
            }
        }.start()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The crop rect and fit are rebuilt only when the view's bounds actually changed.
        if (changed) {
            updateCropRect()
            fitImage()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Until an image is loaded, touches get the default handling.
        if (bitmap == null) return super.onTouchEvent(event)
        // A new touch stops a running slide-back, so the gesture starts from where the image is
        // now.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) wrapAnimator?.cancel()
        scaleDetector.onTouchEvent(event)
        moveDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) wrapToCropBounds()
        return true
    }

    private fun updateCropRect() {
        // The content area is measured inside the padding. Before the first layout it is zero, and
        // nothing is set.
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (w <= 0 || h <= 0) return
        val bmp = bitmap
        // An explicit ratio wins, then the image's own ratio, then the view's.
        val ratio = when {
            targetAspectRatio > 0 -> targetAspectRatio
            bmp != null -> bmp.width.toFloat() / bmp.height
            else -> w / h
        }
        val cw: Float
        val ch: Float
        // For content 1080x1920 and ratio 1: 0.5625 is not greater than 1, so the rect is 1080
        // wide and 1080 tall.
        if (w / h > ratio) { ch = h; cw = h * ratio } else { cw = w; ch = w / ratio }
        val cx = paddingLeft + w / 2
        val cy = paddingTop + h / 2
        cropRect.set(cx - cw / 2, cy - ch / 2, cx + cw / 2, cy + ch / 2)
        onCropRectChanged?.invoke(cropRect)
    }

    /** Scales the image to just cover the crop rect, centred on it. */
    private fun fitImage() {
        val bmp = bitmap ?: return
        if (cropRect.isEmpty) return
        // For a 2000x1000 bitmap and a 1080x1080 rect: max(0.54, 1.08) = 1.08, giving 2160x1080,
        // which covers the rect on both sides.
        minScale = max(cropRect.width() / bmp.width, cropRect.height() / bmp.height)
        current.reset()
        current.postScale(minScale, minScale)
        current.postTranslate(cropRect.centerX() - bmp.width * minScale / 2, cropRect.centerY() - bmp.height * minScale / 2)
        applyMatrix()
    }

    private fun currentScale(): Float {
        val values = FloatArray(9)
        current.getValues(values)
        // The shown transforms only scale evenly and translate, so the X scale entry is the zoom.
        return values[Matrix.MSCALE_X]
    }

    private fun applyMatrix() {
        imageMatrix = Matrix(current)
        invalidate()
    }

    /** Animates the image back so that it covers the crop rect (scale first, then position). */
    private fun wrapToCropBounds() {
        val bmp = bitmap ?: return
        val target = Matrix(current)
        val scale = currentScale()
        // Scaling back up about the rect's centre comes before the edge check, so the shift is
        // measured at the final size.
        if (scale < minScale) target.postScale(minScale / scale, minScale / scale, cropRect.centerX(), cropRect.centerY())
        val mapped = RectF(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat())
        target.mapRect(mapped)
        var dx = 0f
        var dy = 0f
        // An image edge that sits inside the rect is pulled out to it. If the left edge is at 120
        // and the rect's left is 100, the image shifts by -20.
        if (mapped.left > cropRect.left) dx = cropRect.left - mapped.left
        else if (mapped.right < cropRect.right) dx = cropRect.right - mapped.right
        if (mapped.top > cropRect.top) dy = cropRect.top - mapped.top
        else if (mapped.bottom < cropRect.bottom) dy = cropRect.bottom - mapped.bottom
        target.postTranslate(dx, dy)
        val from = FloatArray(9).also { current.getValues(it) }
        val to = FloatArray(9).also { target.getValues(it) }
        // An image already in place starts no animation.
        if (from.contentEquals(to)) return
        wrapAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = wrapDuration
            addUpdateListener { anim ->
                val t = anim.animatedValue as Float
                // Each of the nine matrix values moves linearly from start to target as t goes
                // from 0 to 1.
                current.setValues(FloatArray(9) { i -> from[i] + (to[i] - from[i]) * t })
                applyMatrix()
            }
            start()
        }
        // Reports the scale the image ends at, which is minScale if the image was smaller.
        listener?.onScale(minScale.coerceAtLeast(scale))
    }
}
