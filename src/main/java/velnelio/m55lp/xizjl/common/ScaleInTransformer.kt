package velnelio.m55lp.xizjl.common

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

/**
 * Gallery-style ViewPager2 page transformer: the current page is full size and its neighbours
 * shrink towards minScale the further they are from the centre (a page a whole width away or more
 * is drawn at minScale). Pages scale about their vertical centre and the edge that faces the
 * current page, so the side pages peek in next to it.
 */
class ScaleInTransformer(private val minScale: Float) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val width = page.width
        val height = page.height
        page.elevation = -abs(position)
        page.pivotY = height / 2f
        val offset = min(abs(position), 1f)
        val scale = 1f - (1f - minScale) * offset
        page.pivotX = when {
            position < 0f -> width.toFloat()
            position > 0f -> 0f
            else -> width / 2f
        }
        page.scaleX = scale
        page.scaleY = scale
    }
}
