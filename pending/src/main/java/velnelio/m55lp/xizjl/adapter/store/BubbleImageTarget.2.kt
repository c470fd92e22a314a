package velnelio.m55lp.xizjl.adapter.store

import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileInputStream
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dpToPx

/**
 * Fills bubble child `position` with the first chat_path image. It is decoded here from the raw
 * file so the nine-patch chunk stays available.
 */
class BubbleImageTarget(private val position:Int, private val adapter: MyDressUpAdapter, private val holder: MyDressUpAdapter.DressUpHolder) : CustomTarget<File>() {
    override fun onResourceReady(
        resource: File,
        transition: Transition<in File>?
    ) {
        val bitMap  = FileInputStream(resource).use { BitmapFactory.decodeStream(it) }
        // A valid nine-patch is set as a background so it stretches. The child and container are
        // fixed at 78x38dp. Anything else is shown as a plain bitmap.
        if(bitMap.ninePatchChunk!=null && NinePatch.isNinePatchChunk(bitMap.ninePatchChunk)){
            (holder.view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).getChildAt(position)).layoutParams.width = adapter.context.dpToPx(78)
            holder.view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).layoutParams.width = adapter.context.dpToPx(78)
            holder.view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).layoutParams.height = adapter.context.dpToPx(38)
            // The empty Rect gives the drawable zero padding.
            val drawable = NinePatchDrawable(adapter.context.resources,bitMap,bitMap.ninePatchChunk,Rect(),null)
            (holder.view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).getChildAt(position)).background = drawable
        }
        else{
            (holder.view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).getChildAt(position) as ImageView).setImageBitmap(bitMap)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
