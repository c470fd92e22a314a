/*
 * Shows a user's gift catalog as a three-column grid with a collectable tab (selectStatus 0) and a
 * collected tab (1), and plays a queue of SVGA animations for newly lit catalogs. On every resume
 * and every tab change, getTestData first fetches the newly lit list. If that list has items, it
 * switches to the collected tab and queues one animation closure per item. If it has none, or the
 * request fails, getGiftPictorialBookList loads the grid for the current tab. showSvgNext drains
 * the shared svgArrayDeque one closure at a time, and the nested adapter draws each cell from the
 * selectStatus the fragment copies into it.
 */
package velnelio.m55lp.xizjl.fragment

import android.content.IntentFilter
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import app.AppGlobals
import app.util.ImageLoader
import app.util.LiveRoomActions
import app.util.LogUtil
import java.util.ArrayDeque
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.GiftPictorialBookActivity
import velnelio.m55lp.xizjl.bean.GiftPictorialItemBean
import velnelio.m55lp.xizjl.bean.SvgUpdateModel
import velnelio.m55lp.xizjl.common.GiftPictorialRequest
import velnelio.m55lp.xizjl.common.party.SvgUtil
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.highlightText
import velnelio.m55lp.xizjl.view.setVideoAndStartAnim
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrInvisible
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * Handles clicks on its own views and on grid items; mAdapter and svgArrayDeque are the state
 * shared between request callbacks and clicks.
 */
