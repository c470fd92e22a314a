/*
 * Sizes a NestedScrollView to the summed measured heights of its children, clamped between 129 and
 * 219 dp, so it grows with its content up to a cap and then scrolls. With no children it takes its
 * height from the parent's measure spec.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import app.util.LogUtil

class AnnounceNestScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private fun getScrollViewHeight(context: Context): Int {
        var height = 0
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childAt = getChildAt(i)
                height += childAt.measuredHeight
            }
            val minHeight = context.dpToPx(129)
            val maxHeight = context.dpToPx(219)
            LogUtil.logDebug(
                "AnnounceNestScrollView : ",
                "min = $minHeight , max = $maxHeight , sumH = $height"
            )
            // Children summing below dpToPx(129) are raised to that value, and a sum above
            // dpToPx(219) is cut to that value.
            when {
                height < minHeight -> height = minHeight
                height > maxHeight -> height = maxHeight
            }
        }
        return height
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var height = getScrollViewHeight(context)
        // Zero here means there are no children, since any child sum is raised to at least the
        // minimum height. The width always takes the spec size, whatever its mode.
        if (height == 0) {
            height = MeasureSpec.getSize(heightMeasureSpec)
        }
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            height
        )
    }

}
