/*
 * Grid layout manager that places the first firstLineNum adapter positions normally and shifts
 * every later item right by half its own measured width.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

class NewLineGridLayoutManager(val context: Context, spanCount: Int, val firstLineNum: Int) : GridLayoutManager(context, spanCount) {
    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        // With firstLineNum 3, items 0 to 2 keep their grid spot, while item 3 with width 100
        // moves 50 px right.
        if (getPosition(child) < firstLineNum) {
            super.layoutDecoratedWithMargins(child, left, top, right, bottom)
        } else {
            // 换行时右移
            super.layoutDecoratedWithMargins(child, left + child.measuredWidth / 2, top,
                    right + child.measuredWidth / 2, bottom)
        }
    }
}
