/*
 * Shows one channel tab of the live hall as a two-column grid of anchors. It loads a banner, a
 * page of anchors and, for some tabs, use-card rooms, then merges them into allAnchorList, which
 * the adapter draws. After data arrives or scrolling stops, FragmentHandler runs delayed scans.
 * These start one shared muted cover video inside visible fl_icon containers and group the visible
 * anchors by timestamp in visibilityMap. doStatistics later reports the groups that are old
 * enough, and pausing, stopping or leaving the tab releases the players.
 */
package velnelio.m55lp.xizjl.fragment

import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.Refreshable
import app.room.StatsReporter
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.tracking.StatisticsUtil
import app.util.ClickGuard
import app.util.HomeHotHelper
import app.util.LogUtil
import app.util.RoomConst
import app.util.RoomNavigator
import app.util.ToastUtil3
import app.util.VisibilityStatistics
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnLoadMoreListener
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener
import app.util.ScreenUtils
import com.aliyun.player.IPlayer
import java.lang.ref.SoftReference
import java.util.Collections
import kotlin.random.Random
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.MainTabActivity
import velnelio.m55lp.xizjl.adapter.LiveTabChildAdapter
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.AdvertiseResultInfo
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.MoreTypeResultInfo
import velnelio.m55lp.xizjl.bean.SingleTypeResultInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout
import velnelio.m55lp.xizjl.manager.HomeJumpRoomManager
import velnelio.m55lp.xizjl.view.StateView
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView

/**
 * Overrides doRefreshData, doStatistics and lastRefreshTime from its supertypes, so outside
 * callers can trigger a reload, flush visibility statistics or read when the auto refresh was last
 * armed.
 */
