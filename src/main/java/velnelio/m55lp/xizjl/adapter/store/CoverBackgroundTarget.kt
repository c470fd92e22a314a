package velnelio.m55lp.xizjl.adapter.store

import android.graphics.drawable.Drawable
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import velnelio.m55lp.xizjl.R

/**
 * @desc  封面背景图片
 * The cover image becomes the layout's background, so it is drawn to the layout's bounds instead
 * of used as an image source. Used by the store's DressUpAdapter and by MyDressUpAdapter.
 */
class CoverBackgroundTarget private constructor(private val view: View) : CustomTarget<Drawable>() {

    constructor(holder: DressUpAdapter.DressUpHolder) : this(holder.view)

    constructor(holder: MyDressUpAdapter.DressUpHolder) : this(holder.view)

    /**
     * Replaces the flat grey colour that onBindViewHolder sets when the item has no background
     * url.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.findViewById<ConstraintLayout>(R.id.cl_dressup_cover).background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        view.findViewById<ConstraintLayout>(R.id.cl_dressup_cover).background = placeholder
    }
}
