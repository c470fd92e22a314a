/*
 * Shows one tab of an anchor's gift wall as a four-column grid, loading gifts page by page from
 * one of two endpoints chosen by the tab type. Settings arrive through the arguments bundle built
 * by newInstance and are read in onViewCreated; the first request waits for onFirstVisible, and
 * later pages come from load-more. The lit counter is filled from two sides: the server total
 * arrives in getGiftWallList, and the user's count arrives through setLightCount. Tapping a gift
 * on the not-lit tab opens a path dialog, and the empty view on the lit tab can jump into the
 * anchor's live room.
 */
package velnelio.m55lp.xizjl.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.fragment_gift_wall_light.*

import app.AppGlobals
import app.constants.EnterFromSource
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.ClickGuard
import app.util.RoomConst
import app.util.LogUtil
import app.util.ToastUtil3
import app.util.RoomNavigator
import app.util.SmartRefreshUtils
import app.event.EventBus
import app.statusbar.core.StatusBarUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.GiftWallLightAdapter
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.GiftLightBaseBean
import velnelio.m55lp.xizjl.bean.GiftLightBean
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.GiftWallPathDialog
import velnelio.m55lp.xizjl.view.visibleOrGone

class GiftWallLightFragment : BaseManagerFragment(), View.OnClickListener{

    var anchorId : Long = 0
    /**
     * Holds 1 for the lit tab; newInstance stores the caller's value plus one, so a caller passing
     * 0 gets the lit tab.
     */
    var type: Int = 0   //1表示已点亮
    var isSelf = false
    var roomType = ""
    var rid = ""
    var isMic = 0
    var goToRid = ""
    var giftWallPathDialog: GiftWallPathDialog? = null      //点亮路径弹窗
    /**
     * Starts at 1 and only grows after a full page, so it always names the next page to ask for.
     */
    var page = 1
    var giftWallLightAdapter : GiftWallLightAdapter? = null
    /**
     * Both counters stay at -1 until their value arrives, letting each side tell whether the other
     * is known yet.
     */
    var userTotalCount = -1
    var userLightCount = -1

    /**
     * Replaced in onViewCreated with the lit or not-lit endpoint, depending on type.
     */
    var httpUrl = "https://api.live.example/giftWall/giftWall/giftLightIndex"

    override fun setLayoutId(): Int = R.layout.fragment_gift_wall_light

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            StatusBarUtil.prepare(it)
            StatusBarUtil.setColor(it, ContextCompat.getColor(it, R.color.color_27253b))

            type = arguments?.getInt(KEY_TAB_TYPE) ?: 0
            // Falls back to -1 when the key is absent, unlike the field's 0 default.
            anchorId = arguments?.getLong("anchor_id") ?: -1L

            rid = arguments?.getString("rid") ?: ""
            isSelf = arguments?.getBoolean("is_self") ?: false
            roomType = arguments?.getString("room_type") ?: ""
            isMic = arguments?.getInt("is_mic") ?: 0
            goToRid = arguments?.getString("go_to_rid") ?: ""

            giftWallLightAdapter = GiftWallLightAdapter(it, type, false, null, true)
            gift_wall_light_rv?.layoutManager = GridLayoutManager(it, 4)
            gift_wall_light_rv?.adapter = giftWallLightAdapter

            val emptyView = layoutInflater.inflate(R.layout.layout_for_state_view, null, false)
            val llEmptyTotal = emptyView.findViewById<LinearLayout>(R.id.ll_total)
            val ivEmpty = emptyView.findViewById<ImageView>(R.id.iv_show)
            val tvEmptyMessage = emptyView.findViewById<TextView>(R.id.tv_content)
            val tvEmptyJumpToLive = emptyView.findViewById<TextView>(R.id.tv_content_click)

