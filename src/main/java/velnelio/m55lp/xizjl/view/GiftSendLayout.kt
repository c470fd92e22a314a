/*
 * Renders the send bar of a gift panel: the count selector, the send button, and the alternative
 * buttons that replace it when a gift cannot be sent. Callers push a gift through
 * setSelectGiftInfo or refreshInfo, which store it in currentGiftInfo, pick one of the four
 * changeState modes and reset selectNum. setSelectUserNum and notifyFlowerTime re-run changeState
 * as targets or timers change. The count popup built by showSelectNum feeds choices back through
 * changeNum, and every count change or send click is reported to giftSendListener. Locked or
 * blocked buttons post EventBus actions or open URLs and games instead of sending.
 */
package velnelio.m55lp.xizjl.view

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import app.AppGlobals
import app.event.EventBus
import app.live.overlay.GiftPanelListener
import app.store.RoomPermissionChecker
import app.util.ClickGuard
import app.util.ImageLoader
import app.util.LiveRoomActions
import app.util.RoomNavigator
import app.util.SafeThreadPool

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.GiftInfo
import velnelio.m55lp.xizjl.bean.RoomInfo
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager
import velnelio.m55lp.xizjl.common.util.manager.MBInputGiftNumberDialogHelper
import velnelio.m55lp.xizjl.game.GameCenterHelper
import velnelio.m55lp.xizjl.game.Version
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * The constructor inflates layout_gift_send into this view and wires all click handlers, so every
 * findViewById below looks up children of that layout. mContext must be an Activity for the count
 * popup to open, because showSelectNum casts it.
 */
class GiftSendLayout @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(mContext, attrs, defStyleAttr) {
    /**
     * Count currently shown in gift_num_tv and reported through onGiftSelected. It is reset to 1
     * for the two timed gids and to the last template entry for template gifts.
     */
    var selectNum = 1
    /**
     * Last count chosen for a gift without a gift_send_template, restored when the user switches
     * back to such a gift; a template gift never overwrites it.
     */
    var lastNormalSelectNum = 1
    /**
     * Set through setIsMoreAudioRoom. In state 3 it chooses between the prompt text and the plain
     * video button, and in setSelectGiftInfo it makes zero selected targets a blocking case.
     */
    private var isMoreAudioRoom = false

