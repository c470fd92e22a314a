/*
 * Decides, when the user leaves a live room, whether to close it at once or first put up one of
 * two retention dialogs, and fetches recommended anchors for such dialogs. tryShowLeaveDialog is
 * the entry point: fixed user and room conditions close the room straight away, then two time
 * windows choose the dialog kind. The short window is measured from lastDialogTime, which callers
 * set through setLastDialogTime, and the long one from the lastShowTime kept in AppConfig. The
 * object holds both dialog references and the list of anchors already shown across calls;
 * dismissDialogs drops the dialogs and clearShownRecords resets the list and the long window.
 */
package api.callback

import android.annotation.SuppressLint
import android.content.Context

import app.AppGlobals
import app.core.AppConfig
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.tracking.StatisticsUtil
import app.util.LiveRoomActions
import app.util.LogUtil
import app.util.ScreenUtil3
import app.voice.MoreVoiceManager

import velnelio.m55lp.xizjl.bean.AdviseAnchorListResult
import velnelio.m55lp.xizjl.bean.BaseRoomInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.dialog.LeaveRoomDialog
import velnelio.m55lp.xizjl.view.dialog.LeaveRoomNormalDialog

object LeaveRoomManager {

    /**
     * Holds at most three distinct uids, because tryShowLeaveDialog stops adding once the size
     * reaches 3 and adds only uids not yet present.
     */
    private val shownArtistUids = ArrayList<Int>() // 用于存储已经展示过的弹窗的Artistuid
    private var normalDialog: LeaveRoomNormalDialog? = null
    private var dialog: LeaveRoomDialog? = null
    /**
     * Changed only through setLastDialogTime; while it is 0 the five-minute window always counts
     * as elapsed.
     */
    private var lastDialogTime: Long = 0

    /**
     * The elapsed time must be strictly greater than the interval in milliseconds: 5f gives
     * 300000, so exactly five minutes after lastTime still returns false.
     */
    private fun isIntervalElapsed(lastTime: Long, intervalMinutes: Float): Boolean {
        val currentTime = System.currentTimeMillis()
        return currentTime - lastTime > intervalMinutes * 60 * 1000
    }

    fun clearShownRecords() {
        shownArtistUids.clear()
        // Zero puts the stored time far in the past, so the next thirty-minute check in
        // tryShowLeaveDialog passes.
        AppConfig.getInstance().setLastShowTime(0)
    }

    fun dismissDialogs() {
        dialog?.dismiss() // 关闭dialog弹窗
        // Clearing the reference makes the next tryShowLeaveDialog build a fresh LeaveRoomDialog
        // instead of reusing this one.
        dialog = null
        normalDialog?.dismiss() // 关闭normalDialog弹窗
        normalDialog = null
    }

    fun getLastDialogTime(): Long {
        return lastDialogTime
    }

