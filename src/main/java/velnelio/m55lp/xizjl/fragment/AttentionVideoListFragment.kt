/*
 * Shows a two-column staggered grid of short videos loaded page by page from
 * getMicroVideoRecommend, with pull-to-refresh, load-more and a retryable state view. The adapter
 * and layout manager are built in onViewCreated, listeners are wired in initEvents, and the first
 * load waits for onFirstVisible. Every load goes through initVideoList, whose callback either
 * replaces the list or appends to it, then updates the refresh footer, state view and scroll view
 * from the adapter's data. mPage is the shared cursor: refresh paths reset it to 0, load-more
 * keeps it, and only successful responses advance it.
 */
package velnelio.m55lp.xizjl.fragment

import android.content.res.Configuration
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter

import app.AppGlobals
import core.common.app.event.EventReporter
import app.core.AppConfig
import app.tracking.StatisticsUtil
import app.util.FaceVerifyLauncher
import app.util.SmartRefreshUtils
import api.callback.ApiCallbacks
import app.live.base.core.util.api.ApiManager
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshListener

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.MainTabActivity
import velnelio.m55lp.xizjl.activity.ShortVideoActivity
import velnelio.m55lp.xizjl.adapter.AttentionVideoListAdapter
import velnelio.m55lp.xizjl.bean.MicroVideoRecommendBean
import velnelio.m55lp.xizjl.bean.VideoRoomBean
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout
import velnelio.m55lp.xizjl.view.StateView
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

/**
 * @Description:小视频列表
 */
class AttentionVideoListFragment : BaseManagerFragment(), RefreshListener, StateView.RefreshListener {

