/*
 * Shows a party progress panel that the user can drag inside its parent and switch between a wide
 * centered form and a small form pinned to the parent's end. Touches go to the child buttons until
 * the finger moves past the touch slop. After that, onInterceptTouchEvent claims the gesture and
 * onTouchEvent moves the view, clamped to the parent size measured at the first touch-down.
 * setData fills the title and score text and builds a horizontal list of task levels whose icons
 * open a tip popup. The commit button forwards to the click callback.
 */
package velnelio.m55lp.xizjl.common.party

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.math.BigDecimal
import app.live.overlay.TipPopup
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.CelebrationBean
import velnelio.m55lp.xizjl.bean.PartyTaskConfig
import velnelio.m55lp.xizjl.view.clickWithTrigger
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * Handles its own clicks as the View.OnClickListener for the three expand and collapse controls
 * wired in init.
 */
class NewPartyProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), View.OnClickListener {
    /**
     * Touch-down position in this view's own coordinates, saved in onInterceptTouchEvent and used
     * as the drag origin in both intercept and onTouchEvent.
     */
    private var mDownX = 0f

    private var mDownY = 0f

    /**最小移动距离*/
    private var minTouchSlop = 0

    /**是否测量了RootView*/
    private var mHasMeasuredParent = false

    /**根布局最大高度*/
    private var mRootMeasuredHeight = 0

    /**根布局最大宽度*/
    private var mRootMeasuredWidth = 0

    /**根布局的Y位置*/
    private var mRootTopY = 0

