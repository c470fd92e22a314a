/*
 * Glide target that decodes a downloaded image file with BitmapFactory and shows it in the given
 * view, either as a stretchable nine-patch background or as a plain image source.
 */
package velnelio.m55lp.xizjl.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.widget.ImageView

import com.bumptech.glide.request.transition.Transition

import java.io.File
import java.io.FileInputStream

import com.bumptech.glide.request.target.CustomTarget

class DressUpFileTarget(private val imageView: ImageView, private val host: DressUpFrameView, private val offset: Int) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        // A file that cannot be decoded returns early and leaves the view untouched.
        val bitmap: Bitmap = FileInputStream(resource).use { BitmapFactory.decodeStream(it) } ?: return
        // Only a chunk that NinePatch accepts becomes a NinePatchDrawable. The empty Rect gives
        // that drawable zero padding.
        if (bitmap.ninePatchChunk != null && NinePatch.isNinePatchChunk(bitmap.ninePatchChunk)) {
            val ninePatchDrawable = NinePatchDrawable(
                host.context.resources, bitmap,
                bitmap.ninePatchChunk, Rect(), null
            )
            imageView.background = ninePatchDrawable
        } else {
            imageView.setImageBitmap(bitmap)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
