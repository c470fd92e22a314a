/*
 * Replaces GridLayoutManager's layout with a fixed grid that splits the padded area evenly into
 * spanCount columns and as many rows as needed. All items are laid out at once into equal cells,
 * and the pixels left over from integer division are split around the grid.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CenteredGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)

        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }

        val parentWidth = width - paddingLeft - paddingRight
        val parentHeight = height - paddingTop - paddingBottom

        // Ceiling division: 7 items over 3 spans gives (7 + 2) / 3 = 3 rows.
        val rowCount = (itemCount + spanCount - 1) / spanCount
        val columnCount = spanCount

        val columnWidth = parentWidth / columnCount
        val rowHeight = parentHeight / rowCount

        var totalWidth = columnWidth * columnCount
        var totalHeight = rowHeight * rowCount

        // The offsets only absorb rounding. A width of 1000 over 3 columns gives cells of 333, a
        // total of 999 and an offset of 0; a height of 500 over 3 rows gives 166, a total of 498
        // and an offset of 1.
        val horizontalOffset = (parentWidth - totalWidth) / 2
        val verticalOffset = (parentHeight - totalHeight) / 2

        var currentX = horizontalOffset
        var currentY = verticalOffset

        // The views laid out by super are scrapped here and fetched again from the recycler in the
        // loop.
        detachAndScrapAttachedViews(recycler)
        for (itemIndex in 0 until itemCount) {
            val child = recycler.getViewForPosition(itemIndex)
            addView(child)
            measureChildWithMargins(child, 0, 0)

            layoutDecoratedWithMargins(
                child,
                currentX,
                currentY,
                currentX + columnWidth,
                currentY + rowHeight
            )

            // After the last column, the next item wraps to the left edge of the next row.
            if ((itemIndex + 1) % columnCount == 0) {
                currentX = horizontalOffset
                currentY += rowHeight
            } else {
                currentX += columnWidth
            }
        }
    }
}
