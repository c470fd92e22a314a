/*
 * Shows a vertically paged list of short videos that all share one player view, with an info
 * fragment over whichever item has settled on screen. The launch extras set a source mode, `from`.
 * It decides how more items are fetched, which fragment type is shown and what `finish` reports
 * back. Items come from the intent or from a `VideoApi` callback into `mItemList`, and `initData`
 * then builds the adapter. When a scroll stops, `startCurVideoView` picks the fully visible item,
 * moves playback to it and calls `loadFragment`. The player's prepare, render, seek and info
 * callbacks start playback, hide covers and track the position behind the seek bar, and lifecycle
 * hooks pause or resume through `changePlay`.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode

import app.event.EventBus
import app.util.LogUtil
import app.util.ViewUtil
import api.callback.ApiCallbacks
import app.util.api.VideoApi

import app.statusbar.core.StatusBarUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.MicroVideoRecommendBean
import velnelio.m55lp.xizjl.bean.VideoRoomBean.VideoInfo
import velnelio.m55lp.xizjl.fragment.MicroVideoPlayFragment
import velnelio.m55lp.xizjl.fragment.shortvideo.HomeShortVideoListAdapter
import velnelio.m55lp.xizjl.fragment.shortvideo.ShortVideoLivingFragment
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

/**
 * Registers itself as the player's listener for prepare, rendering start, error, seek complete and
 * info events; `initEvents` attaches these and `onDestroy` detaches them.
 */
