package velnelio.m55lp.xizjl.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The live hall's hot tab: the hot rooms list (LiveTabChildFragment for the tab's hall tag, with
 * random order) under the second-floor pull that SecondFloorManager drives; setRecycleState takes
 * the pull state (1 and 2: the second floor is being pulled open).
 */
class HomeHotFragment : Fragment() {
    private var recycleState = 0
    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(inflater.context)
        if (containerId == View.NO_ID) containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID) ?: View.NO_ID
        if (containerId == View.NO_ID) containerId = View.generateViewId()
        frame.id = containerId
        return frame
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag(TAG_LIST) == null) {
            val args = arguments
            val tagId = args?.getInt("hallTagID", HOT_TAG_ID) ?: HOT_TAG_ID
            val tabName = args?.getString(LiveHallFragment.KEY_TAB_PAGE_NAME) ?: ""
            val list = LiveTabChildFragment.newInstance(tabName, tagId, tabName, args?.getInt("page_position") ?: 0, true)
            childFragmentManager.beginTransaction().replace(view.id, list, TAG_LIST).commitAllowingStateLoss()
        }
    }

    /** The second floor's pull state (0 when it is closed). */
    fun setRecycleState(state: Int) {
        recycleState = state
    }

    fun getRecycleState(): Int = recycleState

    companion object {
        const val HOT_TAG_ID = 103
        private const val TAG_LIST = "hot_list"
        private const val KEY_CONTAINER_ID = "hot_container_id"
    }
}
