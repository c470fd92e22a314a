/*
 * Glide target that takes a loaded drawable and sets it as the background of the cl_prop_cover
 * layout, found in the holder's view once the resource is ready.
 */
package velnelio.m55lp.xizjl.adapter.store

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.store.MyPropsAdapter.MyPropsHolder

class CoverTarget(holder: MyPropsHolder) : CustomTarget<Drawable>() {

    private val holder: MyPropsHolder = holder

    /**
     * Nothing is undone on clear, so a background that was already set stays on the layout.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        holder.run {
            view.findViewById<ConstraintLayout>(R.id.cl_prop_cover).background = resource
        }
    }

}