    fun requestShuffleRecommend(roomType: Int?, rid: String?, adviseAnchorListResult: (AdviseAnchorListResult) -> Unit) {
        HttpClient.getInstance().doGet(
            "https://api.liveapp.example/v2/main/shuffleRecommendCloseRoom",
            NSRequestParams().apply {
                put("roomType", roomType)
                put("rid", rid)
                put("num", 4) // 每次推送4个主播
            },
            object : HttpCallback<AdviseAnchorListResult>() {

                @SuppressLint("LongLogTag")
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: AdviseAnchorListResult?
                ) {
                    // The callback runs only for a 200 status with a parsed body; on any failure
                    // it is never called.
                    if (statusCode == 200 && response != null) {
                        adviseAnchorListResult(response)
                    }
                }

                @SuppressLint("LongLogTag")
                override fun onFailure(statusCode: Int, errorMsg: String?) {

                }
            }
        )
    }

    fun setLastDialogTime(time: Long) {
        lastDialogTime = time
    }

    /**
     * Returns true when the room was closed here and false when a dialog was put up with the room
     * left open; every closing exit calls LiveRoomActions.closeLiveRoom with the same isToast
     * flag.
     */
    fun tryShowLeaveDialog(context: Context, roomInfo: BaseRoomInfo, isToast: Boolean): Boolean {
        // 儿童模式、高等级用户、主播等情况直接关闭直播间，不弹窗
        if (AppConfig.getInstance().isChildrenMode || AppConfig.getInstance().updateVersion == 0 || (AppGlobals.currentUser?.wealthlevel ?: 0) >= 5 || (AppGlobals.currentUser?.is_anchor ?: 0) == 1) {
            LiveRoomActions.closeLiveRoom(isToast)
            return true
        }
        //关注的主播
        if (roomInfo.isfollow) {
            LiveRoomActions.closeLiveRoom(isToast)
            LogUtil.debug("LeaveRoomManager：关注的主播不弹出")
            return true
        }
        //正能量
        if(roomInfo.is_energy == 1){
            LiveRoomActions.closeLiveRoom(isToast)
            LogUtil.debug("LeaveRoomManager：正能量不弹出")
            return true
        }

        //未开播
        if(roomInfo.status == 0){
            LiveRoomActions.closeLiveRoom(isToast)
            LogUtil.debug("LeaveRoomManager：未开播的不弹出")
            return true
        }

        // 18 为语音房
        if (roomInfo.roomType == 18){
            val iscm = MoreVoiceManager.getInstance().hostMicStatus
            if (iscm != 0){
                LiveRoomActions.closeLiveRoom(isToast)
                LogUtil.debug("LeaveRoomManager：语音房主持未上麦不展示")
                return true
            }
        }

        // A missing or non-numeric uid becomes 0, so all such rooms share one entry in
        // shownArtistUids.
        val artistuid = roomInfo.artistuid?.toIntOrNull() ?: 0
        val lastTime = lastDialogTime
        val lastTimeOfDialog = AppConfig.getInstance().lastShowTime

        val canShow5Dialogs = isIntervalElapsed(lastTime, 5f)
        val canShow30Dialogs = isIntervalElapsed(lastTimeOfDialog, 30f)

        // Within five minutes of the last dialog, only the plain dialog may appear, and only if
        // thirty minutes have passed since the time last recorded in AppConfig.
        if (!canShow5Dialogs) {
            if (!canShow30Dialogs){
                LogUtil.debug("LeaveRoomManager:距离上次弹窗小于30分钟")
                LiveRoomActions.closeLiveRoom(isToast)
                return true
            }
            normalDialog = LeaveRoomNormalDialog(context, roomInfo.roomType, roomInfo.rid.toString(),isToast )
            // 计算手机的宽高比
            val screenWidth = ScreenUtil3.getScreenWidth(context)
            val screenHeight = ScreenUtil3.getScreenHeight(context)
            // Width over height as a Double: 1080 by 2340 gives about 0.46, so the dialog shows,
            // while 1600 by 1200 gives about 1.33, so the room closes instead.
            val aspectRatio = screenWidth * 1.0 / screenHeight * 1.0

            // 检查条件
            if (aspectRatio.toFloat() < 0.8f) {
                normalDialog?.show()
            }

            StatisticsUtil.onEvent("999140")

            // The time is recorded even when the wide-screen branch below closes the room without
            // showing the dialog.
            AppConfig.getInstance().setLastShowTime(System.currentTimeMillis())
            if (aspectRatio.toFloat() >= 0.8f) {
                LiveRoomActions.closeLiveRoom(isToast)
                return true
            }

        } else {
            //已经弹出过三次
            if (shownArtistUids.size == 3){
                LogUtil.debug("LeaveRoomManager:该弹窗已经弹出过三次")
                LiveRoomActions.closeLiveRoom(isToast)
                return true
            }

            if (shownArtistUids.contains(artistuid)){
                LogUtil.debug("LeaveRoomManager:该弹窗已经在该直播间展示过")
                LiveRoomActions.closeLiveRoom(isToast)
                return true
            }


            // A held dialog is reused as it is; the uid passed here only takes effect when a new
            // one is built.
            if (dialog == null){
                dialog = LeaveRoomDialog(context, artistuid)
            }

            StatisticsUtil.onEvent("999144")

            // 计算手机的宽高比
            val screenWidth = ScreenUtil3.getScreenWidth(context)
            val screenHeight = ScreenUtil3.getScreenHeight(context)
            val aspectRatio = screenWidth * 1.0 / screenHeight * 1.0

            // 检查条件
            if (aspectRatio.toFloat() < 0.8f) {
                if (dialog != null){
                    if (!dialog!!.isShowing) { dialog?.show()}

                }
            }

            // The uid is added even when the screen is too wide to show the dialog, so that anchor
            // still counts toward the limit of three.
            shownArtistUids.add(artistuid) // 将当前主播的Artistuid添加到已展示列表中
            if (aspectRatio.toFloat() >= 0.8f) {
                LiveRoomActions.closeLiveRoom(isToast)
                return true
            }
        }

        // Reached only for screens with a ratio below 0.8, where a dialog was shown and the room
        // was not closed here.
        return false
    }

}
