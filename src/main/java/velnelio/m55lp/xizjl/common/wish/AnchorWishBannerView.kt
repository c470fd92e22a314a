/*
 * Shows a ViewPager2 banner whose pages are an anchor-wish fragment and a gift-exhibition
 * fragment, each created when its request returns data. The pages live in fragmentList, which the
 * single BannerFragmentAdapter reads directly, so every insert or removal is followed by a
 * positional notify. Auto-rotation is one self-reposting Runnable, started by startTurning and
 * cancelled by stopTurning. Page selection, attach and touch release restart it, while touch down
 * and detach pause it. release() undoes the registrations made in init and when the gift page is
 * added.
 */
package velnelio.m55lp.xizjl.common.wish

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.GiftExhibitionBean
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import kotlinx.android.synthetic.main.anchor_wish_banner_view.view.*
import app.ui.promo.AnchorWishRequest
import app.util.LiveRoomStore
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

class AnchorWishBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Set when the matching page is added and cleared by removeFragmentAndRefresh, so each page
     * type is created once while it is present.
     */
    private var isAnchorWishFragmentAdded = false
    private var isGiftExhibitionFragmentAdded = false
    /**
     * Lateinit fields assigned only when their page is first created; later code touches them only
     * after the matching flag is set or the observer is registered.
     */
    private lateinit var anchorWishFragment: AnchorWishFragment
    private lateinit var giftExhibitionPavilionFragment: GiftExhibitionPavilionFragment
    private var bannerAdapter: BannerFragmentAdapter? = null
    /**
     * Records whether bannerRunnable is queued, so stopTurning only removes callbacks that were
     * actually posted.
     */
    private var isTaskPostDelayed = false
    /**
     * Delay between automatic page changes in seconds; it starts at 3 and becomes 10 after the
     * first full cycle.
     */
    var switchTime: Long = 3
    var switchCount: Int = 0
    var rid: Int? = 0
    var anchorUid: Int? = 0
    private val fragmentList: ArrayList<Fragment> by lazy { arrayListOf() }
    /**
     * Observer registered only after giftExhibitionPavilionFragment is assigned: it jumps to that
     * page's index, then passes non-null data to it.
     */
    private val giftExhibitionObserver: Observer<GiftExhibitionBean?> by lazy {
        Observer<GiftExhibitionBean?> {
            for ((index, fragment) in fragmentList.withIndex()) {
                if (fragment is GiftExhibitionPavilionFragment) {
                    bannerViewPager.currentItem = index
                }
            }

            it?.let { data -> giftExhibitionPavilionFragment.refreshData(data) }
        }
    }
    private val bannerRunnable: Runnable by lazy {
        Runnable {
            // Wraps to the first page after the last; with 2 pages, currentItem 1 gives 1 + 1 >=
            // 2, so it goes to 0.
            bannerViewPager.currentItem = if (bannerViewPager.currentItem + 1 >= fragmentList.size) {
                0
            } else {
                bannerViewPager.currentItem + 1
            }

            // With 2 pages the count reaches 2 on the second switch, so the delay rises to 10 s;
            // testing switchTime == 3 makes this happen once.
            switchCount++
            if (switchTime == 3L && switchCount >= fragmentList.size) {
                switchTime = 10
            }

            // Reposts itself; startTurning cancels any pending post first, so only one run is
            // queued at a time.
            startTurning()
        }
    }
    /**
     * Changing currentItem here or by swiping lands in onPageSelected, which restarts the full
     * delay; the runnable's own startTurning then replaces that post rather than adding a second
     * one.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            startTurning()
        }
    }

    init {
        // Inflating with attachToRoot true must come first, because bannerViewPager is resolved
        // from this view's children.
        LayoutInflater.from(context).inflate(R.layout.anchor_wish_banner_view, this, true)

        bannerViewPager.registerOnPageChangeCallback(onPageChangeCallback)

        initViewPagerScrollProxy()
    }

    /**
     * Fixed movement threshold in pixels, compared against raw screen coordinates in
     * onInterceptTouchEvent.
     */
    val scaledTouchSlop = 5
    /**
     * Start point of the current gesture, taken at ACTION_DOWN.
     */
    private var startX = 0f
    private var startY = 0f

    /**
     * Latest pointer position, updated on every ACTION_MOVE.
     */
    private var lastX = 0f
    private var lastY = 0f

    /**
     * Only runs when the response has a wishList. A second call updates the existing fragment
     * instead of adding a page. The first call inserts the page at index 0 so the wish page comes
     * first, and runCatching swallows any exception from this block.
     */
    private fun addAndShowAnchorWishView(context: FragmentActivity, constraintLayout: View?) {
        AnchorWishRequest.fetchWishIconInfo(rid, anchorUid) { bean ->
            bean?.wishList?.let {
                runCatching {
                    if (isAnchorWishFragmentAdded) {
                        anchorWishFragment.setWishBannerData(bean)
                    } else {
                        constraintLayout.setVisibleOrGone(true)
                        anchorWishFragment = AnchorWishFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("data", bean)
                            }
                        }

                        fragmentList.add(0, anchorWishFragment)
                        refreshAdapter(context, 0)

                        isAnchorWishFragmentAdded = true
                    }
                }
            }
        }
    }

    /**
     * The flag is checked before the request, and the page is appended last. After it is added,
     * rotation starts and the activity-scoped LiveData observer is attached.
     */
    private fun addAndShowGiftExhibitionView(context: FragmentActivity, constraintLayout: View?) {
        if (!isGiftExhibitionFragmentAdded) {
            AnchorWishRequest.fetchLightInfo(LiveRoomStore.bannerTitle) {
                constraintLayout.setVisibleOrGone(true)

                giftExhibitionPavilionFragment = GiftExhibitionPavilionFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("data", it)
                    }
                }

                fragmentList.add(giftExhibitionPavilionFragment)
                refreshAdapter(context, fragmentList.size - 1)

                isGiftExhibitionFragmentAdded = true

                startTurning()
                LiveRoomStore.giftExhibitionLiveData.observe(context, giftExhibitionObserver)
            }
        }
    }

    /**
     * Swaps the internal RecyclerView's layout manager for a ProxyLayoutManger that wraps the
     * original. setLayoutManager detaches the old manager, so its mRecyclerView is set back.
     * Reflection then points ViewPager2's mLayoutManager, and those of its page-transformer and
     * scroll-event adapters, at the proxy. A missing field prints the stack trace and leaves the
     * remaining steps undone.
     */
    private fun initViewPagerScrollProxy() {
        try {
            // Relies on the RecyclerView being ViewPager2's first child.
            val recyclerView = bannerViewPager.getChildAt(0) as RecyclerView
            recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            val scrollProxy: ProxyLayoutManger = ProxyLayoutManger(context, layoutManager)
            recyclerView.layoutManager = scrollProxy
            val layoutManagerField =
                RecyclerView.LayoutManager::class.java.getDeclaredField("mRecyclerView")
            layoutManagerField.isAccessible = true
            layoutManagerField[layoutManager] = recyclerView
            val layoutManagerField2 = ViewPager2::class.java.getDeclaredField("mLayoutManager")
            layoutManagerField2.isAccessible = true
            layoutManagerField2[bannerViewPager] = scrollProxy
            val mPageTransformerAdapterField =
                ViewPager2::class.java.getDeclaredField("mPageTransformerAdapter")
            mPageTransformerAdapterField.isAccessible = true
            val mPageTransformerAdapter: Any =
                mPageTransformerAdapterField.get(bannerViewPager)
            if (mPageTransformerAdapter != null) {
                val mLayoutManager =
                    mPageTransformerAdapter.javaClass.getDeclaredField("mLayoutManager")
                mLayoutManager.isAccessible = true
                mLayoutManager[mPageTransformerAdapter] = scrollProxy
            }
            val mScrollEventAdapterField =
                ViewPager2::class.java.getDeclaredField("mScrollEventAdapter")
            mScrollEventAdapterField.isAccessible = true
            val mScrollEventAdapter: Any = mScrollEventAdapterField.get(bannerViewPager)
            if (mScrollEventAdapter != null) {
                val mLayoutManager =
                    mScrollEventAdapter.javaClass.getDeclaredField("mLayoutManager")
                mLayoutManager.isAccessible = true
                mLayoutManager[mScrollEventAdapter] = scrollProxy
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * The adapter is built over fragmentList itself, so later calls only need a notify; for
     * example, appending the gift page to a one-page list notifies position 1.
     */
    private fun refreshAdapter(context: FragmentActivity, positionStart: Int) {
        if (bannerAdapter == null) {
            bannerAdapter = BannerFragmentAdapter(context, fragmentList)
            bannerViewPager.adapter = bannerAdapter
        } else {
            bannerAdapter?.notifyItemInserted(positionStart)
        }
    }

    /**
     * The removal and the notify use the same index, keeping adapter and list in step; the pager
     * then returns to the first page.
     */
    private fun removeAndRefresh(removePosition: Int) {
        fragmentList.removeAt(removePosition)
        bannerAdapter?.notifyItemRemoved(removePosition)
        bannerViewPager.currentItem = 0
    }

    /**
     * Posts only when there are at least 2 pages, so a single page never auto-rotates; the delay
     * is switchTime * 1000 ms.
     */
    private fun startTurning() {
        stopTurning()
        if (fragmentList.size > 1) {
            postDelayed(bannerRunnable, switchTime * 1000)
            isTaskPostDelayed = true
        }
    }


    private fun stopTurning() {
        if (isTaskPostDelayed) {
            removeCallbacks(bannerRunnable)
            isTaskPostDelayed = false
        }
    }

    /**
     * Type codes accepted by addView and removeFragmentAndRefresh; any other value is ignored by
     * both.
     */
    companion object {
        const val TYPE_ANCHOR_WISH = 1
        const val TYPE_GIFT_EXHIBITION = 2
        const val TAG = "AnchorWishBannerView"
    }

    /**
     * Overloads ViewGroup.addView with a different signature; it dispatches on type only.
     */
    fun addView(context: FragmentActivity, type: Int, parentView: View?) {
        when (type) {
            TYPE_ANCHOR_WISH -> addAndShowAnchorWishView(context, parentView)
            TYPE_GIFT_EXHIBITION -> addAndShowGiftExhibitionView(context, parentView)
        }
    }

    /**
     * Pauses rotation while a finger is down and resumes it on release, but only while user input
     * is enabled; the event is always passed on unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (bannerViewPager.isUserInputEnabled) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    stopTurning()
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_UP -> {
                    startTurning()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        startTurning()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stopTurning()
    }

    /**
     * Tracks the gesture in raw coordinates and decides whether the parent may take it over.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.rawX
                lastY = ev.rawY

                startX = ev.rawX
                startY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                lastX = ev.rawX
                lastY = ev.rawY

                if (bannerViewPager.isUserInputEnabled) {
                    val distanceX = abs(lastX - startX)
                    val distanceY = abs(lastY - startY)

                    // 是否正在拖拽
                    val isDrag: Boolean
                    val scrollToRight: Boolean
                    val scrollToLeft: Boolean
                    if (bannerViewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                        scrollToRight = lastX - startX < 0
                        scrollToLeft = lastX - startX > 0
                        // 左右拖动
                        isDrag = if (distanceX > scaledTouchSlop && distanceX > distanceY) {
                            if (scrollToLeft || scrollToRight) { // 左右拖动了
                                true
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else {
                        // 上下拖动
                        isDrag = if (distanceY > scaledTouchSlop && distanceY > distanceX) {
                            true
                        } else {
                            false
                        }
                    }
                    // 拖拽时禁止父容器拦截事件
                    parent.requestDisallowInterceptTouchEvent(isDrag)
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Intercepting the release when the pointer moved beyond the slop on either axis
                // sends the child ACTION_CANCEL, so a swipe does not register as a click; a 3 px
                // wobble returns false and the tap goes through.
                return (abs(lastX - startX) > scaledTouchSlop || abs(lastY - startY) > scaledTouchSlop)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Tears down in order: pager views, page callback, adapter and list, LiveData observer, then
     * any queued rotation.
     */
    fun release() {
        bannerViewPager?.removeAllViews()
        bannerViewPager?.unregisterOnPageChangeCallback(onPageChangeCallback)

        bannerViewPager?.adapter = null
        fragmentList.clear()
        bannerAdapter = null

        LiveRoomStore.giftExhibitionLiveData.removeObserver(giftExhibitionObserver)

        removeCallbacks(bannerRunnable)
    }

    /**
     * Scans every page and keeps the last index matching the type, clearing that type's flag; -1
     * means no match and nothing is removed.
     */
    fun removeFragmentAndRefresh(type: Int) {
        var removePosition = -1
        fragmentList.forEachIndexed { index, fragment ->
            when {
                type == TYPE_ANCHOR_WISH && fragment is AnchorWishFragment -> {
                    isAnchorWishFragmentAdded = false
                    removePosition = index
                }
                type == TYPE_GIFT_EXHIBITION && fragment is GiftExhibitionPavilionFragment -> {
                    isGiftExhibitionFragmentAdded = false
                    removePosition = index
                }
            }
        }

        if (removePosition != -1) {
            removeAndRefresh(removePosition)
        }
    }
}
