package velnelio.m55lp.xizjl.adapter.store

import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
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
 */
class BubbleImageTarget(private val index: Int, private val adapter: DressUpAdapter,
                        private val holder: DressUpAdapter.DressUpHolder) : CustomTarget<File>() {
    /**
     * Decodes the downloaded file. A bitmap with a valid nine-patch chunk becomes a stretchable
     * background on a 78dp child inside a 78x38dp container; anything else, including a null
     * decode, is set as a plain bitmap.
     */
    override fun k(resource: File, transition: Transition<in File>?) {
        try {
            // use closes the stream even if decoding throws.
            val bitmap = FileInputStream(resource).use { BitmapFactory.decodeStream(it) }
            // The null check comes first because isNinePatchChunk needs the chunk array.
            if (bitmap == null || bitmap.ninePatchChunk == null || !NinePatch.isNinePatchChunk(bitmap.ninePatchChunk)) {
                (holder.view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).getChildAt(index) as ImageView).setImageBitmap(bitmap)
            } else {
                val view = holder.view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).getChildAt(index)
                view.layoutParams.width = dpToPx(adapter.context, 78)
                holder.view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).layoutParams.width = dpToPx(adapter.context, 78)
                holder.view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).layoutParams.height = dpToPx(adapter.context, 38)
                // An empty Rect gives the drawable zero padding.
                val ninePatchDrawable = NinePatchDrawable(adapter.context.resources, bitmap, bitmap.ninePatchChunk, Rect(), null)
                holder.view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).getChildAt(index).background = ninePatchDrawable
            }
        } catch (e: Exception) {
            // 读取或解码失败时忽略
        }
    }

    override fun j(placeholder: Drawable?) {
    }

}
