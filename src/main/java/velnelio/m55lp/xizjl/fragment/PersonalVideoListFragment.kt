/*
 * Shows one user's published short videos in a two-column grid, loaded page by page from
 * ApiManager.getPersonalVideoList. The fragment reads the target uid from its arguments and builds
 * the grid and adapter in onViewCreated. It starts the first load only when it first becomes
 * visible. Pull-to-refresh, the state view's retry and the publish/delete broadcasts all reset
 * mPage to 0 and call initVideoList, while load-more keeps mPage. The callback then either
 * replaces or appends adapter data and updates the refresh, empty/error and scroll views, and it
 * is the only place mPage advances.
 */
package velnelio.m55lp.xizjl.fragment

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.callback.ApiCallbacks
import app.live.base.core.util.api.ApiManager
import app.util.SmartRefreshUtils
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshListener
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.ShortVideoActivity
import velnelio.m55lp.xizjl.adapter.VideoListAdapter
import velnelio.m55lp.xizjl.bean.MicroVideoRecommendBean
import velnelio.m55lp.xizjl.bean.VideoRoomBean
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout
import velnelio.m55lp.xizjl.view.StateView
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import app.AppGlobals
import java.util.ArrayList

class PersonalVideoListFragment : BaseManagerFragment(), RefreshListener, StateView.RefreshListener {

    private var videoListAdapter: VideoListAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    /**
     * Uid whose videos are listed; stays -1 when no uid argument was passed, and goes unchanged to
     * both the list request and the player screen.
     */
    private var mUid: Long = -1
    /**
     * Next page index to request, where 0 means the next response replaces the list. The success
     * branch moves it to 1 after a first page and adds one after each later page, so after page 0
     * and two load-mores it is 3.
     */
    private var mPage = 0
    /**
     * True when the signed-in user's uid equals mUid; set once in onViewCreated.
     */
    private var mIsSelf = false


    override fun setLayoutId(): Int = R.layout.fragment_personal_video_list

