/*
 * Glide target that shows a loaded bitmap in an image view and sizes the view from the bitmap. If
 * dpToPx gives 3 for 1dp, the factor is 1.5, so a 40×20 bitmap gets 60×30 layout params.
 */
package velnelio.m55lp.xizjl.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.transition.Transition

import com.bumptech.glide.request.target.CustomTarget

class DressUpBitmapTarget(private val imageView: ImageView, private val host: DressUpFrameView, private val offset: Int) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val ratio = dpToPx(host.context, 1) / 2.0
        imageView.layoutParams.width = (resource.width * ratio).toInt()
        imageView.layoutParams.height = (resource.height * ratio).toInt()
        imageView.setImageBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
