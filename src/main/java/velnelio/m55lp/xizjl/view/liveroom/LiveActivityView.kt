/*
 * A draggable container that shows an activity web page in a BannerWebView, sized from
 * LiveActivityLocationData. initActivityData sizes and adds the web view and loads its URL.
 * setLayoutSize then switches it between removed, shown and hidden sizes, driven by JSON messages
 * whose view_id matches this view's tag. During a touch gesture the parent is blocked from
 * intercepting and an EventBus bundle turns pager scrolling off; up or cancel turns it back on.
 * Moves past the touch slop are intercepted and drag the view inside its parent.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.LiveActivityLocationData
import velnelio.m55lp.xizjl.bean.RoomInfo
import app.extension.checkUrlHijacked
import velnelio.m55lp.xizjl.view.dpToPx
import app.event.EventBus
import org.json.JSONObject
import kotlin.math.abs

class LiveActivityView @JvmOverloads constructor(
    context: Context, val roomInfo: RoomInfo?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    companion object {
        private val TAG = LiveActivityView::class.java.simpleName
        fun getTag2() = TAG
        @JvmField
        var LOCATION_VIDEO_BOTTOM = 0 //视频下
        @JvmField
        var LOCATION_IN_VIDEO = 1  //视频里
        @JvmField
        var LOCATION_CENTER = 2   // 视频外
        @JvmField
        var LOCATION_SCREEN = 3   // 屏幕
    }

    /**
     * Set only when the incoming data has a proportion; the show and hide size switches read it
     * and do nothing while it is null.
     */
    var liveActivitySizeData: LiveActivityLocationData? = null
    private var bannerWebView: BannerWebView? = null
    var onRemoveLisntener: (() -> Unit)? = null //去掉监听

    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * Raw screen coordinates of the last handled event; each drag step moves the view by the
     * distance from these, then stores the new position.
     */
    private var mLastRawX = 0f
    private var mLastRawY = 0f
    private var minTouchSlop = 0
    /**
     * Starts at 1, so a first message with type 1 counts as no change and is ignored.
     */
    private var showType: Int = 1   //0 移出 1 显示  2 隐藏
    private var mRootTopY = 0

    // 屏幕宽高
    private var mRootMeasuredWidth = 0
    private var mRootMeasuredHeight = 0
    private var mHasMeasuredParent = false

    init {
        LayoutInflater.from(context).inflate(getResourceLayout(), this)
        bannerWebView = BannerWebView(context, roomInfo)

        val viewConfiguration = ViewConfiguration.get(context)
        minTouchSlop = viewConfiguration.scaledTouchSlop
        // When the web view reports it is gone, this view detaches itself after notifying the
        // listener, but the web view is not destroyed on this path.
        bannerWebView?.goneViewListener = {
            if (parent != null) {
                onRemoveLisntener?.invoke()
                (parent as ViewGroup).removeView(this)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    private fun disableParentScroll() {
        val parent = parent
        (parent as? ViewGroup)?.requestDisallowInterceptTouchEvent(true)
        sendScrollEnableBroadcast(false)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    private fun enableParentScroll() {
        val parent = parent
        (parent as? ViewGroup)?.requestDisallowInterceptTouchEvent(false)
        sendScrollEnableBroadcast(true)
    }

    private fun sendScrollEnableBroadcast(enable: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("scrollEnabled", enable)
        // Listeners read the "scrollEnabled" boolean from the bundle to turn pager scrolling on or
        // off.
        EventBus.getInstance().post("action_live_room_viewpage_scroll_enabled", bundle)
    }


    fun initActivityData(liveActivitySizeData: LiveActivityLocationData) {
        // Cleared first so data without a proportion leaves the show and hide switches inert.
        this.liveActivitySizeData = null
        val proportion = liveActivitySizeData.proportion
        if (proportion != null) {
            this.liveActivitySizeData = liveActivitySizeData
            // 删除所有子布局
            removeAllViews()

            // 高度自适应
            val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            lp.width = context.dpToPx(proportion.width)
            // A height of zero or less keeps WRAP_CONTENT so the page decides its own height.
            if (proportion.height > 0) {
                lp.height = context.dpToPx(proportion.height)
            }
            bannerWebView?.settings?.textZoom = 100
            bannerWebView?.layoutParams = lp
            bannerWebView?.let { addView(it) }

            // The URL is loaded only when checkUrlHijacked returns false for it.
            if (!checkUrlHijacked(liveActivitySizeData.urlLink, false)) {
                bannerWebView?.loadUrl(liveActivitySizeData.urlLink)
            }

        }
    }

    fun setLayoutSize(json: String?) {
        if (json != null && !TextUtils.isEmpty(json)) {
            // {type: 1, view_id:活动1}
            val jsonObject = JSONObject(json)
            // Missing fields default to -1 and "", which fail the check below. Example:
            // {"type":2,"view_id":"a"} on a view tagged "a" with showType 1 sets showType to 2 and
            // shrinks to the hide size; a repeat of type 2 does nothing.
            val type = jsonObject.optInt("type", -1)
            val key = jsonObject.optString("view_id", "")
            if (type >= 0 && !TextUtils.isEmpty(key)) {
                val tag2 = tag
                if (tag2 == key && showType != type) {
                    showType = type
                    when (type) {
                        0 -> removeViewType() //0 移出 1 显示  2 隐藏
                        1 -> showVisibilityType()
                        2 -> showHideType()
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun removeViewType() {
        if (parent != null) {
            if (parent is ViewGroup) {
                onRemoveLisntener?.invoke()
                (parent as ViewGroup).removeView(this)
                // Destroying after detaching nulls bannerWebView, so later refresh, show and hide
                // calls return early.
                destroyWebView()
            }
        }
    }

    private fun showHideType() {
        val lp = bannerWebView?.layoutParams ?: return
        val proportion = liveActivitySizeData?.proportion ?: return
        // The hide size is applied without the positive check that the show path uses for height.
        lp.width = context.dpToPx(proportion.hide_width)
        lp.height = context.dpToPx(proportion.hide_height)
        bannerWebView?.layoutParams = lp
    }

    private fun showVisibilityType() {
        val lp = bannerWebView?.layoutParams ?: return
        val proportion = liveActivitySizeData?.proportion ?: return
        lp.width = context.dpToPx(proportion.width)
        lp.height = if (proportion.height > 0) context.dpToPx(proportion.height) else ViewGroup.LayoutParams.WRAP_CONTENT
        bannerWebView?.layoutParams = lp
    }

    /**
     * Safe to call more than once because every use of bannerWebView is null-checked.
     */
    fun destroyWebView() {
        bannerWebView?.destroyWebView()
        //删除所有子布局
        removeAllViews()
        bannerWebView = null
    }

    fun refreshWebView(url: String?) {
        if (url != null && !checkUrlHijacked(url, false)) {
            bannerWebView?.loadUrl(url)
        }
    }

    private fun getResourceLayout(): Int {
        return R.layout.view_live_activity
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // The down event is not intercepted, so the web view still receives taps; the parent
            // is blocked from this point on.
            MotionEvent.ACTION_DOWN -> {
                mLastRawX = event.rawX
                mLastRawY = event.rawY
                mDownX = x
                mDownY = y
                disableParentScroll()
            }
            MotionEvent.ACTION_MOVE -> {
                // mLastRawX is not updated while intercepting, so the distance is measured from
                // the down point. Example: with a slop of 8 px, a 10 px move returns true and
                // later events go to onTouchEvent.
                val dx = abs(event.rawX - mLastRawX)
                val dy = abs(event.rawY - mLastRawY)
                // 超过滑动阈值时拦截，交给自身拖动
                return dx > minTouchSlop || dy > minTouchSlop
            }
            MotionEvent.ACTION_CANCEL -> {
                enableParentScroll()
            }
            MotionEvent.ACTION_UP -> {
                enableParentScroll()
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // On the first intercepted move, the last position is still the down point, so the
                // view jumps by the whole distance that crossed the slop.
                val dx = event.rawX - mLastRawX // 移动x距离
                val dy = event.rawY - mLastRawY // 移动y距离

                var newX = x + dx
                var newY = y + dy

                // Keeps the view fully inside the parent. Example: in a parent 1080 px wide, a
                // view 300 px wide gets an x between 0 and 780.
                newX = newX.coerceIn(0f, ((parent as ViewGroup).width - this.width).toFloat())
                newY = newY.coerceIn(0f, ((parent as ViewGroup).height - this.height).toFloat())


                x = newX
                y = newY

                // 获取xy
                mLastRawX = event.rawX
                mLastRawY = event.rawY

            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                enableParentScroll()
            }
        }
        // Consuming every event keeps the move stream coming here, so the drag continues until the
        // finger lifts.
        return true
    }
}