    /**
     * Inflates the panel layout into this view itself, so every later findViewById looks only
     * inside this panel.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.progress_new_party, this)
        findViewById<ImageView>(R.id.iv_new_party_shrinkage).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_new_party_shrinkage).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_new_party_shrink).setOnClickListener(this)
        /**
         * 这里是判断滑动状态，当滑动距离小于等于minTouchSlop时，
         * 可以考虑是手指抖动了
         */
        val configuration = ViewConfiguration.get(context)
        // The platform's scaled touch slop in pixels, so the drag threshold scales with screen
        // density.
        minTouchSlop = configuration.scaledTouchSlop
    }

    /**
     * Asks the parent on every event not to intercept, so a scrolling ancestor cannot take over a
     * drag of this panel.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    private var popupWindow: TipPopup? = null

    /**
     * Expanding centers the panel and shows the background, and shrinking pins it to the parent's
     * end and shows the small group; the two branches undo each other's rule.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_new_party_shrinkage, R.id.tv_new_party_shrinkage -> {
                // Requires the parent to be a RelativeLayout, otherwise the cast throws; the
                // changed rules take effect on the next layout pass.
                val layoutParams = layoutParams as RelativeLayout.LayoutParams
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                findViewById<ConstraintLayout>(R.id.view_new_party_bg).setVisibleOrGone(true)
                findViewById<Group>(R.id.gp_party_shrink).setVisibleOrGone(false)
            }
            R.id.iv_new_party_shrink -> {
                val layoutParams = layoutParams as RelativeLayout.LayoutParams
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                findViewById<ConstraintLayout>(R.id.view_new_party_bg).setVisibleOrGone(false)
                findViewById<Group>(R.id.gp_party_shrink).setVisibleOrGone(true)
            }
            else -> {
            }
        }

    }


    /**
     * Returns false on down, so taps still reach the child buttons, and true only once a move
     * exceeds the slop on either axis, which sends the rest of the gesture to onTouchEvent.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        var isInterceptTouchEvent = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = event.x
                mDownY = event.y
                // Parent size and top are read once, on the first touch-down, and kept; later
                // parent resizes do not change the drag bounds.
                if (!mHasMeasuredParent) {
                    val parent = parent as ViewGroup
                    mRootMeasuredHeight = parent.measuredHeight
                    mRootMeasuredWidth = parent.measuredWidth
                    parent.top
                    mRootTopY = parent.top
                    mHasMeasuredParent = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - mDownX
                val dy = event.y - mDownY
                //判断滑动距离，识别是否需要拦截
                if (Math.abs(dx) > minTouchSlop ||
                    Math.abs(dy) > minTouchSlop
                ) {
                    isInterceptTouchEvent = true
                }
            }
            MotionEvent.ACTION_UP -> {
            }
        }
        return isInterceptTouchEvent
    }

    /**
     * Moves the view by the finger's offset from the down point and clamps it to the cached parent
     * size. For example, with a parent 1080 wide and a view 300 wide, maxMoveX is 780, so a
     * targetX of 900 becomes 780 and -20 becomes 0.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) {
            if (mDownX >= 0 && mDownY >= 0 &&
                mDownX <= mRootMeasuredWidth && mDownY <= mRootMeasuredHeight
            ) {
                val dx = event.x - mDownX
                val dy = event.y - mDownY
                var targetX = x + dx
                var targetY = y + dy
                val maxMoveX = (mRootMeasuredWidth - width).toFloat()
                val maxMoveY = (mRootMeasuredHeight - height).toFloat()
                targetX = if (targetX < 0) 0f else if (targetX > maxMoveX) maxMoveX else targetX
                targetY = if (targetY < 0) 0f else if (targetY > maxMoveY) maxMoveY else targetY
                x = targetX
                y = targetY
            }
        }
        super.onTouchEvent(event)
        // Always consumes the event, so this view keeps getting the remaining events of a gesture
        // it has taken.
        return true
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    var anim: Animation? = null

    /**
     * Each call builds a new layout manager and adapter and sets the commit listener again, so
     * calling it repeatedly replaces the list instead of adding to it.
     */
    fun setData(data: CelebrationBean) {
        val tvProgressTitle = findViewById<TextView>(R.id.tv_new_party_shrinkage)
        tvProgressTitle.text = data.wish_score
        val partyData = findViewById<TextView>(R.id.tv_party_data)
        partyData.text = ("祝福值：" + data.wish_score + "      距升级还差：" + data.last_score)

        val progress = R.id.recycler_party_progress
        val recyclerView = findViewById<RecyclerView>(progress)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // A new popup is built on every icon tap and stored in popupWindow, replacing the previous
        // reference.
        val party = PartyComponentAdapter(data.task_config, data.level) { content, view ->
            var inflate = LayoutInflater.from(context).inflate(R.layout.popup_new_party, null)
            val tv = inflate.findViewById<TextView>(R.id.tv_party_popup_content)
            tv.text = content
            popupWindow =
                TipPopup.Builder(context).setContentView(inflate).build()
            popupWindow?.showAbove(view)
        }
        recyclerView.adapter = party
        findViewById<TextView>(R.id.tv_new_party_progress_commit).clickWithTrigger {
            click?.invoke()
        }
    }

    /**
     * Called by the commit button; while it is null, a tap does nothing.
     */
    var click: (() -> Unit)? = null


    /**
     * Binds one row per task config; level is the panel's current level and decides which reached
     * rows show a full bar.
     */
    class PartyComponentAdapter(
        data: MutableList<PartyTaskConfig>?,
        val level: Int,
        private val showPopup: (content: String?, view: View) -> Unit
    ) :
        BaseQuickAdapter<PartyTaskConfig, BaseViewHolder>(R.layout.item_party_component, data) {
        /**
         * Shows scores of 10000 and above in units of 10000, rounded half-up to one decimal. For
         * example, 15000 gives "1.5w", 123456 gives 12.3456 and then "12.3w", 100000 gives
         * "10.0w", 9999 stays "9999", and zero or negative gives an empty string.
         */
        fun toNumber(number: Long): String? {
            return when {
                number <= 0 -> {
                    ""
                }
                number < 10000 -> {
                    number.toString()
                }
                else -> {
                    val origin = number.toDouble() / 10000
                    BigDecimal.valueOf(origin).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble().toString()
                        .plus("w")
                }
            }
        }

        /**
         * The bar uses the item's rate, with 0 when the item is null. A reached item at a level
         * other than the current one is forced to a full bar, while a reached item at the current
         * level keeps its own rate.
         */
        override fun convert(holder: BaseViewHolder?, item: PartyTaskConfig?) {
            var rate: Float = item?.rate ?: 0F
            holder?.let { holer ->
                val view = holer.getView<ImageView>(R.id.iv_party_item)
                view.setOnClickListener {
                    showPopup(item?.content, it)
                }
                val wisValue = holer.getView<TextView>(R.id.tv_party_wish_value)
                val level = holer.getView<TextView>(R.id.tv_party_num)
                val progress = holer.getView<ProgressBar>(R.id.view_party_progress)


                // The last item is the addition entry
                if (holer.layoutPosition == data.size - 1) {
                    view.setImageResource(R.drawable.ic_party_addition)
                    wisValue.text = "附加"
                    progress.setVisibleOrGone(false)
                } else {
                    progress.setVisibleOrGone(true)
                    // Any isReach value other than 0 or 1 leaves the icon, colors and rate
                    // unchanged.
                    when (item?.isReach()) {
                        /*没有完成*/
                        0 -> {
                            view.setImageResource(R.drawable.ic_party_un_done)
                            level.setTextColor(Color.parseColor("#FDF173"))
                            wisValue.setTextColor(Color.parseColor("#80FFEBB2"))
                        }
                        1 -> {
                            /*完成一个*/
                            view.setImageResource(R.drawable.ic_party_done)
                            level.setTextColor(Color.WHITE)
                            wisValue.setTextColor(Color.parseColor("#FFEBB2"))
                            if (item?.level != this@PartyComponentAdapter.level) {
                                rate = 1F
                            }
                        }
                    }
                }
                // Rate is a fraction scaled to percent, so 0.35 gives 35; this assumes the bar's
                // default maximum of 100.
                progress.progress = (rate * 100).toInt()
                // The level number and formatted score are written only for rows other than the
                // addition row; when score is null, the score text is not set in this call.
                if (holer.layoutPosition != data.size - 1) {
                    level.text = item?.level.toString()
                    item?.score?.toLong()?.let {
                        wisValue.text = toNumber(it)
                    }
                }
            }
        }
    }
}
