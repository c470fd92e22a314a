/*
 * Keeps process-wide, mutable state that orders the live-room popups and queues celebration click
 * actions. Room code sets the showing flags and the per-type handled flags. nextDialogType reads
 * the current user to pre-mark types that don't apply, then returns the first unhandled type in a
 * fixed priority and marks it handled, so each type comes up once until resetPartyTagV2 clears the
 * chain. Queued click actions run one per showNextWebDialog call, only while no party view, web
 * dialog or block is active. None of this state is synchronized.
 */
package app.util

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import app.AppGlobals
import app.core.AppConfig
import app.tracking.StatisticsUtil
import app.event.EventBus
import java.util.ArrayDeque

/**
 * 直播间弹窗顺序与庆典点击队列的状态管理。
 */
object CelebrationParty {

    // ==================== 对话框类型常量 ====================
    const val DIALOG_TYPE_0 = 0
    /**
     * Types 1 to 12 are what nextDialogType hands out in its priority order; DIALOG_TYPE_0 means
     * no further dialog should open.
     */
    const val DIALOG_TYPE_1 = 1
    const val DIALOG_TYPE_2 = 2
    const val DIALOG_TYPE_3 = 3
    const val DIALOG_TYPE_4 = 4
    const val DIALOG_TYPE_5 = 5
    const val DIALOG_TYPE_6 = 6
    const val DIALOG_TYPE_7 = 7
    const val DIALOG_TYPE_8 = 8
    const val DIALOG_TYPE_9 = 9
    const val DIALOG_TYPE_10 = 10
    const val DIALOG_TYPE_11 = 11
    const val DIALOG_TYPE_12 = 12

    // ==================== 庆典点击队列 ====================
    /** 待执行的庆典点击事件 */
    var partyClickQueue: ArrayDeque<(() -> Unit)?>? = null

    /** 当前庆典点击事件 */
    var partyClickCurrent: (() -> Unit)? = null

    // ==================== 状态 ====================
    /** 重置次数 */
    var resetCount = 0

    /** 是否为新用户庆典 */
    var isNewUserParty = false

    /** 对话框场景，决定弹窗延迟 */
    var dialogScene = 0

    /**
     * Written through setPendingPopupState and set back to 0 by resetPartyTagV2.
     */
    var dialogIndex = 0

    // 以下标志参与 isAnyPartyFlagSet 的判断
    var packBagDialogShowing = false
    var chargeDialogShowing = false
    var buyOneArDialogShowing = false
    var gashaponDialogShowing = false
    var extraDialogShowing = false
    var sideDialogShowing = false
    var popupShowing = false
    /** 为 true 时充值弹窗（类型 5）不再展示 */
    var rechargeSuppressed = false
    /**
     * Counts in isAnyPartyFlagSet like the flags above, but resetPartyTagV2 leaves it set, so it
     * keeps the room paused across a reset.
     */
    var stickyDialogShowing = false

    var partyWebClosed = false
    /**
     * partyBlocked, webDialogShowing and partyVisible each hold back showNextWebDialog; only
     * partyVisible also counts in isAnyPartyFlagSet and is cleared by resetPartyTagV2.
     */
    var partyBlocked = false
    var partyShown = false
    var firstDialogPending = false
    var webDialogShowing = false
    var partyVisible = false
    var partyDialogHandled = false

    // 各类型弹窗是否已处理过
    var fPackBagHandled = false
    /**
     * resetPartyTagV2 clears neither this nor fPackBagHandled, so types 1 and 9 are handed out at
     * most once by this object.
     */
    var packBagHandled = false
    var firstRechargeHandled = false
    var rechargeHandled = false
    var buyOneArHandled = false
    var gashaponHandled = false
    var dialog6Handled = false
    var sevenLookHandled = false
    var dialog8Handled = false
    /** 充值弹窗因 rechargeSuppressed 被跳过，重置时恢复 */
    var rechargeSkipped = false
    /** 重置时恢复 dialog6Handled */
    var dialog6ResetPending = false
    /**
     * Never cleared here, so a guest sees type 10 at most once.
     */
    var dialog10Handled = false
    /**
     * Starts true, so nextDialogType skips type 11 until something sets this to false.
     */
    var dialog11Handled = true
    /**
     * When set, type 12 wins over every other type for a logged-in user and is consumed by that
     * one call.
     */
    var dialog12Pending = false

