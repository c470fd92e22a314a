/*
 * Shows a two-column grid of the rooms the current user may host, topped by a full-width header
 * item carrying the user's avatar. onViewCreated wires the back button and calls initData, which
 * binds the views, builds the adapter over the shared highQualityData list, sets the grid spans
 * and requests page 0. The request callbacks then rewrite that list: page 0 clears it, adds the
 * header back and appends the rooms, while an empty answer shows a toast and closes the activity.
 * Tapping the empty view asks for page 0 again.
 */
package velnelio.m55lp.xizjl.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.statusbar.core.StatusBarUtil

import app.AppGlobals

import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient

import app.tracking.StatisticsUtil

import app.util.RoomConst
import app.util.ClickGuard
import app.util.DebugLog
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil2

import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrHandler2
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.loadmore.LoadMoreListener

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.VoiceLiveStartAdapter
import velnelio.m55lp.xizjl.bean.AdvertiseInfo
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.BaseSingleTypeResultInfo
import velnelio.m55lp.xizjl.bean.SingleTypeResultInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrClassicFrameLayout
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.PtrFrameLayout
import velnelio.m55lp.xizjl.lib.commonpulltorefresh.recyclerview.RecyclerAdapterWithHF
import velnelio.m55lp.xizjl.view.ScrollGridLayoutManager

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class MBVoiceLiveStartFragment : BaseFragment() {
    private val TAG = MBVoiceLiveStartFragment::class.java.simpleName

    /**
     * The adapter is built over this list, so changes here show up after a notify call. After a
     * page-0 load it holds the header first, then the rooms marked itemType 1.
     */
    private val highQualityData = ArrayList<AnchorInfo>()
    private var isResume = true
    lateinit var mRecyclerView: RecyclerView
    private var isfresh = true
    lateinit var mLoadingLayout: View
    lateinit var mEmptyView: View
    private var pageNum = 0

    private lateinit var adapterChild: VoiceLiveStartAdapter
    private var zip: Disposable? = null
    lateinit var ptrClassicFrameLayout: PtrClassicFrameLayout
    /**
     * The one header item. Because a single instance is reused, remove(sing) drops it before
     * ITEM_ATTENTION adds it back, so the list holds it once.
     */
    val sing = AnchorInfo()

    /**
     * Shared closing step for the failure paths; it makes the same two pull-to-refresh layout
     * calls that onSuccess makes at its start.
     */
    val refreshComplete: () -> Unit = {
        ptrClassicFrameLayout.refreshComplete()
        ptrClassicFrameLayout.loadMoreComplete(true)
    };


    /**
     * Requests the host room list and merges it into highQualityData: page 0 replaces the list and
     * any other page appends to it. Success with rooms updates the grid, success with no rooms
     * ends the screen, and a null response or a failure keeps the header and marks load-more as
     * failed.
     */
    private fun initTypePageData(tagType: String, page: Int) {
        HttpClient.getInstance().request(
            "https://api.live.example/live/audoconnectV2/getHostRoomList",
            NSRequestParams(),
            object : HttpCallback<SingleTypeResultInfo>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: SingleTypeResultInfo?
                ) {
                    DebugLog.logError("------${TAG} ${statusCode}   ${responseString}     ${response?.data}")
                    // The refresh indicator is ended first, so it stops whichever branch follows.
                    ptrClassicFrameLayout.refreshComplete()
                    ptrClassicFrameLayout.loadMoreComplete(true)
                    isfresh = true
                    DebugLog.logError(TAG, response?.data.toString())
                    // List work is skipped once the fragment is detached, since activity is null
                    // then.
                    if (response != null && null != activity) {
                        if (response.data != null && response.data.size > 0) {
                            response.data.forEach {
                                // Type 1 makes the grid give each room one of its two spans.
                                val item: AnchorInfo = it as AnchorInfo
                                item.itemType = 1
                            }
                            DebugLog.logError("------${TAG} ${response?.data}")
                            // A fresh load sets pageNum to 1 whatever it was, and adds the header
                            // before the rooms so it sits at position 0. For example, 5 rooms give
                            // a list of 6 items.
                            if (page == 0) {
                                pageNum = 1
                                highQualityData.clear()
                                ITEM_ATTENTION()
                                highQualityData.addAll(response.data)
                                mLoadingLayout.visibility = View.INVISIBLE
                                mEmptyView.visibility = View.INVISIBLE
                                adapterChild.notifyDataSetChanged()
                            } else {
                                // The append goes through the activity's UI thread, while pageNum
                                // and the notify call below run directly in the callback.
                                activity?.runOnUiThread {
                                    highQualityData.addAll(response.data)
                                }
                                pageNum += 1
                                adapterChild.notifyItemRangeChanged(
                                    adapterChild.itemCount - highQualityData.size,
                                    highQualityData.size
                                )
                            }
                            adapterChild.loadMoreComplete()
                        } else {
                            // An empty or missing room list means the user hosts no room:
                            // load-more is ended, a toast says so, and the activity closes.
                            if (page == 0) {
                                highQualityData.remove(sing)
                                ITEM_ATTENTION()
                            }
                            isfresh = false
                            adapterChild.loadMoreEnd(false)
                            ToastUtil2.showToastSafe(activity, "您未被设置为主持人，请联系公会设置")
                            activity?.finish()
                        }
                    } else {
                        // A null response, or a detached fragment, lands here. The header is kept
                        // once and load-more is marked failed.
                        if (page == 0) {
                            highQualityData.remove(sing)
                            ITEM_ATTENTION()
                        }
                        adapterChild.loadMoreFail()
                        refreshComplete()
                        isfresh = true
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    // A failure shows the empty view, whose click listener reloads page 0.
                    mEmptyView.visibility = View.VISIBLE
                    if (page == 0) {
                        highQualityData.remove(sing)
                        ITEM_ATTENTION()
                    }
                    adapterChild.loadMoreFail()
                    refreshComplete()
                    isfresh = true
                }
            })
    }

    /**
     * Pairs the advertisement list and the anchor list, emission by emission, into one
     * BaseSingleTypeResultInfo. zip emits only as many results as the shorter source, and an error
     * in either source ends it.
     */
    private fun prepareObservable(
        qualityDataObservable: Observable<java.util.ArrayList<AdvertiseInfo>>,
        highQualityDataObservable: Observable<java.util.ArrayList<AnchorInfo>>
    ): Observable<BaseSingleTypeResultInfo>? {
        return Observable.zip<ArrayList<AdvertiseInfo>, ArrayList<AnchorInfo>, BaseSingleTypeResultInfo>(
            qualityDataObservable,
            highQualityDataObservable,
            object : BiFunction<ArrayList<AdvertiseInfo>, ArrayList<AnchorInfo>, BaseSingleTypeResultInfo> {
                @Throws(Exception::class)
                override fun apply(
                    baseSingleTypeResultInfo: ArrayList<AdvertiseInfo>,
                    singleTypeResultInfo: ArrayList<AnchorInfo>
                ): BaseSingleTypeResultInfo {
                    // The constructor takes the anchors first and the advertisements second.
                    return BaseSingleTypeResultInfo(singleTypeResultInfo, baseSingleTypeResultInfo)
                }
            })
    }

    // Adds the header item showing the current user's avatar
    fun ITEM_ATTENTION() {

        DebugLog.logError("------${TAG} ITEM_ATTENTION")
        // itemType 0 makes the header span both grid columns. The avatar is read from the current
        // user at call time, so each call picks up the latest value.
        sing?.itemType = 0
        sing?.headimage = AppGlobals.currentUser?.avatarUrl120
        // Adds at the end of the list, so a page-0 load clears the list first to keep the header
        // on top.
        highQualityData.add(sing)

    }

    /**
     * Inflates with no parent, so the layout's root layout parameters are not applied here.
     */
    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_live_start_layout, null)
    }

    /**
     * Must run after the view exists, because requireView throws otherwise. onViewCreated passes
     * the created view, which is why mRootView!! holds.
     */
    fun initData(mRootView: View?) {
        // 计算 状态栏 高度
        val view = requireView().findViewById<View>(R.id.tv_bar)
        if (view != null) {
            val layoutParams = view.getLayoutParams()
            if (layoutParams != null) {
                // Sizes the placeholder bar to the status bar height so the content starts below
                // it.
                layoutParams.height = StatusBarUtil.getStatusBarHeight(getContext())
            }
        }
        mLoadingLayout = mRootView!!
            .findViewById<View>(R.id.loading_layout)
        mEmptyView = mRootView.findViewById<View>(R.id.ns_emptyview)
        mRecyclerView = mRootView.findViewById<View>(R.id.rl_child) as RecyclerView
        ptrClassicFrameLayout = mRootView.findViewById(R.id.ptrpFrameLayout)
        LogUtil.logDebugTagged(TAG, "----init----")
        mRecyclerView.setBackgroundColor(resources.getColor(R.color.transparent));
        // The adapter and the fragment share highQualityData.
        adapterChild = VoiceLiveStartAdapter(highQualityData)
        adapterChild.openLoadAnimation()
        adapterChild.setPreLoadNumber(0)
        adapterChild.setUpFetchEnable(false)
        adapterChild.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                val item = adapterChild.getItem(position) as AnchorInfo?
                    when (view.id) {
                        R.id.parent -> {
                            // Rapid repeat taps, and taps while the activity state check fails,
                            // return before any navigation or event logging.
                            if (ClickGuard.isFastClick() || !RoomConst.prepareActivityState(activity)) {
                                return
                            }
                            item?.setFromSoucre("其他")
                            RoomNavigator.enterRoom(context, item)
                            StatisticsUtil.onEventDefault("91136")
                        }
                    }
                }
            }
        )
        mRecyclerView.adapter = adapterChild
        // The adapter is wrapped for header and footer support. The span lookup below still asks
        // adapterChild directly for view types.
        mRecyclerView.adapter = RecyclerAdapterWithHF(mRecyclerView.adapter)

        val context: Context = activity ?: AppGlobals.appContext
        // Two spans per row.
        val gridLayoutManager = ScrollGridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType: Int = adapterChild.getItemViewType(position)
                return when (viewType) {
                    // The header (type 0) and unknown types take the full row, and rooms take one
                    // span each. For example, a header plus 3 rooms lays out as one row with the
                    // header, a row of 2 rooms, then a row of 1.
                    0 -> 2
                    1 -> 1
                    else -> 2
                }
            }
        }
        mRecyclerView.layoutManager = gridLayoutManager
        //方法就是加了个监听，可以监听RecyclerView滑动到了哪个位置
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Only logs the item count against the last visible position; no request is made here.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val itemCount = adapterChild.itemCount

                //对获取到的LayoutManager 强转为GridLayoutManager
                val ms = recyclerView.layoutManager as GridLayoutManager?
                //调用GridLayoutManager的findLastVisibleItemPosition()来获取最后一个可见子项的位置
                val findLastVisibleItemPosition = ms!!.findLastVisibleItemPosition()
                LogUtil.logDebugTagged(
                    TAG,
                    "itemCount======" + itemCount + "========findLastVisibleItemPosition==========" + findLastVisibleItemPosition
                )
            }
        })
        mEmptyView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mLoadingLayout.visibility = View.VISIBLE
                mEmptyView.visibility = View.INVISIBLE
                // The retry shows the loading layout, which onSuccess hides once rooms arrive.
                initTypePageData("17", 0)
            }
        })
        ptrClassicFrameLayout.setLoadMoreEnable(true)
        ptrClassicFrameLayout.setAutoLoadMoreEnable(true)
        ptrClassicFrameLayout.setOnLoadMoreListener(LoadMoreListener { })

        ptrClassicFrameLayout.setPtrHandler(object : PtrHandler2() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {

            }
        })
        // First request. In the shown code, data arrives only from initTypePageData calls for page
        // 0, from here and from the empty view.
        initTypePageData("17", 0)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button closes the whole activity, not just this fragment.
        val back =
            requireView().findViewById<ImageView>(R.id.iv_back)
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.finish()
            }
        })
        // Runs once the view exists, because initData needs it.
        initData(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Factory lambda; each call builds a new fragment with empty state.
         */
        var instants: () -> MBVoiceLiveStartFragment = {
            MBVoiceLiveStartFragment()
        }
    }
}
