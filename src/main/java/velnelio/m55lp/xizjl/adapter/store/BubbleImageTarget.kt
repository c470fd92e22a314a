/*
 * Decodes a downloaded bubble image file and places it in one child of the row's
 * cl_bubble_container. A bitmap that carries a valid nine-patch chunk becomes the background of a
 * fixed-size bubble; any other bitmap is set as that child's image. The two public constructors
 * only take the context and row view from the holder of either adapter. Decoding or view errors
 * are swallowed, so the child keeps whatever it showed before.
 */
package velnelio.m55lp.xizjl.adapter.store

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import java.io.File
import java.io.FileInputStream

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dpToPx

/**
 * @desc  气泡图片target
 * Fills bubble child `index` with the first chat_path image. It is decoded here from the raw
 * file so the nine-patch chunk stays available. Used by the store's DressUpAdapter and by
 * MyDressUpAdapter.
 */
class BubbleImageTarget private constructor(
    private val index: Int,
    private val context: Context,
    private val view: View
) : CustomTarget<File>() {

    /**
     * Takes the context and row view from the store adapter's holder; index picks the child of
     * cl_bubble_container.
     */
    constructor(index: Int, adapter: DressUpAdapter, holder: DressUpAdapter.DressUpHolder) :
            this(index, adapter.context, holder.view)

    constructor(position: Int, adapter: MyDressUpAdapter, holder: MyDressUpAdapter.DressUpHolder) :
            this(position, adapter.context, holder.view)

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        try {
            // use closes the stream even when decoding throws.
            val bitmap = FileInputStream(resource).use { BitmapFactory.decodeStream(it) }
            // Images with no chunk, or whose chunk NinePatch rejects, go here as plain bitmaps.
            if (bitmap == null || bitmap.ninePatchChunk == null || !NinePatch.isNinePatchChunk(bitmap.ninePatchChunk)) {
                (view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).getChildAt(index) as ImageView).setImageBitmap(bitmap)
            } else {
                val child = view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).getChildAt(index)
                // The child is set to 78 dp wide and the container to 78×38 dp, so the nine-patch
                // stretches to that box instead of keeping the bitmap's own size.
                child.layoutParams.width = dpToPx(context, 78)
                view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).layoutParams.width = dpToPx(context, 78)
                view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).layoutParams.height = dpToPx(context, 38)
                // The nine-patch is set as the background rather than the image source, so it
                // fills the child's bounds.
                val ninePatchDrawable = NinePatchDrawable(context.resources, bitmap, bitmap.ninePatchChunk, Rect(), null)
                view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).getChildAt(index).background = ninePatchDrawable
            }
        } catch (e: Exception) {
            // 读取或解码失败时忽略
        }
    }

    /**
     * Nothing is undone here, so the child keeps the last image or background set on it.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
