/*
 * Shows one tab of search results for a keyword, with the tab's type and keyword read from the
 * fragment arguments, and fetches pages through HttpHelper.searchContent. Pull-to-refresh and
 * load-more from the refresh layout both go to loadData, which resets or advances the page and
 * clears mList on refresh. On a successful response, getContentRecy turns the SearchContentBean
 * into adapter rows with getContentData, appends them to mList and sets the empty state and the
 * no-more-data flag. onResume reloads whenever nothing is shown or the key has changed since the
 * last successful response, so updateArguments followed by a resume triggers a new search.
 */
package velnelio.m55lp.xizjl.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.tracking.StatisticsUtil
import app.util.ScreenUtil3
import app.util.Log2
import app.util.SmartRefreshUtils
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshListener
import kotlinx.android.synthetic.main.fragment_search_child.*
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.SearchContentAdapterBean
import velnelio.m55lp.xizjl.bean.SearchContentBean
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.view.SearchContentAdapter

class SearchChildFragment : BaseManagerFragment(), RefreshListener {
    override fun setLayoutId() = R.layout.fragment_search_child

    /**
     * Page index sent with each request: 0 on refresh, raised before a load-more and lowered again
     * if that request fails.
     */
    private var mPage = 0
    val type by lazy { arguments?.getString("type") }
    /**
     * The adapter is built on this same list instance, so mList.addAll followed by
     * notifyDataSetChanged is enough to show appended rows.
     */
    private val mList by lazy { ArrayList<SearchContentAdapterBean>() }
    private val searchContentAdapter by lazy { SearchContentAdapter(mList) }
    var key: String? = null
    /**
     * Key of the last response that was not null; onResume compares it with key to decide whether
     * to search again.
     */
    private var lastKey: String? = null
    var dataFlag = 0

    /**
     * Builds the rows for one response; the first constructor argument is the row type that the
     * span lookup and adapter read, and header rows carry no payload.
     */
    private fun getContentData(
            contentBean: SearchContentBean,
            dataType: String?
    ): MutableList<SearchContentAdapterBean> {
        val list = mutableListOf<SearchContentAdapterBean>()
        // A null or unmatched dataType falls through every branch and returns an empty list.
        when (dataType) {
            "video_live" -> {
                if (contentBean.video_live.isNullOrEmpty().not()) {
                    // anchorInfoList is set here only when video_live has items, while the
                    // voice_live branch below sets it even when the list is null or empty.
                    searchContentAdapter.anchorInfoList = contentBean.video_live
                    contentBean.video_live!!.forEach {
                        list.add(SearchContentAdapterBean(1, it, null, null))
                    }
                }
            }
            "voice_live"        -> {
                searchContentAdapter.anchorInfoList = contentBean.voice_live
                if (contentBean.voice_live.isNullOrEmpty().not()) {
                    contentBean.voice_live!!.forEach {
                        list.add(SearchContentAdapterBean(1, it, null, null))
                    }
                }
            }
            "anchor"            -> {
                if (contentBean.anchor.isNullOrEmpty().not()) {
                    contentBean.anchor!!.forEach {
                        list.add(SearchContentAdapterBean(3, it, null, null))
                    }
                }
            }
            "activity"          -> {
                if (contentBean.activity.isNullOrEmpty().not()) {
                    contentBean.activity!!.forEach {
                        list.add(SearchContentAdapterBean(5, null, it, null))
                    }
                }
            }
            "topic"             -> {
                if (contentBean.topic.isNullOrEmpty().not()) {
                    contentBean.topic!!.forEach {
                        list.add(SearchContentAdapterBean(7, null, null, it))
                    }
                }
            }
            "all_live"          -> {
                // Mixed view: each non-empty section gets a header row plus at most two items,
                // except activity which gets only its first item; e.g. 3 videos, no voice, 1
                // anchor gives types [0,1,1,2,3], five rows.
                if (contentBean.video_live.isNullOrEmpty().not()) {
                    list.add(SearchContentAdapterBean(0, null, null, null))
                    if (contentBean.video_live!!.size > 1) {
                        list.add(SearchContentAdapterBean(1, contentBean.video_live[0], null, null))
                        list.add(SearchContentAdapterBean(1, contentBean.video_live[1], null, null))
                    } else {
                        list.add(SearchContentAdapterBean(1, contentBean.video_live[0], null, null))
                    }
                }
                if (contentBean.voice_live.isNullOrEmpty().not()) {
                    list.add(SearchContentAdapterBean(8, null, null, null))
                    if (contentBean.voice_live!!.size > 1) {
                        list.add(SearchContentAdapterBean(1, contentBean.voice_live[0], null, null))
                        list.add(SearchContentAdapterBean(1, contentBean.voice_live[1], null, null))
                    } else {
                        list.add(SearchContentAdapterBean(1, contentBean.voice_live[0], null, null))
                    }
                }
                if (contentBean.anchor.isNullOrEmpty().not()) {
                    list.add(SearchContentAdapterBean(2, null, null, null))
                    if (contentBean.anchor!!.size > 1) {
                        list.add(SearchContentAdapterBean(3, contentBean.anchor[0], null, null))
                        list.add(SearchContentAdapterBean(3, contentBean.anchor[1], null, null))
                    } else {
                        list.add(SearchContentAdapterBean(3, contentBean.anchor[0], null, null))
                    }
                }
                if (contentBean.activity.isNullOrEmpty().not()) {
                    list.add(SearchContentAdapterBean(4, null, null, null))
                    list.add(SearchContentAdapterBean(5, null, contentBean.activity[0], null))
                }
                if (contentBean.topic.isNullOrEmpty().not()) {
                    list.add(SearchContentAdapterBean(6, null, null, null))
                    if (contentBean.topic!!.size > 1) {
                        list.add(SearchContentAdapterBean(7, null, null, contentBean.topic[0]))
                        list.add(SearchContentAdapterBean(7, null, null, contentBean.topic[1]))
                    } else {
                        list.add(SearchContentAdapterBean(7, null, null, contentBean.topic[0]))
                    }
                }
            }
        }
        return list;
    }