            llEmptyTotal?.gravity = Gravity.CENTER_HORIZONTAL
            if (ivEmpty != null) {
                val emptyParams = ivEmpty.layoutParams as LinearLayout.LayoutParams
                emptyParams.topMargin = it.resources.getDimensionPixelOffset(R.dimen.dp_77)
                ivEmpty.layoutParams = emptyParams
            }
            // The lit tab keeps the counter views and gets a clickable jump text in its empty
            // view; the other tab hides the counter and arrows and shows only a message.
            if (type == 1) {
                httpUrl = "https://api.live.example/giftWall/giftWall/giftLightIndex"
                ivEmpty?.setImageResource(R.drawable.icon_empty_package_new)
                tvEmptyMessage?.text = "主播没有点亮任何礼物，"
                tvEmptyJumpToLive?.text = "快去直播间看看TA！"
                tvEmptyJumpToLive?.visibleOrGone(true)
                tvEmptyJumpToLive?.setOnClickListener(this)
            } else {
                httpUrl = "https://api.live.example/giftWall/giftWall/giftNotLightIndex"
                gift_wall_click_light_num_layout?.visibleOrGone(false)
                gift_wall_light_left_iv?.visibleOrGone(false)
                gift_wall_light_right_iv?.visibleOrGone(false)
                tvEmptyMessage?.text = "主播已完成所有点亮任务，暂无可点亮礼物"
            }
            // The adapter shows this view whenever its data is empty, including before the first
            // page arrives.
            giftWallLightAdapter?.setEmptyView(emptyView)
            giftWallLightAdapter?.onItemClickListener = itemClickListener
            // Pull-to-refresh is off, so more items can only come from load-more, which always
            // requests the current page.
            smartRefreshLayout?.setEnableRefresh(false)
            smartRefreshLayout?.setEnableHeaderTranslationContent(false)
            smartRefreshLayout?.setOnLoadMoreListener {
                getGiftWallList()
            }

        }
    }

    /**
     * Defers the first request until the tab is first shown, so unseen tabs make no network call.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        getGiftWallList()
    }

    /**
     * Sends anchor_id and the current page to httpUrl and merges the result into the adapter: page
     * 1 replaces the data, later pages append.
     */
    private fun getGiftWallList() {
        val params = NSRequestParams().apply {
            put("anchor_id", anchorId)
            put("page", page)
        }
        HttpClient.getInstance().request(httpUrl, params, object : HttpCallback<GiftLightBaseBean?>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                data: GiftLightBaseBean?
            ) {
                // Results that arrive after the activity is gone or finishing are dropped.
                activity?.let { activity ->
                    if (activity.isFinishing) {
                        return@let
                    }
                    try {
                        // Only code 200 with a non-null body is used; anything else shows the
                        // response message as a toast.
                        if (data?.code == 200 && data.data != null) {
                            if (type == 1) {
                                userTotalCount = data.data.total ?: 0
                                gift_wall_click_light_num2_tv?.text = "/$userTotalCount"
                                // Colours are applied only when setLightCount has already run;
                                // otherwise setLightCount applies them later.
                                if (userLightCount > -1){
                                    setTextColor()
                                }
                            }
                            val list = data.data.list
                            // An empty page switches load-more off and leaves the existing items
                            // in place.
                            if (list.isNullOrEmpty()) {
                                smartRefreshLayout?.setEnableLoadMore(false)
                            } else {
                                // A page of exactly 100 items counts as full. For example, 100
                                // items on page 1 set the data and move page to 2. A later reply
                                // of 37 items is appended, and page stays at 2, so any further
                                // load-more asks for page 2 again.
                                if (list.size == 100) {
                                    if (page == 1) {
                                        giftWallLightAdapter?.setNewData(list)
                                    } else {
                                        giftWallLightAdapter?.addData(list)
                                    }
                                    page++
                                    SmartRefreshUtils.finishLoadMore(smartRefreshLayout, false)
                                } else {
                                    if (page == 1) {
                                        giftWallLightAdapter?.setNewData(list)
                                    } else {
                                        giftWallLightAdapter?.addData(list)
                                    }
                                    SmartRefreshUtils.finishLoadMore(smartRefreshLayout, true)
                                }
                            }
                        } else {
                            ToastUtil3.showShort(message)
                        }
                    } catch (e: Exception) {
                        // Any exception while updating views is only logged, leaving the list as
                        // it was.
                        LogUtil.logVerbose("GiftWallHomeFragment   getGiftWallList  error  ${e.message}")
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                activity?.let {
                    SmartRefreshUtils.finishLoadMore(smartRefreshLayout, false)
                    ToastUtil3.showShort(errorMsg)
                }
            }
        })
    }

    /**
     * Called from outside this class with the user's lit count; the text gets a leading space to
     * sit before the "/total" text.
     */
    fun setLightCount(count: Int){
        userLightCount = count
        gift_wall_click_light_num1_tv?.text = " $count"
        if (userTotalCount >= 0){
           setTextColor()
        }
    }

    /**
     * Highlights the counter once the lit count reaches the total; for example 12 of 12 turns the
     * count pink and the total white.
     */
    fun setTextColor() {
        activity?.let {
            if (userLightCount >= userTotalCount){
                gift_wall_click_light_num1_tv?.setTextColor(ContextCompat.getColor(it, R.color.color_ff567b))
                gift_wall_click_light_num2_tv?.setTextColor(ContextCompat.getColor(it, R.color.white))
            }
        }
    }

    /**
     * item点击事件
     */
    val itemClickListener = object : BaseQuickAdapter.OnItemClickListener{
        // Taps do nothing for a finishing activity, show a login prompt when no user is signed in,
        // and do nothing on the lit tab.
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
            activity?.let {
                if (it.isFinishing){
                    return
                }
                if (AppGlobals.currentUser == null) {
                    ToastUtil3.showShort("请先登录")
                    return
                }

                if (type == 1) {
                    return
                }
                // One dialog is created lazily and reused; a tap while it is showing is ignored.
                if (giftWallPathDialog == null) {
                    giftWallPathDialog = GiftWallPathDialog(it)
                }
                giftWallPathDialog?.let { dialog ->
                    if (!dialog.isShowing) {
                        giftWallLightAdapter?.data?.let { list ->
                            val giftId = (list[position] as GiftLightBean).gid ?: 0
                            val uid = AppGlobals.currentUser?.uid
                            dialog.show(giftId, anchorId, uid ?: 0L)
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog is dismissed and cleared along with the view, so the next tap after the view is
     * rebuilt creates a fresh one.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        giftWallPathDialog?.let {
            if (it.isShowing){
                it.dismiss()
            }
        }
        giftWallPathDialog = null
    }

    /**
     * Only the empty view's jump text on the lit tab is registered with this listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_content_click -> {
                openLiveRoom()
            }
        }
    }

    /**
     * Does nothing without an activity or a room id, or when ClickGuard reports a fast repeat
     * click.
     */
    private fun openLiveRoom() {
        if (activity == null || TextUtils.isEmpty(rid)) {
            return
        }
        if (ClickGuard.isFastClick()) {
            return
        }
        val anchorInfo = AnchorInfo()
        anchorInfo.fromSoucre = EnterFromSource.GIFT_WALL
        anchorInfo.enterFrom = EnterFromSource.GIFT_WALL
        anchorInfo.rid = rid
        // For the user's own wall with room type "19" or "18" and isMic equal to 1, the target
        // room becomes goToRid instead of rid.
        if (isSelf && (TextUtils.equals("19", roomType) || TextUtils.equals("18", roomType)) && isMic == 1) {
            anchorInfo.rid = goToRid
        }
        // When RoomConst.isLiveInterrupted is set, the room is entered without a parsed room type,
        // and an event carrying status 1 is posted right after.
        if (RoomConst.isLiveInterrupted) {
            RoomNavigator.enterLiveRoom(activity, anchorInfo)
            val bundle = Bundle()
            bundle.putInt("status", 1)
            EventBus.getInstance().post("action_new_toclose_liveroom", 0x100005, bundle)
        } else {
            anchorInfo.roomType = RoomNavigator.parseRoomType(roomType)
            RoomNavigator.enterLiveRoom(activity, anchorInfo)
        }
    }

    companion object {
        private const val KEY_TAB_TYPE = "key_tab_type"
        /**
         * Every setting is passed through the arguments bundle; onViewCreated reads the same keys
         * back.
         */
        fun newInstance(type: Int, anchorId: Long, rid: String, isSelf: Boolean, roomType: String, isMic: Int, goToRid: String): GiftWallLightFragment {
            val lightFragment = GiftWallLightFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_TAB_TYPE, type + 1)
            bundle.putLong("anchor_id", anchorId)
            bundle.putString("rid", rid)
            bundle.putBoolean("is_self", isSelf)
            bundle.putString("room_type", roomType)
            bundle.putInt("is_mic", isMic)
            bundle.putString("go_to_rid", goToRid)
            lightFragment.arguments = bundle
            return lightFragment
        }
    }
}
