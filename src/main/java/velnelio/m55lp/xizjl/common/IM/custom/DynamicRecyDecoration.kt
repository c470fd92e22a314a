/*
 * Sets the gaps around images in a grid, with the pattern chosen by the total item count size.
 */
package velnelio.m55lp.xizjl.common.IM.custom

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DynamicRecyDecoration(val size:Int, val divider: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)

        // For 1–2 items, positions 0 and 1 get a bottom gap and later positions a top gap. Even
        // positions pad right and odd positions pad left.
        if (size in 1..2) {
            if (itemPosition <= 1) {
                outRect.bottom = divider
            } else {
                outRect.top = divider
            }

            if (itemPosition %2 == 0) {
                outRect.right = divider
            } else {
                outRect.left = divider
            }
        } else {
            // Otherwise, positions 0–2 pad bottom, 6 and above pad top, and 3–5 pad both. Every
            // item also pads left and right.
            if (itemPosition <= 2)
                outRect.bottom = divider
            else if (itemPosition >= 6)
                outRect.top = divider
            else {
                outRect.top = divider
                outRect.bottom = divider
            }

            outRect.left = divider
            outRect.right = divider
        }
    }
}
