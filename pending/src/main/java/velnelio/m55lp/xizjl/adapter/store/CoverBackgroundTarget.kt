package velnelio.m55lp.xizjl.adapter.store

import android.graphics.drawable.Drawable

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import velnelio.m55lp.xizjl.R

/**
 * @desc  封面背景图片
 */
class CoverBackgroundTarget(private val holder: DressUpAdapter.DressUpHolder) : CustomTarget<Drawable>() {
    /**
     * Replaces the flat grey colour that onBindViewHolder sets when the item has no background
     * url.
     */
    override fun k(resource: Drawable, transition: Transition<in Drawable>?) {
        holder.view.findViewById<ConstraintLayout>(R.id.cl_dressup_cover).background = resource
    }

    override fun j(placeholder: Drawable?) {
    }
}
