/*
 * Keeps an enclosing ViewPager2 from taking over a swipe that the wrapped child can still scroll.
 * On each intercept pass it finds the nearest ViewPager2 ancestor and compares the swipe's main
 * axis with the pager's orientation. It then sets or clears the disallow-intercept flag on its
 * direct parent. The host itself never intercepts: it returns the FrameLayout default.
 */
package velnelio.m55lp.xizjl.view.page

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * 包裹可滚动的子 View，在其能朝手势方向滚动时阻止外层 ViewPager2 拦截触摸事件
 */
class NestedScrollableHost : FrameLayout {
    constructor(context: Context) : super(context) {
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.getScaledTouchSlop()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.getScaledTouchSlop()
    }

    /**
     * Set from ViewConfiguration in both constructors. While a move stays within this distance on
     * both scaled axes, the flag set on ACTION_DOWN stays in place.
     */
    private var touchSlop = 0
    /**
     * Recorded on ACTION_DOWN; every ACTION_MOVE measures its distance from this point.
     */
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Only the first child is checked. With no children, every scroll check returns false, so the
     * host never changes the parent's flag.
     */
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the parent chain until it reaches a ViewPager2 or a parent that is not a
            // View, and returns null if there is no ViewPager2.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The sign is flipped because a finger moving toward positive x or y scrolls content
        // toward its start. For example, dx = +40 checks direction -1. A delta of 0 gives
        // direction 0.
        val direction = -sign(delta).toInt()
        // 0 and 1 are ViewPager2's horizontal and vertical orientation values; any other value
        // throws.
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleParentIntercept(e: MotionEvent) {
        val parentViewPager = parentViewPager ?: return
        val orientation = parentViewPager.orientation

        // If the child cannot scroll either way along the pager's axis, the method returns here
        // and the pager is left free to intercept.
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) return

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Blocks the pager on the down event, before the swipe direction is known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == 0

            // The distance along the pager's axis is halved. For a horizontal pager with dx = 40
            // and dy = 30, scaledDx = 20 and scaledDy = 30, so the swipe counts as crossing the
            // pager's axis.
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // A swipe that crosses the pager's axis releases the block.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // For a swipe along the pager's axis, the pager stays blocked only while the
                    // child can still scroll the way the finger moves; otherwise the swipe passes
                    // to the pager.
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    /**
     * Runs before the default, so the parent's flag is already updated for this event.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleParentIntercept(e)
        return super.onInterceptTouchEvent(e)
    }
}
