/*
 * A constraint layout that inflates view_red_third into itself and shows an icon image.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R

class RedThirdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * The layout is inflated with this view as its root, so its children are attached here and
     * setData can find ivBg.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_red_third, this)
    }

    /**
     * Loads the icon into ivBg through ImageLoader's simple cache call. A null icon is passed on
     * unchanged.
     */
    fun setData(icon: String?) {
        ImageLoader.loadSimpleCache(context, icon, findViewById<ImageView>(R.id.ivBg))
    }
}