    /**
     * Set by every enterRoomCount assignment and cleared by resetPartyTagV2; isEnterCountAdded
     * reads it.
     */
    var roomEntered = false
    var paySwitch = false

    val isAndroidQOrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** 是否可展示首充弹窗 */
    val isChargeNeeded: Boolean
        get() = !chargeDialogShowing && AppGlobals.currentUser?.getIsCharge() == 0

    /** 是否可展示砍一刀弹窗 */
    val isBuyOneArEligible: Boolean
        get() = !buyOneArDialogShowing && AppGlobals.currentUser?.getHasBuyOneAr() == 0

    /** 是否可展示礼包弹窗（未登录时也为 true） */
    val isChargeEligible: Boolean
        get() = !packBagDialogShowing && AppGlobals.currentUser?.getIsPackBag() != 0

    /** 是否有弹窗正在展示 */
    val isAnyPartyFlagSet: Boolean
        get() = packBagDialogShowing || chargeDialogShowing || buyOneArDialogShowing || gashaponDialogShowing || extraDialogShowing || sideDialogShowing || popupShowing || rechargeSuppressed || partyVisible || stickyDialogShowing

    /** 是否可展示扭蛋弹窗 */
    val isGashaponShowing: Boolean
        get() = !gashaponDialogShowing && AppGlobals.currentUser?.getIsShowGashapon() == 1

    /** 下一个对话框类型，返回时将其标记为已处理 */
    val nextDialogType: Int
        get() {
            // Children mode or an updateVersion of 0 yields no dialog and leaves every flag
            // untouched.
            if (TeenModeManager.isChildrenModeEnabled() || AppConfig.getInstance().updateVersion == 0) return DIALOG_TYPE_0
            val user = AppGlobals.currentUser
            // A guest walks type 10, then 8, then 4, one per call; after that every call returns
            // 0.
            if (user == null) {
                if (!dialog10Handled) {
                    dialog10Handled = true
                    return DIALOG_TYPE_10
                }
                if (!dialog8Handled) {
                    dialog8Handled = true
                    return DIALOG_TYPE_8
                }
                if (!gashaponHandled) {
                    gashaponHandled = true
                    return DIALOG_TYPE_4
                }
                return DIALOG_TYPE_0
            }
            // resetCount above 3 means the fourth resetPartyTagV2 or later; from then a user with
            // a noble badge that is neither empty nor "0" gets no dialog.
            if (resetCount > 3 && !TextUtils.isEmpty(user.getNoble_badge()) && !TextUtils.equals(user.getNoble_badge(), "0")) {
                return DIALOG_TYPE_0
            }
            // The checks from here mark as handled every type the user doesn't qualify for;
            // getUserOld5() == 1 alone rules out types 7, 1, 9, 2 and 3.
            if (TextUtils.equals(user.getSeven_look(), "0") || user.getUserOld5() == 1) {
                sevenLookHandled = true
            }
            if (user.getIsPackBag() == 0 || user.getUserOld5() == 1) {
                packBagHandled = true
            }
            if (user.getIsfpackBag() == 0 || user.getUserOld5() == 1) {
                fPackBagHandled = true
            }
            val firstRecharge = user.getFirstrechargev1()
            // A null first-recharge record or a status of 0, 3 or 4 removes type 2 from the chain.
            if (firstRecharge == null || firstRecharge.getStatus() == 0
                || firstRecharge.getStatus() == 4 || firstRecharge.getStatus() == 3
                || user.getUserOld5() == 1
            ) {
                firstRechargeHandled = true
            }
            // rechargeSkipped is only set when type 5 had not been handled yet, so resetPartyTagV2
            // offers it again only when suppression, not display, consumed it.
            if (rechargeSuppressed) {
                if (!rechargeHandled) {
                    rechargeSkipped = true
                }
                rechargeHandled = true
            }
            if (user.getIsShowRecharge() == 0) {
                rechargeHandled = true
            }
            if (user.getHasBuyOneAr() != 0 || user.getUserOld5() == 1) {
                buyOneArHandled = true
            }
            if (user.getIsShowGashapon() != 1) {
                gashaponHandled = true
            }
            // Priority for a logged-in user is 12, 8, 1, 7, 2, 9, 11, 5, 3, 4, 6. Example: with
            // isPackBag 0 and seven_look "0", the first call returns 8 and the next returns 2 if
            // the first-recharge status is, say, 1.
            if (dialog12Pending) {
                dialog12Pending = false
                return DIALOG_TYPE_12
            }
            if (!dialog8Handled) {
                dialog8Handled = true
                return DIALOG_TYPE_8
            }
            if (!packBagHandled) {
                packBagHandled = true
                return DIALOG_TYPE_1
            }
            if (!sevenLookHandled) {
                sevenLookHandled = true
                return DIALOG_TYPE_7
            }
            if (!firstRechargeHandled) {
                firstRechargeHandled = true
                return DIALOG_TYPE_2
            }
            if (!fPackBagHandled) {
                fPackBagHandled = true
                return DIALOG_TYPE_9
            }
            if (!dialog11Handled) {
                dialog11Handled = true
                return DIALOG_TYPE_11
            }
            if (!rechargeHandled) {
                rechargeHandled = true
                return DIALOG_TYPE_5
            }
            if (!buyOneArHandled) {
                buyOneArHandled = true
                return DIALOG_TYPE_3
            }
            if (!gashaponHandled) {
                gashaponHandled = true
                return DIALOG_TYPE_4
            }
            // Type 6 can return after a reset only if dialog6ResetPending was set before
            // resetPartyTagV2.
            if (!dialog6Handled) {
                dialog6Handled = true
                return DIALOG_TYPE_6
            }
            return DIALOG_TYPE_0
        }

