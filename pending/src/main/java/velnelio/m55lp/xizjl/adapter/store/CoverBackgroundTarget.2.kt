package velnelio.m55lp.xizjl.adapter.store

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import velnelio.m55lp.xizjl.R

/**
 * The cover image becomes the layout's background, so it is drawn to the layout's bounds instead
 * of used as an image source.
 */
class CoverBackgroundTarget(private val holder: MyDressUpAdapter.DressUpHolder) : CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        holder.view.findViewById<ConstraintLayout>(R.id.cl_dressup_cover).background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