class GiftPictorialBookFragment : BaseFragment(), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    //0可收集 1已收集
    private var selectStatus = 0

    // 是否全屏展示
    private val isScreen by lazy {
        // Read once from the arguments. 1 selects the full-screen layout in onViewCreated, and any
        // other value (0 when absent) selects the embedded one; the same value is forwarded to
        // every activity this fragment starts.
        arguments?.getInt("isFull", 0) ?: 0
    }
    private val uid by lazy {
        // May be null when the argument is missing; it is passed to both catalog requests and
        // compared with the current user's id in onViewCreated.
        arguments?.getString("uid")
    }
    private val userName by lazy {
        arguments?.getString("userName")
    }


    companion object {
        private val GIFT_PICTORIAL_BOOK_TAG: String = GiftPictorialBookFragment::class.java.simpleName
        /**
         * Exposes the simple class name so callers can find or add this fragment by tag.
         */
        fun getTag(): String = GIFT_PICTORIAL_BOOK_TAG
    }


    /**
     * Lazy, so one adapter is created and reused across tab switches; each reload only replaces
     * its data.
     */
    private val mAdapter by lazy {
        GiftPictorialBookAdapter()
    }

    /**
     * Loads the grid for whichever tab selectStatus names; both callbacks call requireView(), so
     * they rely on the view still existing when the response arrives.
     */
    private fun getGiftPictorialBookList() {
        GiftPictorialRequest.fetchCatalogList(uid, selectStatus, {
            if (view == null) return@fetchCatalogList

            //数据获取成功
            requireView().findViewById<RecyclerView>(R.id.rv_gift_pictorial_book).setVisibleOrGone(true)
            val groupNoData = requireView().findViewById<Group>(R.id.gp_no_data)
            groupNoData.setVisibleOrGone(false)
            // Copied before setNewData because convert picks its collectable or collected layout
            // from the adapter's own selectStatus.
            mAdapter.selectStatus = selectStatus

            val itemList = it.toMutableList()

            //数据不够整行,往里面加假数据
            if (it.size % 3 != 0) {
                // Pads the list to whole rows: with 7 items, 7 % 3 = 1, so 3 - 1 = 2 placeholders
                // are added and the grid holds 9 cells.
                val num = 3 - it.size % 3
                for (i in 0 until num) {
                    // Placeholders come from the no-arg constructor; convert blanks any item whose
                    // catalog_id is null and onItemClick ignores such items.
                    itemList.add(GiftPictorialItemBean())
                }
            }
            mAdapter.setNewData(itemList)
        }, {
            if (view == null) return@fetchCatalogList
            //数据获取失败
            requireView().findViewById<RecyclerView>(R.id.rv_gift_pictorial_book).setVisibleOrGone(false)
            if (requireView().findViewById<TextView?>(R.id.tv_gift_pictorial_no_data) != null) {
                //已收集页面要展示什么文案
                if (selectStatus == 1) {
                    // The empty-state text depends on the tab: collected (1) gets one message, and
                    // every other status gets the collectable one.
                    requireView().findViewById<TextView>(R.id.tv_gift_pictorial_no_data).text = "送礼收集图鉴，图鉴点亮后自动进入收藏区域"
                } else {
                    requireView().findViewById<TextView>(R.id.tv_gift_pictorial_no_data).text = "暂无可收集的图鉴喔～"
                }
            }

            requireView().findViewById<Group>(R.id.gp_no_data).setVisibleOrGone(true)
        })
    }

    //去亮灯的礼物图鉴
    private fun getTestData() {
        // Runs before every grid load. If it returns any newly lit catalogs, the collected tab is
        // forced and the animation queue is filled; otherwise, and on failure, the grid for the
        // current tab is loaded directly.
        GiftPictorialRequest.fetchNewLightCatalogList(uid, { lightGiftInfo ->
            if (view == null) return@fetchNewLightCatalogList
            if (lightGiftInfo.count > 0 && lightGiftInfo.list != null) {
                // When the collected tab is already selected the grid is reloaded directly;
                // otherwise switchTab updates the tab UI and calls getTestData again with the new status.
                if (selectStatus == 1) {
                    getGiftPictorialBookList()
                } else {
                    switchTab(1, requireView().findViewById(R.id.tv_gift_pictorial_collected), requireView().findViewById(R.id.tv_gift_pictorial_collectable))
                }

                // The badge starts at the total number of new items, and onFinished below lowers
                // it to what is left in the queue.
                requireView().findViewById<RoundTextView>(R.id.tv_svg_num).text = lightGiftInfo.count.toString()
                // One callback serves every queued animation; it is removed again when the queue
                // runs empty in showSvgNext or when the animation view is tapped.
                requireView().findViewById<SVGAImageView>(R.id.svg_gift_pictorial_get).callback = object : SvgUtil.NoOpAnimCallback() {
                    override fun onFinished() {
                        super.onFinished()
                        requireView().findViewById<TextView>(R.id.tv_gift_pictorial_svg_name).setVisibleOrGone(true)
                        // The current closure was already polled, so this size is the count still
                        // waiting: with 3 items the badge shows 3, then 2 after the first
                        // animation finishes.
                        requireView().findViewById<RoundTextView>(R.id.tv_svg_num).text = svgArrayDeque.size.toString()
                    }
                }

                // Each item becomes a closure instead of an immediate start, so only one animation
                // plays at a time and the next waits for showSvgNext.
                lightGiftInfo.list?.forEach { lightGiftItem ->
                    svgArrayDeque.add {
                        val updateList: ArrayList<SvgUpdateModel> = ArrayList()
                        // Swaps the image bound to key kapian001 in the animation file for this
                        // catalog's cover image.
                        updateList.add(SvgUpdateModel("kapian001", lightGiftItem.cover_img, 0)) //替换礼物图片

                        val linerColorView: TextView = requireView().findViewById<RoundTextView>(R.id.tv_svg_num)
                        linerColorView.let { it ->
                            val width = it.paint.textSize
                            // Builds a vertical gradient from y = 0 to the badge's text size in
                            // pixels; CLAMP keeps the end color below that height, and the
                            // gradient is applied to the title view, not the badge.
                            val gradient = LinearGradient(
                                0f,
                                0f,
                                0f,
                                width,
                                Color.parseColor("#FFD9AC"),
                                Color.parseColor("#FFB254"),
                                Shader.TileMode.CLAMP
                            )

                            requireView().findViewById<TextView>(R.id.tv_gift_pictorial_svg_name).let {
                                it.paint.setShader(gradient)
                            }
                        }

                        // The title text, overlay group and backdrop view are shown only inside
                        // this callback, once the animation file has loaded.
                        SvgUtil.startSvg("https://img.img.giftbook.example/public/webImg/giftCatalog/mLive/gift_pictorial_get2.svga", updateList, null, { videoItem, dynamicItem ->
                            requireView().findViewById<TextView>(R.id.tv_gift_pictorial_svg_name).text = "恭喜获得图鉴"
                            requireView().findViewById<Group>(R.id.gp_svg).setVisibleOrGone(true)

                            requireView().findViewById<SVGAImageView>(R.id.svg_gift_pictorial_get).setVideoItem(videoItem, dynamicItem)
                            requireView().findViewById<SVGAImageView>(R.id.svg_gift_pictorial_get).startAnimation()
                            requireView().findViewById<View>(R.id.view_svg).setVisibleOrGone(true)
                        }, {})
                    }
                }

                // Starts the first queued animation at once; the skip button starts each later
                // one.
                showSvgNext()
            } else {
                //没有新点亮的图鉴
                getGiftPictorialBookList()
            }
        }, {
            //请求失败
            getGiftPictorialBookList()
        })
    }

    //待播放的点亮动画队列
    private val svgArrayDeque = ArrayDeque<() -> Unit>()

    /**
     * Plays the next queued animation, or tears the overlay down when the queue is empty; the
     * title is hidden first and stays hidden until that animation's onFinished shows it.
     */
    private fun showSvgNext() {
        requireView().findViewById<TextView>(R.id.tv_gift_pictorial_svg_name).setVisibleOrGone(false)

        if (svgArrayDeque.size > 0) {
            requireView().findViewById<SVGAImageView>(R.id.svg_gift_pictorial_get).setVisibleOrGone(true)
            // pollFirst removes the closure before running it, so the queue size afterwards is the
            // number still waiting.
            svgArrayDeque.pollFirst()?.invoke()
        } else {
            requireView().findViewById<View>(R.id.view_svg).setVisibleOrGone(false)
            requireView().findViewById<Group>(R.id.gp_svg).setVisibleOrGone(false)

            requireView().findViewById<SVGAImageView>(R.id.svg_gift_pictorial_get).clearsAfterDetached
            // Dropping the shared callback stops onFinished from updating the badge once the queue
            // is done.
            requireView().findViewById<SVGAImageView>(R.id.svg_gift_pictorial_get).callback = null

            // Resets the badge so the next batch starts from its own count.
            requireView().findViewById<RoundTextView>(R.id.tv_svg_num).text = "0"

            requireView().findViewById<SVGAImageView>(R.id.svg_gift_pictorial_get).setVisibleOrGone(false)
        }
    }

    /**
     * Moves the selection indicator and reloads data for the chosen tab. It returns at once when
     * status already equals the current tab, so repeated taps and broadcasts trigger no reload.
     */
    private fun switchTab(status: Int, selectTab: TextView, unSelectTab: TextView) {
        if (selectStatus == status) return

        unSelectTab.setTextColor(Color.parseColor("#7F8AA8"))
        selectTab.setTextColor(Color.parseColor("#121B4E"))

        val ivSelect = requireView().findViewById<ImageView>(R.id.iv_gift_pictorial_tab_select)
        val layoutParam = ivSelect.layoutParams as ConstraintLayout.LayoutParams
        // Top and bottom margins are 3 dp converted to pixels, while the side value 4 is passed as
        // raw pixels because setMargins takes pixels.
        val selectTabTopMargin = dpToPx(context, 3)
        // Status 0 anchors the indicator between the tab background's start and guideline3; any
        // other status anchors it between guideline3 and the tab background's end.
        if (status == 0) {
            layoutParam.startToStart = R.id.iv_gift_pictorial_book_tab
            layoutParam.endToEnd = R.id.guideline3
            layoutParam.setMargins(4, selectTabTopMargin, 0, selectTabTopMargin)
        } else {
            layoutParam.startToStart = R.id.guideline3
            layoutParam.endToEnd = R.id.iv_gift_pictorial_book_tab
            layoutParam.setMargins(0, selectTabTopMargin, 4, selectTabTopMargin)
        }
        // Reassigning the params makes the view take the new constraints and margins.
        ivSelect.layoutParams = layoutParam

        // Set before getTestData so the fetch and the adapter both see the new tab.
        selectStatus = status
        getTestData()
    }


    override fun inflate(inflate: LayoutInflater?): View? {
        // Inflated with a null root, so the root's layout params are not resolved against a
        // container here.
        return inflate?.inflate(R.layout.view_gift_pictorial_book_home, null)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_gift_pictorial_collected -> {
                //已收藏
                switchTab(1, requireView().findViewById(R.id.tv_gift_pictorial_collected), requireView().findViewById(R.id.tv_gift_pictorial_collectable))
            }
            R.id.tv_gift_pictorial_collectable -> {
                //可收藏
                switchTab(0, requireView().findViewById(R.id.tv_gift_pictorial_collectable), requireView().findViewById(R.id.tv_gift_pictorial_collected))
            }
            R.id.iv_gift_pictorial_book_rule -> {
                val value: String = "https://www.giftbook.example/mobileapp/mobile_load/giftCatalogRule"
                LiveRoomActions.openLiveRoomWeb(
                    value, "礼物图鉴规则"
                )
            }
            // Tapping the animation ends the whole sequence by emptying the queue, removing the
            // shared callback and resetting the badge; the skip button, by contrast, moves to the
            // next item.
            R.id.svg_gift_pictorial_get -> {
                requireView().findViewById<SVGAImageView>(R.id.svg_gift_pictorial_get).stopAnimation()

                requireView().findViewById<SVGAImageView>(R.id.svg_gift_pictorial_get).clearsAfterDetached
                requireView().findViewById<SVGAImageView>(R.id.svg_gift_pictorial_get).callback = null
                svgArrayDeque.clear()

                requireView().findViewById<RoundTextView>(R.id.tv_svg_num).text = "0"

                requireView().findViewById<View>(R.id.view_svg).setVisibleOrGone(false)
                requireView().findViewById<Group>(R.id.gp_svg).setVisibleOrGone(false)
                requireView().findViewById<SVGAImageView>(R.id.svg_gift_pictorial_get).setVisibleOrGone(false)
            }
            R.id.iv_gift_pictorial_book_back -> {
                activity?.onBackPressed()
            }
            R.id.tv_svg_jump -> {
                //播放下一个
                showSvgNext()
            }
            // Opens a new page with this fragment for the signed-in user and keeps the current
            // full-screen mode; userName is "我", so that page's title reads "我的礼物图鉴".
            R.id.tv_gift_pictorial_btn -> {

                val bundle = Bundle()
                // Null when no user is signed in, in which case the new page gets no uid.
                bundle.putString("uid", AppGlobals.currentUser?.uid?.toString())
                bundle.putInt("isFull", isScreen)
                bundle.putString("userName", "我")

                GiftPictorialBookActivity.startActivity(context, GiftPictorialBookFragment::class.java, bundle, isScreen)
            }
        }
    }

    /**
     * Returning true opts into the base class's broadcast handling, with the action added in
     * setBroadcastFilter.
     */
    override fun registerReceiver(): Boolean {
        return true
    }

    override fun onReceive(action: String?, type: Int, message: Bundle?) {
        super.onReceive(action, type, message)
        when (action) {
            //不是在已收集页面就自动切换过去展示
            "action_refresh_gift_pictorial" -> {
                // Switches only when the collected tab is not already shown; switchTab then
                // reloads through getTestData.
                if (selectStatus != 1) {
                    switchTab(1, requireView().findViewById(R.id.tv_gift_pictorial_collected), requireView().findViewById(R.id.tv_gift_pictorial_collectable))
                }
            }
        }
    }

    override fun setBroadcastFilter(intentFilter: IntentFilter?) {
        super.setBroadcastFilter(intentFilter)

        // A null filter gets no action added.
        intentFilter?.addAction("action_refresh_gift_pictorial")
    }


    override fun onResume() {
        super.onResume()

        // Checks for newly lit catalogs every time the page returns; when none are found, this
        // also refreshes the grid.
        getTestData()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Value 1 is the full-screen style: the root fits system windows, the back button is shown
        // and a different background is set.
        if (isScreen == 1) {
            requireView().findViewById<ConstraintLayout>(R.id.consGiftPictorialParent).fitsSystemWindows = true
            requireView().findViewById<ImageView>(R.id.iv_gift_pictorial_book_back).setVisibleOrGone(true)
            requireView().findViewById<ConstraintLayout>(R.id.consGiftPictorialParent).setBackgroundResource(R.drawable.ic_gift_pictorial_bg2)
        } else {
            val layoutParam = requireView().findViewById<ImageView>(R.id.iv_gift_pictorial_book_back).layoutParams as ConstraintLayout.LayoutParams
            // In the embedded style the back button gets a 7 dp top margin, and its visibility is
            // left as the layout defines it.
            layoutParam.topMargin = dpToPx(context, 7)

            requireView().findViewById<ConstraintLayout>(R.id.consGiftPictorialParent).fitsSystemWindows = false
        }

        // Three columns, which match the row padding in getGiftPictorialBookList and the column
        // checks in convert.
        requireView().findViewById<RecyclerView>(R.id.rv_gift_pictorial_book).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.rv_gift_pictorial_book).adapter = mAdapter

        // With a null userName the string template writes "null".
        requireView().findViewById<TextView>(R.id.tv_gift_pictorial_book_title).text = "${userName}的礼物图鉴"

        LogUtil.logDebugTagged("GiftPictorialBookFragment", "isScreen:$isScreen")

        requireView().findViewById<ImageView>(R.id.iv_gift_pictorial_book_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_gift_pictorial_collected).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_gift_pictorial_collectable).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_gift_pictorial_book_rule).setOnClickListener(this)
        requireView().findViewById<SVGAImageView>(R.id.svg_gift_pictorial_get).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_svg_jump).setOnClickListener(this)
        mAdapter.setOnItemClickListener(this)

        //看别人的图鉴,则展示查看自己图鉴的按钮
        if (uid != AppGlobals.currentUser?.uid.toString()) {
            // Shown, with its click listener attached, only when the viewed uid differs from the
            // current user's id string.
            requireView().findViewById<TextView>(R.id.tv_gift_pictorial_btn).setVisibleOrGone(true)
            requireView().findViewById<TextView>(R.id.tv_gift_pictorial_btn).setOnClickListener(this)
        }
    }

    /**
     * Checks that position lies inside the data, then opens the detail page only for real
     * catalogs; placeholders (null catalog_id) and catalog_id "-1" are ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        //不在数组边界内
        if (mAdapter.data.size <= position) return
        val item = mAdapter.data[position] as GiftPictorialItemBean

        if (!TextUtils.equals(item.catalog_id, "-1") && item.catalog_id != null) {
            val bundle = Bundle()
            item.catalog_id?.let { bundle.putString("catalog_id", it) }
            // Passes the viewed user's uid, not the signed-in user's, so the details belong to the
            // book being shown.
            bundle.putString("uid", uid)
            bundle.putInt("isFull", isScreen)

            GiftPictorialBookActivity.startActivity(context, GiftPictorialBookDetailFragment::class.java, bundle, isScreen)
        }
    }

    /**
     * Binds one catalog cell: selectStatus 0 draws the collectable style and any other value draws
     * the collected style. imgHeight carries the first-column image height over to the middle
     * column.
     */
    class GiftPictorialBookAdapter : BaseQuickAdapter<GiftPictorialItemBean, BaseViewHolder>(R.layout.item_gift_pictorial_book) {

        /**
         * Starts at -1, which falls into the collected branch until the fragment sets it.
         */
        var selectStatus = -1
        var imgHeight: Int = 0

        /**
         * Views are reused, so each branch sets visibility explicitly; placeholder cells return
         * after hiding everything.
         */
        override fun convert(helper: BaseViewHolder?, item: GiftPictorialItemBean?) {
            if (helper == null || item == null) return

            val ivGiftPictorialItem = helper.getView<ImageView>(R.id.iv_gift_pictorial_book_item)
            val svgItem = helper.getView<SVGAImageView>(R.id.svg_item)
            val gpTimeLimit = helper.getView<Group>(R.id.gp_gift_pictorial_time_limited)
            val ivGiftLevel = helper.getView<ImageView>(R.id.tv_gift_pictorial_book_item_time)
            val tvGiftPictorialTime = helper.getView<TextView>(R.id.tv_gift_pictorial_book_item_time2)
            val tvGiftNumber = helper.getView<TextView>(R.id.tv_gift_pictorial_book_item_num)
            val progressBar = helper.getView<ProgressBar>(R.id.progress_bar_gift_pictorial_collect_item)

            // Placeholder cells use INVISIBLE rather than GONE, so the cell keeps its size and the
            // row stays aligned.
            if (item.catalog_id == null) {
                //空数据的布局处理
                ivGiftPictorialItem.setVisibleOrInvisible(false)
                tvGiftNumber.setVisibleOrInvisible(false)
                ivGiftLevel.setVisibleOrInvisible(false)
                tvGiftPictorialTime.setVisibleOrInvisible(false)
                progressBar.setVisibleOrInvisible(false)
                gpTimeLimit.setVisibleOrInvisible(false)
                svgItem.clear()
                return
            }
            ivGiftPictorialItem.setVisibleOrInvisible(true)
            tvGiftNumber.setVisibleOrInvisible(true)
            ivGiftLevel.setVisibleOrInvisible(true)
            tvGiftPictorialTime.setVisibleOrInvisible(true)
            progressBar.setVisibleOrInvisible(true)

            //参数
            val layoutParams = (ivGiftPictorialItem.layoutParams as ConstraintLayout.LayoutParams)

            // The column comes from layoutPosition. Position 0 gives (0+1) % 3 = 1, the first
            // column, with 20 dp at the start. Position 1 gives 2, the middle column, with 10 dp
            // on each side. Position 2 gives 0, the last column, with 20 dp at the end.
            if ((helper.layoutPosition + 1) % 3 == 0) {
                //第三位
                layoutParams.marginStart = 0
                layoutParams.marginEnd = dpToPx(mContext, 20)
            } else if ((helper.layoutPosition + 1) % 3 == 1) {
                //第一位
                layoutParams.marginStart = dpToPx(mContext, 20)
                layoutParams.marginEnd = 0
                // Stores the first column's image height so a middle cell bound afterwards can
                // copy it; the value comes from the most recently bound first-column cell.
                imgHeight = layoutParams.height
            } else {
                //第二位
                layoutParams.marginStart = dpToPx(mContext, 10)
                layoutParams.marginEnd = dpToPx(mContext, 10)
                layoutParams.height = imgHeight
            }

            //礼物图片
            ImageLoader.loadSimpleCache(
                mContext, item.cover_img, ivGiftPictorialItem
            )
            //礼物等级
            if (TextUtils.equals(item.level, "SS")) {
                ivGiftLevel.setImageResource(R.drawable.ic_gift_pictorial_ss)
            } else if (TextUtils.equals(item.level, "S")) {
                ivGiftLevel.setImageResource(R.drawable.ic_gift_pictorial_s)
            } else if (TextUtils.equals(item.level, "A+")) {
                ivGiftLevel.setImageResource(R.drawable.ic_gift_pictorial_a2)
            } else if (TextUtils.equals(item.level, "A")) {
                ivGiftLevel.setImageResource(R.drawable.ic_gift_pictorial_a)
            } else if (TextUtils.equals(item.level, "B")) {
                ivGiftLevel.setImageResource(R.drawable.ic_gift_pictorial_b)
            } else if (TextUtils.equals(item.level, "B+")) {
                ivGiftLevel.setImageResource(R.drawable.ic_gift_pictorial_b2)
            } else {
                // Any level not listed above, null included, falls back to the normal badge.
                ivGiftLevel.setImageResource(R.drawable.ic_gift_pictorial_normal)
            }

            if (selectStatus == 0) {
                //可收集
                tvGiftNumber.setTextSize(12f)
                // The highlighted part is the remaining count: total_gift_num 10 and user_gift_num
                // 3 give "7", highlighted in #FFD900 within tips.
                tvGiftNumber.text = highlightText(item.tips ?: "", (item.total_gift_num - item.user_gift_num).toString(), "#FFD900")

                progressBar.setVisibleOrGone(false)
                svgItem.clear()
                if (!TextUtils.isEmpty(item.time_limited)) {
                    gpTimeLimit.setVisibleOrGone(true)
                    // time_limited is shown as a number of days; null or empty hides the whole
                    // group.
                    helper.setText(R.id.tv_gift_pictorial_time_limited, "限时${item.time_limited}天")
                } else {
                    gpTimeLimit.setVisibleOrGone(false)
                }

                //有开始时间就显示时间
                if (!TextUtils.isEmpty(item.valid_start_time)) {
                    // Written only when a start time is present.
                    tvGiftPictorialTime.text = item.valid_start_time + "-" + item.valid_end_time
                } else {
                    tvGiftPictorialTime.text = ""
                }
            } else {
                val svgParam = svgItem.layoutParams as ConstraintLayout.LayoutParams
                // The animation frame is set 6 dp wider and 6 dp taller than the image, using the
                // image's size once it has been laid out.
                ivGiftPictorialItem.post {
                    svgParam.width = ivGiftPictorialItem.width + dpToPx(mContext, 6)
                    svgParam.height = ivGiftPictorialItem.height + dpToPx(mContext, 6)
                    svgItem.layoutParams = svgParam
                }

                //已收集
                tvGiftPictorialTime.text = ""
                gpTimeLimit.setVisibleOrGone(false)
                //点亮了，就换svg背景
                if (item.is_upgrade != "0") {
                    // Any is_upgrade other than "0", null included, plays the light animation
                    // around the cell.
                    SvgUtil.startNewSvg("https://img.img.giftbook.example/public/webImg/giftCatalog/mLive/gift_pictorial_streaming_light.svga", { videoItem ->
                        svgItem.setVideoAndStartAnim(videoItem)
                    })
                } else {
                    svgItem.clear()
                }

                // When is_valid is 1, the cell shows progress toward the next level unless is_full
                // is 1; other values show only a label and hide the bar.
                if (item.is_valid == 1) {
                    if (item.is_full == 1) {
                        tvGiftNumber.text = "已达最高等级"
                        progressBar.setVisibleOrGone(false)
                    } else {
                        tvGiftNumber.setTextSize(10f)
                        // Highlights diff_score within tips, using the same color as the
                        // collectable tab.
                        tvGiftNumber.text = highlightText(item.tips ?: "", item.diff_score.toString(), "#FFD900")

                        progressBar.setVisibleOrGone(true)
                        // The bar shows score against next_score, both converted with toInt: score
                        // 320 and next_score 500 fill 64% of it.
                        progressBar.max = item.next_score.toInt()
                        progressBar.progress = item.score.toInt()
                    }
                } else {
                    if (item.is_full == 1) {
                        tvGiftNumber.text = "已达最高等级"
                    } else {
                        // An invalid item below the top level shows its name in place of progress
                        // text.
                        tvGiftNumber.text = item.name
                    }
                    progressBar.setVisibleOrGone(false)
                }
            }
        }
    }
}
