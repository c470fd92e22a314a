/*
 * Shows up to four recent anchors in a four-column grid. It feeds its own mutable list to
 * PersonRecentItemAdapter and refreshes the whole adapter on every update.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads
import velnelio.m55lp.xizjl.bean.ReadAnchorInfo

class PersonRecentItemView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr){
    private val list = mutableListOf<ReadAnchorInfo>()
    private val theAdapter = PersonRecentItemAdapter(list)

    init {
        layoutManager = GridLayoutManager(context,4)
        adapter = theAdapter
        setHasFixedSize(true)
    }
    fun setData(data:List<ReadAnchorInfo>?){
        // Null or empty input returns early, leaving the items already shown in place.
        if (data.isNullOrEmpty()){
            return
        }

        val limit = minOf(4, data.size)
        list.clear()
        // Keeps only the leading entries. For example, six items give the first four, and two
        // items give both.
        list.addAll(data.filterIndexed { index, item -> index < limit })
        theAdapter.notifyDataSetChanged()
    }

}
