package velnelio.m55lp.xizjl.common.wish

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Stands in for ViewPager2's own layout manager (same orientation) so that page switches scroll
 * slowly: a smooth scroll covers one pixel in SCROLL_MS_PER_INCH / densityDpi ms.
 */
class ProxyLayoutManger(context: Context, layoutManager: LinearLayoutManager?) :
    LinearLayoutManager(context, layoutManager?.orientation ?: HORIZONTAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                SCROLL_MS_PER_INCH / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    companion object {
        private const val SCROLL_MS_PER_INCH = 500f
    }
}
