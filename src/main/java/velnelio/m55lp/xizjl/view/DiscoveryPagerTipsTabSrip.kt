/*
 * Adds a one-time back-and-forth auto scroll to the tab strip, plus select and unselect animations
 * for its tabs. autoScroll starts the Scroller, and computeScroll advances it on each frame until
 * it finishes. The first finished forward pass schedules a reverse pass one second later, and the
 * finished reverse pass clears isScroller so the base class handles scrolling again. animateTab
 * and selectTab both work on the children of tabsContainer, and selectTab also sets each child's
 * isSelected.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Scroller
import app.util.AnimUtil

class DiscoveryPagerTipsTabSrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : PagerTipsTabStrip(context, attrs, defStyleAttr) {
    /**
     * Only drives scrolling while isScroller is true, so it never competes with the base class's
     * own computeScroll.
     */
    private val mScroller: Scroller = Scroller(context)
    private var reverse = false
    private var isScroller = false
    private val widthScreen: Int by lazy {
        context.resources.displayMetrics.widthPixels
    }
    /**
     * 自动滚动
     */
    fun autoScroll(reverse: Boolean = false) {
        this@DiscoveryPagerTipsTabSrip.reverse = reverse
        isScroller = true
        // Distance is the strip's measured width minus a third of the screen width, e.g. 1080 -
        // 1080 / 3 = 720 px; a negative result scrolls the other way.
        var count = measuredWidth - widthScreen / 3
        if (reverse) {
            count = -count
        }
        mScroller.startScroll(scrollX, 0, count, 0)
        invalidate()
    }


    fun animateTab(pos: Int) {
        tabsContainer?.apply {
            // A pos at or beyond the child count leaves every tab unanimated.
            if (pos < getChildCount()) {
                val childCount = childCount
                for (i in 0 until childCount) {
                    val tabView = getChildAt(i)
                    if (pos == i) {
                        AnimUtil.createSelectAnim(tabView).start()
                    } else {
                        AnimUtil.createUnselectAnim(tabView).start()
                    }
                }
            }
        }
    }


    fun selectTab(pos: Int) {
        // Throws if tabsContainer is null; a pos with no child gives a null selectView, and the
        // loop then changes nothing.
        val tabSet = tabsContainer!!
        val selectView: View? = tabSet.getChildAt(pos)
        val childCount = tabSet.childCount
        val endAnim = AnimUtil.createUnselectAnim(selectView)
        val startAnim = AnimUtil.createSelectAnim(selectView)
        for (index in 0 until childCount) {
            val tabView = tabSet.getChildAt(index)
            if (selectView != null) tabView.apply {
                if (selectView != tabView) {
                    isSelected = false
                    AnimUtil.createUnselectAnim(tabView).start()
                } else {
                    isSelected = true
                    startAnim.start()
                }
            }
        }
    }

    override fun computeScroll() {
        if (!isScroller) {
            super.computeScroll()
        } else if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.currX, mScroller.currY)
            invalidate()
        } else {
            // 滚动结束后反向滚回一次，之后停止
            reverse = !reverse
            if (reverse) {
                postDelayed({ autoScroll(true) }, 1000L)
            } else {
                isScroller = false
            }
        }
    }

}