    private fun getContentRecy(
            contentBean: SearchContentBean,
            dataType: String?,
            isRefresh: Boolean
    ) {
        // Returns without touching the synthetic views when the response arrives after the
        // fragment has left its host.
        if (context == null || !isAdded || isDetached) {
            return
        }
        val list = getContentData(contentBean, dataType)
        // Statistics event only when the tab has no type and nothing was found.
        if (TextUtils.isEmpty(dataType) && list.isEmpty()) {
            StatisticsUtil.onEventDefault("999323")
        }
        // An empty page shows the empty state if nothing is listed yet; otherwise it keeps the
        // existing rows and marks that there is no more data.
        if (list.isEmpty()) {
            if (mList.isEmpty()) {
                sv_state_view.showEmpty("什么都没搜到~")
                search_refresh.finishLoadMore()
            } else {
                sv_state_view.showContent()
                SmartRefreshUtils.setNoMoreData(search_refresh, true)
            }
        } else {
            sv_state_view.showContent()
            if (isRefresh) {
                searchContentAdapter.search_id = contentBean.search_id
                // On every refresh the adapter and a new two-column layout manager are attached
                // again.
                rv_search_child.adapter = searchContentAdapter

                // 类型 1 和 7 占半行，其余类型占满一行
                val gridLayoutManager = GridLayoutManager(context, 2)
                gridLayoutManager.spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            // With the rows [0,1,1,2,3] above, the spans are 2,1,1,2,2: two items
                            // side by side under a full-width header.
                            override fun getSpanSize(position: Int): Int {
                                val itemType = searchContentAdapter.getItemViewType(position)
                                return if (itemType == 1 || itemType == 7) {
                                    1
                                } else {
                                    2
                                }
                            }
                        }
                rv_search_child.layoutManager = gridLayoutManager//将新的 GridLayoutManager 设置给 RecyclerView
            }
            searchContentAdapter.isAll = dataType == "all_live"
            if (isRefresh) {
                // For all_live, mList is emptied right before the new rows are added, so it ends
                // up holding only this response.
                if (type == "all_live") {
                    searchContentAdapter.setNewData(list)
                    mList.clear()
                }
                mList.addAll(list)
                searchContentAdapter.setNewData(mList)
                SmartRefreshUtils.setNoMoreData(search_refresh, false)
            } else {
                // Load-more rows are only appended for typed tabs; all_live never pages and always
                // reports no more data.
                if (list.isNotEmpty() && type != "all_live") {
                    mList.addAll(list)
                    searchContentAdapter.notifyDataSetChanged()
                }
                SmartRefreshUtils.setNoMoreData(search_refresh, list.isEmpty() || type == "all_live")
            }
            // The 20dp top padding applies only when dataType equals one of these two literal
            // values; any other type resets the padding to zero.
            if (dataType == "话题" || dataType == "活动") {
                rv_search_child.setPadding(0, ScreenUtil3.dp2px(context, 20f), 0, 0)
            } else
                rv_search_child.setPadding(0, 0, 0, 0)
        }
    }

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            // Clearing the list and pushing it to the adapter removes the old results before the
            // new response arrives.
            mPage = 0
            mList.clear()
            searchContentAdapter.setNewData(mList)
        } else mPage++
        HttpHelper.getInstance().searchContent(SearchChildFragment::class.java, type, mPage, key,
                {
                    // A null response is ignored and lastKey stays unchanged, so the next onResume
                    // searches again.
                    if (it != null) {
                        // 根据相应的type来展示相应的内容
                        getContentRecy(it, type, isRefresh)
                        lastKey = key
                    }
                },
                {
                    // Undoes the increment so a retry asks for the same page, e.g. page 2 becomes
                    // 3 for the request and goes back to 2 after the failure.
                    if (!isRefresh) mPage--
                    if (mList.isEmpty()) sv_state_view?.showEmpty("空空如也～") else search_refresh?.finishLoadMore()
                })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read here rather than in a lazy property so a key written by updateArguments is picked
        // up when the view is recreated.
        key = arguments?.getString("key")
        search_refresh.setEnableLoadMore(true)
        // The fragment handles both gestures, which differ only in the isRefresh flag passed to
        // loadData.
        search_refresh.setOnRefreshLoadMoreListener(this)
        Log2.log(TAG, key)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    /**
     * 更新搜索关键字，并同步写入 arguments
     */
    fun updateArguments(key: String?) {
        this.key = key
        // Writing to arguments as well keeps the new key when onViewCreated reads it again after
        // the view is rebuilt.
        arguments?.putString("key", key)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes when nothing is listed or the key differs from the last successful search,
        // e.g. after updateArguments with a new keyword.
        if (mList.isEmpty() || TextUtils.equals(lastKey, key).not()) {
            loadData(true)
        }
        Log2.log(TAG, "onResume")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Puts type and key into the arguments, which are read lazily for type and in
         * onViewCreated for key.
         */
        fun newInstance(type: String?, key: String?) = SearchChildFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
                putString("key", key)
            }
        }

        const val TAG = "SearchChild"
    }


}
