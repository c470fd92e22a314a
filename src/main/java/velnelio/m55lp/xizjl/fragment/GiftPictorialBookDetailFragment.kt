/*
 * Shows one gift-catalog entry for a user: its level badge, cover, progress or remaining count,
 * gift grid, bottom action button and an optional collection countdown. Each onResume, getData
 * fetches the detail and redraws everything from it, and adapter flags are set before the gift
 * list is handed over. Three runnables posted on tv_hourglass drive the countdown: a six-second
 * coarse phase, then a one-second phase that reloads when it reaches zero. Gift sends go through
 * WeekCardManager, either singly after an optional confirmation or as a batch, and each successful
 * send triggers a delayed getData.
 */
package velnelio.m55lp.xizjl.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil

import kotlinx.android.synthetic.main.fragment_gift_pictorial_book_detail.*

import app.AppGlobals
import lib.live.app.config.AppConstants
import app.core.AppConfig
import app.util.ImageLoader
import app.event.EventBus

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.BaseActivity
import velnelio.m55lp.xizjl.activity.GiftPictorialBookActivity
import velnelio.m55lp.xizjl.bean.GiftPictorialGift
import velnelio.m55lp.xizjl.bean.GiftPictorialSendItem
import velnelio.m55lp.xizjl.bean.SvgUpdateModel
import velnelio.m55lp.xizjl.common.GiftPictorialRequest
import velnelio.m55lp.xizjl.common.WeekCardManager
import velnelio.m55lp.xizjl.common.party.SvgUtil
import velnelio.m55lp.xizjl.view.dialog.GiftPictorialSendGiftDialog
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.highlightText
import velnelio.m55lp.xizjl.view.setGrayscale
import velnelio.m55lp.xizjl.view.setVerticalBias
import velnelio.m55lp.xizjl.view.visibleOrGone

/**
 * The fragment is its own click listener for header and footer views, and the adapter's
 * child-click listener for the per-gift buttons, so both onClick and onItemChildClick dispatch on
 * view id.
 */
class GiftPictorialBookDetailFragment : BaseFragment() ,View.OnClickListener,BaseQuickAdapter.OnItemChildClickListener{

    /**
     * True when the "uid" argument matches the current user's uid as a string. It decides whether
     * the send and replace actions are offered.
     */
    private val isSelf by lazy { mUid == AppGlobals.currentUser?.uid?.toString() }
    /**
     * Read from the "isFull" argument, defaulting to 0. A value of 1 switches to the full-screen
     * layout, which hides the bottom button and disables sending from the grid.
     */
    private val isScreen by lazy {
        arguments?.getInt("isFull", 0)?:0
    }

    private val mUid by lazy {
        arguments?.getString("uid")
    }
    private val time by lazy {
        arguments?.getString("time")
    }
    private val mCatalogId by lazy {
        arguments?.getString("catalog_id")
    }
    /**
     * Copied from the last fetched detail so that click handling knows whether the catalog is
     * custom.
     */
    private var isCustom = 0
    /**
     * Holds the lit state from the first load only, so later loads can detect a change from unlit
     * to lit.
     */
    private var initLight = 0
    private var firstInit = true
    private val mAdapter by lazy {
        GiftPictorialDetailAdapter()
    }
    /**
     * Selects the bottom-button action in onClick: 1 opens my catalog, 2 sends all gifts, 3 posts
     * the show-gift event. 0 means no action yet.
     */
    private var bottomBtnStatus = 0
    /**
     * Remaining countdown in seconds. startAnim counts it down in steps of 6, then
     * setCountDownText counts it down in steps of 1.
     */
    private var countDownTime = 0
    /**
     * Set once the countdown enters its final 60-second per-second phase. It also lets getData
     * show the ended text when no countdown is returned.
     */
    private var isMin60 = false
    /**
     * Timestamp of the last accepted replace tap. Taps within timeInterval milliseconds of it are
     * ignored.
     */
    var lastTime:Long = 0
    var timeInterval:Int = 1000
    private var userLevel = ""