class LiveTabChildFragment : BaseManagerFragment(), Refreshable, StatsReporter {
    companion object {
        /**
         * Message codes for FragmentHandler. The first re-measures the fully visible pair of cells
         * and then searches it for a cover video. The second only runs that search. The third
         * rescans the partly visible range for statistics.
         */
        private const val MSG_RESET_VISIBLE_POSITION = 1001
        private const val MSG_FIND_VISIBLE_AREA_ITEM = 1002
        private const val MSG_FIND_VISIBLE_ITEM = 1003
        /**
         * Argument keys written by newInstance and read back in initData. When a key is missing,
         * initData falls back to an empty tab name, a fixed default type name and needRandom true.
         */
        const val KEY_TAB_NAME = "tabName"
        const val KEY_TAB_TYPE = "tabType"
        const val KEY_TAB_TYPE_NAME = "tabTypeName"
        const val KEY_TAB_PAGE_POSITION = "page_position"
        const val KEY_NEED_RANDOM = "need_random"
        /**
         * Packs every setting into the arguments Bundle, which the framework keeps when it
         * re-creates the fragment, so initData can always read them back.
         */
        fun newInstance(
            tabName: String, tabType: Int, tabTypeName: String,
            pagePosition: Int, needRandom: Boolean,
        ): LiveTabChildFragment {
            val args = Bundle()
            args.putString(KEY_TAB_NAME, tabName)
            args.putInt(KEY_TAB_TYPE, tabType)
            args.putString(KEY_TAB_TYPE_NAME, tabTypeName)
            args.putInt(KEY_TAB_PAGE_POSITION, pagePosition)
            args.putBoolean(KEY_NEED_RANDOM, needRandom)
            val fragment = LiveTabChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Sent as the tag parameter of the channel request and compared with fixed strings to pick
     * click event codes and to decide whether use-card rooms are fetched. Visibility records send
     * it as is, except that "-1" becomes an empty string.
     */
    private var tabName: String = ""
    private var tabTypeName = ""//标题名称
    private var tabType: Int = 0//用于获取数据的类型
    private lateinit var tabChildAdapter: LiveTabChildAdapter
    /**
     * Full list shown by the grid. It is passed to the adapter's constructor and changed in place:
     * rebuilt by formatAnchorData and getHotPageData, appended to on load more, and each change is
     * followed by notifyDataSetChanged. A click also hands it to RoomConst.
     */
    private val allAnchorList: MutableList<AnchorInfo> = ArrayList()
    /**
     * Rooms from the use-card request, filled only for tabs "2" and "3". formatAnchorData inserts
     * them after the leading rid 666 or 999 entries, and removeSame strips their copies from
     * anchorList.
     */
    private val useCardList: MutableList<AnchorInfo> = ArrayList()
    /**
     * Staging list for the latest channel page. Each response empties it first, and its contents
     * move into allAnchorList through formatAnchorData or the load-more branch.
     */
    private val anchorList: MutableList<AnchorInfo> = ArrayList()
    /**
     * Page index for the channel request. It is reset to 0 on refresh and incremented before each
     * load more, so the first load more asks for page 1.
     */
    private var page: Int = 0
    private var pagePosition: Int = 0//当前列表所在的vp位置
    private var haveInit = false
    private var needRandom = true
    /**
     * Copied from the isRandom of the last visible anchor that shows a poster video. When it is 1,
     * findCurrentVisibleAreaItem draws 1 or 2 to choose between playing one random cell and
     * playing all cells.
     */
    private var isRandom = 0
    /**
     * Posts the delayed scans. Every send is preceded by removeMessages for the same code, so at
     * most one message of each kind is waiting at any time.
     */
    private val handler: FragmentHandler = FragmentHandler(this)
    /**
     * First fully visible layout position and the cell beside it (first + 1, because the grid has
     * two columns). The starting values are 0 and -1, before any measurement.
     */
    private var mFirstVisiblePosition = 0
    private var mLastVisiblePosition = -1
    /**
     * Players attached to cover containers. currentHasVideoPlay checks them. Every release path
     * sets inUse to false and alpha to 0, calls release and then empties this list.
     */
    private var currentVideoList: MutableList<ZalvoTiaVideoView> = ArrayList()
    /**
     * fl_icon containers that received the cover view. onScrolled watches the first one. New cover
     * searches are scheduled when this list is empty or nothing is playing.
     */
    private var coverContainerList: MutableList<FrameLayout> = ArrayList()
    /**
     * Video URLs handed to the player. A click record or a visibility record reports 1 when the
     * anchor's dynamicVideo or video_stream is in this list.
     */
    private var currentPlayVideoPath: MutableList<String> = ArrayList()
    /**
     * Set when a scroll to the top asks the parent for a delayed auto refresh; until then it holds
     * the time the fragment was constructed. lastRefreshTime returns it.
     */
    private var lastRefreshTime: Long = System.currentTimeMillis()
    /**
     * First and last partly visible positions, used for visibility statistics. The video logic
     * uses the fully visible pair instead.
     */
    private var firstVisiblePosForStat = 0
    private var lastVisiblePosForStat = 0
    /**
     * Visible anchors grouped under the lastVisibleTime of the scan that saw them. doStatistics
     * reports groups that are at least 2,000 ms old and then empties the map.
     */
    private val visibilityMap = LinkedHashMap<Long, MutableList<AnchorInfo>?>()//用于缓存每个房间可见的时间
    /**
     * Time of the latest idle scroll or visibility scan. It is the key for new visibilityMap
     * groups, and it decides whether a click made within 2,000 ms also adds a visibility record.
     */
    private var lastVisibleTime = System.currentTimeMillis()

    /**
     * Links scrolling to video and statistics. Movement tears down playback once the playing cell
     * leaves full view, and coming to rest restarts the scans.
     */
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Only the first container is tested, with a ratio of 0.999. A scroll that pushes it
            // even slightly out of full view releases every player, hides and empties every
            // container and clears the three tracking lists. Exceptions from the check are
            // swallowed.
            if (coverContainerList.size > 0) {
                context?.apply {
                    try {
                        val isViewVisible = RoomNavigator.isViewVisible(
                            this, coverContainerList[0], 0.999f
                        )
                        if (!isViewVisible) {
                            LogUtil.logVerbose("HomeHotFragment onScrolled 大于三分之一")
                            //大于三分之一释放所有的播放器
                            for (videoView in currentVideoList) {
                                videoView.inUse = false
                                videoView.alpha = 0f
                                videoView.release()
                            }
                            for (layout in coverContainerList) {
                                layout.visibility = View.INVISIBLE
                                layout.removeAllViews()
                            }
                            currentVideoList.clear()
                            currentPlayVideoPath.clear()
                            coverContainerList.clear()
                        }
                    } catch (ignore: Throwable) {
                    }
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            LogUtil.logVerbose("LiveTabChildFragment newState-->$newState")
            // When scrolling stops: the delayed room jump restarts unless the application skips
            // it, the auto-refresh check runs, a visibility scan is taken with a fresh timestamp,
            // and both position ranges are re-measured.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (!ZalvoTiaApplication.skipDelayJumpRoom) {
                    HomeJumpRoomManager.getInstanceLazy().startDelayTask(activity)
                }
                startDelayAutoRefresh()//判断刷新
                lastVisibleTime = System.currentTimeMillis()
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is GridLayoutManager) {
                    firstVisiblePosForStat = layoutManager.findFirstVisibleItemPosition()
                    lastVisiblePosForStat = layoutManager.findLastVisibleItemPosition()
                    findCurrentVisibleItem()
                    // Example: if the first fully visible position is 7, the pair is 7 and 8.
                    // findCurrentVisibleAreaItem then reads anchorData 8 and 9, because layout
                    // position 0 holds the first two anchors.
                    mFirstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    mLastVisiblePosition = mFirstVisiblePosition + 1
                    // The cover search waits 800 ms and is scheduled only when no container is
                    // held or nothing is playing, so a video that is still in view keeps running.
                    if (coverContainerList.size == 0 || !currentHasVideoPlay()) {
                        if (handler != null) {
                            handler.removeMessages(MSG_FIND_VISIBLE_AREA_ITEM)
                            handler.sendEmptyMessageDelayed(MSG_FIND_VISIBLE_AREA_ITEM, 800)
                        }
                    }
                }
            } else {
                // Dragging flushes the statistics before the view changes. Any state other than
                // idle cancels the pending room jump and the pending cover search.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //滑动的时候进行一次统计
                    doStatistics()
                }

                HomeJumpRoomManager.getInstanceLazy().cancelDelayTask()
                if (handler != null) {
                    handler.removeMessages(MSG_FIND_VISIBLE_AREA_ITEM)
                }
            }

        }
    }

    /**
     * Acts on the main page double-click broadcast only when its current_index equals this tab's
     * pagePosition; a missing bundle gives -1. ClickGuard drops fast repeats before the index is
     * read.
     */
    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        super.onReceive(action, type, bundle)
        when (action) {
            "action_main_page_double_click" -> {
                if (ClickGuard.isFastClick()) return
                val currentIndex = bundle?.getInt("current_index") ?: -1
                if (currentIndex == pagePosition) {
                    // Scrolls the grid back to the top and then starts the refresh layout's
                    // automatic refresh.
                    requireView().findViewById<RecyclerView>(R.id.rv_live_child)
                        ?.smoothScrollToPosition(0)
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_child)?.autoRefresh()
                }
            }
        }
    }

    /**
     * Reads the arguments, keeping the defaults if there are none or if reading throws, and then
     * starts the first load.
     */
    private fun initData() {
        try {
            if (arguments != null) {
                tabName = requireArguments().getString(KEY_TAB_NAME, "")
                tabType = requireArguments().getInt(KEY_TAB_TYPE)
                tabTypeName = requireArguments().getString(KEY_TAB_TYPE_NAME, "其他")
                pagePosition = requireArguments().getInt(KEY_TAB_PAGE_POSITION)
                needRandom = requireArguments().getBoolean(KEY_NEED_RANDOM, true)
            }
        } catch (e: Exception) {
        }
        // Passing false here means the first load never shuffles, even when needRandom is true.
        // Only pull-to-refresh passes true.
        doRefreshData(false)
    }

    /**
     * Wires up the controls. Pull-to-refresh reloads everything, load more fetches the next page,
     * and item clicks send statistics and open the room. The state view's retry asks only for the
     * banner and the first page, not for use-card rooms.
     */
    private fun initEvent() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_child)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    doRefreshData(true)
                }
            })
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_child)
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    getAnchorList(false, false)
                }
            })
        // Ignores fast repeated taps and returns early when RoomConst.prepareActivityState rejects
        // the activity. Otherwise it tags the anchor, stores the list and the tapped index for the
        // room screen, sends statistics and enters the room.
        tabChildAdapter.onAnchorItemClick = setOnAnchorItemClick@{ anchorInfo: AnchorInfo ->
            if (ClickGuard.isFastClick()) return@setOnAnchorItemClick
            if (!RoomConst.prepareActivityState(activity)) {
                return@setOnAnchorItemClick
            }
            // These tags are set before the list is cached below. The cached index comes from
            // indexOf, which matches by equals and gives -1 if the anchor is no longer in the
            // list.
            anchorInfo.enterFrom = tabTypeName
            anchorInfo.fromSoucre = "首页-$tabTypeName"
            anchorInfo.subEnterSource = tabName
            //缓存主播列表
            RoomConst.setAnchorList(allAnchorList as? ArrayList<AnchorInfo>)
            //记录当前点击的主播在缓存列表中的位置
            RoomConst.selectedAnchorIndex = allAnchorList.indexOf(anchorInfo)
            // True only when some player is playing, the anchor shows a poster video, and its
            // dynamicVideo or video_stream URL was handed to a player. So the extra per-video
            // events below fire only for cells whose video was started.
            val hasPlayVideo =
                currentHasVideoPlay() && anchorInfo.isShowPosterVideo && (currentPlayVideoPath.contains(
                    anchorInfo.dynamicVideo
                ) || currentPlayVideoPath.contains(anchorInfo.video_stream))
            // Each listed tabName sends its own click event code. For most of them, when
            // hasPlayVideo holds, a second code follows, chosen by show_poster_video being 1 or 2;
            // any other value sends nothing more. Tabs not listed send no tab-specific code.
            when (tabName) {
                "20" -> {
                    StatisticsUtil.onEventDefault("999204")
                }

                "-1" -> {
                    StatisticsUtil.onEventDefault("999205")
                }

                "101" -> {
                    StatisticsUtil.onEventDefault("999211")
                }

                "105" -> {
                    StatisticsUtil.onEventDefault("999212")
                    if (hasPlayVideo) {
                        if (anchorInfo.show_poster_video == 1) {
                            StatisticsUtil.onEventDefault("999237")
                        } else if (anchorInfo.show_poster_video == 2) {
                            StatisticsUtil.onEventDefault("999334")
                        }
                    }
                }

                "16" -> {
                    StatisticsUtil.onEventDefault("999209")
                    if (hasPlayVideo) {
                        if (anchorInfo.show_poster_video == 1) {
                            StatisticsUtil.onEventDefault("999336")
                        } else if (anchorInfo.show_poster_video == 2) {
                            StatisticsUtil.onEventDefault("999335")
                        }
                    }
                }

                "17" -> {
                    StatisticsUtil.onEventDefault("999206")
                    if (hasPlayVideo) {
                        if (anchorInfo.show_poster_video == 1) {
                            StatisticsUtil.onEventDefault("999234")
                        } else if (anchorInfo.show_poster_video == 2) {
                            StatisticsUtil.onEventDefault("999331")
                        }
                    }
                }

                "24" -> {
                    StatisticsUtil.onEventDefault("999210")
                    if (hasPlayVideo) {
                        if (anchorInfo.show_poster_video == 1) {
                            StatisticsUtil.onEventDefault("999236")
                        } else if (anchorInfo.show_poster_video == 2) {
                            StatisticsUtil.onEventDefault("999333")
                        }
                    }
                }

                "3" -> {
                    StatisticsUtil.onEventDefault("999207")
                    if (hasPlayVideo) {
                        if (anchorInfo.show_poster_video == 1) {
                            StatisticsUtil.onEventDefault("999232")
                        } else if (anchorInfo.show_poster_video == 2) {
                            StatisticsUtil.onEventDefault("999329")
                        }
                    }
                }

                "2" -> {
                    StatisticsUtil.onEventDefault("999208")
                    if (hasPlayVideo) {
                        if (anchorInfo.show_poster_video == 1) {
                            StatisticsUtil.onEventDefault("999233")
                        } else if (anchorInfo.show_poster_video == 2) {
                            StatisticsUtil.onEventDefault("999330")
                        }
                    }
                }
            }

            // The room opens first. The click adds its own visibility record only when the last
            // scan happened less than 2,000 ms ago, the same threshold doStatistics uses from the
            // other side.
            RoomNavigator.enterRoom(context, anchorInfo)
            if (System.currentTimeMillis() - lastVisibleTime < 2_000) {
                VisibilityStatistics.getInstance().recordVisibility(
                    anchorInfo.flowcardId.toString(),
                    if (tabName != "-1") tabName else "",
                    anchorInfo.uid,
                    anchorInfo.rid,
                    if (anchorInfo.isShowPosterVideo && (currentPlayVideoPath.contains(
                            anchorInfo.dynamicVideo
                        ) || currentPlayVideoPath.contains(anchorInfo.video_stream))
                    ) {
                        1
                    } else {
                        0
                    },
                )
            }
            StatisticsUtil.onEventDefault("91136")
        }
        // This retry does not go through doRefreshData, so load more is not re-enabled and the
        // use-card request is not repeated.
        requireView().findViewById<StateView>(R.id.sv_state_view).setOnRefreshListener(
            object : StateView.RefreshListener {
                override fun onRefreshView() {
                    haveCardFinish = true
                    getBannerData(tabType)
                    getAnchorList(true, false)
                }
            }
        )
    }


    /**
     * Builds the adapter over allAnchorList on a two-column vertical grid. It disables item
     * animations and attaches the scroll listener.
     */
    private fun initView() {
        // In dark theme the state view backgrounds become transparent (color 0) and the refresh
        // header text turns white.
        if (ZalvoTiaApplication.isDarkTheme) {
            requireView().findViewById<StateView>(R.id.sv_state_view).setBackgroundColor(0)
            requireView().findViewById<StateView>(R.id.sv_state_view).setSvEmptyBgColor(0)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_child).setEnableLoadMore(true)
        if (ZalvoTiaApplication.isDarkTheme) requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_child)
            .setHeadTitleTextColor(Color.WHITE)
        // The adapter is created only when a context exists. initEvent uses it right afterwards,
        // so initView has to run first, or the lateinit property throws.
        context?.apply {
            tabChildAdapter = LiveTabChildAdapter(
                this, null, allAnchorList,
                tabTypeName
            )
            val gridLayoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
            // With two spans, an item of view type 1 fills a whole row and every other item takes
            // one cell, so ordinary anchors sit two per row.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = tabChildAdapter.getItemViewType(position)
                    return if (viewType == 1) 2 else 1
                }
            }
            requireView().findViewById<RecyclerView>(R.id.rv_live_child)
                ?.setLayoutManager(gridLayoutManager)
            requireView().findViewById<RecyclerView>(R.id.rv_live_child)?.setAdapter(tabChildAdapter)
            requireView().findViewById<RecyclerView>(R.id.rv_live_child)?.itemAnimator = null
            requireView().findViewById<RecyclerView>(R.id.rv_live_child)
                ?.addOnScrollListener(onScrollListener)
        }
    }

    /**
     * Re-enables load more and then fires the banner, first-page and category-card requests
     * together. The page is shuffled only when both the caller and the needRandom argument ask for
     * it. The page and card results meet in formatAnchorData, whichever arrives last.
     */
    override fun doRefreshData(isNeedRandom: Boolean) {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_child)?.setNoMoreData(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_child)?.setEnableLoadMore(true)
        getBannerData(tabType)
        getAnchorList(true, isNeedRandom && needRandom)
        getCategoryCardData()
    }


    /**
     * Only tabs "2" and "3" fetch use-card rooms. Other tabs mark the card side done at once, so
     * the anchor result alone triggers the merge. On error it clears useCardList, marks the card
     * side done and toasts the server message.
     */
    private fun getCategoryCardData() {
        if (TextUtils.equals("2", tabName) || TextUtils.equals("3", tabName)) {
            //只有 tabName 为 2 和 3 时才请求使用卡的数据
            HomeHotHelper.requestUseCardRoom(tabName,
                { result: MoreTypeResultInfo ->
                    useCardList.clear()
                    useCardList.addAll(result.data.useCardRoom)
                    // Marks the card side done. The merge runs now only if the anchor page has
                    // already arrived.
                    formatAnchorData(true)
                }
            ) { _: Int, errorMsg: String? ->
                useCardList.clear()
                formatAnchorData(true)
                ToastUtil3.showShort(errorMsg)
            }
        } else {
            formatAnchorData(true)
        }
    }

    /**
     * Sets page before the request, then sends tabType 5 to the hot request and every other type
     * to the channel-tag request.
     */
    private fun getAnchorList(isRefresh: Boolean, isNeedRandom: Boolean) {
        if (isRefresh) {
            page = 0
        } else {
            page += 1
        }
        if (tabType == 5) {
            //推荐
            getHotPageData(isRefresh)
        } else {
            //除了推荐外的剩余全部标签页
            getOtherPageData(isRefresh, isNeedRandom)
        }
    }

    /**
     * Requests ads for a position equal to tabType. On code 200 it hands the data to the adapter
     * and redraws. Other codes and failures leave the current banner in place.
     */
    private fun getBannerData(tabType: Int) {
        val client = HttpClient.getInstance()
        val params = NSRequestParams()
        params.put("position", tabType)
        client["https://api.liveapp.example/channel/main/ad", params, object :
            HttpCallback<AdvertiseResultInfo>() {
            override fun onSuccess(
                statusCode: Int, responseString: String?, message: String?,
                response: AdvertiseResultInfo?,
            ) {
                if (response != null) {
                    val data = response.data
                    if (response.code == 200) {
                        this@LiveTabChildFragment.tabChildAdapter.bannerData = data
                        tabChildAdapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {}
        }]
    }

    /**
     * The hot tab has no paging: load more only closes the refresh and load-more indicators. A
     * refresh requests the main feed. When the hot list is not empty, it rebuilds allAnchorList
     * from the recommend entries with tagId 1 followed by the hot list, bypassing formatAnchorData
     * and use-card rooms.
     */
    private fun getHotPageData(isRefresh: Boolean) {
        //推荐
        if (!isRefresh) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_child)?.finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_child)?.finishLoadMore(true)
            return
        }
        val client = HttpClient.getInstance()
        client["https://api.liveapp.example/v2/main", NSRequestParams(), object :
            HttpCallback<MoreTypeResultInfo>() {
            override fun onSuccess(
                statusCode: Int, responseString: String?, message: String?,
                response: MoreTypeResultInfo?,
            ) {
                if (this@LiveTabChildFragment.view == null) return
                if (response != null) {
                    val data = response.data
                    if (response.code == 200 && data.hot != null && data.hot.isNotEmpty()) {
                        if (isRefresh) {
                            allAnchorList.clear()
                            // The containers held from the old rows are forgotten together with
                            // the old data.
                            coverContainerList.clear()
                        }
                        //推荐数据
                        val recommendList: MutableList<AnchorInfo> = ArrayList()
                        for (anchorInfo in response.data.recommend) {
                            if (anchorInfo.tagId == 1) {
                                recommendList.add(anchorInfo)
                            }
                        }
                        allAnchorList.addAll(recommendList)
                        //热选数据
                        allAnchorList.addAll(response.data.hot)
                        tabChildAdapter.notifyDataSetChanged()
                        // Replaces any waiting scans: a visibility scan in 300 ms and a re-measure
                        // plus cover search in 1,000 ms.
                        if (handler != null) {
                            handler.removeMessages(MSG_RESET_VISIBLE_POSITION)
                            handler.sendEmptyMessageDelayed(MSG_RESET_VISIBLE_POSITION, 1_000)
                            handler.removeMessages(MSG_FIND_VISIBLE_ITEM)
                            handler.sendEmptyMessageDelayed(MSG_FIND_VISIBLE_ITEM, 300)
                        }

                        requireView().findViewById<StateView>(R.id.sv_state_view)?.showContent()
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_child)
                            ?.finishRefresh()
                        // The flag passed to finishLoadMore is true only when exactly 20 hot
                        // entries came back; 19 or 21 give false.
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_child)
                            ?.finishLoadMore(
                                response?.data != null && (response?.data?.hot?.size
                                    ?: 0) == 20
                            )
                        return
                    }
                }
                // Reached for a null response, a non-200 code or an empty hot list. A failed
                // request goes to onFailure, which closes the indicators.
                if (isRefresh) {
                    requireView().findViewById<StateView>(R.id.sv_state_view)
                        ?.showEmpty("当前没有开播的主播")
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_child)
                        ?.finishLoadMoreWithNoMoreData()
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                this@LiveTabChildFragment.view?.findViewById<SmartRefreshLayout>(R.id.srl_live_child)?.finishRefresh()
                this@LiveTabChildFragment.view?.findViewById<SmartRefreshLayout>(R.id.srl_live_child)?.finishLoadMore(false)
                if (allAnchorList.isEmpty()) {
                    this@LiveTabChildFragment.view?.findViewById<StateView>(R.id.sv_state_view)
                        ?.showEmpty("当前没有开播的主播")
                }
            }
        }]
    }

    /**
     * Requests one page of this tab's channel list. A refresh may shuffle the page and move the
     * first rid 666 or 999 room to the top, then waits in formatAnchorData for the card side. A
     * load more appends at once, after removing use-card duplicates.
     */
    private fun getOtherPageData(isRefresh: Boolean, isNeedRandom: Boolean) {
        val httpClient: HttpClient = HttpClient.getInstance()
        val requestParams: NSRequestParams = NSRequestParams()
        requestParams.put("tag", tabName)
        requestParams.put("page", page)
        httpClient.get(
            "https://api.liveapp.example/channel/main/channelTag",
            requestParams, object : HttpCallback<SingleTypeResultInfo>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: SingleTypeResultInfo?,
                ) {
                    if (this@LiveTabChildFragment.view == null) return
                    anchorList.clear()
                    if (response != null && response.code == 200
                        && response.data != null && response.data.isNotEmpty()
                    ) {
                        anchorList.addAll(response.data)
                        if (isRefresh) {
                            if (isNeedRandom) {
                                // Example: after the shuffle, if index 4 holds rid "999", it swaps
                                // with index 0. With no such room, getRoom666Or999Index returns 0
                                // and the swap changes nothing.
                                Collections.shuffle(anchorList)
                                //rid 为 666 或 999 的房间显示在列表的第一个位置
                                Collections.swap(anchorList, getRoom666Or999Index(), 0)
                            }
                            formatAnchorData(null, true)
                            // Checks whether the grid is at the top, so the parent's two-minute
                            // auto refresh is armed or cancelled.
                            startDelayAutoRefresh()
                        } else {
                            removeSame()
                            allAnchorList.addAll(anchorList)
                            anchorList.clear()
                            tabChildAdapter.notifyDataSetChanged()
                            if (handler != null) {
                                // A cover search is rescheduled only when nothing is playing, so
                                // appending rows does not interrupt a running video. The
                                // visibility scan is always rescheduled.
                                if (coverContainerList.size == 0 || !currentHasVideoPlay()) {
                                    handler.removeMessages(MSG_RESET_VISIBLE_POSITION)
                                    handler.sendEmptyMessageDelayed(MSG_RESET_VISIBLE_POSITION, 1_000)
                                }
                                handler.removeMessages(MSG_FIND_VISIBLE_ITEM)
                                handler.sendEmptyMessageDelayed(MSG_FIND_VISIBLE_ITEM, 300)
                            }
                        }

                        requireView().findViewById<StateView>(R.id.sv_state_view)?.showContent()
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_child)
                            ?.finishRefresh()
                        // As in the hot request, the flag is true only for a page of exactly 20
                        // entries.
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_child)
                            ?.finishLoadMore(
                                response != null && response.data != null && (response.data?.size
                                    ?: 0) == 20
                            )
                        return
                    }
                    // On refresh, an empty or rejected response still completes the anchor side of
                    // the merge with an empty anchorList, so only use-card rooms, if any, are
                    // placed in the list before the empty state is shown.
                    if (isRefresh) {
                        formatAnchorData(null, true)
                        requireView().findViewById<StateView>(R.id.sv_state_view)?.showEmpty("当前没有开播的主播")
                    } else {
                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_live_child)
                            ?.finishLoadMoreWithNoMoreData()
                    }
                }

                // A failed refresh also completes the anchor side with an empty anchorList, so a
                // use-card result that is already in is not left waiting.
                override fun onFailure(statusCode: Int, errorMsg: String) {
                    anchorList.clear()
                    if (isRefresh) {
                        formatAnchorData(null, true)
                    }
                    this@LiveTabChildFragment.view?.findViewById<SmartRefreshLayout>(R.id.srl_live_child)?.finishRefresh()
                    this@LiveTabChildFragment.view?.findViewById<SmartRefreshLayout>(R.id.srl_live_child)?.finishLoadMore(false)
                }
            })
    }

    /**
     * Scans from the front and returns the index of the first anchor whose rid is "666" or "999".
     * The return inside forEachIndexed leaves the whole function. If there is none, the result is
     * 0.
     */
    private fun getRoom666Or999Index(): Int {
        var index = 0
        anchorList.forEachIndexed { i, anchorInfo ->
            if (TextUtils.equals("666", anchorInfo.rid) || TextUtils.equals(
                    "999",
                    anchorInfo.rid
                )
            ) {
                return i
            }
        }
        return index
    }

    /**
     * Join flags for the two requests behind a refresh. Each caller sets its own flag, the merge
     * runs only when both are true, and then both reset to false.
     */
    private var haveCardFinish = false//统一处理必须两个接口都请求完成
    private var haveAnchorFinish = false//统一处理必须两个接口都请求完成
    /**
     * A null argument leaves its flag unchanged. Example: the card request calls with true first
     * and nothing happens. When the page arrives with anchorFinish true, duplicates are removed,
     * allAnchorList becomes anchorList with useCardList inserted at getAddIndex, the grid redraws
     * and the scans are scheduled.
     */
    private fun formatAnchorData(cardFinsh: Boolean? = null, anchorFinish: Boolean? = null) {
        if (cardFinsh != null) {
            haveCardFinish = cardFinsh
        }
        if (anchorFinish != null) {
            haveAnchorFinish = anchorFinish
        }
        if (haveCardFinish && haveAnchorFinish) {
            //去除重复数据
            removeSame()
            //总数据
            allAnchorList.clear()
            allAnchorList.addAll(anchorList)
            //设置使用卡的用户数据,并插入到首页列表指定位置
            allAnchorList.addAll(getAddIndex(), useCardList)
            tabChildAdapter.notifyDataSetChanged()
            if (handler != null) {
                // The old containers are dropped because the rows were rebuilt, and the 1,000 ms
                // reset picks a new cover video from scratch.
                coverContainerList.clear()
                handler.removeMessages(MSG_RESET_VISIBLE_POSITION)
                handler.sendEmptyMessageDelayed(MSG_RESET_VISIBLE_POSITION, 1_000)
                handler.removeMessages(MSG_FIND_VISIBLE_ITEM)
                handler.sendEmptyMessageDelayed(MSG_FIND_VISIBLE_ITEM, 300)
            }
            haveCardFinish = false
            haveAnchorFinish = false
        }
    }

    //获取使用卡用户数据插入列表的位置(要在 rid 为 666 或 999 的房间之后插入)
    private fun getAddIndex(): Int {
        // Counts the run of rid "666" or "999" anchors at the head of anchorList. Example: rids
        // 666, 999, 42 give 2. A list that starts with any other rid gives 0. A list of three
        // matching anchors gives 3.
        var index = 0
        anchorList.forEachIndexed { i, anchorInfo ->
            if (!(TextUtils.equals("666", anchorInfo.rid) || TextUtils.equals(
                    "999",
                    anchorInfo.rid
                ))
            ) {
                return index
            }
            index += 1
        }
        return index
    }

    /**
     * Each use-card entry removes the first element of anchorList that equals it under
     * AnchorInfo's equals. A room that appears twice in anchorList keeps one copy. Nothing happens
     * when either list is empty.
     */
    fun removeSame() {
        //取anchorList和useCardList的差集,去除anchorList中重复的使用卡用户数据
        if (useCardList.isNotEmpty() && anchorList.isNotEmpty()) {
            for (bean in useCardList) {
                anchorList.remove(bean)
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_live_tab_child
    }

    override fun registerReceiver(): Boolean {
        return true
    }

    /**
     * After the base class has filled the filter, adds the double-click action that onReceive
     * handles.
     */
    override fun setBroadcastFilter(filter: IntentFilter?) {
        super.setBroadcastFilter(filter)
        filter?.addAction("action_main_page_double_click")
    }

    /**
     * Tab switches inside the pager arrive here. Becoming visible schedules the scans, and
     * becoming hidden flushes statistics and releases the players. onResume and onPause call the
     * same two actions.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtil.logDebug("LiveTabChildFragment  isVisibleToUser-->$isVisibleToUser")
        if (isVisibleToUser) {
            doResumeAction()
        } else {
            doPauseAction()
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtil.logDebug("LiveTabChildFragment  onPause")
        doPauseAction()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.logDebug("LiveTabChildFragment  onResume")
        doResumeAction()
    }

    //切走调用
    private fun doPauseAction() {
        // Statistics go first, while currentPlayVideoPath still lists what was playing. This path
        // keeps that list, unlike onScrolled and onDestroyView.
        doStatistics()

        //不可见的时候停掉所有的播放器
        for (videoView in currentVideoList) {
            videoView.inUse = false
            videoView.alpha = 0f
            videoView.release()
        }
        currentVideoList.clear()
        for (layout in coverContainerList) {
            layout.visibility = View.INVISIBLE
            layout.removeAllViews()
        }
        coverContainerList.clear()
        // Pending re-measure and visibility scans are cancelled, so they cannot start a video
        // while the tab is hidden.
        handler?.apply {
            removeMessages(MSG_RESET_VISIBLE_POSITION)
            removeMessages(MSG_FIND_VISIBLE_ITEM)
        }
    }

    //切换回来调用
    private fun doResumeAction() {
        // Always schedules a visibility scan in 300 ms. A re-measure plus cover search in 1,000 ms
        // is added only when no container is held or nothing is playing.
        if (handler != null) {
            if (coverContainerList.size == 0 || !currentHasVideoPlay()) {
                handler.removeMessages(MSG_RESET_VISIBLE_POSITION)
                handler.sendEmptyMessageDelayed(MSG_RESET_VISIBLE_POSITION, 1_000)
            }
            handler.removeMessages(MSG_FIND_VISIBLE_ITEM)
            handler.sendEmptyMessageDelayed(MSG_FIND_VISIBLE_ITEM, 300)
        }
    }

    /**
     * Releases the players but leaves coverContainerList and currentPlayVideoPath as they are.
     * Pending scans are cancelled as in doPauseAction.
     */
    override fun onStop() {
        super.onStop()
        LogUtil.logDebug("LiveTabChildFragment  onStop")

        for (videoView in currentVideoList) {
            videoView.inUse = false
            videoView.alpha = 0f
            videoView.release()
        }
        currentVideoList.clear()
        handler?.apply {
            removeMessages(MSG_RESET_VISIBLE_POSITION)
            removeMessages(MSG_FIND_VISIBLE_ITEM)
        }
    }

    /**
     * Hides, releases and empties every player, clears the containers and the played paths, and
     * removes the scroll listener from the grid.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        for (videoView in currentVideoList) {
            videoView.visibility = View.INVISIBLE
            videoView.inUse = false
            videoView.alpha = 0f
            videoView.release()
            videoView.removeAllViews()
        }
        currentVideoList.clear()
        coverContainerList.clear()
        currentPlayVideoPath.clear()
        requireView().findViewById<RecyclerView>(R.id.rv_live_child)
            ?.removeOnScrollListener(onScrollListener)
    }

    /**
     * Passing null removes every pending message and callback from the handler. Then the
     * visibility groups, the adapter data and the local lists are dropped; groups not yet reported
     * are never sent.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logDebug("LiveTabChildFragment  onDestroy")
        handler?.removeCallbacksAndMessages(null)
        visibilityMap.clear()
        clearAdapterData()
    }

    /**
     * Pads the top by the status bar height plus 48 dp. haveInit keeps this padding and the setup
     * from running again for the same fragment instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!haveInit) {
            activity?.apply {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop + ScreenUtils.getStatusBarHeight(this) + ClickGuard.dpToPx(
                        this,
                        48f
                    ),
                    view.paddingRight, view.paddingBottom
                )
            }
            haveInit = true
            initData()
            initView()
            initEvent()
        }
    }

    /**
     * 配置变更的时候调用
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Lets the adapter react to the new configuration and then redraws every row. Errors from
        // either step are ignored.
        super.onConfigurationChanged(newConfig)
        try {
            if (tabChildAdapter != null) {
                try {
                    tabChildAdapter.onConfigurationChanged()
                    tabChildAdapter.notifyDataSetChanged()
                } catch (e3: Throwable) {
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs the delayed scans on the looper of the thread that created it. It holds the fragment
     * through a SoftReference and ignores messages once the reference is cleared. Its branches
     * write the fragment's private position fields directly.
     */
    class FragmentHandler(fragment: LiveTabChildFragment) : Handler() {
        private val fragmentRef: SoftReference<LiveTabChildFragment> = SoftReference(fragment)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val fragment: LiveTabChildFragment? = fragmentRef.get()
            if (fragment != null) {
                when (msg.what) {
                    // Re-measures the fully visible pair and searches it for a cover video right
                    // away. Errors inside the layout work are swallowed.
                    MSG_RESET_VISIBLE_POSITION -> {
                        fragment.requireView().findViewById<RecyclerView>(R.id.rv_live_child)
                            ?.apply {
                                try {
                                    val layoutManager = layoutManager
                                    if (layoutManager is GridLayoutManager) {
                                        fragment.mFirstVisiblePosition =
                                            layoutManager.findFirstCompletelyVisibleItemPosition()
                                        fragment.mLastVisiblePosition =
                                            fragment.mFirstVisiblePosition + 1
                                        fragment.findCurrentVisibleAreaItem()
                                    }
                                } catch (e: Throwable) {
                                }
                            }

                    }

                    MSG_FIND_VISIBLE_AREA_ITEM -> fragment.findCurrentVisibleAreaItem()
                    // Re-measures the partly visible range and stamps a new lastVisibleTime, so
                    // this scan forms its own visibilityMap group. Then it collects the visible
                    // anchors.
                    MSG_FIND_VISIBLE_ITEM -> fragment.requireView()
                        .findViewById<RecyclerView>(R.id.rv_live_child)?.apply {
                        try {
                            val layoutManager = layoutManager
                            if (layoutManager is GridLayoutManager) {
                                fragment.firstVisiblePosForStat =
                                    layoutManager.findFirstVisibleItemPosition()
                                fragment.lastVisiblePosForStat =
                                    layoutManager.findLastVisibleItemPosition()
                                fragment.lastVisibleTime = System.currentTimeMillis()
                                fragment.findCurrentVisibleItem()
                            }
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        }
    }

    /**
     * 清理列表数据
     */
    private fun clearAdapterData() {
        // Removes the banner and the adapter rows and redraws, then empties the three local lists.
        if (tabChildAdapter != null) {
            tabChildAdapter.bannerData = null
            (tabChildAdapter.anchorData as MutableList<AnchorInfo>).clear()
            tabChildAdapter.notifyDataSetChanged()
        }
        allAnchorList.clear()
        useCardList.clear()
        anchorList.clear()
    }

    /**
     * 获取 position 对应的 item view 上的 封面视频播放View
     */

    private fun getCurrentVideo(
        position: Int,
        videoPath: String?,
        videoViewIndex: Int,
    ) {
        LogUtil.logVerbose("LiveTabChildFragment getCurrentVideo  position-->$position  videoPath-->$videoPath  videoViewIndex-->$videoViewIndex")
        // Finds the fl_icon container. For layout position 0 it is the child at videoViewIndex
        // inside the header's ll_live_child_header_layout; for any other position it is the cell's
        // own fl_icon. Nothing happens when that row is not laid out or the header has too few
        // children.
        var videoViewContainer: FrameLayout? = null
        try {
            requireView().findViewById<RecyclerView>(R.id.rv_live_child)?.apply {
                try {
                    val vh: RecyclerView.ViewHolder? = findViewHolderForLayoutPosition(position)
                    if (vh != null) {
                        videoViewContainer = if (position == 0) {
                            val holderView = vh.itemView
                            val childCount: Int? =
                                holderView?.findViewById<LinearLayout>(R.id.ll_live_child_header_layout)?.childCount
                            if (childCount!! > videoViewIndex) {
                                val topView = holderView.findViewById<LinearLayout>(R.id.ll_live_child_header_layout)
                                    ?.getChildAt(videoViewIndex)
                                topView?.findViewById(R.id.fl_icon)
                            } else {
                                null
                            }
                        } else {
                            vh.itemView.findViewById(R.id.fl_icon)
                        }
                        if (videoViewContainer != null) {
                            try {
                                var videoViewCover: ZalvoTiaVideoView? = null
                                // The player is the single cover view from MainTabActivity. With
                                // any other activity no video starts and the container is not
                                // recorded.
                                if (activity != null && activity is MainTabActivity) {
                                    videoViewCover = (activity as MainTabActivity).getVideoCoverView()
                                }
                                if (videoViewCover != null) {
                                    // The player is muted, looped and scaled to fill the cell, and
                                    // it starts transparent before prepare. It is then taken out
                                    // of its previous parent, since a view can have only one
                                    // parent, and added to this container.
                                    if (videoPath != null) {
                                        try {
                                            currentPlayVideoPath.add(videoPath)
                                            videoViewCover.isMute = true
                                            videoViewCover.loop = true
                                            videoViewCover.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL
                                            videoViewCover.videoPath = videoPath
                                            videoViewCover.alpha = 0f
                                            videoViewCover.prepare()
                                            videoViewContainer?.removeAllViews()
                                            if (videoViewCover.parent != null) {
                                                val vp: ViewGroup =
                                                    videoViewCover.parent as ViewGroup
                                                vp.removeView(videoViewCover)
                                            }
                                            videoViewContainer?.addView(videoViewCover)
                                            currentVideoList.add(videoViewCover)
                                        } catch (e: Throwable) {
                                        }
                                    }
                                    // The container is recorded even when videoPath is null, so
                                    // onScrolled and later scans still track it.
                                    coverContainerList.add(videoViewContainer!!)
                                }
                            } catch (e: Throwable) {
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 根据当前可视区域的item,获取其中有视频的item
     *
     * @param playList 当前可视区域的item
     * @param nextInt  随机数
     */
    private fun getCurrentVideoData(playList: List<Int>, nextInt: Int) {
        // Example: playList [0] with card data tries both header anchors, 0 and 1. [0] without
        // card data tries one of them at random. [3, 4] with nextInt 1 and no card data tries one
        // of anchorData 4 or 5; with nextInt 2 or with card data it tries both. dynamicVideo plays
        // for show_poster_video 1, video_stream for 2, and nothing plays when that URL is empty.
        LogUtil.logVerbose("LiveTabChildFragment getCurrentVideoData  positions-->$playList")
        try {
            // The previous containers are hidden and emptied first, so a new selection never
            // stacks on the old one. The players themselves are not released here.
            for (layout in coverContainerList) {
                layout.visibility = View.INVISIBLE
                layout.removeAllViews()
            }
            coverContainerList.clear()
            // hasCardData becomes true when any visible entry has tagId 10 or 11. It makes every
            // candidate be tried instead of a random one.
            var hasCardData = false
            for (position in playList) {
                val tagId = tabChildAdapter.anchorData[position].getTagId()
                if (tagId == 10 || tagId == 11) {
                    //可见项中有卡的数据
                    hasCardData = true
                }
            }

            LogUtil.logVerbose("LiveTabChildFragment getCurrentVideoData  playList-->$playList  hasCardData-->$hasCardData")
            if (playList.size == 1 && playList[0] == 0) {
                if (hasCardData) {
                    //有卡的数据时播放头部两个视频
                    for (i in 0..1) {
                        val anchorInfo = tabChildAdapter.anchorData[i]
                        try {
                            if (anchorInfo.show_poster_video == 1 && !TextUtils.isEmpty(anchorInfo.getDynamicVideo())) {
                                getCurrentVideo(
                                    0,
                                    anchorInfo.getDynamicVideo(), i
                                )
                            } else if (anchorInfo.show_poster_video == 2 && !TextUtils.isEmpty(anchorInfo.getVideo_stream())) {
                                getCurrentVideo(
                                    0,
                                    anchorInfo.getVideo_stream(), i
                                )
                            }
                        } catch (ignore: Throwable) {
                        }
                    }
                } else {
                    val nextInt1 = Random.nextInt(2)
                    val anchorInfo = tabChildAdapter.anchorData[nextInt1]
                    try {
                        if (anchorInfo.show_poster_video == 1 && !TextUtils.isEmpty(anchorInfo.getDynamicVideo())) {
                            getCurrentVideo(
                                0,
                                anchorInfo.getDynamicVideo(), nextInt1
                            )
                        } else if (anchorInfo.show_poster_video == 2 && !TextUtils.isEmpty(anchorInfo.getVideo_stream())) {
                            getCurrentVideo(
                                0,
                                anchorInfo.getVideo_stream(), nextInt1
                            )
                        }
                    } catch (ignore: Throwable) {
                    }
                }
            } else {
                if (nextInt == 1 && !hasCardData) {
                    //随机一个数据进行播放动态封面视频
                    val randomPosition = Random.nextInt(playList.size)
                    val position = playList[randomPosition]
                    val anchorInfo = tabChildAdapter.anchorData[position + 1]
                    try {
                        if (anchorInfo.show_poster_video == 1 && !TextUtils.isEmpty(anchorInfo.getDynamicVideo())) {
                            getCurrentVideo(
                                position,
                                anchorInfo.getDynamicVideo(), randomPosition
                            )
                        } else if (anchorInfo.show_poster_video == 2 && !TextUtils.isEmpty(anchorInfo.getVideo_stream())) {
                            getCurrentVideo(
                                position,
                                anchorInfo.getVideo_stream(), randomPosition
                            )
                        }
                    } catch (ignore: Throwable) {
                    }
                } else {
                    for (i in playList.indices) {
                        val position = playList[i]
                        val anchorInfo = tabChildAdapter.anchorData[position + 1]
                        try {
                            if (anchorInfo.show_poster_video == 1 && !TextUtils.isEmpty(anchorInfo.getDynamicVideo())) {
                                getCurrentVideo(
                                    position,
                                    anchorInfo.getDynamicVideo(), i
                                )
                            } else if (anchorInfo.show_poster_video == 2 && !TextUtils.isEmpty(anchorInfo.getVideo_stream())) {
                                getCurrentVideo(
                                    position,
                                    anchorInfo.getVideo_stream(), i
                                )
                            }
                        } catch (ignore: Throwable) {
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.logVerbose("LiveTabChildFragment getCurrentVideoData  e-->" + e.message)
        }
    }

    /**
     * 查找当前可见的动态封面item
     */
    private fun findCurrentVisibleAreaItem() {
        try {
            // Runs only when the adapter has items and the grid exists. Past the header, it checks
            // anchorData at position + 1 for each cell of the fully visible pair. At the header,
            // it checks anchors 0 and 1 and adds the position once. Only cells whose fl_icon is at
            // least 99.9% visible are kept.
            if (tabChildAdapter != null && tabChildAdapter.itemCount != 0 && !tabChildAdapter.anchorData.isEmpty() && requireView().findViewById<RecyclerView>(
                    R.id.rv_live_child
                ) != null
            ) {
                requireView().findViewById<RecyclerView>(R.id.rv_live_child)?.apply {
                    try {
                        if (mFirstVisiblePosition != mLastVisiblePosition) {
                            LogUtil.logVerbose("LiveTabChildFragment mFirstVisiblePosition-->" + mFirstVisiblePosition + "  mLastVisiblePosition-->" + mLastVisiblePosition + " ")
                            val visibleAreaList: MutableList<Int> = ArrayList()
                            if (mFirstVisiblePosition > 0) {
                                var info = tabChildAdapter.anchorData[mFirstVisiblePosition + 1]
                                if (info != null) {
                                    if (info.isShowPosterVideo) {
                                        isRandom = if (info.isRandom) 1 else 0
                                        visibleAreaList.add(mFirstVisiblePosition)
                                    }
                                }
                                if (mLastVisiblePosition != -1) {
                                    if (tabChildAdapter.anchorData.size >= mLastVisiblePosition) {
                                        info = tabChildAdapter.anchorData[mLastVisiblePosition + 1]
                                        if (info != null) {
                                            if (info.isShowPosterVideo) {
                                                isRandom = if (info.isRandom) 1 else 0
                                                visibleAreaList.add(mLastVisiblePosition)
                                            }
                                        }
                                    }
                                }
                            } else {
                                for (i in 0..1) {
                                    val info: AnchorInfo? = tabChildAdapter.anchorData[i]
                                    if (info != null) {
                                        if (info.isShowPosterVideo) {
                                            isRandom = if (info.isRandom) 1 else 0
                                            if (!visibleAreaList.contains(mFirstVisiblePosition)) {
                                                visibleAreaList.add(mFirstVisiblePosition)
                                            }
                                        }
                                    }
                                }
                            }

                            LogUtil.logDebug("LiveTabChildFragment findCurrentVisibleItem  visibleAreaList-->$visibleAreaList")
                            val removeOverHeight: List<Int> = removeOverHeight(
                                visibleAreaList, R.id.fl_icon, 0.999f
                            )
                            LogUtil.logDebug("LiveTabChildFragment findCurrentVisibleItem  removeOverHeight-->$removeOverHeight")
                            if (removeOverHeight.isNotEmpty()) {
                                // When isRandom is 1, the draw gives 1 or 2 (Random.nextInt(1, 3)
                                // excludes 3), an even chance between one random cell and all
                                // cells. Any other value always passes 1.
                                val nextInt = if (isRandom == 1) Random.nextInt(1, 3) else 1
                                LogUtil.logVerbose("LiveTabChildFragment findCurrentVisibleAreaItem nextInt-->$nextInt")
                                getCurrentVideoData(removeOverHeight, nextInt)
                            }
                        } else {
                            if (mFirstVisiblePosition == 0 && mLastVisiblePosition == -1) {
                                val layoutManager: RecyclerView.LayoutManager? = layoutManager
                                if (layoutManager is GridLayoutManager) {
                                    mFirstVisiblePosition =
                                        layoutManager.findFirstCompletelyVisibleItemPosition()
                                    mLastVisiblePosition = mFirstVisiblePosition + 1
                                    if (mFirstVisiblePosition == 0 && mLastVisiblePosition == -1) {
                                        //滑动到顶部
                                        if (tabChildAdapter.anchorData.size > 0) {
                                            val playList: MutableList<Int> = ArrayList()
                                            playList.add(0)
                                            getCurrentVideoData(playList, 1)
                                        }
                                        return@apply
                                    }
                                    findCurrentVisibleAreaItem()
                                }
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns true as soon as any tracked player reports that it is playing, and false for an
     * empty list.
     */
    private fun currentHasVideoPlay(): Boolean {
        for (videoView in currentVideoList) {
            if (videoView.isPlaying()) {
                return true
            }
        }
        return false
    }

    private fun findCurrentVisibleItem() {
        // Skips the scan while the grid is scrolling or the tab is hidden; the return inside apply
        // leaves the whole method. Position 0 is queued once and stands for both header
        // anchors.
        try {
            LogUtil.logVerbose("LiveTabChildFragment findCurrentVisibleItem")
            if (tabChildAdapter != null && tabChildAdapter.itemCount != 0 && !tabChildAdapter.anchorData.isEmpty() && requireView().findViewById<RecyclerView>(
                    R.id.rv_live_child
                ) != null
            ) {
                requireView().findViewById<RecyclerView>(R.id.rv_live_child)?.apply {
                    if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        //非空闲状态说明正在滚动,就不执行后面的内容
                        return
                    }
                    if (!isUserVisible) {
                        return
                    }
                    try {
                        if (firstVisiblePosForStat != lastVisiblePosForStat) {
                            val visibilityItems: MutableList<Int> = ArrayList()
                            // Example: the range 0..3 gives [0, 1, 2, 3]. For cells at least
                            // two thirds visible, the header adds anchors 0 and 1, and each other
                            // position p adds anchorData[p + 1], all under the current
                            // lastVisibleTime.
                            var pos = firstVisiblePosForStat
                            while (pos <= lastVisiblePosForStat) {
                                if (pos > 0) {
                                    visibilityItems.add(pos)
                                } else {
                                    for (i in 0..1) {
                                        if (!visibilityItems.contains(pos)) {
                                            visibilityItems.add(pos)
                                        }
                                    }
                                }
                                if (pos == lastVisiblePosForStat) {
                                    break
                                }
                                pos += 1
                            }
                            if (visibilityItems.isNotEmpty()) {
                                val removeOverHeight: List<Int> = removeOverHeight(
                                    visibilityItems, R.id.fl_icon, 2f / 3f
                                )
                                if (removeOverHeight.isNotEmpty()) {
                                    LogUtil.logVerbose("LiveTabChildFragment findCurrentVisibleAreaItem visibilityItems-->$visibilityItems  removeOverHeight-->$removeOverHeight")
                                    for (position in removeOverHeight) {
                                        if (position > 0) {
                                            addVisibilityAnchorInfo(tabChildAdapter.anchorData[position + 1])
                                        } else {
                                            for (i in 0..1) {
                                                addVisibilityAnchorInfo(tabChildAdapter.anchorData[i])
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // When both statistics positions are still 0, the range is measured
                            // once. If it is still 0..0, only the header counts and anchors 0 and
                            // 1 are added; otherwise the method runs again with the new range.
                            if (firstVisiblePosForStat == 0 && lastVisiblePosForStat == 0) {
                                val layoutManager: RecyclerView.LayoutManager? = layoutManager
                                if (layoutManager is GridLayoutManager) {
                                    firstVisiblePosForStat =
                                        layoutManager.findFirstVisibleItemPosition()
                                    lastVisiblePosForStat = layoutManager.findLastVisibleItemPosition()
                                    if (firstVisiblePosForStat == 0 && lastVisiblePosForStat == 0) {
                                        //滑动到顶部
                                        if (tabChildAdapter.anchorData.size > 0) {
                                            addVisibilityAnchorInfo(tabChildAdapter.anchorData[0])
                                            addVisibilityAnchorInfo(tabChildAdapter.anchorData[1])
                                        }
                                        return@apply
                                    }
                                    findCurrentVisibleItem()
                                }
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Appends to the group under the current lastVisibleTime and creates the list for a new key,
     * so repeated calls with the same timestamp extend one group.
     */
    private fun addVisibilityAnchorInfo(anchorInfo: AnchorInfo) {
        val list = if (visibilityMap.containsKey(lastVisibleTime)) visibilityMap[lastVisibleTime] else ArrayList()
        list?.add(anchorInfo)
        visibilityMap[lastVisibleTime] = list
    }

    /**
     * 移除高度没有超过比例的值
     *
     * @param mList    当前可视的item
     */
    private fun removeOverHeight(
        mList: List<Int>?, id: Int, heightPer: Float,
    ): List<Int> {
        // Keeps, in their given order, the positions whose view holder is laid out and whose child
        // with the given id passes RoomNavigator.isViewVisible at heightPer (0.999 for video, 2/3
        // for statistics). Unbound positions are dropped. An error returns whatever was collected
        // so far.
        val result: MutableList<Int> = ArrayList()
        try {
            requireView().findViewById<RecyclerView>(R.id.rv_live_child)?.apply {
                try {
                    if (mList != null) {
                        for (position in mList) {
                            val viewHolder: RecyclerView.ViewHolder? = findViewHolderForLayoutPosition(position)
                            if (viewHolder != null) {
                                val viewItem = viewHolder.itemView.findViewById<FrameLayout>(id)
                                context?.apply {
                                    try {
                                        val overHeight = RoomNavigator.isViewVisible(
                                            this, viewItem, heightPer
                                        )
                                        if (overHeight) {
                                            result.add(position)
                                        }
                                    } catch (ignore: Throwable) {
                                    }
                                }
                            }
                        }
                    }
                } catch (ignore: Throwable) {
                }
            }

        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Acts only under a LiveHallFragment parent. When the tab is visible and the first fully
     * visible item is 0, it records lastRefreshTime and asks the parent for a refresh in 2 * 60 *
     * 1000 = 120,000 ms. Any other state cancels the parent's pending auto refresh.
     */
    private fun startDelayAutoRefresh() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_live_child)
        if (recyclerView != null) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (parentFragment != null && parentFragment is LiveHallFragment) {
                    if (isUserVisible && firstCompletelyVisibleItemPosition == 0) {
                        lastRefreshTime = System.currentTimeMillis()
                        (parentFragment as LiveHallFragment).startDelay(2 * 60 * 1000L)
                    } else {
                        (parentFragment as LiveHallFragment).removeAutoRefreshRunnable()
                    }
                }
            }
        }
    }

    /**
     * Example: a group keyed at 10,000 ms is reported when the time is 12,000 or later and skipped
     * at 11,500. Each anchor is recorded with its flow card id, tabName (empty for "-1"), uid,
     * rid, and 1 when its video URL was handed to a player. The whole map is cleared afterwards,
     * whether a group was reported or not.
     */
    override fun doStatistics() {
        val map = visibilityMap
        try {
            LogUtil.logDebug("HomeHotFragment-->doStatistics-->visibilityMap" + map.size)
            for ((timeKey, lists) in map) {
                if (System.currentTimeMillis() - timeKey >= 2_000) {
                    LogUtil.logDebug("HomeHotFragment-->doStatistics-->大于两秒-->" + lists?.size)
                    if (lists != null) {
                        for (info in lists) {
                            VisibilityStatistics.getInstance().recordVisibility(
                                info.getFlowcardId().toString(),
                                if (tabName != "-1") tabName else "",
                                info.getUid(),
                                info.getRid(),
                                if (info.isShowPosterVideo && (currentPlayVideoPath.contains(
                                        info.dynamicVideo
                                    ) || currentPlayVideoPath.contains(info.video_stream))
                                ) {
                                    1
                                } else {
                                    0
                                },
                            )
                        }
                    }
                }
            }
            map.clear()
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Returns when this tab last asked its parent for a delayed auto refresh, or the fragment's
     * construction time if it never did.
     */
    override fun lastRefreshTime(): Long {
        return lastRefreshTime
    }
}
