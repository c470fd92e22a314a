/*
 * Lays out grid items like a normal grid, except that when the owner has declared a total of
 * exactly five items, items at adapter positions 3 and 4 are placed half an item width further
 * right. The total is stored by setChildAllCount and read each time a child is positioned, so it
 * must be set before layout runs.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.util.LogUtil

class IrRegularGridLayoutManager(
    val context: Context,
    spanCount: Int
) : GridLayoutManager(context, spanCount) {

    companion object {
        private const val Tag = "UserReturnGridLayoutManager >> "
    }

    /**
     * Truncates rather than rounds: at a density of 2.75, 10 dp gives 27.5 and returns 27.
     */
    fun dp2px(dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (density * dp).toInt()
    }

    /**
     * Starts at 0, so no item is shifted until setChildAllCount supplies the real total.
     */
    private var childAllCount = 0
    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        LogUtil.d(Tag, "$childAllCount ... ${getPosition(child)}")
        // With exactly five children, items from the fourth on are shifted right by half their width
        if (childAllCount == 5) {
            // Positions 0, 1 and 2 keep their grid slots; with a measured width of 200 px,
            // positions 3 and 4 land 100 px to the right.
            if (getPosition(child) < 3) {
                super.layoutDecoratedWithMargins(child, left, top, right, bottom)
            } else {
                super.layoutDecoratedWithMargins(child, left + child.measuredWidth / 2, top, right + child.measuredWidth / 2, bottom)
            }


        } else {
            super.layoutDecoratedWithMargins(child, left, top, right, bottom);
        }


    }

    /**
     * Only stores the value; it takes effect on the next layout pass.
     */
    fun setChildAllCount(childAllCount: Int) {
        this.childAllCount = childAllCount

    }


}