    /**
     * In full-screen mode the root fits system windows and uses the alternate background.
     * Otherwise the back button gets a 7dp top margin and the root does not fit system windows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isScreen ==1){
            consGiftPictorial.fitsSystemWindows = true
            consGiftPictorial.setBackgroundResource(R.drawable.ic_gift_pictorial_bg2)
        } else {
            (iv_gift_pictorial_detail_back.layoutParams as ConstraintLayout.LayoutParams).topMargin = dpToPx(context, 7)
            consGiftPictorial.fitsSystemWindows = false
        }

        iv_gift_pictorial_detail_back.setOnClickListener(this)
        linear_count_down.setOnClickListener(this)
        tv_gift_pictorial_detail_btn.setOnClickListener(this)
        iv_gift_pictorial_book_rule.setOnClickListener(this)
        iv_gift_pictorial_book_rule.setOnClickListener(this)
        view_touch.setOnClickListener(this)
        rv_gift_pictorial_book_content_list.layoutManager = GridLayoutManager(context, 3)
        rv_gift_pictorial_book_content_list.adapter = mAdapter
        mAdapter.onItemChildClickListener = this
        //处理滑动到底部事件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uses View.OnScrollChangeListener, which needs API 23, hence the version check. Only
            // in non-full-screen mode while the bottom button is hidden, the bottom hint hides at
            // the bottom of the scroll and shows again elsewhere.
            nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (isScreen == 0 && tv_gift_pictorial_detail_btn.visibility != View.VISIBLE){
                    if (isNestedScrollViewAtBottom(nestedScrollView)){
                        gift_pictorial_recyle_bottom.visibleOrGone(false)
                    } else {
                        gift_pictorial_recyle_bottom.visibleOrGone(true)
                    }
                }
            })
        }
    }

    /**
     * Inflates with a null root, so the root view's layout params come from whatever container
     * later attaches it.
     */
    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_gift_pictorial_book_detail, null)
    }

    /**
     * Reloads on every resume, so returning from the replace or catalog screens refreshes the
     * page.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    /**
     * Removes all three countdown runnables and cancels both slide animators, so nothing fires on
     * a stopped fragment. The null check covers a view that is already gone.
     */
    override fun onStop() {
        super.onStop()
        if (tv_hourglass != null) {
            tv_hourglass.removeCallbacks(runnable)
            tv_hourglass.removeCallbacks(countDownText)
            tv_hourglass.removeCallbacks(goneTextViewRunnable)
        }
        showAnimator.cancel()
        hideAnimator.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Everything below runs inside the success callback with the fetched detail as it.
     */
    private fun getData() {
        // user_level maps to a badge drawable: SS, S, A+, A, B+ and B each have their own
        // drawable, and any other value, including null, uses the normal one.
        GiftPictorialRequest.fetchCatalogDetail(mUid,mCatalogId, {
            if (view == null) return@fetchCatalogDetail
            if (TextUtils.equals(it.user_level,"SS"))
            {
                tv_gift_pictorial_book_content_time.background = ContextCompat.getDrawable(AppGlobals.appContext, R.drawable.ic_gift_pictorial_ss)

            } else if (TextUtils.equals(it.user_level,"S")){
                tv_gift_pictorial_book_content_time.background = ContextCompat.getDrawable(AppGlobals.appContext, R.drawable.ic_gift_pictorial_s)

            } else if (TextUtils.equals(it.user_level,"A+")){
                tv_gift_pictorial_book_content_time.background = ContextCompat.getDrawable(AppGlobals.appContext, R.drawable.ic_gift_pictorial_a2)
            } else if (TextUtils.equals(it.user_level,"A")){
                tv_gift_pictorial_book_content_time.background = ContextCompat.getDrawable(AppGlobals.appContext, R.drawable.ic_gift_pictorial_a)
            } else if (TextUtils.equals(it.user_level,"B")){
                tv_gift_pictorial_book_content_time.background = ContextCompat.getDrawable(AppGlobals.appContext, R.drawable.ic_gift_pictorial_b)
            } else if (TextUtils.equals(it.user_level,"B+")){
                tv_gift_pictorial_book_content_time.background = ContextCompat.getDrawable(AppGlobals.appContext, R.drawable.ic_gift_pictorial_b2)
            } else {
                tv_gift_pictorial_book_content_time.background = ContextCompat.getDrawable(AppGlobals.appContext, R.drawable.ic_gift_pictorial_normal)
            }
            if (!TextUtils.isEmpty(time)){
                tv_gift_pictorial_book_content_time.text = time
            }
            // For custom catalogs the rule text is filled in and the rule icon is shown. The rule
            // overlay itself opens from onClick.
            if (it.is_custom() == 1){
                tv_custom_rule.text = it.explain
                iv_gift_pictorial_book_rule.visibleOrGone(true)
            }
            tv_gift_pictorial_detail_title.text = it.name
            ImageLoader.loadSimpleCache(context, it.cover_img, iv_gift_pictorial_book_content)
            // Only the first response sets initLight. For example, if the first load has is_light
            // 0 and a reload after a send has is_light 1, the refresh event is posted.
            if (firstInit){
                initLight = it.is_light()
                firstInit = false
            }
            userLevel = it.user_level
            if (it.is_light() ==1){
                if (initLight != it.is_light()){
                    EventBus.getInstance().post("action_refresh_gift_pictorial")
                }
                tv_gift_pictorial_book_content_num.visibleOrGone(false)
                gp_collected.visibleOrGone(true)
                // A full entry pins the bar at max and shows Max. Otherwise max is next_score, so
                // score 30 and next_score 50 give a 30/50 label and a 60% bar.
                if (it.is_full() ==1 ){
                    progress_bar_gift_pictorial_detail.max = it.score.toInt()
                    progress_bar_gift_pictorial_detail.progress = it.score.toInt()
                    tv_gift_pictorial_update_progress.text = "Max"
                } else {
                    progress_bar_gift_pictorial_detail.max = it.next_score.toInt()
                    progress_bar_gift_pictorial_detail.progress = it.score.toInt()
                    tv_gift_pictorial_update_progress.text = "${it.score.toInt()}/${it.next_score.toInt()}"
                }
                tv_gift_pictorial_book_content_hint.text = it.tips
                tv_gift_pictorial_book_content_hint.visibleOrGone(!TextUtils.isEmpty(it.tips))
            } else {
                // Unlit entries show desc instead of tips. The hint view is hidden when the text
                // is empty.
                tv_gift_pictorial_book_content_hint.text = it.desc
                tv_gift_pictorial_book_content_hint.visibleOrGone(!TextUtils.isEmpty(it.desc))
                if (it.is_custom() == 1){
                    tv_gift_pictorial_book_content_num.text = highlightText(it.tips,it.total_gift_num.toString(),"#FFD900")
                } else {
                    // A non-custom entry highlights the number of gifts still missing. For
                    // example, total 8 with 5 lit highlights 3 inside tips. A custom entry
                    // highlights the total.
                    tv_gift_pictorial_book_content_num.text = highlightText(it.tips,(it.total_gift_num - it.light_gift_num).toString(),"#FFD900")
                }
            }
            // The upgrade animation plays only on the owner's own view and only when upgrade_light
            // is not "0". Tapping the animation hides it along with its caption and background.
            if (it.is_self() == 1 && it.upgrade_light != "0"){
                svg_gift_pictorial_update.visibleOrGone(true)
                svg_gift_pictorial_update.setOnClickListener {
                    svg_gift_pictorial_update.clear()
                    svg_gift_pictorial_update.visibleOrGone(false)
                    tv_gift_pictorial_svg_name.visibleOrGone(false)
                    iv_svg_bg.visibleOrGone(false)
                }
                // The caption gets a vertical gradient whose height equals the text size. The
                // "kapian001" slot in the animation is filled with the catalog cover.
                val imageKey: MutableList<SvgUpdateModel> = ArrayList()
                val textPaint: TextPaint = tv_gift_pictorial_svg_name.paint
                val width: Float = textPaint.textSize
                val colors = intArrayOf(Color.parseColor("#FFD9AC"), Color.parseColor("#FFB254"))
                val shader: Shader = LinearGradient(0f, 0f, 0f, width, colors[0], colors[1], Shader.TileMode.CLAMP)
                tv_gift_pictorial_svg_name.paint.shader = shader
                imageKey.add(SvgUpdateModel("kapian001", it.cover_img, 0))
                // upgrade_light "1" shows the obtained message and "2" the upgrade message with
                // the new level. Any other value leaves the caption text unchanged.
                if (TextUtils.equals(it.upgrade_light,"1")){
                    tv_gift_pictorial_svg_name.text = "恭喜获得图鉴"
                } else if (TextUtils.equals(it.upgrade_light,"2")){
                    tv_gift_pictorial_svg_name.text = "恭喜升级至${it.user_level}级！"
                }
                // The caption is shown only when playback finishes, not while the animation runs.
                svg_gift_pictorial_update.setCallback(object : SvgUtil.NoOpAnimCallback() {
                    override fun onFinished() {
                        super.onFinished()
                        tv_gift_pictorial_svg_name.visibleOrGone(true)
                    }
                })
                // The load callback shows the animation background, then passes the loaded items
                // to the player view.
                SvgUtil.startSvg(
                    "https://img.app.example/public/webImg/giftCatalog/mLive/gift_pictorial_get2.svga",
                    imageKey,
                    null,
                    { videoItem, dynamicItem ->
                        iv_svg_bg.visibleOrGone(true)
                        svg_gift_pictorial_update.setVideoItem(videoItem, dynamicItem)
                        svg_gift_pictorial_update.startAnimation()
                    },
                    {}
                )
            }
            isCustom = it.is_custom()
            // The owner sees no button while the entry can still grow: that is not full, and
            // either not custom or already lit. In that case the bottom hint shows instead,
            // outside full-screen.
            if (isSelf && ((it.is_custom() != 1 || it.is_light() != 0) && it.is_full() != 1) ){
                if (isScreen == 1){
                    gift_pictorial_recyle_bottom.visibleOrGone(false)
                } else {
                    gift_pictorial_recyle_bottom.visibleOrGone(true)
                }
                tv_gift_pictorial_detail_btn.visibleOrGone(false)
            } else {
                tv_gift_pictorial_detail_btn.visibleOrGone(true)
                // The order matters. A non-owner always gets status 1. An owner reaching this
                // branch with a full entry gets 2. The only remaining owner case is a custom,
                // unlit, non-full entry, which gets 3.
                when {
                    !isSelf -> {
                        tv_gift_pictorial_detail_btn.text = "查看我的图鉴"
                        bottomBtnStatus = 1
                    }
                    it.is_full() == 1 -> {
                        tv_gift_pictorial_detail_btn.text = "一键送礼"
                        bottomBtnStatus = 2
                    }
                    else -> {
                        tv_gift_pictorial_detail_btn.text = "去送礼收集图鉴"
                        bottomBtnStatus = 3
                    }
                }
            }

            // Custom catalogs are padded with empty gifts up to eight cells. For example, 5 gifts
            // get 3 blanks. A null list stays null.
            val giftList = it.gift_list?.toMutableList()
            if (isCustom == 1) {
                if (giftList != null) {
                    if (giftList.size<8){
                        val addListSize = 8 - giftList.size
                        for (i in 0 until addListSize){
                            giftList.add(GiftPictorialGift())
                        }
                    }
                }
            }
            // The countdown runs only when the server returns a non-zero value and the entry is
            // still unlit. The label collapses automatically after 10 seconds.
            if (it.countdown != 0 && it.is_light() != 1){
                //显示倒计时
                linear_count_down.visibleOrGone(true)
                countDownTime = it.countdown
                tv_hourglass.removeCallbacks(runnable)
                tv_hourglass.removeCallbacks(countDownText)
                tv_hourglass.removeCallbacks(goneTextViewRunnable)
                isMin60 = false
                startAnim()
                tv_hourglass.visibleOrGone(true)
                tv_hourglass.postDelayed(goneTextViewRunnable, 10000)
            } else if(isMin60) {
                tv_hourglass.text = "活动已结束"
                tv_hourglass.visibleOrGone(true)
            }
            // Full-screen mode hides the bottom button regardless of the status chosen above.
            if (isScreen ==1){
                tv_gift_pictorial_detail_btn.visibleOrGone(false)
            }
            // A lit but invalid entry drops its progress, hint and count views, and pulls the grid
            // up to a 25dp top margin.
            if (it.is_valid() ==0 && it.is_light() ==1){
                tv_gift_pictorial_update_progress.visibleOrGone(false)
                progress_bar_gift_pictorial_detail.visibleOrGone(false)
                tv_gift_pictorial_book_content_hint.visibleOrGone(false)
                tv_gift_pictorial_book_content_num.visibleOrGone(false)
                (rv_gift_pictorial_book_content_list.layoutParams as ConstraintLayout.LayoutParams).topMargin = dpToPx(context, 25)
            }
            // The flags must be set before setNewData, because convert reads them while binding
            // the new list.
            mAdapter.setParams(it.is_custom(),it.is_light(),it.is_self(),it.is_full(),it.is_valid(), isScreen)
            mAdapter.setNewData(giftList)
        })
    }

    /**
     * Each runnable wraps a single step so it can be posted and later removed by identity through
     * removeCallbacks.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            startAnim()
        }
    }
    private val countDownText: Runnable = object : Runnable {
        override fun run() {
            setCountDownText()
        }
    }
    private val goneTextViewRunnable: Runnable = object : Runnable {
        override fun run() {
            hideText()
        }
    }
    /**
     * Tracks whether the countdown row is slid out, so that a tap on it toggles the other way.
     */
    private var isHide = false
    /**
     * Collapsing manually cancels the pending auto-collapse first, so it cannot run a second time.
     */
    private fun goneCountDownTextView(){
        tv_hourglass.removeCallbacks(goneTextViewRunnable)
        hideText()
    }
    /**
     * Expanding restarts the 10-second auto-collapse timer.
     */
    private fun showCountDownTextView(){
        showText()
        tv_hourglass.removeCallbacks(goneTextViewRunnable)
        tv_hourglass.postDelayed(goneTextViewRunnable, 10000)
    }

    /**
     * Moves linear_count_down from 0 to tv_hourglass's width along translationX. The width is read
     * on first use because the animator is lazy, so the slide distance stays fixed from then on.
     */
    private val showAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(linear_count_down, "translationX", 0f, tv_hourglass.width.toFloat())

    }
    // 滑回展开
    private fun showText(){
        // Runs hideAnimator, which moves the row from tv_hourglass's width back to 0.
        hideAnimator.duration = 500
        isHide = false
        hideAnimator.start()
    }
    private val hideAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(linear_count_down, "translationX", tv_hourglass.width.toFloat(), 0f)
    }
    // 向右滑出收起
    private fun hideText(){
        // Runs showAnimator, which slides the row right by tv_hourglass's width. isHide is set
        // right after starting, before the animation ends.
        showAnimator.duration = 500
        showAnimator.start()
        isHide = true
    }


    /**
     * Measures the first child against the viewport. For example, a child 2000 tall in an 800-tall
     * view counts as at the bottom once scrollY is at least 1200. With no child it returns false.
     */
    private fun isNestedScrollViewAtBottom(nestedScrollView: NestedScrollView): Boolean {
        val childView: View? = nestedScrollView.getChildAt(0)
        if (childView != null) {
            val scrollY: Int = nestedScrollView.scrollY
            val nestedHeight: Int = childView.height
            val scrollHeight: Int = nestedScrollView.height
            return scrollY >= nestedHeight - scrollHeight
        }
        return false
    }

    /**
     * Two 500ms linear passes of 0 to 180 degrees, because repeatCount 1 plays the animation
     * twice.
     */
    private fun rotateFunnel(funnelView: View) {
        val rotateAnimator = ObjectAnimator.ofFloat(funnelView, "rotation", 0f, 180f)
        rotateAnimator.duration = 500
        rotateAnimator.interpolator = LinearInterpolator()
        rotateAnimator.repeatCount = 1
        rotateAnimator.start()
    }
    /**
     * Each call spins the hourglass. Above 66 seconds it shows minutes, subtracts 6 and reposts
     * itself after 6s. For example, 70 shows and becomes 64, and the next call schedules the
     * per-second phase after (64 - 60) = 4 seconds and sets the count to 60.
     */
    private fun startAnim(){
        rotateFunnel(iv_hourglass)

        when {
            countDownTime > 66 -> {
                tv_hourglass.text = "${DateTimeUtil.formatMin(countDownTime)}后停止收集"
                countDownTime-=6
                tv_hourglass.postDelayed(runnable, 6000)
            }
            // isMin60 makes sure the per-second phase is scheduled only once, even if startAnim
            // runs again later.
            !isMin60 -> {
                isMin60 = true
                tv_hourglass.postDelayed(countDownText, (countDownTime - 60) * 1000.toLong())
                countDownTime = minOf(countDownTime, 60)
            }
        }
    }

    /**
     * At zero it stops both timers, shows the ended text and reloads, which lets the server decide
     * the new state. Otherwise it shows the seconds, decrements, and reposts itself after one
     * second.
     */
    private fun setCountDownText() {
        if (countDownTime <= 0) {
            tv_hourglass.removeCallbacks(runnable)
            tv_hourglass.removeCallbacks(countDownText)
            tv_hourglass.text = "活动已结束"
            getData()
        } else {
            tv_hourglass.text = "${countDownTime}秒后停止收集"
            countDownTime--
            tv_hourglass.postDelayed(countDownText, 1000)
        }
    }

    /**
     * Dispatches on view id. The back button delegates to the activity's back handling.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_gift_pictorial_detail_back -> {
                activity?.onBackPressed()
            }
            // Toggles the countdown row between slid out and expanded, based on isHide.
            R.id.linear_count_down -> {
                if (!isHide) {
                    goneCountDownTextView()
                } else {
                    showCountDownTextView()
                }
            }
            R.id.view_touch-> gp_custom_rule.visibleOrGone(false)
            R.id.iv_gift_pictorial_book_rule -> gp_custom_rule.visibleOrGone(true)
            R.id.tv_gift_pictorial_detail_btn -> {
                // Status 2 fetches the catalog's sendable items with gid 0, then opens the batch
                // dialog. A status of 0 does nothing.
                when (bottomBtnStatus) {
                    //查看我的图鉴
                    1 -> {
                        val data = Bundle()
                        data.putString("uid", AppGlobals.currentUser?.uid?.toString())
                        data.putInt("isFull", isScreen)
                        data.putString("userName", "我")
                        GiftPictorialBookActivity.startActivity(context, GiftPictorialBookFragment::class.java,data,isScreen)
                    }
                    //一键送礼
                    2 -> {
                        GiftPictorialRequest.fetchOneClickSendData(mCatalogId, 0, {
                            showAllGiftPictorialSendGiftDialog(it)
                        })
                    }
                    3 -> EventBus.getInstance().post("action_show_gift2")
                }

            }

            else -> {}
        }
    }

    /**
     * Totals the batch: stock items add their count, and other items add their price. For example,
     * stock counts 2 and 1 with prices 10.5 and 20 give number 3 and money 30.5, which displays as
     * 30 through toInt.
     */
    private fun showAllGiftPictorialSendGiftDialog(giftList:List<GiftPictorialSendItem>) {
        context?.let { it ->
            var money: Double = 0.0
            var number = 0
            giftList.forEach {
                if (it.is_stock ==1){
                    number += it.count
                } else {
                    money += it.price
                }
            }
            // The message is HTML built with font tags. It lists the stock count and the money
            // when there are stock items, and the money alone otherwise. When both totals are 0 it
            // shows a zero stock count.
            val msg = StringBuilder()
            msg.append("送出图鉴中所有礼物").append("<br>")
            if (number != 0){
                msg.append("将消耗").append("<font color='#FF35A6'>$number</font>").append("个库存礼物和").append("<font color='#FF35A6'>${money.toInt()}</font>")
                    .append("九币")
            } else if(money == 0.0){
                msg.append("将消耗").append("<font color='#FF35A6'>$number</font>").append("个库存礼物")
            } else {
                msg.append("将消耗").append("<font color='#FF35A6'>${
                    money.toInt()}</font>").append("九币")
            }
            // resultNum counts every callback and successNum counts only the successful ones. The
            // summary runs once resultNum reaches the list size.
            var successNum = 0
            var resultNum = 0
            val rechargeDialog = GiftPictorialSendGiftDialog(it)
            // Toasts are turned off for the batch, so individual send results do not pop up. The
            // single-send path turns them back on.
            WeekCardManager.toastEnabled = false
            val errorName = StringBuilder()
            // On confirm, one send is issued per item and the confirmation dialog is dismissed
            // right after they are issued, while a progress dialog remains.
            rechargeDialog.commitClickCallback = {
                (activity as? BaseActivity)?.showProgressDialog("送礼中")
                giftList.forEach { item ->
                    WeekCardManager.sendSingleGift(AppConstants.rid, item.gid.toString(), "1", item.dstuid,item.is_stock.toString(),item.send_gift_from,item.send_gift_from_desc) { result ->
                        resultNum++
                        if (result == 0) {
                            errorName.append(item.gname).append("，")
                        } else {
                            successNum++
                        }
                        // The final callback shows the result, reloads after 300ms, reports the
                        // success count for the catalog and dismisses the progress dialog.
                        if (resultNum == giftList.size){
                            val dialog = GiftPictorialSendGiftDialog(it)
                            if (!TextUtils.isEmpty(errorName.toString())){
                                // A result of 0 marks a failure and appends the gift name plus a
                                // separator. The trailing separator is deleted before the names
                                // are shown.
                                dialog.showSendResultDialog("${errorName.deleteCharAt(errorName.length-1)}礼物赠送失败")
                            } else {
                                dialog.showSendResultDialog("送礼成功")
                            }
                            iv_gift_pictorial_book_rule.postDelayed(Runnable {
                                getData()
                            },300)
                            GiftPictorialRequest.sendOneSendGiftMsg(mCatalogId, successNum)
                            (activity as? BaseActivity)?.dismissProgressDialog()
                        }
                    }

                }
                rechargeDialog.dismiss()
            }
            rechargeDialog.show()
            rechargeDialog.goneCheckBoxView()
            rechargeDialog.setMessage(msg.toString())
        }
    }

    /**
     * The item is looked up by position and type-checked against GiftPictorialGift before use,
     * because blank padding cells are GiftPictorialGift too.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.getItem(position)
        when (view?.id) {
            R.id.tv_gift_pictorial_replace2 -> {
                // The second button sends the tapped gift, but not in full-screen mode. Only the
                // first item returned by the fetch is used.
                if (item is GiftPictorialGift && isScreen != 1) {
                    GiftPictorialRequest.fetchOneClickSendData(mCatalogId, item.gid, {
                        showGiftPictorialSendGiftDialog(it[0])
                    })
                }
            }
            R.id.tv_gift_pictorial_replace -> {
                // Throttles taps to one per timeInterval. For example, taps at 0ms and 600ms
                // accept only the first.
                if (System.currentTimeMillis() - lastTime < timeInterval) {
                    return
                }
                lastTime = System.currentTimeMillis()

                if (item is GiftPictorialGift){
                    // On the owner's custom catalog the tap opens the replace page with the gift
                    // id and the user level. Otherwise it sends that gift, except in full-screen
                    // mode.
                    if (isCustom == 1 && isSelf){
                        //是自定义跳转到替换页面
                        val data = Bundle()
                        data.putInt("isFull", isScreen)
                        data.putInt("gid", item.gid)
                        data.putString("userLevel",userLevel)
                        GiftPictorialBookActivity.startActivity(context,GiftPictorialBookReplaceFragment::class.java,data, isScreen)
                    } else {
                        if (isScreen == 1){
                            return
                        }
                        //送礼
                        GiftPictorialRequest.fetchOneClickSendData(mCatalogId, item.gid, {
                            showGiftPictorialSendGiftDialog(it[0])
                        })
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Builds an HTML confirmation: stock items say one from stock, and paid items show the integer
     * price.
     */
    private fun showGiftPictorialSendGiftDialog(item:GiftPictorialSendItem) {
        context?.let { it ->
            val msg = if (item.is_stock ==1){
                "库存中送出".plus("<font color='#FF35A6'>1</font>").plus("个").plus(item.gname)
            } else {
                "送出".plus("<font color='#FF35A6'>1</font>").plus("个").plus("礼物")
                    .plus(item.gname).plus("<font color='#FF35A6'>(${item.price.toInt()}九币)</font>")
            }

            // Toasts are turned back on here, after a batch send may have turned them off.
            WeekCardManager.toastEnabled = true
            // The confirmation appears only once the current time is past AppConfig's
            // giftPictorialTime. Before that, the gift is sent immediately.
            if (System.currentTimeMillis() > AppConfig.getInstance().giftPictorialTime) {
                val rechargeDialog = GiftPictorialSendGiftDialog(it)
                rechargeDialog.commitClickCallback = {
                    sendPictorialGift(item)
                    rechargeDialog.dismiss()
                }
                rechargeDialog.show()
                rechargeDialog.setMessage(msg)
            } else {
                sendPictorialGift(item)
            }
        }
    }

    /**
     * Blocks the UI with a non-cancellable progress dialog while the single send runs.
     */
    private fun sendPictorialGift(item: GiftPictorialSendItem) {
        (activity as? BaseActivity)?.showNotCancelProgressDialog("送礼中")

        WeekCardManager.sendSingleGift(AppConstants.rid, item.gid.toString(), "1", item.dstuid,item.is_stock.toString(),item.send_gift_from,item.send_gift_from_desc) { result ->
            (activity as? BaseActivity)?.dismissProgressDialog()
            // Only a result of 1 reloads, after a 300ms delay. Any other result just dismisses the
            // progress dialog.
            if (result == 1) {
                iv_gift_pictorial_book_rule.postDelayed(
                    Runnable {
                        getData()
                    },
                    300
                )
            }
        }
    }

    /**
     * Binds each gift cell from catalog-level flags set through setParams together with per-item
     * data. Later blocks in convert override the visibility set by earlier ones.
     */
    class GiftPictorialDetailAdapter :
        BaseQuickAdapter<GiftPictorialGift, BaseViewHolder>(R.layout.item_gift_pictorial_detail) {
        private var isCustom: Int = 0
        private var isLight: Int = 0
        private var isSelf: Int = 0
        private var isFull: Int = 0
        private var isValid: Int = 0
        private var isScreen: Int = 0
        /**
         * Copies the catalog flags the fragment passes in before it calls setNewData.
         */
        fun setParams(
            isCustom: Int,
            isLight: Int,
            isSelf: Int,
            isFull: Int,
            isValid: Int,
            isScreen: Int
        ) {
            this.isCustom = isCustom
            this.isLight = isLight
            this.isSelf = isSelf
            this.isFull = isFull
            this.isValid = isValid
            this.isScreen = isScreen
        }

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder?, item: GiftPictorialGift?) {
            // An unlit item shows in grayscale. The price label, with the currency suffix, is set
            // only when price is non-empty.
            if (helper !=null && item != null) {
                val tvPrice = helper.getView<TextView>(R.id.iv_gift_pictorial_detail_gift_price)
                val tvName = helper.getView<TextView>(R.id.tv_gift_pictorial_detail_gift_name)
                val tvReplace = helper.getView<TextView>(R.id.tv_gift_pictorial_replace)
                val tvReplace2 = helper.getView<TextView>(R.id.tv_gift_pictorial_replace2)
                val ivGift = helper.getView<ImageView>(R.id.iv_gift_pictorial_detail_gift)
                val tvOver = helper.getView<TextView>(R.id.tv_gift_pictorial_over)
                val gpGifContent = helper.getView<View>(R.id.gp_gift_content)
                if (item.is_light() == 0) {
                    setGrayscale(ivGift, true)
                } else {
                    setGrayscale(ivGift, false)
                }
                if (!TextUtils.isEmpty(item.price)) {
                    tvPrice.text = item.price + "九币"
                }
                tvReplace.setTextColor(ContextCompat.getColor(AppGlobals.appContext,R.color.white))
                ImageLoader.loadSimpleCache(mContext, item.pic, ivGift)
                // In a lit catalog, custom entries label the first button as replace and show the
                // second only when full. Non-custom entries offer sending another.
                if (isLight ==1){
                    tvName.text = item.name
                    tvReplace.visibleOrGone(true)
                    tvReplace.isEnabled = true
                    if (isCustom == 1) {
                        tvReplace.text = "替换"
                        if (isFull ==1){
                            tvReplace2.visibleOrGone(true)
                        } else {
                            tvReplace2.visibleOrGone(false)
                        }
                    } else {
                        tvReplace2.visibleOrGone(false)
                        tvReplace.text= "再送一个"
                    }
                } else  {
                    // In an unlit catalog the name moves to a vertical bias of 0.723.
                    val fl = tvName.layoutParams as ConstraintLayout.LayoutParams
                    setVerticalBias(0.723f, fl)
                    if (isCustom ==0){
                        val viewGift =
                            tvPrice.layoutParams as ConstraintLayout.LayoutParams
                        setVerticalBias(0.6f, viewGift)
                        // Non-custom cells show the name plus a progress count, for example name
                        // 2/5. An item that is already lit shows its plain name and a disabled,
                        // greyed collected button.
                        val text = StringBuilder()
                        text.append("<font color='#848DAA'>${item.name}</font>")
                            .append(" ").append("<font color='#FFD900'>${item.count}</font>")
                            .append("<font color='#848DAA'>/${item.need_count}</font>")
                        tvReplace.visibleOrGone(true)
                        tvReplace.text = "送一个"
                        if (item.is_light() ==1){
                            text.clear()
                            text.append(item.name)
                            tvReplace.setTextColor(Color.parseColor("#7F8AA8"))
                            tvReplace.isEnabled = false
                            tvReplace.text = "已收集"
                        } else {
                            tvReplace.isEnabled = true
                        }
                        tvName.text = Html.fromHtml(text.toString())
                    } else {
                        // Custom unlit cells hide the action button and show the default icon when
                        // the picture is empty.
                        tvName.text = item.name
                        tvReplace.visibleOrGone(false)
                        val defaultIv = helper.getView<ImageView>(R.id.iv_default_gift)
                       if (TextUtils.isEmpty(item.pic)){
                           defaultIv.visibleOrGone(true)
                       } else {
                           defaultIv.visibleOrGone(false)
                       }
                        val ft = tvPrice.layoutParams as ConstraintLayout.LayoutParams
                        setVerticalBias(0.8862f, ft)
                    }
                }

                // For non-owners, invalid catalogs or full-screen mode, both buttons are hidden
                // and the price and name are re-biased.
                if (isSelf != 1 || isValid == 0 || isScreen == 1){
                    val viewGift =
                        tvPrice.layoutParams as ConstraintLayout.LayoutParams
                    setVerticalBias(0.8362f, viewGift)
                    val ftName = tvName.layoutParams as ConstraintLayout.LayoutParams
                    setVerticalBias(0.65f, ftName)
                    tvReplace.visibleOrGone(false)
                    tvReplace2.visibleOrGone(false)
                }
                // Gift status 2 or 3 shows the over label and hides the content. It runs after the
                // block above, so a custom catalog still shows replace even where that block hid
                // it.
                if (item.gift_status ==2 || item.gift_status ==3){
                    if (isCustom ==1) {
                        tvReplace.text = "替换"
                        tvReplace.visibleOrGone(true)
                        tvReplace.setTextColor(Color.parseColor("#FFFFFF"))
                        tvReplace2.visibleOrGone(false)
                    } else {
                        tvReplace.visibleOrGone(false)
                        tvReplace2.visibleOrGone(false)
                    }
                    tvOver.visibleOrGone(true)
                    gpGifContent.visibleOrGone(false)
                } else {
                    // Makes the name focusable and selected, for cells whose gift is not marked
                    // over.
                    tvName.isFocusable = true
                    tvName.isFocusableInTouchMode = true
                    tvName.isSelected = true
                    tvOver.visibleOrGone(false)
                    gpGifContent.visibleOrGone(true)
                }
                // Registers both buttons so their taps reach onItemChildClick with this cell's
                // position.
                helper.addOnClickListener(R.id.tv_gift_pictorial_replace)
                helper.addOnClickListener(R.id.tv_gift_pictorial_replace2)
            }
        }
    }
}