class ShortVideoActivity : BaseActivity(), IPlayer.OnPreparedListener,
    IPlayer.OnRenderingStartListener, IPlayer.OnErrorListener, IPlayer.OnSeekCompleteListener,
    IPlayer.OnInfoListener {

    /**
     * The single info fragment for this screen. Its concrete type depends on `from`, so it is cast
     * before every type-specific call. It is created once in `loadFragment` and then reused for
     * each later item.
     */
    private var mInfoFragment: Fragment? = null
    /**
     * One player view created in `initViews` and handed to the adapter. It is released and set to
     * null in `onDestroy`.
     */
    internal var mVideoView: ZalvoTiaVideoView? = null

    private var isOpenComment: Boolean = false
    /**
     * Comes from the `NEED_SCROLL` extra. The scroll listener, which is the only path that
     * advances playback on a swipe and loads more items, is added only when this is true.
     */
    private var needScroll: Boolean = false
    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        }

        // Acts only once the scroll comes to rest. `PagerSnapHelper` has then settled on a single
        // page, so the completely visible item is the one to play.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //获取当前的位置
                startCurVideoView()
                // Prefetches near the end of the list. For example, with 10 items a stop on index
                // 7 or later calls `initShortVideoData`.
                if (mCurrentPosition >= mItemList.size - 3) {
                    initShortVideoData()
                }
            }
        }
    }

    private var uid = 0L
    /**
     * Set in `onStop`, and in `onPause` for the home sources only. While it is true, `onPrepared`
     * does not auto-start playback; `onResume` clears it.
     */
    private var activityStateIsStop = false
    internal var mShortVideoListAdapter: HomeShortVideoListAdapter? = null
    private var mItemList: MutableList<VideoInfo> = ArrayList()
    /**
     * Index into `mItemList` of the item that is playing. It is separate from `currentPosition`
     * below, which holds the playback position reported by the player.
     */
    private var mCurrentPosition: Int = 0
    /**
     * Forces the first `startCurVideoView` call to play even though the index has not changed.
     * `initData` clears it after that first posted call.
     */
    private var mShouldPlay = true
    /**
     * The index passed in through `CURRENT_POSITION`. It is sent back unchanged in the result that
     * `finish` returns for `FROM_DYNAMIC_VIDEO`.
     */
    private var initPosition = -1
    private var from: Int = 1
    /**
     * Next page to request for the home and person sources. The intent may override it, and the
     * fetch callbacks advance or reset it.
     */
    private var pageNum: Int = 1

    private var linearLayoutManager: LinearLayoutManager? = null
    private var shortVideoRoot: View? = null

    /**
     * Last playback position from an `InfoCode.CurrentPosition` event. `onPrepared` and each item
     * switch reset it to 0, and `currentProgress` reads it.
     */
    private var currentPosition: Long = 0

    /**
     * Public so the fragment's seek bar can set it; `onSeekComplete` clears it.
     */
    var seekBarIsTouch = false

    /**
     * Set from outside through `setLoadingSuccess`. It gates the like and comment result that
     * `finish` returns for `FROM_DYNAMIC_VIDEO`.
     */
    private var loadingSuccess = false

    /**
     * @param isResumePlay true 继续播放
     * false 暂停播放
     */
    private fun changePlay(isResumePlay: Boolean) {
        // Resumes or pauses through the adapter. It also keeps a `MicroVideoPlayFragment`'s pause
        // indicator in step; a `ShortVideoLivingFragment` is left untouched.
        if (isResumePlay) {
            mShortVideoListAdapter?.startVideoView()
            mInfoFragment?.takeIf {it is MicroVideoPlayFragment}?.let {
                (it as MicroVideoPlayFragment).showPauseView(true)
            }
        } else {
            mShortVideoListAdapter?.pauseCurVideoView()
            mInfoFragment?.takeIf {it is MicroVideoPlayFragment}?.let { //微视频
                (it as MicroVideoPlayFragment).showPauseView(false)
            }
        }
    }
    /**
     * Does its work only the first time, when the list has items. Later calls, after more items
     * are appended, leave the existing adapter in place.
     */
    private fun initData() {
        if (null == mShortVideoListAdapter) {
            mShortVideoListAdapter = HomeShortVideoListAdapter(mItemList as ArrayList<VideoInfo>, mVideoView, false, this, shortVideoRoot, from)
            findViewById<RecyclerView>(R.id.video_list_rv)?.adapter = mShortVideoListAdapter
            // Jumps straight to the launch index without animating. `startCurVideoView` can then
            // find that item as the completely visible one.
            if (mCurrentPosition >= 0) {
                linearLayoutManager?.scrollToPosition(mCurrentPosition)
            }
            if (needScroll) {
                findViewById<RecyclerView>(R.id.video_list_rv)?.addOnScrollListener(mOnScrollListener)
            }
            // Posted so that it runs after the RecyclerView has laid out the item views. Before
            // that, `findViewWithTag` in `startCurVideoView` would find nothing.
            if (mShouldPlay) {
                findViewById<RecyclerView>(R.id.video_list_rv)?.post {
                    startCurVideoView()
                    mShouldPlay = false
                }
            }
        }
    }

    private fun initShortVideoData() {
        // Picks the endpoint by source. The home sources page with `pageNum`, the person list
        // pages by `uid`, and every other source except pure mode asks for recommendations with a
        // fixed 0 and never changes `pageNum`.
        if (FROM_HOME_VIDEO_LIST == from || FROM_MAIN_HOME_VIDEO_SMALL_SCREEN == from) {
            VideoApi.getInstance().getHomeVideoList(pageNum, object : ApiCallbacks.MicroVideoRecommendCallback {
                override fun getData(data: MicroVideoRecommendBean?, type: Int) {
                    // The callback's `type` selects the outcome. Types 0 and 3 reset paging to
                    // page 1, type 2 is ignored, and any other type carries data to append.
                    when(type){
                        0 -> {
                            pageNum = 1
                        }
                        2 -> {
                        }
                        3 -> {
                            pageNum = 1
                        }
                        else -> {
                            try {
                                if (data != null && data.data != null && data.data.size > 0) {
                                    val insertStart = mItemList.size
                                    mItemList.addAll(data.data)
                                    // The page advances only when a non-empty page was appended,
                                    // so an empty response asks for the same page next time.
                                    ++pageNum
                                    mShortVideoListAdapter?.notifyItemRangeInserted(insertStart, data.data.size)
                                    initData()
                                }
                            } catch (e: Exception) {
                                LogUtil.log(e.toString())
                            }
                        }
                    }
                }
            })
        } else if (FROM_PERSON_VIDEO_LIST == from) {
            VideoApi.getInstance().getPersonVideoList(uid, pageNum, object : ApiCallbacks.MicroVideoRecommendCallback {
                override fun getData(data: MicroVideoRecommendBean?, type: Int) {
                    // Only `type` 1 is handled here. Unlike the home branch, the page advances
                    // even when the response is empty, and items are not added once the activity
                    // is finishing.
                    if (type == 1) {
                        if (data != null && data.data.size > 0) {
                            if (!this@ShortVideoActivity.isFinishing) {
                                val insertStart = mItemList.size
                                mItemList.addAll(data.data)
                                mShortVideoListAdapter?.notifyItemRangeInserted(insertStart, data.data.size)
                                initData()
                            }
                        }
                        ++pageNum
                    }
                }
            })
        } else if (FROM_PURE_MODE != from) {
            VideoApi.getInstance().getRecommendVideoList(0, object : ApiCallbacks.MicroVideoRecommendCallback {
                override fun getData(data: MicroVideoRecommendBean?, type: Int) {
                    try {
                        if (data != null && data.data != null && data.data.size > 0) {
                            LogUtil.log("      initShortVideoData    add ==================================")
                            val insertStart = mItemList.size
                            mItemList.addAll(data.data)
                            mShortVideoListAdapter?.notifyItemRangeInserted(insertStart, data.data.size)
                            initData()
                        }
                    } catch (e: Exception) {
                        LogUtil.log(e.toString())
                    }
                }
            })
        }
    }

    /**
     * Returns true when the touch is above the top edge of the comment input box. Y coordinates
     * grow downward, so `eventY < top` means the tap landed over the video area rather than on the
     * input.
     */
    private fun isShouldHideInput(event: MotionEvent?): Boolean {

        if (mInfoFragment != null && mInfoFragment is MicroVideoPlayFragment && (mInfoFragment as MicroVideoPlayFragment).et_input != null) {
            val v: View? = (mInfoFragment as MicroVideoPlayFragment).et_input
            //获取输入框当前的location位置
            val leftTop = ViewUtil.getLocation(v)
            // `ViewUtil.getLocation` returns a coordinate pair, and index 1 is taken as the
            // vertical top.
            val top = leftTop[1]
            val eventY = event!!.y
            //点击输入框以外的地方隐藏软键盘
            if (eventY < top) {
                return true
            }
        }
        return false
    }

    /**
     * On a finger-down, hides the soft keyboard when the tap falls outside the comment input, then
     * dispatches normally. Other actions go straight to the window and then to `onTouchEvent`,
     * which is the same path the framework's default dispatch follows.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (mInfoFragment != null && mInfoFragment is MicroVideoPlayFragment) {
                val fragment = mInfoFragment as MicroVideoPlayFragment
                if (isShouldHideInput(ev)) {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    if (imm != null && v != null) {
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        // Other actions skip `super` and therefore skip `onUserInteraction`, which the default
        // dispatch only invokes on a finger-down anyway.
        return window.superDispatchTouchEvent(ev) || onTouchEvent(ev)
    }

    /**
     * Shows or refreshes the info fragment for `mCurrentPosition`. The first call creates and
     * commits a fragment whose type depends on `from`. Later calls reset the existing one, and
     * both paths then feed it the current item. Unknown sources return without showing anything.
     */
    private fun loadFragment() {
        // Guards against the -1 that `startCurVideoView` can store when no item is completely
        // visible, and against an index past the end of the list.
        if (mCurrentPosition == -1 || mCurrentPosition >= mItemList.size) {
            return
        }
        val currentInfo = mItemList[mCurrentPosition]
        if (null == mInfoFragment) {
            // Every source except the home sources gets the `MicroVideoPlayFragment` with a seek
            // bar and comments. The list title and the bottom shadow are hidden for it.
            if (FROM_ATTENTION_VIDEO_LIST == from || FROM_PERSON_VIDEO_LIST == from
                    || FROM_DYNAMIC_VIDEO == from
                    || FROM_DYNAMIC_MESSAGE_VIDEO == from ||
                    FROM_OTHER == from || FROM_PURE_MODE == from) {
                mInfoFragment = MicroVideoPlayFragment()
                findViewById<TextView>(R.id.video_list_title_tv)?.setVisibleOrGoneSafely(false)
                findViewById<View>(R.id.bottomViewShadow)?.setVisibleOrGoneSafely(false)
                val bundle = Bundle()
                bundle.putSerializable(VIDEO_SHOW_DATA,currentInfo)
                bundle.putInt(VIDEO_SHOW_INDEX,mCurrentPosition)
                bundle.putBoolean(IS_OPEN_COMMENT,isOpenComment)
                bundle.putInt(FROM,from)
                (mInfoFragment as? MicroVideoPlayFragment)?.apply {
                    arguments = bundle
                    // A tap on the fragment toggles play and pause against the live player state,
                    // and keeps the pause indicator in step.
                    setOnRootClick {
                        if (mVideoView != null) {
                            if (mVideoView?.isPlaying == true) {
                                mShortVideoListAdapter?.pauseCurVideoView()
                                showPauseView(false)
                            } else {
                                mShortVideoListAdapter?.startVideoView()

                                showPauseView(true)
                            }
                        }
                    }
                    // The fragment's seek bar reports its progress on the 0 to 50000 scale used by
                    // `onSeekChanged`.
                    onSeekChanged { this@ShortVideoActivity.onSeekChanged(it) }
                }
            } else if (FROM_HOME_VIDEO_LIST == from || FROM_MAIN_HOME_VIDEO_SMALL_SCREEN == from) {
                findViewById<TextView>(R.id.video_list_title_tv)?.setVisibleOrGoneSafely(true)
                val bundle = Bundle()
                bundle.putSerializable(VIDEO_SHOW_DATA,currentInfo)
                bundle.putInt(VIDEO_SHOW_INDEX,mCurrentPosition)
                mInfoFragment = ShortVideoLivingFragment()
                mInfoFragment?.arguments =bundle
            } else {
                return
            }
            mInfoFragment?.let {
                val ft = supportFragmentManager.beginTransaction()
                // `commitAllowingStateLoss` lets this run from the posted or scroll-driven path
                // even after the state has been saved, accepting that the transaction may be lost.
                ft.replace(R.id.fl_show_frag, it, "RoomFragment").commitAllowingStateLoss()
            }
        } else {
            // Reuses the fragment on later swipes: the micro-video fragment clears its UI, and the
            // living fragment is told the new index.
            if (FROM_ATTENTION_VIDEO_LIST == from || FROM_PERSON_VIDEO_LIST == from
                    || FROM_DYNAMIC_VIDEO == from
                    || FROM_DYNAMIC_MESSAGE_VIDEO == from ||
                    FROM_OTHER == from || FROM_PURE_MODE == from) {
                (mInfoFragment as? MicroVideoPlayFragment)?.clearUI()
            } else if (FROM_HOME_VIDEO_LIST == from || FROM_MAIN_HOME_VIDEO_SMALL_SCREEN == from) {
                (mInfoFragment as? ShortVideoLivingFragment)?.currentPosition = mCurrentPosition
            } else {
                return
            }
        }

        // Fills the fragment for the current item. Home sources render `currentInfo` directly, the
        // list sources fetch details by `videoid`, and pure mode renders the item it was given.
        mInfoFragment?.let { mInfoFragment ->
            if (FROM_HOME_VIDEO_LIST == from || FROM_MAIN_HOME_VIDEO_SMALL_SCREEN == from) {
                (mInfoFragment as? ShortVideoLivingFragment)?.setUi(currentInfo,true)
            } else if (FROM_ATTENTION_VIDEO_LIST == from || FROM_PERSON_VIDEO_LIST == from
                    || FROM_DYNAMIC_VIDEO == from
                    || FROM_DYNAMIC_MESSAGE_VIDEO == from || FROM_OTHER == from) {
                (mInfoFragment as? MicroVideoPlayFragment)?.getVideoDetail(currentInfo.videoid)
            }else if(  FROM_PURE_MODE == from){ //单视频播放
                (mInfoFragment as? MicroVideoPlayFragment)?.setUI(currentInfo)
            }
        }

    }

    /**
     * Maps seek-bar progress to a player position and seeks accurately. It returns 1 when the seek
     * was issued, and 0 when there is no player or the seek threw.
     */
    internal fun onSeekChanged(progress: Int):Int {
        if(mVideoView == null){
            return 0
        }
        mVideoView?.run {
            // Progress runs from 0 to 50000. For example, 25000 gives 0.5, and with a duration of
            // 60000 that is a seek to 30000.
            val value = progress * 1f / 50000
            try {
                seekTo((value * duration).toLong())
            } catch (ignored: Exception) {
                return 0
            }
            return 1
        }
        return 0
    }

    /**
     * Switches playback to the completely visible item when it differs from the current one, or
     * unconditionally on the first forced play. It stops the old item, binds the new view holder,
     * starts it and then refreshes the fragment.
     */
    private fun startCurVideoView() {
        val lastVisiblePosition = linearLayoutManager?.findLastCompletelyVisibleItemPosition() ?: -1
        // Kotlin binds `&&` tighter than `||`, so `mShouldPlay` alone is enough to enter this
        // block, even when the visible position is -1.
        if (lastVisiblePosition >= 0 && mCurrentPosition != lastVisiblePosition || mShouldPlay) {
            mShortVideoListAdapter?.stopCurVideoView()
            mCurrentPosition = lastVisiblePosition
            // Finds the item view by a tag equal to its adapter position. If the view is not
            // attached yet, nothing starts and `mCurrentPosition` keeps the new value.
            val itemView = findViewById<RecyclerView>(R.id.video_list_rv)?.findViewWithTag<View>(mCurrentPosition)
            if (itemView != null) {
                val holder = findViewById<RecyclerView>(R.id.video_list_rv)?.getChildViewHolder(itemView)
                if (holder is HomeShortVideoListAdapter.ViewHolder) {
                    mShortVideoListAdapter?.setCurViewHolder(holder)
                    mShortVideoListAdapter?.startCurVideoView()
                    // Resets the tracked playback position so that `currentProgress` does not
                    // carry over the previous video's position.
                    currentPosition = 0
                    loadFragment()
                }
            }
        }
    }

    /**
     * For `FROM_DYNAMIC_VIDEO`, with loaded detail and `loadingSuccess`, returns the like count,
     * praise state and comment count for `initPosition` as result 20 and stops there. For the home
     * sources it broadcasts the list and index so the caller can sync its position.
     */
    override fun finish() {
        mInfoFragment?.takeIf {
            from == FROM_DYNAMIC_VIDEO && it is MicroVideoPlayFragment
        }?.run {
            if((mInfoFragment as MicroVideoPlayFragment).currentInfo != null && loadingSuccess){
                val dataIntent = Intent()
                dataIntent.putExtra("position",initPosition)
                dataIntent.putExtra("like_num",(mInfoFragment as MicroVideoPlayFragment).likeNum())
                dataIntent.putExtra("is_praise",(mInfoFragment as MicroVideoPlayFragment).like)
                dataIntent.putExtra("comment_count",(mInfoFragment as MicroVideoPlayFragment).commentCount())
                // This result answers the request code 19 that `start` uses for this same source.
                setResult(20,dataIntent)
                super.finish()
                return
            }
        }

        if (mInfoFragment != null) {
            when(from){
                FROM_HOME_VIDEO_LIST,FROM_MAIN_HOME_VIDEO_SMALL_SCREEN ->{
                    val bundle = Bundle()
                    // A fresh `ArrayList` copy is posted, so the receiver gets its own list rather
                    // than this activity's `mItemList`.
                    bundle.putSerializable(SHORT_VIDEO_LIST, ArrayList(mItemList))
                    bundle.putInt(CURRENT_POSITION, mCurrentPosition)
                    EventBus.getInstance().post("action_refresh_home_short_video_position", bundle)
                }
            }
        }
        super.finish()
    }

    /**
     * Playback position on the seek bar's 0 to 50000 scale. For example, a position of 15000 with
     * a duration of 60000 gives 15000 × 50000 / 60000 = 12500. It returns 0 when there is no
     * player or the duration is not positive.
     */
    val currentProgress: Int
        get() {
            var progress = 0
            mVideoView?.let {
                if (it.duration.toInt() > 0) {
                    // Multiplies in `Long` before dividing, so the product does not overflow `Int`
                    // and precision is not lost to an early integer division.
                    progress = (currentPosition * 50000L / it.duration).toInt()
                }
                LogUtil.log("getCurrentProgress ========================================== " + progress + "    duration " + it.duration)
            }
            return progress
        }

    fun setLoadingSuccess(isSuccessStae: Boolean) {
        loadingSuccess = isSuccessStae
    }

    /**
     * Wires the player callbacks to this activity. It relies on `mVideoView` already existing,
     * which assumes `initViews` has run first.
     */
    override fun initEvents() {
        super.initEvents()
        mVideoView?.setOnPreparedListener(this)
        mVideoView?.setOnRenderingStartListener(this)
        mVideoView?.setOnErrorListener(this)
        mVideoView?.setOnSeekCompleteListener(this)
        mVideoView?.setOnInfoListener(this)

        findViewById<ImageView>(R.id.video_list_back_iv)?.setOnClickListener { finish() }
    }

    /**
     * Reads the launch extras, sets up the snapping vertical list, builds the shared player inside
     * the inflated info layout, and then either uses the passed list or fetches the first page.
     */
    override fun initViews() {
        super.initViews()
        val intent = this.intent
        val extras = intent?.extras
        // The fallback applies only when there are no extras at all. `Bundle.getInt` returns 0 for
        // a missing key.
        from = extras?.getInt(FROM)?:FROM_ATTENTION_VIDEO_LIST
        // With extras present but no position key, `getInt` returns 0, so the list starts at the
        // first item.
        initPosition = extras?.getInt(CURRENT_POSITION)?:-1
        if (initPosition >= 0) {
            mCurrentPosition = initPosition
        }
        isOpenComment = extras?.getBoolean(IS_OPEN_COMMENT)?:false
        needScroll = extras?.getBoolean(NEED_SCROLL)?:false
        uid = extras?.getLong(UID)?:0
        if (FROM_PERSON_VIDEO_LIST == from || FROM_HOME_VIDEO_LIST == from || FROM_MAIN_HOME_VIDEO_SMALL_SCREEN == from) {
            // Only the paging sources take `PAGE_NUM` from the intent. The others keep the default
            // of 1.
            pageNum = extras?.getInt(PAGE_NUM)?:0
        }
        val list = extras?.getSerializable(SHORT_VIDEO_LIST)
        if (list != null) {
            try {
                if (list is ArrayList<*>) {
                    // The element type is not checked at runtime. A list holding other types is
                    // added anyway and would only fail later, on item access.
                    mItemList.addAll(list as MutableList<VideoInfo>)
                }
            } catch (e: Exception) {

            }

        }

        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.video_list_rv)?.layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.video_list_rv)?.setHasFixedSize(true)
        // Snaps each fling to exactly one page, so a single item fills the screen when the scroll
        // goes idle.
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(findViewById<RecyclerView>(R.id.video_list_rv))
        mVideoView = ZalvoTiaVideoView(this)
        // Loops the clip, so it replays in place until the user swipes to another item.
        mVideoView?.setScaleMode(1, true)
        mVideoView?.setLoop(true)
        // The player sits inside this detached layout's texture frame. The root and the player are
        // passed to the adapter together in `initData`.
        shortVideoRoot = LayoutInflater.from(this).inflate(R.layout.layout_short_video_info, null)
        val texture = shortVideoRoot?.findViewById<FrameLayout>(R.id.video_texture_view)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER
        texture?.addView(mVideoView, layoutParams)
        // A list passed in is shown at once. Otherwise the first page is fetched, and `initData`
        // runs from the callback.
        if (mItemList.size > 0) {
            initData()
        } else {
            initShortVideoData()
        }
    }

    /**
     * Forwards configuration changes to the adapter only for the small-screen home source and only
     * on API 23 or later.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (FROM_MAIN_HOME_VIDEO_SMALL_SCREEN == from && Build.VERSION.SDK_INT >= 23) {
            mShortVideoListAdapter?.onConfigurationChanged()
        }
    }

    /**
     * Removes the scroll listener, detaches the player callbacks, mutes the player and releases
     * it. Clearing the references afterwards keeps later callbacks from reaching a released
     * player.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<RecyclerView>(R.id.video_list_rv)?.removeOnScrollListener(mOnScrollListener)
        mVideoView?.apply {
            setOnRenderingStartListener(null)
            setOnPreparedListener(null)
            setOnCompletionListener(null)
            setOnErrorListener(null)
            setOnSeekCompleteListener(null)
            setMute(true)
            release()
        }

        mVideoView = null
        mShortVideoListAdapter = null
    }

    override fun onError(errorInfo: ErrorInfo?) {
        LogUtil.log("ZalvoTiaVideoView onError code " + errorInfo?.code + "  message " + errorInfo?.msg)
    }

    override fun onInfo(infoBean: InfoBean?) {
        LogUtil.log(("ZalvoTiaVideoView  onInfo " + infoBean?.code) + ' ')
        // Only position events are kept. The value feeds `currentProgress` for the seek bar.
        if (infoBean?.code == InfoCode.CurrentPosition) {
            currentPosition = infoBean.extraValue
        }
    }

    /**
     * With no fragment, any key finishes the activity. Back on a micro-video fragment closes the
     * open comment panel first, otherwise it finishes. Other fragments and other keys fall through
     * to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (mInfoFragment == null) {
            finish()
            super.onKeyDown(keyCode, event)
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mInfoFragment is MicroVideoPlayFragment) {
                if ((mInfoFragment as MicroVideoPlayFragment).isShowCommentFragment) {
                    (mInfoFragment as MicroVideoPlayFragment).commentFragmentClose()
                } else {
                    finish()
                }
                // Returns false after handling back here, so the default back handling is not run.
                return false
            }
            super.onKeyDown(keyCode, event)
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Marks the stopped state only for the home sources, then pauses. Other sources still rely on
     * `onStop` to block auto-start in `onPrepared`.
     */
    override fun onPause() {
        super.onPause()
        if (from == FROM_HOME_VIDEO_LIST || from == FROM_MAIN_HOME_VIDEO_SMALL_SCREEN) {
            activityStateIsStop = true
        }
        changePlay(false)
    }

    /**
     * Starts playback unless the activity is stopped. For the micro-video fragment it sets the
     * seek bar maximum to the duration and starts progress updates.
     */
    override fun onPrepared() {
        currentPosition = 0
        if (!activityStateIsStop) {
            mVideoView?.start()
        }

        mInfoFragment?.takeIf {it is MicroVideoPlayFragment}?.takeIf {mVideoView != null}?.let {fragment ->
            LogUtil.log("video.getDuration ====================== " + mVideoView!!.duration)
            // A negative duration triggers a second `start` call, in addition to the one made
            // above.
            if (mVideoView!!.duration < 0 && !activityStateIsStop) {
                mVideoView?.start()
            }
            try {
                mInfoFragment?.run {
                    if (this is MicroVideoPlayFragment) {
                        showPauseView(true)
                        setMaxProgress(mVideoView!!.duration.toInt())
                        startCurrentProgress()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The first frame has rendered, so the adapter hides the cover image and the player view is
     * made fully opaque.
     */
    override fun onRenderingStart() {
        mShortVideoListAdapter?.goneCoverView()
        mVideoView?.alpha = 1f
        mShortVideoListAdapter?.changeCache()
    }

    /**
     * Clears the stopped flag before resuming, so the next `onPrepared` is allowed to start
     * playback.
     */
    override fun onResume() {
        super.onResume()
        activityStateIsStop = false
        changePlay(true)
    }

    /**
     * Resumes playback after a seek and clears `seekBarIsTouch`, releasing the seek bar to follow
     * progress updates again.
     */
    override fun onSeekComplete() {
        mVideoView?.start()
        seekBarIsTouch = false
    }

    /**
     * Always sets the stopped flag, pauses, and halts the micro-video fragment's progress updates.
     */
    override fun onStop() {
        super.onStop()
        activityStateIsStop = true
        changePlay(false)
        mInfoFragment?.takeIf { it is MicroVideoPlayFragment }?.run {
            (mInfoFragment as? MicroVideoPlayFragment)?.stopProgress()
        }
    }

    override fun setContentView() {
        setContentView(R.layout.activity_short_video)
    }

    /**
     * Offsets the back button below the status bar, then makes the status bar translucent so the
     * video draws behind it.
     */
    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.setStatusBarOffset(this, findViewById<ImageView>(R.id.video_list_back_iv))
        StatusBarUtil.setTranslucentStatusBar(this)
    }

    /**
     * Intent extra keys and `from` source modes. Both `start` and `initViews` use the same keys,
     * so they must stay in step.
     */
    companion object {



        const val CURRENT_POSITION = "current_position"
        const val SHORT_VIDEO_LIST = "short_video_list"
        const val FROM = "from"
        const val UID = "uid"
        const val PAGE_NUM = "page_num"
        const val IS_OPEN_COMMENT = "is_open_comment"
        const val VIDEO_SHOW_DATA = "live_show_data"
        const val VIDEO_SHOW_INDEX = "live_show_index"
        const val NEED_SCROLL = "need_scroll"
        const val FROM_ATTENTION_VIDEO_LIST = 1
        const val FROM_HOME_VIDEO_LIST = 2       //首页需要下拉滚动加载更多
        const val FROM_PERSON_VIDEO_LIST = 3     //个人的微视频
        const val FROM_DYNAMIC_VIDEO = 4         //动态中的微视频
        const val FROM_DYNAMIC_MESSAGE_VIDEO = 5 //动态消息中的微视频通知
        const val FROM_OTHER = 6                 //直接播放微视频
        const val FROM_MAIN_HOME_VIDEO_SMALL_SCREEN = 7 //首页 直播 小屏
        const val FROM_PURE_MODE = 8 //单视频播放

        /**
         * Packs every launch argument into one bundle. For an `Activity` launcher with
         * `FROM_DYNAMIC_VIDEO`, it starts for result with request code 19, which lets `finish`
         * send back the like and comment data.
         */
        fun start(context: Context?, from: Int = FROM_ATTENTION_VIDEO_LIST, currentPosition: Int = 0,uid: Long = 0L, pageNum: Int = 1, isOpenComment: Boolean = false,
            videoList: ArrayList<VideoInfo>? = null, needScroll: Boolean = false) {
            LogUtil.log("onActivityResult test ======================= currentPosition $currentPosition")
            context?.run {
                val intent = Intent(this, ShortVideoActivity::class.java)
                val bundle = Bundle()
                bundle.putInt(FROM, from)
                bundle.putInt(PAGE_NUM, pageNum)
               bundle.putInt(CURRENT_POSITION, currentPosition)
                bundle.putLong(UID, uid)
                bundle.putBoolean(IS_OPEN_COMMENT,isOpenComment)
                bundle.putBoolean(NEED_SCROLL, needScroll)
                bundle.putSerializable(SHORT_VIDEO_LIST, videoList)
                intent.putExtras(bundle)
                // Other sources, and any non-`Activity` context, use a plain `startActivity`, so
                // no result is delivered.
                if(this is Activity && from == FROM_DYNAMIC_VIDEO){
                    startActivityForResult(intent,19)
                }else{
                    startActivity(intent)
                }

            }
        }
    }
}