    /** 获取进局弹窗延迟时间（秒） */
    fun getPartyDelay(): Int {
        // A new-user party always waits 10; otherwise scene 1 gives 10, scene 2 gives 20 and any
        // other scene, including 0, gives 60.
        if (isNewUserParty) return 10
        return if (dialogScene == 1) 10 else if (dialogScene == 2) 20 else 60
    }

    /** 获取短延迟时间（秒） */
    fun getPartyDelayShort(): Int {
        // Maps scenes differently from getPartyDelay: scene 0 gives 5, scene 1 gives 15, any other
        // gives 30.
        if (isNewUserParty) return 10
        return if (dialogScene == 0) 5 else if (dialogScene == 1) 15 else 30
    }

    /** 添加点击事件到队列 */
    fun addPartyClick(action: (() -> Unit)?) {
        // The queue is created on first use; null actions are queued too and later use up a turn
        // without running anything.
        if (partyClickQueue == null) {
            partyClickQueue = ArrayDeque()
        }
        LogUtil.log("CelebrationParty", "addPartyClickList")
        partyClickQueue?.addLast(action)
    }

    /** 无弹窗遮挡时执行队列中的下一个点击事件 */
    fun showNextWebDialog() {
        LogUtil.log("CelebrationParty", "showWebDialogNext")
        val size = partyClickQueue?.size ?: 0
        // Runs at most one action per call, oldest first. Because it is polled before invoking, an
        // action that calls this again moves on to the next entry, not the same one.
        if (size > 0 && !partyVisible && !webDialogShowing && !partyBlocked) {
            LogUtil.log("CelebrationParty", "invoke")
            val action = partyClickQueue?.pollFirst()
            action?.invoke()
        }
    }

    /** 通知打开直播间弹窗 */
    fun openLiveDialog(dialogType: Int) {
        // Listeners of "action_open_live_dialog" read the type from the bundle key goDialogType.
        val bundle = Bundle()
        bundle.putInt("goDialogType", dialogType)
        EventBus.getInstance().post("action_open_live_dialog", bundle)
    }

    /** 重置对话框链状态 */
    fun resetPartyTagV2() {
        // The incremented count feeds the noble-badge cutoff in nextDialogType.
        resetCount++
        firstRechargeHandled = false
        buyOneArHandled = false
        gashaponHandled = false
        packBagDialogShowing = false
        chargeDialogShowing = false
        buyOneArDialogShowing = false
        gashaponDialogShowing = false
        sideDialogShowing = false
        popupShowing = false
        rechargeSuppressed = false
        extraDialogShowing = false
        sevenLookHandled = false
        dialogIndex = 0
        roomEntered = false
        dialog8Handled = false
        // dialog6Handled and rechargeHandled come back only when their pending markers say so;
        // otherwise types 6 and 5 stay consumed.
        if (dialog6ResetPending) {
            dialog6Handled = false
            dialog6ResetPending = false
        }
        if (rechargeSkipped) {
            rechargeHandled = false
            rechargeSkipped = false
        }
        partyVisible = false
        partyDialogHandled = false
        dialog12Pending = false
        // Recomputed on each reset: true only with a new-user flag and either a sent gift popup or
        // an unfinished chat task; a missing user or info gives false, which selects the
        // scene-based delays.
        val regNewUserInfo = AppGlobals.currentUser?.getRegNewUserInfo()
        isNewUserParty = regNewUserInfo != null &&
                regNewUserInfo.getNew_user_flag() &&
                (regNewUserInfo.getHasSendGiftPop() || !regNewUserInfo.getFinishChatTask())
    }

