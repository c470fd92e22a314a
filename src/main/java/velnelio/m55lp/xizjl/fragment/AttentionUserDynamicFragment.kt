/*
 * Drives a two-part feed: a header row of anchors at adapter position 0, followed by one row per
 * dynamic post. initData starts an anchor request and a dynamic request at the same time. It uses
 * the followed-user endpoints for a logged-in user and the recommendation endpoints otherwise, and
 * an empty or failed first page of a followed list falls back to recommendations. Each branch
 * reports completion through needNotifyAdapterChanged, which redraws the list only after both have
 * finished. After that, and after every scroll that comes to rest, a main-looper handler picks a
 * visible video row and moves one shared player view into that row's frame. The same handler also
 * records which posts were on screen.
 */
package velnelio.m55lp.xizjl.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.player.IPlayer

import java.lang.ref.WeakReference

import app.AppGlobals
import app.core.AppCnfSpHelper
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.tracking.StatisticsUtil
import app.util.LogUtil
import app.util.EmojiManager2
import app.util.ToastUtil3
import api.callback.ApiCallbacks
import app.live.base.core.util.api.ApiManager
import lib.room.base.constants.EnterRoomValue
import app.dynamic.DynamicCacheManager
import app.dynamic.DynamicHelper
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnLoadMoreListener
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.MainTabActivity
import velnelio.m55lp.xizjl.adapter.AttentionUserDynamicAdapter
import velnelio.m55lp.xizjl.adapter.DynamicDataAdapter
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.AttentionAnchorNewBean
import velnelio.m55lp.xizjl.bean.AttentionRecommendedResultInfo
import velnelio.m55lp.xizjl.bean.Dynamic
import velnelio.m55lp.xizjl.bean.DynamicResultInfo
import velnelio.m55lp.xizjl.bean.UserBase
import velnelio.m55lp.xizjl.common.AppCacheData
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout
import velnelio.m55lp.xizjl.view.StateView
import velnelio.m55lp.xizjl.view.WrapContentLinearLayoutManager
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dialog.CommentListFragmentDialog
import velnelio.m55lp.xizjl.view.dialog.CurrencyBottomDialog
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * The fragment also acts as the StateView's retry listener; onRefreshView reloads everything
 * through initData.
 */
class AttentionUserDynamicFragment : BaseFragment() ,StateView.RefreshListener{
    companion object {
        const val Tag = "AttentionUserDynamicFragment : "
    }

    private lateinit var rootView: View
    private var isLoadingAnchor = false
    private lateinit var adapter: AttentionUserDynamicAdapter
    /**
     * Backs adapter rows 1..size, so adapter position p maps to dynamicData[p - 1] throughout this
     * class. Page 0 replaces the contents and later pages append to them.
     */
    private val dynamicData = ArrayList<Dynamic>()
    /**
     * Shown inside header row 0. It holds either followed anchors, or followed anchors plus
     * recommended ones, depending on which request path filled it.
     */
    private val anchorData = ArrayList<AnchorInfo>()
    /**
     * Gates the adapter's anchor load-more callback. It is cleared by the recommendation path and
     * by an empty later page, and set again on pull-to-refresh.
     */
    private var hasMoreAnchorData = true
    private var anchorPageIndex = 0
    private var dynamicPageIndex = 0
    /**
     * Two flags, one for the anchor section and one for the dynamic section, telling whether each
     * section comes from the followed lists. refreshAdapterData rewrites them in place.
     */
    private val titleList = arrayListOf<Boolean>(false, false)
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var videoFrameLayout: FrameLayout? = null
    /**
     * Pixel height of a video frame, set once in initRecyScrollVideoPlay. fitterVideoVisible
     * measures visibility against it.
     */
    private var videoHeight: Int = 0
    private var notification: NotificationManagerCompat? = null
    /**
     * Wraps every video URL before it is handed to the player.
     */
    private val proxy = ZalvoTiaApplication.getVideoProxy()

    /**
     * Stops both spinners whichever gesture started them. Only refreshAdapterData calls this, so a
     * path that skips refreshAdapterData leaves its spinner running.
     */
    private fun endRefreshOrLoadMore() {
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            ?.finishLoadMore()
        view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            ?.finishRefresh()
    }

    // 过滤关注的主播
    private fun filterData(recommend: MutableList<AnchorInfo>?) {

        // Removes, in place, recommended anchors whose uid matches an anchor already in
        // anchorData, so appending the result adds no duplicates. Matches are collected first and
        // removed afterwards, because removing while the nested forEach is iterating recommend
        // would throw.
        if (this.anchorData.isNotEmpty() && recommend != null && recommend.isNotEmpty()) {

            // Example: anchorData holds A and B and recommend holds A and C. Then tempList holds
            // A, recommend becomes just C, and the caller appends C.
            val tempList = ArrayList<AnchorInfo>()
            this.anchorData.forEach { attentionData ->
                recommend.forEach { recommendData ->

                    if (TextUtils.equals(attentionData.uid, recommendData.uid)) {
                        tempList.add(recommendData)
                    }
                }
            }

            if (tempList.isEmpty()) {
                return
            }

            tempList.forEach {
                recommend.remove(it)
            }
        }
    }