    /**
     * Routes both pull-to-refresh and load-more of the refresh layout, plus the state view's
     * retry, to this fragment; it uses requireView, so it must run after the view exists.
     */
    override fun initEvents() {
        super.initEvents()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.setOnRefreshLoadMoreListener(this)
        requireView().findViewById<StateView>(R.id.sv_state_view)?.setOnRefreshListener(this);
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Type falls back to 2 and uid to -1 only when there are no arguments at all; a Bundle
        // lacking these keys yields 0 instead. The type is kept as the root view's tag.
        val type = arguments?.getInt(TYPE) ?: 2
        mUid = arguments?.getLong(UID) ?: -1L
        mRootView.tag = type
        // 是否为本人
        AppGlobals.currentUser?.let {
            // Left false when no user is signed in.
            mIsSelf = it.uid == mUid
        }
        // All view setup needs an attached activity; without one the adapter stays null and
        // initVideoList returns without loading anything.
        activity?.let {
            requireView().findViewById<RelativeLayout>(R.id.person_video_layout)?.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.white
                )
            )
            layoutManager = GridLayoutManager(it, 2)
            requireView().findViewById<ImageView>(R.id.video_list_record_iv).setVisibleOrGoneSafely(false);
            requireView().findViewById<RecyclerView>(R.id.personal_video_rv)?.layoutManager = layoutManager
            videoListAdapter = VideoListAdapter(it, null)
            requireView().findViewById<RecyclerView>(R.id.personal_video_rv)?.adapter = videoListAdapter
            // Opens the player at the tapped position and passes the uid, the current next-page
            // index and the adapter's whole loaded list, cast to
            // ArrayList<VideoRoomBean.VideoInfo>.
            videoListAdapter?.setOnItemClickListener { adapter, _, position ->
                videoListAdapter?.let { adapter1 ->
                    ShortVideoActivity.start(
                        activity,
                        3,
                        position,
                        mUid,
                        mPage,
                        false,
                        adapter1.data as ArrayList<VideoRoomBean.VideoInfo>,
                        true
                    )
                }
            }
        }
    }

    /**
     * Starts the first load from page 0 the first time the fragment is shown rather than at view
     * creation.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        mPage = 0
        initVideoList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 0
        initVideoList()
    }

    /**
     * Keeps mPage, so the request asks for the page after the ones already loaded.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        initVideoList()
    }

    /**
     * Shows the loading state and hides the scroll view before the request. The callback's type
     * picks the branch: 1 fills the list, 2 shows the error view, and 3 shows the empty view.
     */
    private fun initVideoList() {
        // Nothing is requested until onViewCreated has built the adapter.
        videoListAdapter ?: return
        SmartRefreshUtils.showLoading(
            requireView().findViewById<StateView>(R.id.sv_state_view),
            videoListAdapter?.data
        )
        SmartRefreshUtils.updateScrollView(
            requireView().findViewById<NestedScrollView>(R.id.scroll_view),
            videoListAdapter?.data,
            false
        )
        ApiManager.getInstance().getMicroVideoRecommend(
            mUid,
            mPage,
            object : ApiCallbacks.MicroVideoRecommendCallback {
                override fun getData(bean: MicroVideoRecommendBean?, type: Int) {
                    if (view == null) return
                    when (type) {
                        1 -> {
                            // A page-0 response replaces the list and sets mPage to 1; the adapter
                            // and refresh layout are touched only while the fragment still has an
                            // activity and context.
                            if (mPage == 0) {
                                mPage = 1
                                if (activity != null && context != null) {
                                    videoListAdapter?.setNewData(bean?.data)
                                    SmartRefreshUtils.finishRefresh(
                                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout),
                                        false
                                    )
                                }
                            } else {
                                // Later pages append when non-empty; an empty or null page calls
                                // finishRefresh with true instead of false.
                                if (bean != null && bean.data.size > 0) {
                                    videoListAdapter?.addData(bean.data)
                                    SmartRefreshUtils.finishRefresh(
                                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout),
                                        false
                                    )
                                } else {
                                    SmartRefreshUtils.finishRefresh(
                                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout),
                                        true
                                    )
                                }
                                // Advances even when the page came back empty, so the next
                                // load-more asks for the following index.
                                mPage++
                            }
                            // The empty view and scroll view follow the total loaded count, not
                            // this page alone: with 5 items already loaded, an empty later page
                            // still leaves the list showing.
                            SmartRefreshUtils.showEmpty(
                                requireView().findViewById<StateView>(R.id.sv_state_view),
                                videoListAdapter?.data,
                                (videoListAdapter?.data?.size ?: 0) > 0,
                                R.drawable.icon_personal_dynamic, "还没有发布过作品"
                            )
                            SmartRefreshUtils.updateScrollView(
                                requireView().findViewById<NestedScrollView>(R.id.scroll_view),
                                videoListAdapter?.data,
                                (videoListAdapter?.data?.size ?: 0) > 0
                            )
                        }

                        // Finishes the refresh and shows the error view without touching mPage, so
                        // the next load-more requests the same page again.
                        2 -> {
                            SmartRefreshUtils.finishRefresh(
                                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout),
                                false
                            )
                            SmartRefreshUtils.showError(
                                requireView().findViewById<StateView>(R.id.sv_state_view),
                                videoListAdapter?.data
                            )
                            SmartRefreshUtils.updateScrollView(
                                requireView().findViewById<NestedScrollView>(R.id.scroll_view),
                                videoListAdapter?.data,
                                false
                            )
                        }

                        // Finishes the refresh and asks for the empty view, passing false where
                        // the success branch passes whether the adapter holds items; mPage is left
                        // unchanged.
                        3 -> {
                            SmartRefreshUtils.finishRefresh(
                                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout),
                                false
                            )
                            SmartRefreshUtils.showEmpty(
                                requireView().findViewById<StateView>(R.id.sv_state_view),
                                videoListAdapter?.data,
                                false,
                                R.drawable.icon_personal_dynamic, "还没有发布过作品"
                            )
                            SmartRefreshUtils.updateScrollView(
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
     * State-view retry reloads from the first page.
     */
    override fun onRefreshView() {
        mPage = 0
        initVideoList()
    }

    /**
     * Ignored once the activity is gone or finishing; the three publish/delete actions registered
     * in setBroadcastFilter reload the list from page 0.
     */
    override fun onReceive(action: String, type: Int, bundle: Bundle?) {
        if (activity == null || activity?.isFinishing == true) {
            return
        }
        when (action) {
            "vd_publish_ok", "dynamic_publish", "vd_delete_ok" -> {
                mPage = 0
                initVideoList()
                // 更新数量标
                try {
                    // Only a parent that is a PersonalInforFragment refreshes its title count; any
                    // exception here is swallowed, so it never stops the reload already started.
                    val fragment = this.parentFragment
                    if (fragment is PersonalInforFragment) {
                        fragment.refreshTitleNum()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Must list the same actions that onReceive matches; any other action added here reaches
     * onReceive but is ignored.
     */
    override fun setBroadcastFilter(filter: IntentFilter) {
        filter.addAction("vd_publish_ok")
        filter.addAction("dynamic_publish")
        filter.addAction("vd_delete_ok")
    }

    override fun registerReceiver(): Boolean = true



    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val TYPE = "type"

        const val UID = "uid"

        /**
         * The arguments set here are the only source of the type and uid read in onViewCreated.
         */
        fun newInstance(
            type: Int,
            uid: Long
        ): PersonalVideoListFragment {
            val args = Bundle()
            val fragment = PersonalVideoListFragment()
            args.putInt(TYPE, type)
            args.putLong(UID, uid)
            fragment.arguments = args
            return fragment
        }
    }

}