    /**
     * 埋点上报工具方法。
     */
    fun reportPackBagEvent(id: Int) {
        // id picks the step (0 to 4) and the pack type picks the event; other ids, unmatched pack
        // types or no user report nothing, and "pack_1_rechage" is an explicit no-op for steps 1
        // and 3.
        when (id) {
            0 -> when (AppGlobals.currentUser?.getPackBagType()) {
                "pack_6_rechage" -> StatisticsUtil.onEventDefault("999281")
                "pack_30_rechage" -> StatisticsUtil.onEventDefault("999286")
                "pack_100_rechage" -> StatisticsUtil.onEventDefault("999291")
            }
            1 -> when (AppGlobals.currentUser?.getPackBagType()) {
                "pack_1_rechage" -> {}
                "pack_6_rechage" -> StatisticsUtil.onEventDefault("999282")
                "pack_30_rechage" -> StatisticsUtil.onEventDefault("999287")
                "pack_100_rechage" -> StatisticsUtil.onEventDefault("999292")
            }
            2 -> when (AppGlobals.currentUser?.getPackBagType()) {
                "pack_6_rechage" -> StatisticsUtil.onEventDefault("999283")
                "pack_30_rechage" -> StatisticsUtil.onEventDefault("999288")
                "pack_100_rechage" -> StatisticsUtil.onEventDefault("999293")
            }
            3 -> when (AppGlobals.currentUser?.getPackBagType()) {
                "pack_1_rechage" -> {}
                "pack_6_rechage" -> StatisticsUtil.onEventDefault("999284")
                "pack_30_rechage" -> StatisticsUtil.onEventDefault("999289")
                "pack_100_rechage" -> StatisticsUtil.onEventDefault("999294")
            }
            4 -> when (AppGlobals.currentUser?.getPackBagType()) {
                "pack_6_rechage" -> StatisticsUtil.onEventDefault("999285")
                "pack_30_rechage" -> StatisticsUtil.onEventDefault("999290")
                "pack_100_rechage" -> StatisticsUtil.onEventDefault("999295")
            }
        }
    }

    /** 根据当前弹窗返回下一个可展示的弹窗类型 */
    fun getNextDialog(currentDialog: Int): Int {
        // Works from the availability getters rather than the handled flags and marks nothing, so
        // calling it has no side effects.
        val user = AppGlobals.currentUser
        return when (currentDialog) {
            1 -> if (user == null || isChargeNeeded) 2 else if (isBuyOneArEligible) 3 else if (isGashaponShowing) 4 else 0
            // Example: a logged-in user who already has buyOneAr, no gashapon and a non-zero
            // getIsPackBag with that dialog closed is charge-eligible, so 2 leads to 1.
            2 -> if (user == null || isBuyOneArEligible) 3 else if (isGashaponShowing) 4 else if (!isChargeEligible) 0 else 1
            3 -> if (user == null || isGashaponShowing) 4 else if (!isChargeEligible) (if (isChargeNeeded) 2 else 0) else 1
            4 -> if (user == null) 4 else if (!isChargeEligible) (if (isChargeNeeded) 2 else if (isBuyOneArEligible) 3 else 0) else 1
            else -> 0
        }
    }

    // ------------------------------------------------------------------ names the room uses
    // The room screens and dialogs set and read the flags above under these names.

    /** The same object under the name the Java callers use. */
    @JvmField
    val instance: CelebrationParty = this

    private var gameGuideChecked = false
    private var gameGuideShowing = false
    private var weekAndMonthCardShow = false
    private var alphaGiftShowing = false

