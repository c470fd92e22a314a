/*
 * Shows a "话题" header and a tab strip above a pager of topic lists. Once the view exists,
 * onViewCreated styles the header and tabs, then asks TopicApi for the tab list. On success, each
 * tab becomes a DynamicTopicListFragment page, and the pager opens on the tab whose tab_id matches
 * the group id passed in the arguments. The request is keyed by this class, and onDestroyView
 * cancels it with the same key.
 */
package velnelio.m55lp.xizjl.fragment.topic

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.net.topic.TopicApi
import app.util.ToastUtil3

import kotlinx.android.synthetic.main.fragment_dynamic_topic_list_parent.*

import ripple.DensityUtil2

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.CommonPagerAdapter
import velnelio.m55lp.xizjl.fragment.BaseFragment

class DynamicTopicListParentFragment : BaseFragment() {


    companion object {
        const val KEY_TOPIC_GROUP_ID = "key_topic_group_id"

    }


    /**
     * Read once, on first use. If the arguments or the key are missing this is 0, so the tab with
     * tab_id 0 is chosen if it exists; otherwise the pager starts on the first page.
     */
    private val tabId by lazy { arguments?.getInt(KEY_TOPIC_GROUP_ID) ?: 0 }

    private fun initViews() {
        requireView().findViewById<TextView>(R.id.title).text = "话题"
        left_btn.setOnClickListener {
            activity?.finish()
        }
        if (context != null) {
            tab_topic_list.setTextSelectSize(DensityUtil2.sp2px(18f))
            tab_topic_list.setTextSize(DensityUtil2.sp2px(14f))
            tab_topic_list.setTextColorResources(R.color.color_333333, R.color.color_666666)
            tab_topic_list.setTypeface(Typeface.DEFAULT_BOLD, 0)
        }
    }

    private fun initDatas() {
        TopicApi.getTopicTab(DynamicTopicListParentFragment::class.java, {
            // An empty tab list leaves the pager with no adapter. On failure, only the server
            // message is shown as a toast.
            if (it.data.isNotEmpty()) {
                var titles = Array(it.data.size) { i ->
                    it.data[i].tab_name
                }
                var index = 0
                // position of the tab matching the requested group id
                var current = 0
                // Builds one page per tab while counting positions. For example, tab ids 3, 7, 9
                // with tabId 7 give current 1. If several ids match, the last one wins.
                val mFragments = it.data.mapTo(ArrayList<Fragment>()) {
                    if (it.tab_id == tabId) current = index
                    index++
                    DynamicTopicListFragment.newInstance(it)
                }
                // Keeps every tab's page alive, so switching tabs does not rebuild the lists.
                vp_topic_list?.offscreenPageLimit = mFragments.size
                vp_topic_list?.adapter = CommonPagerAdapter(childFragmentManager, titles, mFragments)
                tab_topic_list?.setViewPager(vp_topic_list)
                // Set after the adapter is attached, because a pager with no adapter has no page
                // to select.
                vp_topic_list?.currentItem = current
            }
        }, { code, message ->
            ToastUtil3.showShort(message)
        })
    }

    override fun inflate(inflater: LayoutInflater?): View? = inflater?.inflate(R.layout.fragment_dynamic_topic_list_parent, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initDatas()
    }

    override fun onDestroyView() {
        TopicApi.cancel(DynamicTopicListParentFragment::class.java)
        super.onDestroyView()
    }


}
