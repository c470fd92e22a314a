package velnelio.m55lp.xizjl.adapter.store

import android.graphics.drawable.Drawable

import androidx.constraintlayout.widget.ConstraintLayout

import l.d.a.t.k.e_2
import l.d.a.t.l.f

import velnelio.m55lp.xizjl.R

/**
 * @desc  封面背景图片
 */
class CoverBackgroundTarget(private val holder: DressUpAdapter.DressUpHolder) : e_2<Drawable>() {
    /**
     * Replaces the flat grey colour that onBindViewHolder sets when the item has no background
     * url.
     */
    override fun k(resource: Drawable, transition: f<in Drawable>?) {
        holder.view.findViewById<ConstraintLayout>(R.id.cl_dressup_cover).background = resource
    }

    override fun j(placeholder: Drawable?) {
    }
}