    /**
     * Set to false when a tab 7 gift is blocked and to true when any gift passes every check in
     * setSelectGiftInfo; refreshInfo only unlocks a tab 7 gift while it is false.
     */
    var lastGuard: Boolean = false
    /**
     * Same role as lastGuard, for tab 14 gifts and the isOpenTrueLoves check.
     */
    var lastLove: Boolean = false
    var mbInputGiftNumberDialogHelper: MBInputGiftNumberDialogHelper? = null
    /**
     * Receives onGiftSelected, onGiftPanelShown and onGiftPanelHidden; every call goes through ?.
     * so after onRelease clears it those calls do nothing.
     */
    var giftSendListener: GiftPanelListener? = null
    /**
     * Created lazily in the send-button callback and cleared by onRelease; its isLocked flag
     * decides whether a send click vibrates.
     */
    var effectSettingManager: RoomPermissionChecker? = null
    /**
     * The gift the bar currently shows; null means no gift is selected, which changeState(3) and
     * the click handlers treat as the empty case.
     */
    var currentGiftInfo: GiftInfo? = null
    /**
     * Cleared whenever the selected gift changes or is removed, so a word never carries over to
     * another gift.
     */
    var specialGiftWord: String = ""
    /**
     * Parent view passed to showAtLocation when the count popup opens; it must be set before the
     * count label is tapped, and onRelease clears it.
     */
    var giftRootView: View? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_gift_send, this)
        // Both the count text and its arrow open the same popup; showSelectNum itself refuses for
        // the two timed gids and for single-entry templates.
        findViewById<TextView>(R.id.gift_num_tv)?.setOnClickListener {
            showSelectNum()
        }
        findViewById<ImageView>(R.id.gift_send_iv)?.setOnClickListener {
            showSelectNum()
        }
        // This button is made clickable only by the pink branch of changeState(2), so these jumps
        // happen for tab 7 or 14 gifts shown in that branch; other tabs fall through with no
        // action.
        findViewById<RoundTextView>(R.id.gift_voice_no_send_tv)?.setOnClickListener {
            // 点击跳真爱团
            if (currentGiftInfo != null && currentGiftInfo!!.tab == 14) {
                giftSendListener?.onGiftPanelShown()
                EventBus.getInstance().post("show_true_love")
            } else if (currentGiftInfo != null && currentGiftInfo!!.tab == 7) {
                // 点击跳守护
                giftSendListener?.onGiftPanelShown()
                EventBus.getInstance().post("act_guard_pay_dialog")
            }
        }
        findViewById<RoundTextView>(R.id.gift_lock_tv)?.setOnClickListener {
            // A blank or "0" gmid means the lock has no game id, so only gmurl can be opened; with
            // an empty gmurl the click is ignored.
            if (TextUtils.isEmpty(currentGiftInfo?.gmid) || TextUtils.equals(currentGiftInfo?.gmid, "0")) {
                // 点击跳游戏链接
                if (!TextUtils.isEmpty(currentGiftInfo?.gmurl)) {
                    giftSendListener?.onGiftPanelShown()
                    EventBus.getInstance().post("action_show_chat_and_footer_view")
                    RoomNavigator.openUrl(mContext, currentGiftInfo?.gmurl, "", 1)
                }
            } else {
                // Each fixed gmid below posts its own EventBus action and returns, so these ids
                // never reach the room game lookup; 6240 passes an empty Bundle.
                if (TextUtils.equals(currentGiftInfo?.gmid, "9997")) {
                    giftSendListener?.onGiftPanelShown()
                    EventBus.getInstance().post("show_true_love")
                    return@setOnClickListener
                }

                if (TextUtils.equals(currentGiftInfo?.gmid, "9996")) {
                    giftSendListener?.onGiftPanelShown()
                    EventBus.getInstance().post("show_guard")
                    return@setOnClickListener
                }

                if (TextUtils.equals(currentGiftInfo?.gmid, "6240")) {
                    giftSendListener?.onGiftPanelShown()
                    EventBus.getInstance().postWithBundle("action_open_activity_center_and_select_tab", Bundle())
                    return@setOnClickListener
                }

                if (TextUtils.equals(currentGiftInfo?.gmid, "263")) {
                    giftSendListener?.onGiftPanelShown()
                    EventBus.getInstance().post("action_web_show_little_game_dialog")
                    return@setOnClickListener
                }

                // For any other gmid, the first room game whose gameId equals gmid is used: a
                // match restores the chat and footer and opens that game in the room, and no match
                // sends checkGameInfo with an empty callback, so nothing changes on screen here.
                // The !! on gmid is reached only with a non-empty gmid, since the first branch
                // took the null and empty cases.
                var versionItem: Version? = null
                // 点击跳房玩
                val list = GameCenterHelper.getRoomVersionListData()
                for(item in list) {
                    if (TextUtils.equals(item.gameId, currentGiftInfo?.gmid)) {
                        versionItem = item
                        break
                    }
                }

                if (versionItem != null) {
                    giftSendListener?.onGiftPanelShown()
                    EventBus.getInstance().post("action_show_chat_and_footer_view")
                    LiveRoomActions.openLiveRoomGame(currentGiftInfo?.gmid ?: "")
                } else {
                    HttpHelper.getInstance().checkGameInfo(MbLiveGiftManager::class.java, currentGiftInfo?.gmid!!) { }
                }
            }
        }

        findViewById<GiftSendButton>(R.id.gift_send_button)?.apply {
            clickCallBack = { fromUser, num ->
                try {
                    // The checker is created on the first send click. Creation, the service cast
                    // and the vibration all sit inside try, so any failure is swallowed and the
                    // panel still hides below.
                    if (effectSettingManager == null) {
                        effectSettingManager = RoomPermissionChecker()
                    }
                    // A locked checker produces a 50 ms vibration; the send is not blocked here,
                    // and onGiftPanelHidden runs either way.
                    if (effectSettingManager == null || effectSettingManager!!.isLocked) {
                        val vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        vibrator.vibrate(50L)
                    }
                } catch (e: Exception) {
                }
                giftSendListener?.onGiftPanelHidden()
            }
        }
        // Shown instead of send_layout by setSelectGiftInfo when the gift has a button_type or
        // gift_type 101; clicking it only notifies the listener.
        findViewById<RoundTextView>(R.id.gift_open_button)?.setOnClickListener {
            giftSendListener?.onGiftPanelHidden()
        }
    }

    /**
     * The non-null return relies on gift_send_button being present in the inflated layout.
     */
    fun getGiftSendButton(): GiftSendButton {
        return findViewById(R.id.gift_send_button)
    }

    /**
     * Re-reports the current count as a user action without changing selectNum.
     */
    fun showGiftWindow() {
        giftSendListener?.onGiftSelected(selectNum, true)
    }

    /**
     * Opens a popup list of counts above this bar and applies the picked count through changeNum.
     * Gifts with gid 2000424 or 2001530, and gifts whose template has one entry, never get a
     * popup, matching the hidden arrow that setSelectGiftInfo and refreshInfo set for them.
     */
    private fun showSelectNum() {
        if (rootView == null) return
        if ((currentGiftInfo != null &&currentGiftInfo?.gid == 2000424) || (currentGiftInfo != null &&currentGiftInfo?.gid == 2001530)) return
        if (currentGiftInfo != null && currentGiftInfo!!.gift_send_template != null && currentGiftInfo!!.gift_send_template.size == 1) {
            return
        }
        // Screen position of this bar: x anchors the popup's left edge and y decides how far above
        // the bottom it sits.
        val location = IntArray(2)
        getLocationOnScreen(location)
        val window: PopupWindow
        val countNames: Array<String>?
        val groupNames: Array<String>?
        val activity = mContext as Activity
        val mLayoutInflater = activity.layoutInflater
        val view = mLayoutInflater.inflate(R.layout.mb_live_gift_list, null)
        val listView = view.findViewById<ListView>(R.id.chat_list)
        val width: Int
        val height: Int
        // A non-empty template supplies the only counts, with no names, and the popup height grows
        // 32 dp per entry; for example, three entries give a 96 dp popup. Otherwise fixed count
        // and name arrays and fixed dimensions are used, and both arrays are read by the same
        // position, so they must be equally long.
        if (currentGiftInfo != null && currentGiftInfo!!.gift_send_template != null && currentGiftInfo!!.gift_send_template.size > 0) {
            countNames = currentGiftInfo!!.gift_send_template.toTypedArray()
            groupNames = null
            width = mContext.resources.getDimension(R.dimen.pop_gift_width_2).toInt()
            height = ClickGuard.dpToPx(mContext, 32 * (if (currentGiftInfo!!.gift_send_template != null) currentGiftInfo!!.gift_send_template.size else 1))
        } else {
            countNames = activity.resources.getStringArray(R.array.gift_group_count_chat_2)
            groupNames = activity.resources.getStringArray(R.array.gift_group_name_2)
            width = mContext.resources.getDimension(R.dimen.pop_gift_width).toInt()
            height = mContext.resources.getDimension(R.dimen.pop_vertical_gift_height).toInt()
        }
        window = PopupWindow(view, width, height)
        // Left offset of the popup is the bar's x plus 5 dp in either layout direction; for
        // example, x 40 px at density 3 gives 55 px.
        var marginRight = (location[0]
                + (if (ClickGuard.isRtlLayout()) {
                    ClickGuard.dpToPx(mContext, 5.0f)
                } else {
                    ClickGuard.dpToPx(mContext, 5.0f)
                }))
        // Rows are bound straight from countNames by position; the click handler also reads
        // countNames itself rather than getItem.
        listView.adapter = object : BaseAdapter() {
            override fun getItem(position: Int): Any? {
                return null
            }

            override fun getItemId(position: Int): Long {
                return 0
            }

            override fun getCount(): Int {
                return countNames?.size ?: 0
            }

            // Holder pattern: a recycled row keeps its ItemViewHolder in tag, so every branch
            // below must set every styled property, or a recycled row would keep the look of a
            // previous count.
            override fun getView(position: Int, contentView: View?, parent: ViewGroup?): View {
                var convertView: View? = contentView
                val holder: GiftSendLayout.ItemViewHolder
                if (convertView == null) {
                    holder = GiftSendLayout.ItemViewHolder()
                    convertView = inflate(mContext, R.layout.ns_live_pop_chat_to_item_list, null)
                    holder.numText = convertView.findViewById(R.id.tv_num)
                    holder.nameText = convertView.findViewById(R.id.tv_name)
                    holder.heartIcon = convertView.findViewById(R.id.iv_heart)
                    holder.giftNumListLayout = convertView.findViewById(R.id.gift_num_list_layout)
                    convertView.tag = holder
                } else {
                    holder = convertView.tag as GiftSendLayout.ItemViewHolder
                }
                holder.numText?.text = countNames?.get(position) ?: "0"
                if (groupNames == null) {
                    holder.nameText.setVisibleOrGoneSafely(false)
                } else {
                    holder.nameText.setVisibleOrGoneSafely(true)
                    holder.nameText?.text = groupNames?.get(position) ?: ""
                }

                // A "-1" entry shows only its name and is not a count; the click handler ignores
                // it as well.
                holder.numText.setVisibleOrGoneSafely(!TextUtils.equals(countNames?.get(position) ?: "0", "-1"))

                // Entries must parse as Int, since toInt runs on each. The values 520, 1314 and
                // 3344 each get their own background, text colour and icon. Every other value,
                // including -1, resets the row to transparent, white and a hidden icon.
                when ((countNames?.get(position) ?: "0").toInt()) {
                    520 -> {
                        holder.giftNumListLayout?.setBackgroundResource(R.drawable.bg_gift_heart_520)
                        holder.numText?.setTextColor(ContextCompat.getColor(mContext,R.color.color_00b38e))
                        holder.heartIcon.setVisibleOrGoneSafely(true)
                        holder.heartIcon?.setImageResource(R.drawable.icon_gift_heart_520)
                    }
                    1314 -> {
                        holder.giftNumListLayout?.setBackgroundResource(R.drawable.bg_gift_heart_1314)
                        holder.numText?.setTextColor(ContextCompat.getColor(mContext,R.color.color_8873f6))
                        holder.heartIcon.setVisibleOrGoneSafely(true)
                        holder.heartIcon?.setImageResource(R.drawable.icon_gift_heart_1314)
                    }
                    3344 -> {
                        holder.giftNumListLayout?.setBackgroundResource(R.drawable.bg_gift_heart_3344)
                        holder.numText?.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff567b))
                        holder.heartIcon.setVisibleOrGoneSafely(true)
                        holder.heartIcon?.setImageResource(R.drawable.icon_gift_heart_3344)
                    }
                    else -> {
                        holder.giftNumListLayout?.setBackgroundResource(R.drawable.transparent)
                        holder.numText?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        holder.heartIcon.setVisibleOrGoneSafely(false)
                        holder.heartIcon?.setImageResource(0)
                    }
                }

                return convertView
            }
        }
        // 选中数量后更新并关闭弹窗
        listView.setOnItemClickListener { _, _, position, _ ->
            val num = countNames?.get(position) ?: "1"
            // "-1" closes the popup without changing the count; any other entry goes through
            // changeNum as a user choice.
            if (!TextUtils.equals(num, "-1")) {
                changeNum(num.toInt(), true)
            }
            window.dismiss()
        }
        // Focusable, with outside touches on and a transparent background, so a tap outside
        // dismisses the popup.
        window.isOutsideTouchable = true
        window.isTouchable = true
        window.isFocusable = true
        window.setBackgroundDrawable(ColorDrawable(0))

        // With BOTTOM gravity the y value is a distance from the screen bottom, so the popup's
        // bottom edge sits 6 dp above the bar's top. For example, a long side of 2340 px, bar top
        // at 2000 px, navigation bar 126 px and 6 dp = 18 px give y = 2340 − 2000 + 126 + 18 =
        // 484.
        window.showAtLocation(giftRootView, Gravity.BOTTOM or Gravity.LEFT, marginRight, AppGlobals.getScreenLongSide(mContext) - location[1] + RoomNavigator.getNavigationBarHeight() + dpToPx(mContext, 6))
    }

    /**
     * Cached child views of one popup row, kept in the row's tag.
     */
    private class ItemViewHolder {
        var numText: TextView? = null
        var nameText: TextView? = null
        var heartIcon: ImageView? = null
        var giftNumListLayout: ConstraintLayout? = null
    }

    /**
     * Sets the displayed count and reports it. The count is recorded in lastNormalSelectNum only
     * for gifts without a template, so template counts never leak into normal gifts.
     */
    fun changeNum(num: Int, fromUser: Boolean) {
        if ((currentGiftInfo?.gift_send_template?.size ?: 0) <= 0) {//没有自定义数量
            lastNormalSelectNum = num//记录正常礼物选择最后的数量
        }
        // A real change cancels any running continuous send on the button, so a streak never
        // continues under the old count; an unchanged count leaves it running.
        if (selectNum != num) {
            findViewById<TextView>(R.id.gift_num_tv)?.text = num.toString()
            selectNum = num
            findViewById<GiftSendButton>(R.id.gift_send_button)?.cancelContinuousSend()
        }
        // Always posted 10 ms later, even when num equals selectNum. The task reads selectNum when
        // it runs, so a later changeNum within those 10 ms decides the reported value.
        SafeThreadPool.postDelayed({
            giftSendListener?.onGiftSelected(selectNum, fromUser)
        }, 10)
    }

    /**
     * @param state 1 送礼中 2 不可送礼  3缺省 4灰色
     */
    fun changeState(state: Int, notSendString: String? = "") {
        // Each branch sets the background and the visibility of the bar's alternative views
        // itself, so the mode on screen is the one from the last call.
        when (state) {
            // Sendable: grey translucent background, with the count group and send_layout visible
            // and the no-send texts and lock hidden.
            1 -> {//送礼中
                findViewById<RoundTextView>(R.id.gift_send_bg_layout)?.delegate?.setSolidColor(ContextCompat.getColor(mContext,R.color.color_1affffff))
                findViewById<RoundTextView>(R.id.gift_send_bg_layout)?.delegate?.setGradientColors(ContextCompat.getColor(mContext,R.color.transparent), ContextCompat.getColor(mContext,R.color.transparent))
                findViewById<RoundTextView>(R.id.gift_lock_tv)?.setVisibleOrGoneSafely(false)
                findViewById<CircleImageFrameView>(R.id.gift_game_iv)?.setVisibleOrGoneSafely(false)
                findViewById<RoundConstraintLayout>(R.id.send_layout)?.setVisibleOrGoneSafely(true)
                findViewById<RoundTextView>(R.id.gift_video_no_send_tv)?.setVisibleOrGoneSafely(false)
                findViewById<RoundTextView>(R.id.gift_voice_no_send_tv)?.setVisibleOrGoneSafely(false)
                findViewById<RoundTextView>(R.id.gift_lock_tv)?.setVisibleOrGoneSafely(false)
                findViewById<Group>(R.id.gift_view_group)?.setVisibleOrGoneSafely(true)
                findViewById<RoundTextView>(R.id.gift_voice_no_send_tv)?.isClickable = false
            }
            // Blocked: notSendString is shown in gift_voice_no_send_tv in place of the count
            // group.
            2 -> {//不可送礼
                // The pink, clickable variant applies only to clicktype 1 gifts on tab 7 or 14
                // that setSelectGiftInfo did not mark with isAudioInfo 1. A tap then posts the
                // matching EventBus action from the constructor handler.
                if (currentGiftInfo != null && currentGiftInfo!!.clicktype == 1 && ((currentGiftInfo?.tab == 7) || (currentGiftInfo?.tab == 14))) { // 粉色按钮
                    if (currentGiftInfo != null && currentGiftInfo?.isAudioInfo == 0) {
                        findViewById<RoundTextView>(R.id.gift_send_bg_layout)?.delegate?.setSolidColor(ContextCompat.getColor(mContext,R.color.transparent))
                        findViewById<RoundTextView>(R.id.gift_send_bg_layout)?.delegate?.setGradientColors(ContextCompat.getColor(mContext,R.color.color_ff89e3), ContextCompat.getColor(mContext,R.color.color_ff567b))
                        findViewById<RoundTextView>(R.id.gift_lock_tv)?.setVisibleOrGoneSafely(false)
                        findViewById<CircleImageFrameView>(R.id.gift_game_iv)?.setVisibleOrGoneSafely(false)
                        findViewById<RoundConstraintLayout>(R.id.send_layout)?.setVisibleOrGoneSafely(true)
                        findViewById<Group>(R.id.gift_view_group)?.setVisibleOrGoneSafely(false)
                        findViewById<RoundTextView>(R.id.gift_video_no_send_tv)?.setVisibleOrGoneSafely(false)
                        findViewById<RoundTextView>(R.id.gift_voice_no_send_tv)?.setVisibleOrGoneSafely(true)
                        findViewById<RoundTextView>(R.id.gift_lock_tv)?.setVisibleOrGoneSafely(false)
                        findViewById<RoundTextView>(R.id.gift_voice_no_send_tv).text = notSendString
                        findViewById<RoundTextView>(R.id.gift_voice_no_send_tv)?.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                        findViewById<RoundTextView>(R.id.gift_voice_no_send_tv)?.isClickable = true
                        return
                    }
                }

                //灰色
                findViewById<RoundTextView>(R.id.gift_send_bg_layout)?.delegate?.setSolidColor(ContextCompat.getColor(mContext,R.color.color_1affffff))
                // Grey blocked variant: dimmed text and not clickable, so a tap does nothing.
                findViewById<RoundTextView>(R.id.gift_send_bg_layout)?.delegate?.setGradientColors(ContextCompat.getColor(mContext,R.color.transparent), ContextCompat.getColor(mContext,R.color.transparent))
                findViewById<RoundTextView>(R.id.gift_lock_tv)?.setVisibleOrGoneSafely(false)
                findViewById<CircleImageFrameView>(R.id.gift_game_iv)?.setVisibleOrGoneSafely(false)
                findViewById<RoundConstraintLayout>(R.id.send_layout)?.setVisibleOrGoneSafely(true)
                findViewById<Group>(R.id.gift_view_group)?.setVisibleOrGoneSafely(false)
                findViewById<RoundTextView>(R.id.gift_video_no_send_tv)?.setVisibleOrGoneSafely(false)
                findViewById<RoundTextView>(R.id.gift_voice_no_send_tv)?.setVisibleOrGoneSafely(true)
                findViewById<RoundTextView>(R.id.gift_lock_tv)?.setVisibleOrGoneSafely(false)
                findViewById<RoundTextView>(R.id.gift_voice_no_send_tv).text = notSendString
                findViewById<RoundTextView>(R.id.gift_voice_no_send_tv)?.setTextColor(ContextCompat.getColor(mContext,R.color.color_white_33ffffff))
                findViewById<RoundTextView>(R.id.gift_voice_no_send_tv)?.isClickable = false
            }
            // Default mode: grey background with the lock and game icon hidden.
            3 -> {//缺省
                findViewById<RoundTextView>(R.id.gift_send_bg_layout)?.delegate?.setSolidColor(ContextCompat.getColor(mContext,R.color.color_1affffff))
                findViewById<RoundTextView>(R.id.gift_send_bg_layout)?.delegate?.setGradientColors(ContextCompat.getColor(mContext,R.color.transparent), ContextCompat.getColor(mContext,R.color.transparent))
                findViewById<RoundTextView>(R.id.gift_lock_tv)?.setVisibleOrGoneSafely(false)
                findViewById<CircleImageFrameView>(R.id.gift_game_iv)?.setVisibleOrGoneSafely(false)
                // In a multi-audio room the prompt asks for a gift when none is selected and for a
                // target otherwise. Elsewhere send_layout is hidden and only gift_video_no_send_tv
                // shows.
                if (isMoreAudioRoom) {//多人音频房
                    findViewById<RoundConstraintLayout>(R.id.send_layout)?.setVisibleOrGoneSafely(true)
                    findViewById<Group>(R.id.gift_view_group)?.setVisibleOrGoneSafely(false)
                    findViewById<RoundTextView>(R.id.gift_video_no_send_tv)?.setVisibleOrGoneSafely(false)
                    findViewById<RoundTextView>(R.id.gift_voice_no_send_tv)?.setVisibleOrGoneSafely(true)
                    findViewById<RoundTextView>(R.id.gift_voice_no_send_tv)?.isClickable = false
                    if (currentGiftInfo == null) {
                        findViewById<RoundTextView>(R.id.gift_voice_no_send_tv)?.text = "请选择礼物"
                    } else {
                        findViewById<RoundTextView>(R.id.gift_voice_no_send_tv)?.text = "请选择赠送对象"
                    }
                } else {
                    findViewById<RoundConstraintLayout>(R.id.send_layout)?.setVisibleOrGoneSafely(false)
                    findViewById<Group>(R.id.gift_view_group)?.setVisibleOrGoneSafely(false)
                    findViewById<RoundTextView>(R.id.gift_video_no_send_tv)?.setVisibleOrGoneSafely(true)
                }
            }
            // Locked gift: the bar shows gift_lock_tv, whose constructor click handler opens the
            // game, URL or event for gmid.
            4 -> {//灰色
                // Type 5 gifts get a stroked gold gradient with bold dark text, clicktype 1 gifts
                // get a pink gradient, and all others stay grey with the lock not clickable.
                findViewById<RoundTextView>(R.id.gift_send_bg_layout)?.delegate?.setStrokeWidth(0)
                findViewById<RoundTextView>(R.id.gift_lock_tv)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                if (currentGiftInfo != null && currentGiftInfo!!.type == 5) {
                    findViewById<RoundTextView>(R.id.gift_send_bg_layout)?.delegate?.setSolidColor(ContextCompat.getColor(mContext,R.color.transparent))
                    findViewById<RoundTextView>(R.id.gift_send_bg_layout)?.delegate?.setStrokeWidth(1)
                    findViewById<RoundTextView>(R.id.gift_send_bg_layout)?.delegate?.setGradientColors(ContextCompat.getColor(mContext,R.color.color_ffefcf), ContextCompat.getColor(mContext,R.color.color_ffbc74))
                    findViewById<RoundTextView>(R.id.gift_lock_tv)?.isClickable = true
                    findViewById<RoundTextView>(R.id.gift_lock_tv).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    findViewById<RoundTextView>(R.id.gift_lock_tv)?.setTextColor(ContextCompat.getColor(mContext,R.color.color_392007))
                } else if (currentGiftInfo != null && currentGiftInfo!!.clicktype == 1) { // 粉色按钮
                    findViewById<RoundTextView>(R.id.gift_send_bg_layout)?.delegate?.setSolidColor(ContextCompat.getColor(mContext,R.color.transparent))
                    findViewById<RoundTextView>(R.id.gift_send_bg_layout)?.delegate?.setGradientColors(ContextCompat.getColor(mContext,R.color.color_ff89e3), ContextCompat.getColor(mContext,R.color.color_ff567b))
                    findViewById<RoundTextView>(R.id.gift_lock_tv)?.isClickable = true
                    findViewById<RoundTextView>(R.id.gift_lock_tv)?.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                } else {
                    //灰色
                    findViewById<RoundTextView>(R.id.gift_send_bg_layout)?.delegate?.setSolidColor(ContextCompat.getColor(mContext,R.color.color_1affffff))
                    findViewById<RoundTextView>(R.id.gift_send_bg_layout)?.delegate?.setGradientColors(ContextCompat.getColor(mContext,R.color.transparent), ContextCompat.getColor(mContext,R.color.transparent))
                    findViewById<RoundTextView>(R.id.gift_lock_tv)?.isClickable = false
                    findViewById<RoundTextView>(R.id.gift_lock_tv)?.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_33ffffff))
                }
                findViewById<RoundConstraintLayout>(R.id.send_layout)?.setVisibleOrGoneSafely(true)
                findViewById<Group>(R.id.gift_view_group)?.setVisibleOrGoneSafely(false)
                findViewById<RoundTextView>(R.id.gift_video_no_send_tv)?.setVisibleOrGoneSafely(false)
                findViewById<RoundTextView>(R.id.gift_voice_no_send_tv)?.setVisibleOrGoneSafely(false)
                findViewById<RoundTextView>(R.id.gift_lock_tv)?.setVisibleOrGoneSafely(true)
                // The game icon is made visible here unless the gift type is 5.
                if (currentGiftInfo == null || currentGiftInfo!!.type != 5) {
                    findViewById<CircleImageFrameView>(R.id.gift_game_iv)?.setVisibleOrGoneSafely(true)
                }
                // giftIconText replaces the default unlock text. giftIconImg is the icon source,
                // falling back to gameIcon, and an empty gameIcon is still passed to the loader.
                val url = currentGiftInfo?.giftIconImg
                val giftIconText = currentGiftInfo?.giftIconText
                if (!TextUtils.isEmpty(giftIconText)) {
                    findViewById<RoundTextView>(R.id.gift_lock_tv)?.text = giftIconText
                } else {
                    findViewById<RoundTextView>(R.id.gift_lock_tv)?.text = "参加活动解锁礼物"
                }
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader.loadDefaultPlaceholder(mContext, url, findViewById<CircleImageFrameView>(R.id.gift_game_iv))
                } else {
                    val gameIconUrl = currentGiftInfo?.gameIcon ?: ""
                    ImageLoader.loadDefaultPlaceholder(mContext, gameIconUrl, findViewById<CircleImageFrameView>(R.id.gift_game_iv))
                }
            }
        }
    }

    /**
     * Applies a countdown tick only while the selected gift is gid 2000424 or 2001530; for any
     * other gift it does nothing.
     */
    fun notifyFlowerTime(remainTime: Int) {
        if ((currentGiftInfo != null && currentGiftInfo!!.gid == 2000424) || (currentGiftInfo != null && currentGiftInfo!!.gid == 2001530)) {
            // A positive value is stored on the gift as remaintime, which setSelectGiftInfo reads
            // when the gift is selected again, and the blocked text is rebuilt from it.
            if (remainTime > 0) {// 有倒计时
                currentGiftInfo?.remaintime = remainTime
                changeState(2, "${ClickGuard.formatRemainTime(remainTime)}后免费赠送")
            } else {// 倒计时刚结束
                // Zero or below switches to sendable and hides the count arrow, since these gifts
                // always send a count of one.
                changeState(1)
                findViewById<ImageView>(R.id.gift_send_iv)?.setVisibleOrGoneSafely(false)
            }
        }
    }

    /**
     * Drops the references this view holds. Afterwards clicks no longer reach a listener, and
     * effectSettingManager is recreated on the next send click.
     */
    fun onRelease() {
        if (giftSendListener != null) {
            giftSendListener = null
        }
        if (giftRootView != null) {
            giftRootView = null
        }
        if (mbInputGiftNumberDialogHelper != null) {
            mbInputGiftNumberDialogHelper = null
        }
        if (effectSettingManager != null) {
            effectSettingManager = null
        }
    }


    /**
     * 刷新当前礼物信息及送礼状态
     */
    fun refreshInfo(giftInfo: GiftInfo?, roomInfo: RoomInfo?) {
        // Null input leaves everything unchanged, including currentGiftInfo.
        if (giftInfo == null) {
            return
        }
        // Stored before the check, so even when nothing else changes, later clicks and changeState
        // calls use this gift.
        currentGiftInfo = giftInfo
        // Acts only when a tab 7 or tab 14 gift moves from blocked to allowed: the flag is false
        // after setSelectGiftInfo blocked it, and the room now grants access. For example, a tab 7
        // gift blocked with "尚未开通守护" followed by a roomInfo with guardLevel 2 switches to state 1
        // here. Any other gift, or one already allowed, keeps its current state.
        if ((giftInfo.tab == 7 && !lastGuard && (roomInfo != null && roomInfo.isPayGuard || roomInfo?.guardLevel ?: 0 > 0)) ||
            (giftInfo.tab == 14 && !lastLove && roomInfo != null && roomInfo.isOpenTrueLoves == 1)
        ) {
            changeState(1)

            // Same count reset as in setSelectGiftInfo: a template picks its last entry, and
            // otherwise lastNormalSelectNum is restored.
            val list = giftInfo.gift_send_template
            if (list != null && list.isNotEmpty()) {
                if (list.size == 1) {
                    findViewById<ImageView>(R.id.gift_send_iv)?.setVisibleOrGoneSafely(false)
                } else {
                    findViewById<ImageView>(R.id.gift_send_iv)?.setVisibleOrGoneSafely(true)
                }
                // The last template entry is the default count; for example, ["1","10","66"] gives
                // 66 with the arrow shown. A null entry falls back to "1", and the entry must
                // parse as Int.
                val defaultNum = list[list.size - 1] ?: "1"
                findViewById<TextView>(R.id.gift_num_tv)?.text = defaultNum
                selectNum = defaultNum.toInt()
                giftSendListener?.onGiftSelected(selectNum, false)
            } else {
                findViewById<ImageView>(R.id.gift_send_iv)?.setVisibleOrGoneSafely(true)
                // changeNum also schedules a delayed onGiftSelected, so the listener hears the
                // count once directly below and once 10 ms later.
                changeNum(lastNormalSelectNum, false)
                findViewById<TextView>(R.id.gift_num_tv)?.text = lastNormalSelectNum.toString()
                selectNum = lastNormalSelectNum
                giftSendListener?.onGiftSelected(selectNum, false)
            }
        }
    }

    /**
     * Stores the word and resets the send button label, which setSelectGiftInfo may have set to
     * the edit label.
     */
    fun setGiftWord(giftWord: String) {
        this.specialGiftWord = giftWord
        findViewById<GiftSendButton>(R.id.gift_send_button).sendTv.text = "赠送"
    }

    /**
     * Redraws only when no gift is selected; with a gift selected, the new flag takes effect on
     * the next changeState(3) or setSelectGiftInfo call.
     */
    fun setIsMoreAudioRoom(isMoreAudioRoom: Boolean) {
        this.isMoreAudioRoom = isMoreAudioRoom
        if (currentGiftInfo == null) {
            changeState(3, "")
        }
    }

    /**
     * @param giftInfo 礼物信息
     * @param selectUserNum  0 表示未选择赠送对象
     */
    fun setSelectGiftInfo(giftInfo: GiftInfo?, selectUserNum: Int, roomInfo: RoomInfo?) {
        // In room types 18 and 19 the passed gift is marked with isAudioInfo 1, which keeps
        // changeState(2) off its pink variant; the mark is written on the caller's object.
        if (roomInfo != null && roomInfo.roomType == 18 || roomInfo != null && roomInfo.roomType == 19) {
            if (giftInfo != null) {
                giftInfo.isAudioInfo = 1
            }
        }
        // No gift: clear the word, reset the button gid to 0 and show the default mode.
        if (giftInfo == null) {
            specialGiftWord = ""
            findViewById<RoundTextView>(R.id.gift_video_no_send_tv).text = "赠送"
            currentGiftInfo = giftInfo
            findViewById<GiftSendButton>(R.id.gift_send_button)?.gid = currentGiftInfo?.gid ?: 0
            changeState(3)
        } else {
            // Selecting a gift equal to the current one does nothing, so the count, streak and
            // mode stay as they are; only a different gift resets them.
            if (giftInfo != currentGiftInfo) {
                findViewById<GiftSendButton>(R.id.gift_send_button)?.gid = giftInfo.gid
                findViewById<GiftSendButton>(R.id.gift_send_button)?.cancelContinuousSend()
                currentGiftInfo = giftInfo
                specialGiftWord = ""
                // extendSignGift 1 labels the send button for editing instead of sending.
                if (giftInfo.extendSignGift == 1) {
                    findViewById<GiftSendButton>(R.id.gift_send_button).sendTv.text = "编辑"
                } else {
                    findViewById<GiftSendButton>(R.id.gift_send_button).sendTv.text = "赠送"
                }
                val user = AppGlobals.currentUser
                // Checks run in this order and the first match wins: member tab, guard tab,
                // true-love tab, wealth level, missing target in a multi-audio room, gray flag,
                // then sendable. A tab 3 gift is blocked only when a user is present with vipId 0.
                if (giftInfo.tab == 3 && user != null && user.vipId == 0) {
                    changeState(2, "未达到指定会员")
                } else if ((giftInfo.tab == 7 && (roomInfo == null || !roomInfo.isPayGuard) && roomInfo?.guardLevel ?: 0 <= 0)) {
                    lastGuard = false
                    changeState(2, "尚未开通守护")
                } else if ((giftInfo.tab == 14 && (roomInfo == null || roomInfo.isOpenTrueLoves != 1))) {
                    lastLove = false
                    changeState(2, "尚未加入真爱团")
                } else if (AppGlobals.currentUser != null && giftInfo.level_limits > AppGlobals.currentUser!!.wealthlevel) {
                    // level_limits is compared with the user's wealthlevel; for example, a limit
                    // of 10 blocks a user at level 8 but lets level 10 through.
                    changeState(2, "未达到指定等级")
                } else if (isMoreAudioRoom && selectUserNum == 0) {
                    // Reached only in multi-audio rooms; elsewhere zero targets does not block.
                    changeState(2, "请选择赠送对象")
                } else if (giftInfo.showGray == 1) {
                    // A gray gift shows the lock mode, whose click handler depends on gmid.
                    changeState(4)
                } else {
                    // Passing every check sets both flags, so refreshInfo leaves this gift alone.
                    lastLove = true
                    lastGuard = true
                    // These two gids always send a count of one with no popup. Owned stock makes
                    // them sendable, remain 0 shows the daily-limit text, and otherwise the stored
                    // remaintime is shown as a countdown.
                    if ((giftInfo.gid == 2000424) || (giftInfo.gid == 2001530)) {
                        if (currentGiftInfo!!.have > 0) {
                            changeState(1)
                        } else if (currentGiftInfo!!.remain == 0) {
                            changeState(2, "今日已达上限")
                        } else {
                            changeState(2, "${ClickGuard.formatRemainTime((currentGiftInfo?.remaintime ?: 0))}后免费赠送")
                        }
                        findViewById<ImageView>(R.id.gift_send_iv)?.setVisibleOrGoneSafely(false)
                        findViewById<TextView>(R.id.gift_num_tv)?.text = 1.toString()
                        selectNum = 1
                        giftSendListener?.onGiftSelected(selectNum, false)
                    } else {
                        // Any other sendable gift: template gifts default to their last entry, and
                        // others restore the last normal count.
                        changeState(1)
                        val list = giftInfo.gift_send_template
                        if (list != null && list.isNotEmpty()) {
                            if (list.size == 1) {
                                findViewById<ImageView>(R.id.gift_send_iv)?.setVisibleOrGoneSafely(false)
                            } else {
                                findViewById<ImageView>(R.id.gift_send_iv)?.setVisibleOrGoneSafely(true)
                            }
                            val defaultNum = list[list.size - 1] ?: "1"
                            findViewById<TextView>(R.id.gift_num_tv)?.text = defaultNum
                            selectNum = defaultNum.toInt()
                            giftSendListener?.onGiftSelected(selectNum, false)
                        } else {
                            findViewById<ImageView>(R.id.gift_send_iv)?.setVisibleOrGoneSafely(true)
                            changeNum(lastNormalSelectNum, false)
                            findViewById<TextView>(R.id.gift_num_tv)?.text = lastNormalSelectNum.toString()
                            selectNum = lastNormalSelectNum
                            giftSendListener?.onGiftSelected(selectNum, false)
                        }
                    }
                }

                // Runs after the state checks and overrides their send_layout visibility. A
                // non-empty button_type, or gift_type 101, hides send_layout and shows
                // gift_open_button labelled with button_type or the send label.
                if (!TextUtils.isEmpty(giftInfo.button_type) || giftInfo.gift_type == 101) {
                    findViewById<RoundTextView>(R.id.gift_open_button).setVisibleOrGoneSafely(true)
                    findViewById<RoundConstraintLayout>(R.id.send_layout).setVisibleOrGoneSafely(false)
                    if (!TextUtils.isEmpty(giftInfo.button_type)) {
                        findViewById<RoundTextView>(R.id.gift_open_button).text = giftInfo.button_type
                    } else if (giftInfo.gift_type == 101) {
                        findViewById<RoundTextView>(R.id.gift_open_button).text = "赠送"
                    }
                } else {
                    findViewById<RoundTextView>(R.id.gift_open_button).setVisibleOrGoneSafely(false)
                    findViewById<RoundConstraintLayout>(R.id.send_layout).setVisibleOrGoneSafely(true)
                }
            }
        }
    }

    /**
     * Updates the mode when the target count changes; with no gift selected, nothing happens.
     */
    fun setSelectUserNum(userNum: Int) {
        if (currentGiftInfo == null) return
        // Zero targets blocks with the prompt. Any other count makes the gift sendable directly,
        // without repeating the tab, level or gray checks of setSelectGiftInfo.
        if (userNum == 0) {
            changeState(2, "请选择赠送对象")
        } else {
            changeState(1)
        }
    }
}
