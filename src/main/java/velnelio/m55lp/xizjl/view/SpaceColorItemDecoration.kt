/*
 * Adds a fixed gap below each RecyclerView item and paints it in one solid colour. getItemOffsets
 * reserves the gap, and onDraw fills it between the list's left and right padding under each
 * attached child except the last.
 */
package velnelio.m55lp.xizjl.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class SpaceColorItemDecoration(itemSpace: Int, @ColorInt itemColor: Int) :
    RecyclerView.ItemDecoration() {
    /**
     * The dp default is overwritten in init by itemSpace, which is used as a pixel size.
     */
    private var space = SizeUtils.dp2px(10f)
    private var paint = Paint()

    init {
        space = itemSpace
        paint.color = itemColor
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The bottom offset is the item space, so the reserved gap matches the drawn bar.
        outRect.bottom = space
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        // Stops one short: with 5 attached children, 4 bars are drawn and the last child's gap
        // stays unpainted.
        for (i in 0 until childCount - 1) {
            val child: View = parent.getChildAt(i)
            val bottom: Int = child.bottom
            val top = child.bottom + space
            c.drawRect(left.toFloat(), bottom.toFloat(), right.toFloat(), top.toFloat(), paint)
        }
    }
}
