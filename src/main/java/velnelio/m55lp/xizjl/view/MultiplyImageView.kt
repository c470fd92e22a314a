/*
 * Builds a row of overlapping round avatars inside a RelativeLayout. Each added image is centred
 * vertically and pushed from the start by its index times itemSpacing, then loaded as a circle by
 * ImageLoader.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.makeramen.roundedimageview.RoundedImageView
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R

@SuppressLint("Recycle")
class MultiplyImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

    private val itemSize: Int
    private val borderWidth: Int
    private val itemSpacing: Int
    private val borderColor: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiplyImageView)
        // Attributes are read by their index in the styleable; the defaults are raw pixels.
        itemSize = typedArray.getDimension(3, 60f).toInt()
        borderWidth = typedArray.getDimension(2, 2f).toInt()
        itemSpacing = typedArray.getDimension(0, 40f).toInt()
        borderColor = typedArray.getColor(1, Color.WHITE)
        typedArray.recycle()
    }

    private fun createRoundImage(): ImageView {
        val roundedImageView = RoundedImageView(context)
        // The first child has no border and is 2*borderWidth smaller, to match the inner area of
        // the bordered ones. With size 60 and border 2, the first child is 56 and later ones are
        // 60.
        var size = itemSize - 2 * borderWidth
        if (childCount > 0) {
            roundedImageView.borderColor = borderColor
            roundedImageView.borderWidth = borderWidth.toFloat()
            roundedImageView.cornerRadius = (itemSize / 2).toFloat()
            size = itemSize
        }

        val params = LayoutParams(size, size)
        params.addRule(CENTER_VERTICAL)
        // childCount is read before addView, so image n gets n*itemSpacing; with spacing 40 the
        // third image starts at 80 and overlaps the second.
        params.marginStart = childCount * itemSpacing
        roundedImageView.layoutParams = params
        return roundedImageView
    }

    fun addImage(url: String?) {
        val roundImg = createRoundImage()
        addView(roundImg)
        ImageLoader.loadCircleAvatar(context, url, roundImg)
    }

    fun clearImages() {
        // This resets childCount, so the next image added is again the smaller, borderless first
        // one.
        removeAllViews()
    }
}