    /**
     * The first two aliases return the long delay and the other three the short one.
     */
    fun getDelaySeconds(): Int = getPartyDelay()
    fun getDismissDelaySeconds(): Int = getPartyDelay()
    fun getRefreshDelaySeconds(): Int = getPartyDelayShort()
    fun getNextDialogDelay(): Int = getPartyDelayShort()
    fun getNextDialogDelaySeconds(): Int = getPartyDelayShort()

    fun isBuyOneArChecked(): Boolean = buyOneArHandled
    /** The first-recharge dialog is up. */
    fun isChargeFlagSet(): Boolean = chargeDialogShowing
    fun setAlphaGiftShowing(visible: Boolean) { alphaGiftShowing = visible }
    /** Teen (children) mode: no guides. */
    fun isPureMode(): Boolean = TeenModeManager.isChildrenModeEnabled()

    fun isWebDialogShowing(): Boolean = webDialogShowing
    /**
     * Drives webDialogShowing, which holds back the click queue.
     */
    fun setDialogOpen(showing: Boolean) { webDialogShowing = showing }
    /**
     * partyShown is only written here and by the field itself; nothing in this object reads it.
     */
    fun setDialogOpened(opened: Boolean) { partyShown = opened }
    /** The welfare (pack bag) dialog is up. */
    fun setDialogShowing(showing: Boolean) { packBagDialogShowing = showing }
    /**
     * partyDialogHandled is also set by onDialogShown and cleared by resetPartyTagV2.
     */
    fun setDialogShown(shown: Boolean) { partyDialogHandled = shown }
    /** The gashapon (egg) reminder is up; the egg dialogs clear it on dismiss. */
    fun setEggRemindShown(shown: Boolean) { gashaponDialogShowing = shown }
    /**
     * popupShowing counts in isAnyPartyFlagSet, so an open input pauses dialogs.
     */
    fun setInputShowing(showing: Boolean) { popupShowing = showing }
    /**
     * Writes sevenLookHandled directly: true skips type 7, false lets it come back unless the
     * user's data pre-marks it.
     */
    fun setSevenDayWatch(watched: Boolean) { sevenLookHandled = watched }
    fun setStopDialogShown(shown: Boolean) { firstDialogPending = shown }
    fun setWeekAndMonthCardShow(show: Boolean) { weekAndMonthCardShow = show }
    fun setGameGuideChecked(checked: Boolean) { gameGuideChecked = checked }
    fun setGameGuideShowing(showing: Boolean) { gameGuideShowing = showing }
    fun setPendingPopupState(state: Int) { dialogIndex = state }

    // ------------------------------------------------------------------ the room's dialog queue
    /** A dialog type parked while another popup is up; the room forwards it (message 113) later. */
    var pendingType = 0
    /** How many times the user entered a room; counted once per room entry. */
    var enterRoomCount = 0
        set(value) {
            // Every assignment marks the room as entered, even one that keeps the same value;
            // resetPartyTagV2 clears the mark but not the count.
            field = value
            roomEntered = true
        }
    var giftPanelShowing = false
    var chatGuideShown = false
    var surpriseGiftPending = false
    var partyFlagE = false
    /**
     * Starts at -1; isRechargeShown only treats state 0 as shown.
     */
    private var rechargeState = -1

    /** Dialogs wait while any popup is up. */
    fun isDialogPaused(): Boolean = isAnyPartyFlagSet
    fun isPartyHidden(): Boolean = isAnyPartyFlagSet
    /**
     * Keeps a single type, overwriting any earlier one; hasPendingDialog counts the click queue,
     * not pendingType.
     */
    fun addPendingDialog(type: Int) { pendingType = type }
    fun hasPendingDialog(): Boolean = (partyClickQueue?.size ?: 0) > 0
    fun showPendingDialog() = showNextWebDialog()
    /** A game dialog that opens once the screen is free. */
    fun enqueueGameDialog(action: () -> Unit) = addPartyClick(action)
    fun isEnterCountAdded(): Boolean = roomEntered
    fun isFirstChargeShown(): Boolean = chargeDialogShowing
    fun isRechargeShown(): Boolean = packBagDialogShowing || rechargeState == 0
    fun setRechargeState(state: Int) { rechargeState = state }
    fun isGiftPanelShowing(): Boolean = giftPanelShowing
    fun isInputShowing(): Boolean = popupShowing
    fun onDialogShown() { partyDialogHandled = true }
}
