/*
 * Shows up to three images, fetched by URL with Glide, in the three image slots of a layout
 * inflated into this ConstraintLayout. Callers pass a URL list to one of the two loaders, which
 * differ only in which slots the URLs fill, and can call setImageViewSize to give all three slots
 * one shared size in dp.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import kotlin.jvm.JvmOverloads
import velnelio.m55lp.xizjl.R

class PersonalInfoDialogImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // The layout is attached to this view, so img1 to img3 are found later through this view's
        // own findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_personal_dialog_image, this)
    }

    fun loadImage(urls: List<String>?) {
        if (urls.isNullOrEmpty()) {
            return
        }
        // Any exception thrown while loading is discarded, and loading stops at that point.
        runCatching {
            // Only the first three URLs are used, and slots without a URL are left unchanged.
            when (urls.size) {
                1 -> Glide.with(context).load(urls[0]).into(findViewById<ImageView>(R.id.img1))
                2 -> {
                    Glide.with(context).load(urls[0]).into(findViewById<ImageView>(R.id.img1))
                    Glide.with(context).load(urls[1]).into(findViewById<ImageView>(R.id.img2))
                }
                else -> {
                    Glide.with(context).load(urls[0]).into(findViewById<ImageView>(R.id.img1))
                    Glide.with(context).load(urls[1]).into(findViewById<ImageView>(R.id.img2))
                    Glide.with(context).load(urls[2]).into(findViewById<ImageView>(R.id.img3))
                }
            }

        }
    }

    // Fills the image slots from the last one backwards when fewer than three URLs are given.
    fun loadImageReverse(urls: List<String>?) {
        if (urls.isNullOrEmpty()) return
        runCatching {
            when (urls.size) {
                // The URLs keep their order but end at img3; for example, two URLs put urls[0] in
                // img2 and urls[1] in img3, leaving img1 untouched.
                1 -> Glide.with(context).load(urls[0]).into(findViewById<ImageView>(R.id.img3))
                2 -> {
                    Glide.with(context).load(urls[0]).into(findViewById<ImageView>(R.id.img2))
                    Glide.with(context).load(urls[1]).into(findViewById<ImageView>(R.id.img3))
                }
                else -> {
                    Glide.with(context).load(urls[0]).into(findViewById<ImageView>(R.id.img1))
                    Glide.with(context).load(urls[1]).into(findViewById<ImageView>(R.id.img2))
                    Glide.with(context).load(urls[2]).into(findViewById<ImageView>(R.id.img3))
                }
            }

        }
    }

    fun setImageLayoutParams(imageView: ImageView?, width: Int, height: Int) {
        // If the view or its layout params are null, nothing changes.
        imageView?.layoutParams?.apply {
            this.width = width
            this.height = height
            // Setting the params again makes the view request a new layout with the new size.
            imageView.layoutParams = this
        }
    }

    fun setImageViewSize(imageWidth: Int, imageHeight: Int) {
        // The method stops only when both sizes are non-positive, so a width of 80 with a height
        // of 0 still sets both sizes.
        if (imageWidth <= 0 && imageHeight <= 0) {
            return
        }
        val width = dpToPx(context, imageWidth)
        val height = dpToPx(context, imageHeight)
        setImageLayoutParams(findViewById(R.id.img1), width, height)
        setImageLayoutParams(findViewById(R.id.img2), width, height)
        setImageLayoutParams(findViewById(R.id.img3), width, height)
    }
}
