/*
 * Shows a bottom sheet that lists mini games for the room given by rid, loaded from a remote list
 * endpoint into a RecyclerView with pull-to-refresh. refreshData fetches the list. A successful
 * response hides the loading layout, reveals the list layout and replaces the adapter data.
 * Tapping an item's child view may first prompt for microphone permission. It then either sends an
 * invite for that game or, when the item's buttonStatus is 1, asks for confirmation and cancels
 * the queue instead. Every request is registered with the call tracker under this class, so
 * dismiss can cancel all in-flight calls together.
 */
package velnelio.m55lp.xizjl.game.dialog

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.core.content.PermissionChecker
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener
import api.callback.PermissionRequester
import app.util.ActivityStackManager
import app.util.AppUtils
import app.util.ClickUtil
import app.util.ImageLoader
import app.util.LogUtil
import app.util.ToastUtil2

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.LittleGameListData
import velnelio.m55lp.xizjl.bean.NewGameData
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.game.LittleGameManager
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dialog.LiveCommonDialog
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout

/**
 * 小游戏列表弹窗
 */
class LittleGameDialog(var mContext: FragmentActivity,
                       var rid: String) : BaseDialog(mContext) {

    override fun getContentView(): Int {
        return R.layout.dialog_little_game_list
    }

    override fun isBottomPop(): Boolean {
        return true
    }

    override fun setDialogWith(): Float {
        // Returns a width fraction: 0.5 inside a voice room and 1.0 in any other room.
        return if (AppUtils.isVoiceRoom(mContext)) {
            0.5f
        } else {
            1.0f
        }
    }

    override fun setBackgroundDimAlpha(): Float {
        return 0f
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return true
    }

    override fun show() {
        // Showing is skipped while the host activity is finishing or destroyed, because attaching
        // a window to a dead activity fails.
        if (mContext is Activity) {
            val activity: Activity = mContext as Activity
            if (!activity.isFinishing) {
                if (!activity.isDestroyed) {
                    super.show()
                }
            }
        }
    }

    override fun dismiss() {
        if (mContext is Activity) {
            val activity: Activity = mContext as Activity
            if (!activity.isFinishing) {
                if (!activity.isDestroyed) {
                    super.dismiss()
                }
            }
        }
        // This runs even when super.dismiss was skipped, so list and invite calls registered by
        // getGameList and inviteUser are cancelled whenever dismiss is called.
        ActivityStackManager.getCallTracker().cancel(LittleGameDialog::class.java)
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<ImageView>(R.id.gameRuleIv)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Repeated fast taps are ignored, so the rules page opens once per deliberate tap.
                if (ClickUtil.isFastClick()) {
                    return
                }
                AppUtils.openWebView(mContext,
                        "https://www.stream-host.example/mobileapp/gameLive/rule.html",
                        "规则页面",
                        2)
            }
        })
    }

    override fun initView() {
        super.initView()
        ImageLoader.loadResourceId(getContext(), R.drawable.ic_little_game_loading, findViewById<ImageView>(R.id.loadingIv))
        ImageLoader.loadSimpleCache(getContext(), "https://img.img.stream-host.example/public/webImg/gameLive/sud_list_bg.png", findViewById<ImageView>(R.id.gameBg))
        // Pull-to-refresh reloads through refreshData. Both getGameList callbacks call
        // finishRefresh, so the spinner stops whether the request succeeds or fails.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                refreshData()
            }
        })
        findViewById<RecyclerView>(R.id.gameList)?.run {
            layoutManager = LinearLayoutManager(mContext)
            // The adapter is kept in gameListAdapter so that doInviteCall and getGameList can
            // reach it later. Before initView runs it is null, and their adapter calls do nothing.
            gameListAdapter = GameListAdapter().also {
                it.setOnItemChildClickListener { adapter, view, position ->
                    if (ClickUtil.isFastClick()) {
                        return@setOnItemChildClickListener
                    }
                    // The permission check runs only while the app-wide audioPermissionPending
                    // flag is set. If it returns true, the prompt is already showing, so the flag
                    // is cleared and the invite is left to the prompt's callback. If the
                    // permission is already held, the flag stays set and the invite proceeds
                    // directly.
                    if (ZalvoTiaApplication.audioPermissionPending && requestAudioPermission(position)) {
                        ZalvoTiaApplication.audioPermissionPending = false
                        return@setOnItemChildClickListener
                    }
                    doInviteCall(position)
                }
            }
            adapter = gameListAdapter
        }
    }

    private var gameListAdapter: GameListAdapter? = null

    /**
     * 执行邀请或取消排队
     */
    private fun doInviteCall(position: Int) {
        // The as? cast leaves item null for a missing or non-NewGameData entry, so such a tap does
        // nothing.
        val item = gameListAdapter?.getItem(position) as? NewGameData
        item?.run {
            // A status of 1 shows a queue-cancel confirmation; any other status invites at once.
            // For example, status 1 followed by a type-2 click calls inviteUser with invite 1,
            // which selects the cancel endpoint.
            if (buttonStatus == 1) {
                val dialog = LiveCommonDialog(mContext)
                dialog.setOnClickCallback(object : BaseDialog.OnClickCallback {
                    override fun onClickType(type: Int) {
                        dialog.dismiss()
                        if (type == 2) {
                            inviteUser(rid, gmId, buttonStatus)
                        }
                    }
                })
                dialog.show()
                dialog.setCommonStyle1("提示",
                        "您当前正在排队中，请确认是否取消？",
                        "确认取消",
                        "继续等待",
                        R.color.color_333333,
                        R.color.color_ff3030)
            } else {
                inviteUser(rid, gmId, buttonStatus)
            }
        }
    }

    /**
     * 请求麦克风权限
     */
    private fun requestAudioPermission(position: Int): Boolean {
        // Returns true only when RECORD_AUDIO is missing and the prompt has been shown. The caller
        // then stops, and the prompt's callback resumes the flow through doInviteCall.
        // doInviteCall does not check the permission again, so this cannot loop.
        if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PermissionChecker.PERMISSION_GRANTED) {
            val dialog = LiveCommonDialog(mContext)
            dialog.setOnClickCallback(object : BaseDialog.OnClickCallback {
                override fun onClickType(type: Int) {
                    dialog.dismiss()
                    // Type 1 requests the permission and retries doInviteCall only after every
                    // permission is granted. Any other type continues with the invite without the
                    // microphone permission.
                    if (type == 1) {
                        PermissionRequester.getInstance()
                                .requestPermission(
                                        mContext,
                                        object : PermissionRequester.PermissionCallback {
                                            //权限已全部授予
                                            override fun allGranted() {
                                                doInviteCall(position)
                                            }
                                        })
                    } else {
                        doInviteCall(position)
                    }
                    dialog.dismiss()
                }
            })
            dialog.show()
            dialog.setCommonStyle1("提示",
                    "与主播连麦需要开启麦克风权限",
                    "取消",
                    "确认开启")
            return true
        }
        return false
    }

    /**
     * 获取游戏列表
     */
    private fun getGameList() {
        // The query carries a fixed os value of "1" and this dialog's room id.
        val params = NSRequestParams()
        params.put("os", "1")
        params.put("rid", rid)
        val call = HttpClient.getInstance().doGet("https://www.stream-host.example/gm/thirdGm/getGmList", params, object : HttpCallback<LittleGameListData>() {
            override fun onFailure(statusCode: Int, errorMsg: String?) {
                LogUtil.logDebugTagged("LittleGameDialog", "errorMsg-->$errorMsg")
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
            }

            override fun onSuccess(statusCode: Int, responseString: String?, message: String?,
                                   response: LittleGameListData?) {
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.finishRefresh()
                // A non-200 status, a null response or null data leaves the current list and the
                // loading layout unchanged and only logs the message.
                if (statusCode == 200 && response != null && response.data != null) {
                    findViewById<RoundConstraintLayout>(R.id.defaultLoadingLayout)?.run {
                        setVisibleOrGone(this, false)
                    }
                    findViewById<ConstraintLayout>(R.id.gameListLayout)?.run {
                        setVisibleOrGone(this, true)
                    }
                    gameListAdapter?.setNewData(response.data)
                } else {
                    LogUtil.logDebugTagged("LittleGameDialog", message)
                }
            }
        })
        // The call is registered so that dismiss can cancel it.
        ActivityStackManager.getCallTracker().addCall(LittleGameDialog::class.java, call)
    }

    /**
     * 邀请用户
     */
    private fun inviteUser(rid: String, gmId: String?, invite: Int) {
        var url = "https://www.stream-host.example/gm/thirdGm/inviteUser"
        val params = NSRequestParams()
        params.put("rid", rid)
        params.put("os", 1)
        params.put("gmId", gmId)
        // An invite value of 1 switches to the cancel endpoint with the same rid, os and gmId
        // parameters.
        if (invite == 1) {
            url = "https://www.stream-host.example/gm/thirdGm/cancleInvite"
        }
        val call = HttpClient.getInstance().doGet(url, params, object : HttpCallback<BaseResultInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?,
                                   response: BaseResultInfo?) {
                when (statusCode) {
                    200 -> {
                        // On success, the stored invite id is cleared after a cancel, or set to
                        // gmId after an invite. The list is then reloaded so each item's
                        // buttonStatus matches the server.
                        LittleGameManager.INSTANCE.gameInviteId = (if (invite == 1) {
                            ""
                        } else {
                            gmId.toString()
                        })
                        refreshData()
                        ToastUtil2.showToastMessage(message)
                    }
                    // Code 40001 shows a one-button notice, and 4202 opens the quick-pay dialog
                    // along with the server message. Every other code only shows the server
                    // message as a toast.
                    40001 -> {
                        val dialog = LiveCommonDialog(mContext)
                        dialog.setOnClickCallback(object : BaseDialog.OnClickCallback {
                            override fun onClickType(type: Int) {
                                dialog.dismiss()
                            }
                        })
                        dialog.show()
                        dialog.setCommonStyle6("提示",
                                "发起失败，主播已不参与小游戏活动", "我知道了")
                    }
                    4202 -> {
                        ZhiFuFastCDialog.show(mContext)
                        ToastUtil2.showToastMessage(message)
                    }
                    else -> ToastUtil2.showToastMessage(message)
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                LogUtil.logDebugTagged("LittleGameDialog", "errorMsg-->$errorMsg")
                ToastUtil2.showToastMessage(errorMsg)
                refreshData()
            }
        })
        // Registered like the list call, so dismissing the dialog cancels a pending invite or
        // cancel request.
        ActivityStackManager.getCallTracker().addCall(LittleGameDialog::class.java, call)
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // getGameList is called only from here. Refreshing therefore always issues a fresh list
        // request and never reuses earlier data.
        getGameList()
    }
}