    /**
     * Created in onViewCreated only when the fragment has an activity; every later use goes
     * through ?. so a missing adapter silently skips list updates.
     */
    private var videoListAdapter: AttentionVideoListAdapter? = null
    /**
     * Index of the next page to request; 0 means the next successful response replaces the list
     * instead of appending to it.
     */
    private var mPage = 0
    private var layoutManager: StaggeredGridLayoutManager? = null

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                layoutManager?.invalidateSpanAssignments()
            }
        }

    override fun setLayoutId(): Int {
        return R.layout.fragment_personal_video_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context: FragmentActivity? = activity
        if (context != null) {
            // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
            // spans to close gaps.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            layoutManager?.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            requireView().findViewById<ImageView>(R.id.video_list_record_iv).setVisibleOrGoneSafely(true)
            requireView().findViewById<RecyclerView>(R.id.personal_video_rv)
                ?.layoutManager = layoutManager
            // Starts with a null list, so content arrives only through initVideoList.
            videoListAdapter = AttentionVideoListAdapter(context, null, true)
            requireView().findViewById<RecyclerView>(R.id.personal_video_rv)
                ?.adapter = videoListAdapter
        }
    }

    /**
     * The first request is deferred until the fragment is first shown rather than made at view
     * creation.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        initVideoList()
    }

    override fun initEvents() {
        super.initEvents()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.setEnableLoadMore(true)
        // This fragment is both the refresh and the load-more listener, so pull-down reaches
        // onRefresh and pull-up reaches onLoadMore.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.setOnRefreshLoadMoreListener(this)
        // The state view's retry reaches onRefreshView, which restarts from page 0.
        requireView().findViewById<StateView>(R.id.sv_state_view)?.setOnRefreshListener(this)
        // Attached only if the adapter already exists from onViewCreated; otherwise no click
        // handling is set.
        videoListAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (activity != null) {
                    videoListAdapter?.run {
                        StatisticsUtil.onEventDefault("999239")
                        // Hands over the whole current adapter list, cast to ArrayList, together
                        // with the tapped position.
                        ShortVideoActivity.start(
                            activity,
                            1,
                            position,
                            0,
                            1,
                            false,
                            data as ArrayList<VideoRoomBean.VideoInfo>,
                            true
                        )
                    }
                }
            }
        })

        requireView().findViewById<ImageView>(R.id.video_list_record_iv).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // With no logged-in user, a MainTabActivity host shows its login layout and stops
                // here; any other host falls through and still launches verification.
                if (AppGlobals.currentUser == null) {
                    if (activity != null && activity is MainTabActivity) {
                        (activity as MainTabActivity).showLoginLayout()
                        return
                    }
                }
                StatisticsUtil.onEventDefault("999220")
                // REQUEST_CODE_DEMO1 lets onActivityResult recognise the answer to this launch.
                FaceVerifyLauncher.launch(activity, REQUEST_CODE_DEMO1)
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every item after the configuration change.
        videoListAdapter?.run {
            notifyDataSetChanged()
        }
    }
    /**
     * Retry from the state view resets the cursor so the reload replaces the list.
     */
    override fun onRefreshView() {
        mPage = 0
        initVideoList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every result, before and regardless of the request and result code check.
        AppConfig.getInstance().resetLegacyFlag(false)
        if (requestCode == REQUEST_CODE_DEMO1 && resultCode == RESULT_CODE_DEMO1) {
            // A missing intent or a missing extra both give -1, and then nothing is posted; for
            // example share_type 2 posts vd_up_ok carrying share_type=2.
            val type = data?.getIntExtra("share_type", -1) ?: -1
            if (type != -1) {
                val extra = Bundle()
                extra.putInt("share_type", type)
                EventReporter.getInstance().post("vd_up_ok", extra)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initVideoList() {
        // Shows the loading state and hides the scroll view before the request; both helpers get
        // the current data, which is null before any page has loaded.
        SmartRefreshUtils.showLoading(
            requireView().findViewById<StateView>(R.id.sv_state_view),
            videoListAdapter?.data
        )
        SmartRefreshUtils.setScrollVisible(
            requireView().findViewById<NestedScrollView>(R.id.scroll_view),
            videoListAdapter?.data,
            false
        )
        // mPage is read when the request is sent; the callback advances it only on a success
        // status.
        ApiManager.getInstance()
            .getMicroVideoRecommendList(mPage, object : ApiCallbacks.MicroVideoRecommendCallback {
                override fun getData(bean: MicroVideoRecommendBean?, status: Int) {
                    if (this@AttentionVideoListFragment.view == null) return
                    // status: 1 success, 2 failure, 3 empty
                    when (status) {
                        1 -> {
                            // Page 0 replaces the adapter contents with bean?.data, even when that
                            // is null or empty, and moves the cursor to 1; the list update itself
                            // is skipped if the fragment has lost its activity or context.
                            if (mPage == 0) {
                                mPage++
                                if (activity != null && context != null) {
                                    videoListAdapter?.run {
                                        setNewData(bean?.data)
                                    }
                                    SmartRefreshUtils.finishLoadMore(
                                        requireView().findViewById<SmartRefreshLayout>(
                                            R.id.refresh_layout
                                        ), false
                                    )
                                }
                            } else {
                                // Later pages append only non-empty results and advance the
                                // cursor; for example with mPage 1 and 10 items returned, the list
                                // grows by 10 and mPage becomes 2.
                                if (bean != null && bean.data.size > 0) {
                                    mPage++
                                    videoListAdapter?.run {
                                        addData(bean.data)
                                    }
                                    SmartRefreshUtils.finishLoadMore(
                                        requireView().findViewById<SmartRefreshLayout>(
                                            R.id.refresh_layout
                                        ), false
                                    )
                                } else {
                                    // A null or empty later page leaves mPage unchanged and is the
                                    // only case that passes true to finishLoadMore.
                                    SmartRefreshUtils.finishLoadMore(
                                        requireView().findViewById<SmartRefreshLayout>(
                                            R.id.refresh_layout
                                        ), true
                                    )
                                }
                            }
                            // The flag is true only when the adapter holds at least one item, and
                            // a null adapter or null data gives false; so a page-0 success with
                            // zero items still shows the empty state with icon_personal_dynamic
                            // and the message.
                            SmartRefreshUtils.showEmptyState(
                                requireView().findViewById<StateView>(R.id.sv_state_view),
                                videoListAdapter?.data,
                                videoListAdapter?.data?.size?.let { it > 0 } ?: false,
                                R.drawable.icon_personal_dynamic,
                                "还没有发布过作品"
                            )
                            // Scroll view visibility follows the same has-items flag as the empty
                            // state.
                            SmartRefreshUtils.setScrollVisible(
                                requireView().findViewById<NestedScrollView>(R.id.scroll_view),
                                videoListAdapter?.data,
                                videoListAdapter?.data?.size?.let { it > 0 } ?: false
                            )
                        }
                        // Failure ends the load-more footer without the true flag, keeps mPage,
                        // and shows the error state.
                        2 -> {
                            SmartRefreshUtils.finishLoadMore(
                                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout),
                                false
                            )
                            SmartRefreshUtils.showErrorState(
                                requireView().findViewById<StateView>(R.id.sv_state_view),
                                videoListAdapter?.data
                            )
                            SmartRefreshUtils.setScrollVisible(
                                requireView().findViewById<NestedScrollView>(R.id.scroll_view),
                                videoListAdapter?.data,
                                false
                            )
                        }
                        // The empty status passes false outright instead of checking the adapter,
                        // and leaves mPage unchanged.
                        3 -> {
                            SmartRefreshUtils.finishLoadMore(
                                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout),
                                false
                            )
                            SmartRefreshUtils.showEmptyState(
                                requireView().findViewById<StateView>(R.id.sv_state_view),
                                videoListAdapter?.data,
                                false,
                                R.drawable.icon_personal_dynamic,
                                "还没有发布过作品"
                            )
                            SmartRefreshUtils.setScrollVisible(
                                requireView().findViewById<NestedScrollView>(R.id.scroll_view),
                                videoListAdapter?.data,
                                false
                            )
                        }
                    }
                }
            })
    }

    /**
     * Keeps mPage, so the request fetches the page after those already loaded.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        initVideoList()
    }

    /**
     * Pull-down refresh restarts at page 0 so the response replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 0
        initVideoList()
    }

    /**
     * Scrolls to the top, then triggers the refresh layout, whose listener is this fragment, so
     * the reload runs through onRefresh with mPage reset.
     */
    fun refreshData() {
        requireView().findViewById<RecyclerView>(R.id.personal_video_rv)
            ?.scrollToPosition(0)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.autoRefresh()
    }

    companion object {
        /**
         * Request code for the face verification launch.
         */
        private const val REQUEST_CODE_DEMO1 = 17
        /**
         * Result code that, together with the request code, makes onActivityResult report the
         * upload.
         */
        private const val RESULT_CODE_DEMO1 = 18

        /**
         * Returns a fragment with an empty arguments bundle.
         */
        fun newInstance(): AttentionVideoListFragment {
            val args = Bundle()
            val fragment = AttentionVideoListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