    // index : 你是否记得这个参数，需要注意的是 pos 转 index，需要减一
    private fun findNextCanPlayVideo(top : Int, bot : Int , number: Int){


        // Walks adapter positions top..bot and schedules playback for the first dynamic of type 10
        // whose video frame is visible enough. It posts the play message at most once per call.
        // The number argument only labels the log lines.
        LogUtil.v("theStateChanged : result : " , "寻找可以播放的视频 , number -> $number")

        if (top < 0)

            return

        try {
            // Both ends must lie within 0..dynamicData.size, which is the range of adapter
            // positions, and top must be strictly below bot. A single visible row (top == bot)
            // therefore schedules nothing.
            if (top >= 0 && top < dynamicData.size + 1) {

                if (bot in 0 until dynamicData.size + 1 && top < bot) {

                    for (pos in top..bot){

                        // Position 0 is the anchor header row, so it maps to index -1 and is
                        // skipped.
                        val index = pos - 1
                        if (index < 0){

                            continue
                        }
                        val d = dynamicData[index]
                        if(d.type != 10){

                            continue
                        }

                        val layoutManager = mLinearLayoutManager
                        // A missing layout manager or a row that is not laid out ends the whole
                        // search instead of moving on to the next position.
                        if (layoutManager == null) {

                            return
                        } else {
                            val child = layoutManager.findViewByPosition(pos)
                            if (child == null) {

                                return
                            }

                            child.findViewById<FrameLayout>(R.id.rlVideo)?.let {
                                // 是否在回收内
                                if (this.fitterVideoVisible(it)){

                                    // The frame and its adapter position travel in the message.
                                    // The one-second delay lets the list settle, and any later
                                    // scroll-state change removes this message before it fires.
                                    val msg = Message.obtain().apply {
                                        what = MSG_PLAY_VIDEO
                                        obj = it
                                        arg1 = pos
                                    }
                                    handler.sendMessageDelayed(msg, 1000)

                                    LogUtil.v("theStateChanged : result : " , "找到可以播放的 video ... pos -> $pos ... number -> $number")
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }catch (e : Exception){

        }
    }

    /**
     * 是否处于可视范围内
     */
    private fun fitterVideoVisible(l : FrameLayout?) : Boolean {
        // getLocalVisibleRect fills the rect with the part of the frame that is on screen, in the
        // frame's own coordinates. A null frame leaves the rect at zero, which yields false.
        val rectView = Rect()
        // 现在不需要自己计算了，this 这个方法，会判断 rect 的 left / right top / bot
        l?.getLocalVisibleRect(rectView)

        val bot = rectView.bottom.toFloat()
        val top = rectView.top.toFloat()

        val rectHeight = bot - top
        LogUtil.v("theStateChanged : rectView : " , "height : $videoHeight , bot : ${rectView.bottom} , top : ${rectView.top}")
        val sh = this.videoHeight
        // Example with videoHeight 735: a visible rect from 100 to 735 gives 635 / 735 ≈ 0.86, so
        // the result is true. A rect from 300 to 735 gives about 0.59, so the result is false. The
        // bottom must also not exceed videoHeight.
        val result = rectHeight * 1.0f / sh
        // 在范围内，就是有值的情况下
        if (0 <= bot&& bot <= sh && 2/3f < result){

            return true
        }

        return false
    }

    /**
     * 获取用户关注主播数据
     */
    private fun getAttentionAnchorData(showLoading: Boolean = false) {

        // isLoadingAnchor keeps a second anchor request from starting while one is in flight. It
        // is cleared in both callbacks.
        if (isLoadingAnchor) {
            return
        }

        isLoadingAnchor = true

        val requestParams = NSRequestParams()
        requestParams.put("page", anchorPageIndex)
        requestParams.put("type", 1)

        // The uid is added only for a logged-in user and is sent as a number.
        AppGlobals.currentUser?.uid?.let {

            requestParams.put("uid", it.toLong())
        }

        HttpClient.getInstance().request("https://api.live-host.example/dynamic/videoshort/followList", requestParams, object : HttpCallback<AttentionAnchorNewBean>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: AttentionAnchorNewBean?) {

                LogUtil.v(Tag, "关注-主播数据 : index : " + anchorPageIndex + " size : " + (response?.data?.size ?: -1))

                if (statusCode == 200 && response != null && response.data != null) {

                    // The first page replaces the header list and redraws only row 0.
                    if (anchorPageIndex == 0) {

                        anchorData.clear()
                        anchorData.addAll(response.data)
                        refreshAdapterDataRegion()

                        // More than three followed anchors counts as a full followed section: the
                        // page advances and the anchor side is reported finished. Three or fewer
                        // hands off to getRecommendAnchorData, which reports the anchor side
                        // finished itself.
                        if (response.data.size > 3) {

                            anchorPageIndex++
                            anchorAttention = true
                            needNotifyAdapterChanged(loadAnchorFinish = true)
                        } else {

                            getRecommendAnchorData()
                        }
                    } else {

                        // On later pages an empty response still appends nothing and leaves the
                        // page index unchanged, so the next request asks for the same page again.
                        anchorData.addAll(response.data)
                        if (response.data.size > 0) {

                            anchorPageIndex++
                        }

                        // showLoading is true only when the adapter's anchor load-more callback
                        // made the request. That path can close further anchor paging and redraws
                        // just the header row. Otherwise the whole list is redrawn.
                        if (showLoading) {

                            if (response.data.size <= 0) {
                                hasMoreAnchorData = false
                            }
                            refreshAdapterDataRegion()
                        } else {

                            refreshAdapterData()
                        }
                    }
                } else {

                    // A bad status or missing body on the first page falls back to
                    // recommendations, just as a failure does, so the anchor side still reaches
                    // its finish flag.
                    if (anchorPageIndex == 0) {

                        getRecommendAnchorData()
                    }
                }

                isLoadingAnchor = false
            }

            override fun onFailure(errorCode: Int, msg: String?) {

                if (anchorPageIndex == 0) {

                    getRecommendAnchorData()
                }

                isLoadingAnchor = false
            }
        })
    }

    /**
     * 获取关注用户Dynamic数据
     */
    private fun getAttentionDynamicData() {

        // Loads a page of dynamics from followed users. Pull-to-load-more also calls it while
        // dynamicAttention is true.
        val requestParams = NSRequestParams()
        requestParams.put("page", dynamicPageIndex)

        AppGlobals.currentUser?.token?.let {

            requestParams.put("token", it)
        }

        HttpClient.getInstance().request("https://api.live-host.example/dynamic/dynamic/getFollowDynamicList", requestParams, object : HttpCallback<DynamicResultInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: DynamicResultInfo?) {

                LogUtil.v(Tag, "关注-动态数据 : index : " + dynamicPageIndex + " size : " + (response?.data?.size ?: -1))

                if (statusCode == 200 && response != null && response.data != null) {

                    if (dynamicPageIndex == 0) {

                        dynamicData.clear()
                        if (response.data.size > 0) {
                            // Whether items are shown depends on the showDynamic setting, but the
                            // page index still advances and completion is still reported when the
                            // setting is off.
                            if (AppCnfSpHelper.getInstance().showDynamic == 1) {
                                dynamicData.addAll(response.data)
                            }

                            // Marks the section as coming from followed users, which makes
                            // load-more come back here instead of the recommendation endpoint.
                            dynamicAttention = AppGlobals.currentUser != null
                            dynamicPageIndex++
                            needNotifyAdapterChanged(loadDynamicFinish = true)
                        } else {

                            // An empty first page switches the dynamic side to recommendations,
                            // starting at page 0.
                            getRecommendDynamicData()
                        }
                    } else {
                        if (AppCnfSpHelper.getInstance().showDynamic == 1) {

                            dynamicData.addAll(response.data)
                        }
                        if (response.data.size > 0) {

                            dynamicPageIndex++
                        }

                        // refreshAdapterData also ends the load-more spinner.
                        refreshAdapterData()
                    }
                } else {

                    if (dynamicPageIndex == 0) {

                        getRecommendDynamicData()
                    } else {
                        refreshAdapterData()
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {

                // On a first-page failure the error view is shown and recommendations are
                // requested at the same time. A successful recommendation later calls showContent
                // through needNotifyAdapterChanged.
                if (dynamicPageIndex == 0) {

                    getRecommendDynamicData()
                    view?.findViewById<StateView>(R.id.sv_state_view)
                        ?.showError(context?.resources?.getString(R.string.empty_no_network))
                } else {
                    refreshAdapterData()
                }
            }
        })
    }

    /**
     * 获取推荐主播数据
     */
    private fun getRecommendAnchorData() {

        // isLoading only guards this recommendation request. The followed-anchor request uses its
        // own isLoadingAnchor flag.
        if (isLoading) {
            return
        }

        isLoading = true
        // Recommended anchors have no paging, so further anchor load-more is turned off and the
        // header is flagged as not coming from followed users.
        anchorAttention = false
        hasMoreAnchorData = false

        val requestParams = NSRequestParams()

        val token = AppGlobals.currentUser?.token
        // Falls back to the token of a freshly built UserBase when no logged-in user token exists.
        requestParams.put("token", if (TextUtils.isEmpty(token)) UserBase().token else token)

        HttpClient.getInstance().request("https://api.live-host.example/channel/main/openFollow", requestParams, object : HttpCallback<AttentionRecommendedResultInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: AttentionRecommendedResultInfo?) {

                // A logged-out user sees only recommendations. A logged-in user keeps the followed
                // anchors already in the list, and the filtered recommendations are appended after
                // them.
                if (AppGlobals.currentUser == null) {

                    anchorData.clear()
                }

                LogUtil.v(Tag, "推荐-主播数据 : index : " + anchorPageIndex + " size : " + (response?.data?.recommend?.size ?: -1))

                response?.data?.recommend?.let {

                    // The filter runs only when the response list can be cast to a mutable list.
                    // Otherwise the list is appended unfiltered.
                    filterData(it as? MutableList<AnchorInfo>)
                    anchorData.addAll(it)
                }

                refreshAdapterDataRegion()

                // The anchor side is reported finished whether or not the response carried any
                // data.
                needNotifyAdapterChanged(loadAnchorFinish = true)

                isLoading = false
            }

            override fun onFailure(errorCode: Int, msg: String?) {

                if (AppGlobals.currentUser == null) {

                    anchorData.clear()
                    refreshAdapterDataRegion()
                }

                needNotifyAdapterChanged(loadAnchorFinish = true)

                isLoading = false
            }
        })
    }

    /**
     * 获取推荐动态数据
     */
    private fun getRecommendDynamicData() {

        // Sets the load-more route to this endpoint. The call continues from the current
        // dynamicPageIndex, which is 0 on every path from initData.
        dynamicAttention = false

        val requestParams = NSRequestParams()
        requestParams.put("page", dynamicPageIndex)
        requestParams.put("type", 1)

        AppGlobals.currentUser?.token?.let {

            requestParams.put("token", it)
        }

        HttpClient.getInstance().request("https://api.live-host.example/dynamic/dynamic/getHallList", requestParams, object : HttpCallback<DynamicResultInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: DynamicResultInfo?) {

                LogUtil.v(Tag, "推荐-动态数据 : index : " + dynamicPageIndex + " , size : " + (response?.data?.size ?: -1))

                // Page 0 replaces the list. Unlike the followed path, it runs even when the
                // response body is missing.
                if (dynamicPageIndex == 0) {

                    dynamicData.clear()
                }

                response?.data?.let {

                    if (AppCnfSpHelper.getInstance().showDynamic == 1) {
                        dynamicData.addAll(it)
                    }
                }

                // Page 0 waits for the anchor side through the finish gate, while later pages
                // redraw at once and end the load-more spinner.
                if (dynamicPageIndex == 0) {

                    needNotifyAdapterChanged(loadDynamicFinish = true)
                } else {

                    refreshAdapterData()
                }
                // Advances on every success, including empty pages, so repeated load-more keeps
                // moving forward through pages.
                dynamicPageIndex++

            }

            override fun onFailure(errorCode: Int, msg: String?) {

                // Only a first-page failure reports completion and shows the network error.
                if (dynamicPageIndex == 0) {

                    needNotifyAdapterChanged(loadDynamicFinish = true)
                    view?.findViewById<StateView?>(R.id.sv_state_view)
                        ?.showError(context?.resources?.getString(R.string.empty_no_network))

                } else {
                    refreshAdapterData()
                }


            }
        })
    }

    /**
     * Records the id of every dynamic between adapter positions arg1 and arg2, inclusive, via
     * DynamicHelper.addId. onPause reports the collected ids with DynamicHelper.reportCachedIds.
     */
    private fun handleDynamicRecordMessage(msg : Message){
        val objInfo = dynamicData
        if(null ==objInfo) return
        var startIndex = if (msg.arg1 == 0) 1 else msg.arg1
        val endIndex = msg.arg2
        // Both ends must fall within 1..size and start must not exceed end, otherwise nothing is
        // recorded. Example: with 10 items, arg1 = 2 and arg2 = 4 record indices 1, 2 and 3. A
        // range that begins at header row 0 starts from row 1 instead.
        if(startIndex < 1 || startIndex >= objInfo.size+1 || endIndex <1 || endIndex >= objInfo.size+1 || startIndex > endIndex)

            return
        while (true){
            DynamicHelper.addId(dynamicData[startIndex-1].dynamicid)
            if (startIndex == endIndex){

                return
            }
            startIndex++
        }
    }

    /**
     * Message codes for WeakFragmentHandler. setRecyScrollVideoPlay and the scroll listener remove
     * messages by the literals 0 and 1, which equal these two values.
     */
    val MSG_PLAY_VIDEO = 0
    val MSG_DYNAMIC_RECORD = MSG_PLAY_VIDEO +1
    private val handler = WeakFragmentHandler(Looper.getMainLooper())
    /**
     * Adapter position of the row holding the player. releaseVideoView sets it to -1, so the
     * still-visible check in setRecyScrollVideoPlay fails afterwards.
     */
    private var currentPlayVideoPos = 0
    /**
     * A single player view, obtained lazily from the hosting MainTabActivity and moved between row
     * frames instead of being created per row.
     */
    private var currentPlayVideoView: ZalvoTiaVideoView? = null
    /**
     * show player.
     */
    private fun handlePlayVideoMessage(msg: Message) {

        // get index
        if (dynamicData !=null && msg.arg1 < dynamicData.size+1 && dynamicData[msg.arg1-1] != null){
            // arg1 is an adapter position, so index arg1 - 1 selects the dynamic. Only items with
            // a shortvideo start playback.
            val index = msg.arg1-1
            var dynamic = dynamicData[index]
            if (dynamic.shortvideo != null){
                // play video.
                // stop play other videos.
                DynamicCacheManager.stopPlaying()

                // get framelayout.
                videoFrameLayout = msg.obj as FrameLayout
                currentPlayVideoPos = msg.arg1
                // player.
                if (currentPlayVideoView == null && activity != null && !requireActivity().isFinishing) {
                    // The player is taken from the host only while it is a MainTabActivity that is
                    // not finishing. On any other host it stays null, and no playback happens.
                    val activity = this.activity as? MainTabActivity

                    // get video player.
                    currentPlayVideoView = activity?.videoCoverView
                }

                if (currentPlayVideoView != null) {

                    // The player is muted unless the app-wide sound flag is on, and the clip loops
                    // and fills the frame.
                    currentPlayVideoView!!.setMute(!ZalvoTiaApplication.isVideoSoundOn)
                    currentPlayVideoView!!.setLoop(true)
                    currentPlayVideoView!!.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
                    currentPlayVideoView!!.setVideoPath(proxy.getProxyUrl(dynamicData[index]?.shortvideo?.videoUrl))
                    // Alpha is left at 0 here. setRecyScrollVideoPlay treats the player as already
                    // showing only when its alpha is 1.
                    currentPlayVideoView!!.alpha = 0.0f
                    currentPlayVideoView!!.startPlay()
                    // The player view is detached from whatever parent holds it before being added
                    // to the new frame, because a view cannot have two parents.
                    if (videoFrameLayout != null) {
                        videoFrameLayout?.visibility = View.VISIBLE
                        // remove view from old framelayout
                        (currentPlayVideoView!!.parent as ViewGroup?)?.removeView(currentPlayVideoView)
                        // remove all view from new framelayout.
                        videoFrameLayout?.removeAllViews()
                        // add player to new framelayout.
                        videoFrameLayout?.addView(currentPlayVideoView)
                    }
                }
            }
        }
    }

    /**
     * Resets both finish gates, both source flags and both page indexes before starting the two
     * loads, so needNotifyAdapterChanged waits for this round only.
     */
    private fun initData() {

        requireView().findViewById<StateView?>(R.id.sv_state_view)
            ?.showLoading()

        loadAnchorFinish = false
        loadDynamicFinish = false

        anchorAttention = false
        dynamicAttention = false

        anchorPageIndex = 0
        dynamicPageIndex = 0

        // Being logged in or not picks the endpoints. Each branch starts its anchor and dynamic
        // requests without waiting for either to finish.
        if (AppGlobals.currentUser == null) {

            getRecommendAnchorData()
            getRecommendDynamicData()
        } else {


            getAttentionAnchorData()
            getAttentionDynamicData()
        }
    }
    /**
     * True when the anchor header holds a full followed list. Copied into titleList on each full
     * redraw.
     */
    private var anchorAttention = false
    /**
     * True when the dynamic section comes from followed users. It decides which endpoint load-more
     * calls.
     */
    private var dynamicAttention = false
    private var isLoading = false
    /**
     * This flag and the next one form the gate in needNotifyAdapterChanged. Both must be true
     * before the list is drawn.
     */
    private var loadAnchorFinish = false
    private var loadDynamicFinish = false
    private fun initView() {

        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {

                // Playback is stopped before the data is reset, so no player stays attached to a
                // row that is about to be rebound.
                releaseVideoView()

                DynamicCacheManager.stopPlaying()

                hasMoreAnchorData = true

                // Stops the horizontal anchor list inside the first visible row, so its scroll
                // does not continue over the reloaded data.
                requireView().findViewById<RecyclerView>(R.id.recy)
                    .getChildAt(0).findViewById<RecyclerView?>(R.id.anchorRecy)?.stopScroll()

                initData()
            }
        })

        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Follows whichever source currently fills the dynamic section.
                if (dynamicAttention) {

                    getAttentionDynamicData()
                } else {

                    getRecommendDynamicData()
                }
            }
        })

        this.requireView().findViewById<StateView>(R.id.sv_state_view)?.setOnRefreshListener(this)

        // The layout manager is kept in a field because the autoplay code queries it for visible
        // positions and row views.
        mLinearLayoutManager = WrapContentLinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        // titleList, anchorData and dynamicData are passed as the same list objects this fragment
        // later mutates in place.
        adapter = AttentionUserDynamicAdapter(activity, EnterRoomValue.ENTER_ROOM_ATTENTION_DYNAMIC,titleList, anchorData, dynamicData, EmojiManager2.getInstance())

        AppGlobals.currentUser?.let {
            adapter.personalizedRecommendationStatus = (
                AppCnfSpHelper.getInstance().isPersonalRecommend(it.uid)
            )
        }

        requireView().findViewById<RecyclerView>(R.id.recy).layoutManager = mLinearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recy).adapter = adapter


        adapter.loadMoreAnchorData = {

            // Anchor paging only continues while both sections come from followed lists and the
            // last page was not empty.
            if (dynamicAttention && hasMoreAnchorData) {

                getAttentionAnchorData(true)
            }
        }

        // click dynamic.
        adapter.setOnClickDynamicCallBack(object : DynamicDataAdapter.OnClickDynamicCallBack{
            override fun onClickDynamic(position: Int, dynamic: Dynamic?) {

            }

            // A long press on a dynamic opens the delete dialog.
            override fun onLongClickDynamic(position: Int, dynamic: Dynamic?) {

                if (dynamic != null) {

                    showDeleteDialog(position, dynamic)
                }
            }

            override fun onClickDynamicAction(position: Int, dynamic: Dynamic?) {

                activity?.let { activity ->

                    if (dynamic != null) {

                        // Tapping a dynamic's action opens its comment list. This needs an
                        // attached activity for the fragment manager.
                        val dialog = CommentListFragmentDialog.create(dynamic)
                        dialog.show(activity.supportFragmentManager, "CommentListFragmentDialog")
                    }
                }
            }

        })


        // stop playing record audio if have any.
        adapter.isAudioCurrentPlaying = {
            // release videos.
            releaseVideoView()
        }

        // 设置 recy 滑动 video 播放
        initRecyScrollVideoPlay();

        requireView().findViewById<RoundTextView>(R.id.messagecenter_tv_openpush).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {

                val intent = Intent()
                // Picks the settings screen by SDK level. From O on it uses the app-notification
                // screen with the package extra. Lollipop through N use the same action with
                // package and uid extras. KitKat and older versions open the app details page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    //  android 8.0引导
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS";
                    intent.putExtra("android.provider.extra.APP_PACKAGE",activity?.packageName);
                }else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS";
                    intent.putExtra("app_package",activity?.packageName);
                    intent.putExtra("app_uid",activity?.getApplicationInfo()?.uid);
                }else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT){
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.data =  Uri . parse ( "package:" +activity?.packageName);
                }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
                    intent.data = Uri.fromParts("package",activity?.packageName, null);
                }
                startActivity(intent);

            }

        })
        requireView().findViewById<ImageView>(R.id.messagecenter_tv_close_push).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // Stores a count of 1, which refreshPushView reads to keep the banner hidden on
                // later resumes.
                AppCacheData.instance.cacheCount = 1
                requireView().findViewById<RelativeLayout>(R.id.rlPushNotification).setVisibleOrGone(false)
            }
        })

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        LogUtil.logInfo("AttentionUserDynamicFragment setUserVisibleHint-->$isVisibleToUser")

        // Becoming visible schedules an autoplay check after 500 ms, leaving the list time to lay
        // out. Becoming hidden releases the player and stops DynamicCacheManager's playback.
        if (isVisibleToUser) {
            StatisticsUtil.onEventDefault("999104")

            handler.postDelayed(object : Runnable {
                override fun run() {
                    setRecyScrollVideoPlay()
                }
            }, 500);
        } else {
            releaseVideoView();
            DynamicCacheManager.stopPlaying()
        }
    }

    /**
     * A null argument leaves that flag unchanged, so each request can report its own side. The
     * list is drawn, the content view shown and autoplay scheduled only when both sides are
     * finished. Once both flags are set, any later call with either argument repeats that work.
     */
    private fun needNotifyAdapterChanged(loadAnchorFinish: Boolean? = null, loadDynamicFinish: Boolean? = null) {

        if (loadAnchorFinish != null) {
            this.loadAnchorFinish = loadAnchorFinish
        }

        if (loadDynamicFinish != null) {
            this.loadDynamicFinish = loadDynamicFinish
        }

        if (this.loadAnchorFinish && this.loadDynamicFinish) {

            refreshAdapterData()
            view?.findViewById<StateView?>(R.id.sv_state_view)
                ?.showContent()

            handler.postDelayed(object : Runnable {
                override fun run() {
                    setRecyScrollVideoPlay()
                }
            }, 500);
        }

    }

    private fun refreshAdapterData() {

        // The list is cleared and refilled rather than reassigned, so the object handed to the
        // adapter sees the new flags.
        titleList.clear()
        titleList.add(anchorAttention)
        titleList.add(dynamicAttention)

        adapter.notifyDataSetChanged()
        endRefreshOrLoadMore()
    }
    private fun refreshAdapterDataRegion() {

        // Rebinds only header row 0, passing payload 100, without touching the dynamic rows.
        adapter.notifyItemChanged(0, 100)
    }
    /**
     * release videos.
     */
    private fun releaseVideoView(){

        // Cancels any pending play message first, so a delayed one cannot restart playback after
        // this release. The player itself is kept for reuse, while its frame reference is dropped.
        try {
            handler.removeMessages(MSG_PLAY_VIDEO)
            currentPlayVideoPos = -1
            // player.
            if (currentPlayVideoView != null) {
                try {
                    // The player is stopped, muted and made transparent inside its own try, so a
                    // failure there does not stop the frame from being emptied.
                    currentPlayVideoView!!.stopPlay()
                    currentPlayVideoView!!.setMute(true)
                    currentPlayVideoView!!.alpha = 0.0f
                } catch (e: Throwable) {
                }
            }
            // remove all views.
            if (videoFrameLayout != null) {
                videoFrameLayout?.removeAllViews()
                videoFrameLayout = null
            }
        }catch (e : Exception){

        }
    }

    private fun setRecyScrollVideoPlay()
    {
        try {
            // handler 移除避免重复发送找 video 的任务
            handler.removeMessages(0)
            handler.removeMessages(1)

            // Pending play and record messages are cleared first, so only the latest layout
            // schedules work. An empty dynamic list means there is nothing to play or record.
            if(mLinearLayoutManager ==null || adapter == null || dynamicData.isNullOrEmpty()){
                return
            }
        // [开始默认为才两个 item 在列表内，监听最顶部的 item view 和 最底部的 item view]

            val firstPos = mLinearLayoutManager?.findFirstVisibleItemPosition()?:0
            val lastPos = mLinearLayoutManager?.findLastVisibleItemPosition()?:0

            LogUtil.v("theStateChanged : ","top : " +firstPos +" , bot : " +lastPos)
            // Visible posts are recorded two seconds after the list settles. Scrolling again
            // before then removes this message.
            val msgRecord = Message.obtain().apply {
                what = 1
                arg1 = firstPos
                arg2 = lastPos
            }
            handler.sendMessageDelayed(msgRecord,2000)


            // Reusing the current frame is tried only while its adapter position is still within
            // the visible range.
            if (null != videoFrameLayout && currentPlayVideoPos >= firstPos && currentPlayVideoPos <= lastPos) {

                videoFrameLayout?.let {
                    if (this.fitterVideoVisible(it)) {

                        // If the player is running and visible (alpha 1), it is left alone and
                        // only the other playback is stopped.
                        if (null != currentPlayVideoView && currentPlayVideoView!!.isPlaying() && null != currentPlayVideoView && currentPlayVideoView!!.alpha == 1.0f) {

                            DynamicCacheManager.stopPlaying()

                            LogUtil.v("theStateChanged : result : " , "原来的视频还可以正常播放")
                            return
                        } else if (currentPlayVideoPos in 1..dynamicData.size) {

                            // Otherwise the same row's clip is reloaded into the existing frame.
                            // currentPlayVideoPos - 1 is the data index, matching the header
                            // offset. If that row has no video URL, the method still returns
                            // without playing anything.
                            LogUtil.v("theStateChanged : result : " , "原来的视频还可以正常播放 , stop")

                            DynamicCacheManager.stopPlaying()
                            videoFrameLayout?.visibility = View.VISIBLE
                            currentPlayVideoView?.let { player ->
                                player.setMute(if (ZalvoTiaApplication.isVideoSoundOn) false else true)
                                val videoUrl = dynamicData[currentPlayVideoPos - 1].shortvideo?.videoUrl
                                if (TextUtils.isEmpty(videoUrl) == false) {
                                    val proxyUrl = proxy.getProxyUrl(dynamicData[currentPlayVideoPos - 1].shortvideo?.videoUrl)
                                    LogUtil.logDebug("proxyUrl-->$proxyUrl");
                                    player.setVideoPath(proxyUrl);
                                    player.setAlpha(0.0f);
                                    player.startPlay();
                                }
                            }

                            return
                        }
                        // The three calls differ only in the number logged: 1 means the current
                        // position fell outside the data range, 2 means the current frame is no
                        // longer visible enough, and 3 means there is no current frame or it is
                        // off screen.
                        findNextCanPlayVideo(firstPos,lastPos,1)
                        return
                    }

                    findNextCanPlayVideo(firstPos,lastPos,2)
                    return
                }
            }
            findNextCanPlayVideo(firstPos,lastPos,3)
        }catch (e : Exception){

        }
    }

    /**
     * recy video play handler.
     */
    fun initRecyScrollVideoPlay(){

        // 245 dp in pixels, for example 735 at density 3. A non-positive result skips installing
        // the scroll listener entirely.
        videoHeight = (245 * context!!.resources.displayMetrics.density).toInt()
        if (videoHeight <= 0)
            return

        val recy = requireView().findViewById<RecyclerView>(R.id.recy)

        recy.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // handler 移除避免重复发送找 video 的任务
                handler.removeMessages(0)
                handler.removeMessages(1)

                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    // set video.
                    this@AttentionUserDynamicFragment.setRecyScrollVideoPlay()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (videoFrameLayout != null){
                    try {
                        // While scrolling, the player is released as soon as its frame drops under
                        // the two-thirds visibility rule, without waiting for the scroll to stop.
                        if (!this@AttentionUserDynamicFragment.fitterVideoVisible(videoFrameLayout)){
                            this@AttentionUserDynamicFragment.releaseVideoView()
                        }
                    }catch (e : Exception){

                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    @SuppressLint("InflateParams")
    override fun inflate(inflater: LayoutInflater): View {
        // Inflated without a parent. The view is kept in rootView and also returned to the caller.
        rootView = inflater.inflate(R.layout.fragment_attenttion_user, null, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun registerReceiver(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()


        handler.postDelayed(object : Runnable {
            override fun run() {
                setRecyScrollVideoPlay()
            }
        }, 500);
        StatisticsUtil.onEventDefault("999104")

        refreshPushView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can arrive before initView has created the adapter. The lateinit
        // check avoids touching it in that case.
        if (this::adapter.isInitialized){
            adapter.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()

        // Leaving the screen releases the player, sends the post ids collected while it was
        // visible and stops the other playback.
        releaseVideoView()
        DynamicHelper.reportCachedIds()
        DynamicCacheManager.stopPlaying()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending play, record and posted autoplay Runnable from the
        // handler.
        handler.removeCallbacksAndMessages(null)
        view?.findViewById<RecyclerView>(R.id.recy)
            ?.clearOnScrollListeners()
        releaseVideoView()
        DynamicCacheManager.stopPlaying()
    }

    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        super.onReceive(action, type, bundle)
        // Events before the view (and its adapter) exist have nothing to update.
        if (!::adapter.isInitialized) return

        if (action != null && bundle != null) {

            // Counter broadcasts are applied only when their uid matches the uid in the adapter's
            // data info.
            if (TextUtils.equals(bundle.getString("uid"), adapter?.data?.info?.uid)) {

                when (action) {
                    "com.zalvotia.dynamic.praise" -> {
                        adapter.data?.let {
                            adapter.data?.upnum?.let { upNum ->

                                it.upnum = upNum
                            }
                        }
                        // A praise broadcast marks the item as praised and redraws the list.
                        adapter?.data?.ispraise = 1
                        adapter?.notifyDataSetChanged()
                    }

                    "com.zalvotia.dynamic.comment" -> {

                        // A comment broadcast adds 1 or subtracts 1 from the reply count,
                        // depending on its isComment extra.
                        val count = if (bundle.getBoolean("isComment")) 1 else -1
                        adapter.data?.let {
                            adapter.data?.replynum?.let { replyNum ->

                                it.replynum = replyNum + count
                            }
                        }

                        adapter?.notifyDataSetChanged()
                    }
                }
            }

            // Login and logout rebuild the whole feed, because the logged-in state decides which
            // endpoints are used.
            if (action == "com.zalvotia.login" || action == "com.zalvotia.logout") {

                initData()
            }

            if (action == "action_hide_photo_view"){
                adapter.cancleSelect()
            }

            // Applies the sound flag to the running player and rebinds the dynamic rows, passing
            // the list as payload.
            if (action == "action_video_volume_update") {
                currentPlayVideoView?.let {
                    it.setMute(if (ZalvoTiaApplication.isVideoSoundOn) false else true)
                }

                adapter.notifyItemRangeChanged(1, dynamicData.size, dynamicData)
            }

            if(action == "action_setting_personal_recommend_refresh") {
                adapter.personalizedRecommendationStatus = (
                    bundle.getBoolean("isChecked")
                )
                // Updates the personalised-recommendation state and rebinds header row 0 with
                // payload 102.
                adapter.notifyItemChanged(0, 102)
            }
        }
    }

    override fun setBroadcastFilter(filter: IntentFilter?) {
        super.setBroadcastFilter(filter)
        // Adds the broadcast actions that onReceive handles to the filter passed in.
        filter?.addAction("com.zalvotia.dynamic.comment")
        filter?.addAction("com.zalvotia.dynamic.praise")
        filter?.addAction("com.zalvotia.logout")
        filter?.addAction("com.zalvotia.login")
        filter?.addAction("action_intercept_press_back")
        filter?.addAction("action_hide_photo_view")
        filter?.addAction("action_video_volume_update")
        filter?.addAction("action_setting_personal_recommend_refresh")
    }

    private fun showDeleteDialog(position: Int, dynamic: Dynamic) {

        // Builds a one-option bottom dialog whose option is labelled delete in red. The chosen
        // option is passed to DeleteDialogCallback.
        CurrencyBottomDialog.create(context)
            .setFirstText("删除")
            .setFirstTextColor("#E82929")
            .setSecondHideView()
            .setOnClickCallback(DeleteDialogCallback(this@AttentionUserDynamicFragment, dynamic, position))
    }

    /**
     * Holds the post and its adapter position for the delete request and applies the removal to
     * the list when the request returns.
     */
    class DeleteDialogCallback(private val fragment: AttentionUserDynamicFragment, private val dynamic: Dynamic, private val position: Int) : BaseDialog.OnClickCallback {
        override fun onClickType(i: Int) {
            // Only option 1 sends the delete request.
            if (i != 1) {
                return
            }
            // 删除动态
            ApiManager.getInstance().deleteDynamic(dynamic.dynamicid, DeleteResultCallback())
        }

        inner class DeleteResultCallback : ApiCallbacks.IndexDataCallback {
            override fun getData(code: Int) {
                // position is an adapter position, so the row's data sits at position - 1.
                fragment.adapter.dynamicData.removeAt(position - 1)

                // An emptied list gets a full redraw. Otherwise only the removed row animates out,
                // and the rows after it are rebound so their positions update.
                if (fragment.adapter.dynamicData.size == 0) {
                    fragment.adapter.notifyDataSetChanged()
                } else {
                    fragment.adapter.notifyItemRemoved(position)
                    fragment.adapter.notifyItemRangeChanged(position, fragment.adapter.dynamicData.size - position + 1)
                }
                ToastUtil3.showShort("删除成功")
            }
        }
    }

    override fun onRefreshView() {

        initData()

    }

    fun refreshData() {

        requireView().findViewById<RecyclerView>(R.id.recy)?.scrollToPosition(0)
        // Scrolls to the top and starts the refresh layout's own refresh, which is meant to reach
        // the onRefresh listener set in initView.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.autoRefresh()
    }

    inner class WeakFragmentHandler(looper: Looper) : Handler(looper) {

        private val fragmentRef: WeakReference<AttentionUserDynamicFragment> = WeakReference(this@AttentionUserDynamicFragment)

        override fun handleMessage(msg: Message) {
            // If the fragment has already been collected, messages are dropped. Otherwise they are
            // dispatched by code to the play and record handlers.
            val fragment = fragmentRef.get() ?: return
            val what = msg.what

            if (what == MSG_PLAY_VIDEO) {

                fragment.handlePlayVideoMessage(msg)
            } else if (what == MSG_DYNAMIC_RECORD) {

                fragment.handleDynamicRecordMessage(msg)
            }
        }
    }

    private fun refreshPushView(){
        activity?.let {
            notification = NotificationManagerCompat.from(it)
            // The banner shows only while notifications are disabled and the user has not closed
            // it. Without an attached activity it is hidden.
            if (notification!!.areNotificationsEnabled() == false && !(AppCacheData.instance.cacheCount==1)) {
                requireView().findViewById<RelativeLayout>(R.id.rlPushNotification).setVisibleOrGone(true)
            } else {
                requireView().findViewById<RelativeLayout>(R.id.rlPushNotification).setVisibleOrGone(false)
            }
        }?: let {
            requireView().findViewById<RelativeLayout>(R.id.rlPushNotification).setVisibleOrGone(false)
        }
    }
}
