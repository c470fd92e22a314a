/*
 * Loads the topics of the tab given in the arguments, one page at a time, through TopicApi into
 * topicList, and the adapter displays that same list. A refresh asks for page 0 and replaces the
 * list, while load more asks for the page after the last one that loaded. Replies that arrive
 * after the view is gone are ignored, and onDestroyView cancels the pending requests by the class
 * tag.
 */
package velnelio.m55lp.xizjl.fragment.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.topic.TopicApi
import app.util.ToastUtil3
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.topic.DynamicTopicListAdapter
import velnelio.m55lp.xizjl.bean.Topic
import velnelio.m55lp.xizjl.bean.TopicTabListBean
import velnelio.m55lp.xizjl.fragment.BaseFragment
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout

/**
 * One tab of the topic list page: the topics of one category, paged (pull to refresh, load more).
 * Tapping "follow" on a row follows the topic and hides the button.
 */
class DynamicTopicListFragment : BaseFragment() {

    companion object {
        private const val KEY_TAB = "key_topic_tab"

        /**
         * Put the tab in the arguments so it survives the fragment being recreated.
         */
        fun newInstance(tab: TopicTabListBean.TopicTab): DynamicTopicListFragment =
            DynamicTopicListFragment().apply { arguments = Bundle().apply { putSerializable(KEY_TAB, tab) } }
    }

    /**
     * Read once on first use. It is null when the arguments are missing or hold another type, and
     * then a null tab_id is sent.
     */
    private val tab by lazy { arguments?.getSerializable(KEY_TAB) as? TopicTabListBean.TopicTab }
    /**
     * The adapter holds this same list, so changing it and then calling notify is enough to update
     * the rows.
     */
    private val topicList = ArrayList<Topic>()
    /**
     * The last page that loaded successfully. It is 0 before any load.
     */
    private var page = 0
    private var adapter: DynamicTopicListAdapter? = null

    override fun inflate(inflater: LayoutInflater?): View? = inflater?.inflate(R.layout.fragment_dynamic_topic_list, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = context ?: return
        adapter = DynamicTopicListAdapter(ctx, false, topicList).apply {
            // On success the topic is marked followed (isfollow = 1) and only its row is redrawn.
            // Either outcome shows the server's message.
            onTopicFollowClick = { position, topic ->
                TopicApi.followTopic(DynamicTopicListFragment::class.java, topic.topicid, { message ->
                    topic.isfollow = 1
                    notifyItemChanged(position)
                    ToastUtil3.showShort(message)
                }, { _, message -> ToastUtil3.showShort(message) })
            }
        }
        view.findViewById<RecyclerView>(R.id.rv_topic_list).apply {
            layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
            adapter = this@DynamicTopicListFragment.adapter
        }
        view.findViewById<SmartRefreshLayout>(R.id.srl_topic_list)
            .setOnRefreshListener { load(true) }
            .setOnLoadMoreListener { load(false) }
        // The first load runs as a refresh, so the list starts from page 0.
        load(true)
    }

    private fun load(refresh: Boolean) {
        // After pages 0 to 2 have loaded, load more asks for 3, and a refresh asks for 0 again.
        val nextPage = if (refresh) 0 else page + 1
        TopicApi.getTopicTabInfo(DynamicTopicListFragment::class.java, nextPage, tab?.tab_id, { bean ->
            if (view == null) return@getTopicTabInfo
            // page advances only on success, so a failed load more asks for the same page the next
            // time.
            page = nextPage
            if (refresh) topicList.clear()
            // A reply with null data adds nothing. A refresh still leaves the list empty, because
            // it was cleared just before.
            bean.data?.let { topicList.addAll(it) }
            adapter?.notifyDataSetChanged()
            finishLoading()
        }, { _, message ->
            if (view == null) return@getTopicTabInfo
            finishLoading()
            ToastUtil3.showShort(message)
        })
    }

    private fun finishLoading() {
        // Both calls are made because this helper does not know whether a refresh or a load more
        // is running.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_topic_list).finishRefresh().finishLoadMore()
    }

    override fun onDestroyView() {
        // Cancelled before the view is torn down, so no callback arrives for a fragment without a
        // view.
        TopicApi.cancel(DynamicTopicListFragment::class.java)
        super.onDestroyView()
    }
}
