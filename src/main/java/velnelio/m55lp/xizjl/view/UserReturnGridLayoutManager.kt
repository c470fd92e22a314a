/*
 * Lays out grid children as usual, except when the count set through setChildAllCount is exactly
 * 5. In that case, positions from sCount onward are moved right so the shorter last row sits
 * nearer the middle. The caller must set both the count and sCount before layout, because the
 * manager does not work them out itself. sCount is kept apart from the span count passed to
 * GridLayoutManager.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.util.LogUtil

public class UserReturnGridLayoutManager(val context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    companion object {
        private const val Tag = "UserReturnGridLayoutManager >> "
    }

    /**
     * Used only to pick which positions to shift and by how much. The default of 3 applies until
     * setMySpanCount is called.
     */
    private var sCount: Int = 3
    private var childAllCount: Int = 0




    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        LogUtil.d(Tag,"$childAllCount ... ${getPosition(child)}")
        if(childAllCount != 5)super.layoutDecoratedWithMargins(child, left, top, right, bottom)
        else{
            // With five items, the items after the first row are shifted right to center them
            if(getPosition(child) < sCount) super.layoutDecoratedWithMargins(child, left, top, right, bottom)
            else super.layoutDecoratedWithMargins(child, left + child.measuredWidth/(if(sCount == 2) 1 else 2), top, right + child.measuredWidth/(if(sCount == 2) 1 else 2), bottom)
        }
    }

    fun setChildAllCount(count: Int) {
        childAllCount = count
    }

    fun setMySpanCount(count: Int) {
        sCount = count
    }

}
