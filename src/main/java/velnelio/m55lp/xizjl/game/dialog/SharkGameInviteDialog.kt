/*
 * Shows a centred, undimmed popup for the shark mini game that tapping outside does not close.
 * refreshStatus picks one of several layouts from isExit, showTips, gameType, subType and the
 * room's shakeGm data. In the playing-anchor layout it also starts a per-second countdown that
 * updates countDownTimeTv and closes the dialog at zero. The cancel and invite buttons report 0 or
 * 1 through confirmCallBack, may then send an accept or refuse request or post an event bus
 * message, and finally dismiss. The countdown subscription is kept in mDisposable, and every
 * dismiss releases it.
 */
package velnelio.m55lp.xizjl.game.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import app.event.EventBus
import app.util.ActivityStackManager
import app.util.AppUtils
import app.util.ClickGuard
import app.util.ToastUtil2

import java.util.concurrent.TimeUnit

import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import live.room.client.game.shark.SharkGameManager
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dialog.LiveCommonDialog
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * isExit picks the exit layout and stops both buttons from sending requests or events. subType is
 * read only when gameType is "7". confirmCallBack receives 0 for cancel, 1 for invite and 2 for
 * know, always before any request is sent.
 */
class SharkGameInviteDialog(var mContext: FragmentActivity,
                          var roomInfo: RoomInfo? = null,
                          var gameType: String,
                          var showTips: String,
                          var isExit: Boolean,
                          var subType: Int? = -1,
                          var confirmCallBack: ((Int) -> Unit)? = null) : BaseDialog(mContext) {


    /**
     * Sends a GET with rid and gmId to the accept endpoint when invite is 1, or to the refuse
     * endpoint for any other value. The reply code then decides between a toast, the payment
     * dialog, or a notice dialog.
     */
    private fun gameInvite(rid: String, gmId: String?, invite: Int) {
        val requestParams = NSRequestParams().apply {
            put("rid", rid)
            put("gmId", gmId)
        }
        val postE = HttpClient.getInstance().get(if (invite == 1) "https://www.live.example/gm/shakeGm/agreeInvite" else "https://www.live.example/gm/shakeGm/refuseInvite",
                requestParams,
                object : HttpCallback<BaseResultInfo?>() {
                    override fun onSuccess(code: Int, msg: String?, info: String?, baseResultInfo: BaseResultInfo?) {
                        when (code) {
                            200 -> {
                                // On success, an accept clears the pending invite id in
                                // SharkGameManager and a refusal stores gmId there.
                                SharkGameManager.INSTANCE.gameInviteId = if (invite == 1) "" else gmId.toString()
                                ToastUtil2.show(info)
                            }
                            // Code 4202 opens ZhiFuFastCDialog on the host activity and also shows
                            // the server message.
                            4202 -> {
                                ZhiFuFastCDialog.show(mContext)
                                ToastUtil2.show(info)
                            }
                            // Code 40001 opens a separate LiveCommonDialog instead of a toast; any
                            // click on it just closes it.
                            40001 -> {
                                LiveCommonDialog(mContext).apply {
                                    setOnClickCallback(object : OnClickCallback {
                                        override fun onClickType(type: Int) {
                                            dismiss()
                                        }
                                    })
                                    show()
                                    // The style and texts are set after show() on this dialog.
                                    setCommonStyle6("提示", "发起失败，主播已不参与小游戏活动", "我知道了")
                                }
                            }
                            else -> {
                                // Any other code, including unknown ones, only toasts the info
                                // text.
                                ToastUtil2.show(info)
                            }
                        }
                    }

                    // Transport or status failures only toast the error; the shared invite id is
                    // left unchanged.
                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        ToastUtil2.show(errorMsg)
                    }

                })
        // The returned request handle is registered with the call manager under this dialog's
        // class.
        ActivityStackManager.getCallManager().addCall(SharkGameInviteDialog::class.java, postE)
    }

    /**
     * The live countdown subscription, or null when no countdown is running.
     */
    private var mDisposable: Disposable? = null
    /**
     * Calling this twice is harmless, because the second call finds null and does nothing.
     */
    private fun disposed() {
        if (mDisposable != null) {
            mDisposable?.dispose()
            mDisposable = null
        }
    }

    /**
     *
     * 每秒刷新剩余秒数，倒计时结束后关闭弹窗
     */
    @SuppressLint("SetTextI18n")
    private fun startCountDown(count: Int) {
        // Cancels any earlier countdown, so calling refreshStatus again restarts the timer instead
        // of running two at once.
        disposed()
        // Emits count+1 ticks starting immediately, mapped to remaining seconds. For count 5 it
        // shows 5s, 4s, 3s, 2s, 1s, 0s over five seconds, then completes. A count below zero makes
        // take negative, which Rx rejects.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take((count + 1).toLong()).map(Function { aLong: Long -> count - aLong })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    // Stored so that dismiss and a later restart can stop this subscription.
                    override fun onSubscribe(d: Disposable) {
                        mDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        // Delivered on the main thread by observeOn, so the TextView can be
                        // updated here.
                        findViewById<TextView>(R.id.countDownTimeTv)?.text = "倒计时结束自动拒绝：${aLong}s"
                    }

                    override fun onError(e: Throwable) {
                        disposed()
                    }

                    // Clears the reference before dismiss, so the disposed() inside dismiss finds
                    // null and does nothing.
                    override fun onComplete() {
                        disposed()
                        dismiss()
                    }
                })
    }

    /**
     * Returning false keeps the dialog open when the user taps outside it.
     */
    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }

    override fun isCenter(): Boolean {
        return true
    }

    /**
     * Skips removing the window while the activity is finishing or destroyed, but stops the
     * countdown in every case.
     */
    override fun dismiss() {
        if (!mContext.isFinishing && !mContext.isDestroyed)
            super.dismiss()
        disposed()
    }

    override fun setDialogWith(): Float {
        // A voice room gets half the width factor that other rooms get.
        return if (AppUtils.isVoiceRoom(mContext)) 0.5f else 1.0f
    }

    /**
     * Zero alpha leaves the screen behind the dialog undimmed.
     */
    override fun setBackgroundDimAlpha(): Float {
        return 0.0f
    }

    override fun getContentView(): Int {
        return R.layout.dialog_shark_game_invite
    }

    /**
     * Does nothing if the host activity is already finishing or destroyed.
     */
    override fun show() {
        if (!mContext.isFinishing && !mContext.isDestroyed)
            super.show()
    }

    override fun initEvents() {
        super.initEvents()
        // Cancel reports 0. Outside exit mode it sends a refuse request, but only for gameType "6"
        // when SharkGameManager says this room's user is the playing anchor.
        findViewById<ImageView>(R.id.cancelTv)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Rapid repeat taps are dropped before the callback or the request fires.
                if (ClickGuard.isFastClick()) return
                confirmCallBack?.invoke(0)
                if (!isExit) {
                    val isPlayGameAnchor = SharkGameManager.INSTANCE.isPlayGameAnchor(roomInfo)
                    if (gameType == "6" && isPlayGameAnchor) {
                        gameInvite(roomInfo?.rid.toString(), roomInfo?.shakeGm?.gmId, 0)
                    }
                }
                dismiss()
            }
        })
        // Invite reports 1. Outside exit mode, a gameType "6" anchor sends an accept request, and
        // a gameType "7" playing user posts action_shark_game_invite with the room's shakeGm under
        // gameData.
        findViewById<ImageView>(R.id.inviteTv)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (ClickGuard.isFastClick()) return
                confirmCallBack?.invoke(1)
                if (!isExit) {
                    val isPlayGameUser = SharkGameManager.INSTANCE.isPlayGameUser(roomInfo)
                    val isPlayGameAnchor = SharkGameManager.INSTANCE.isPlayGameAnchor(roomInfo)
                    if (gameType == "6" && isPlayGameAnchor) {
                        gameInvite(roomInfo?.rid.toString(), roomInfo?.shakeGm?.gmId, 1)
                    } else if (gameType == "7" && isPlayGameUser) {
                        EventBus.getInstance().post("action_shark_game_invite", Bundle().apply {
                            putSerializable("gameData", roomInfo?.shakeGm)
                        })
                    }
                }
                dismiss()
            }
        })
        // Know only reports 2 and closes; it sends no request.
        findViewById<ImageView>(R.id.knowTv)?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            confirmCallBack?.invoke(2)
            dismiss()
        }
    }

    /**
     * Runs the layout choice once the content view exists.
     */
    override fun initView() {
        super.initView()
        refreshStatus()
    }

    @SuppressLint("SetTextI18n")
    fun refreshStatus() {
        if (isExit) {
            // The cast requires the title's layout params to be margin params. Exit mode uses a
            // 120dp top margin, tips mode 134dp and gameType "6" 109dp.
            findViewById<TextView>(R.id.title)?.also {
                (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dpToPx(mContext, 120)
            }
            findViewById<ConstraintLayout>(R.id.containerLayout)?.also {
                it.background = ContextCompat.getDrawable(mContext, R.drawable.ic_shark_gm_dialog_bg)
                it.layoutParams.height = dpToPx(mContext, 248f)
            }
            findViewById<TextView>(R.id.title)?.text = showTips
            findViewById<ImageView>(R.id.cancelTv)?.setVisibleOrGone(true)
            findViewById<ImageView>(R.id.inviteTv)?.setVisibleOrGone(true)
            findViewById<ImageView>(R.id.knowTv)?.setVisibleOrGone(false)
            // Exit mode swaps the button images while keeping the same two button views and their
            // click handlers.
            findViewById<ImageView>(R.id.cancelTv)?.setImageResource(R.drawable.ic_shark_dialog_confirm_exit)
            findViewById<ImageView>(R.id.inviteTv)?.setImageResource(R.drawable.ic_shark_dialog_game_continue)
            findViewById<TextView>(R.id.countDownTimeTv)?.setVisibleOrGone(false)
        } else if (showTips.isNotEmpty()) {
            // Tips mode shows showTips as the title with the refuse and continue images, and no
            // countdown.
            findViewById<TextView>(R.id.title)?.also {
                (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dpToPx(mContext, 134)
            }
            findViewById<ConstraintLayout>(R.id.containerLayout)?.also {
                it.background = ContextCompat.getDrawable(mContext, R.drawable.ic_shark_gm_dialog_bg)
                it.layoutParams.height = dpToPx(mContext, 248f)
            }
            findViewById<TextView>(R.id.title)?.text = showTips
            findViewById<ImageView>(R.id.cancelTv)?.setVisibleOrGone(true)
            findViewById<ImageView>(R.id.inviteTv)?.setVisibleOrGone(true)
            findViewById<ImageView>(R.id.knowTv)?.setVisibleOrGone(false)
            findViewById<ImageView>(R.id.cancelTv)?.setImageResource(R.drawable.ic_shark_gm_refuse)
            findViewById<ImageView>(R.id.inviteTv)?.setImageResource(R.drawable.ic_shark_gm_continue)
            findViewById<TextView>(R.id.countDownTimeTv)?.setVisibleOrGone(false)
        } else {
            roomInfo?.apply {
                val isPlayGameUser = SharkGameManager.INSTANCE.isPlayGameUser(this)
                val isPlayGameAnchor = SharkGameManager.INSTANCE.isPlayGameAnchor(this)
                val shakeGm = this.shakeGm
                shakeGm?.run {
                    // Qualified with the dialog label so the dialog's gameType is read inside the
                    // roomInfo and shakeGm receivers.
                    when (this@SharkGameInviteDialog.gameType) {
                        "6" -> {
                            // The margin is set before the role checks, so a user who is neither
                            // the playing user nor the anchor gets only this change.
                            findViewById<TextView>(R.id.title)?.also {
                                (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dpToPx(mContext, 109)
                            }
                            // The user check comes first, so it wins if both checks are true. The
                            // playing user sees a waiting title on the shorter 205dp background,
                            // with every button and the countdown hidden.
                            if (isPlayGameUser) {
                                findViewById<ConstraintLayout>(R.id.containerLayout)?.also {
                                    it.background = ContextCompat.getDrawable(mContext, R.drawable.ic_shark_gm_dialog_invite_bg)
                                    it.layoutParams.height = dpToPx(mContext, 205f)
                                }
                                findViewById<TextView>(R.id.title)?.text = "$anchor_nickname\n游戏邀请中，请等待…"
                                findViewById<ImageView>(R.id.cancelTv)?.setVisibleOrGone(false)
                                findViewById<ImageView>(R.id.inviteTv)?.setVisibleOrGone(false)
                                findViewById<ImageView>(R.id.knowTv)?.setVisibleOrGone(false)
                                findViewById<TextView>(R.id.countDownTimeTv)?.setVisibleOrGone(false)
                                return@run
                            }

                            if (isPlayGameAnchor) {
                                findViewById<ConstraintLayout>(R.id.containerLayout)?.also {
                                    it.background = ContextCompat.getDrawable(mContext, R.drawable.ic_shark_gm_dialog_bg)
                                    it.layoutParams.height = dpToPx(mContext, 248f)
                                }
                                findViewById<TextView>(R.id.title)?.text = "$user_nickname\n邀请您加入游戏"
                                // invite_expire is the countdown length in seconds; the timer
                                // starts before the buttons are made visible.
                                startCountDown(invite_expire)
                                findViewById<ImageView>(R.id.cancelTv)?.setVisibleOrGone(true)
                                findViewById<ImageView>(R.id.inviteTv)?.setVisibleOrGone(true)
                                findViewById<ImageView>(R.id.knowTv)?.setVisibleOrGone(false)
                                findViewById<ImageView>(R.id.cancelTv)?.setImageResource(R.drawable.ic_shark_gm_refuse)
                                findViewById<ImageView>(R.id.inviteTv)?.setImageResource(R.drawable.ic_shark_gm_join)
                                findViewById<TextView>(R.id.countDownTimeTv)?.setVisibleOrGone(true)
                                return@run
                            }
                        }
                        "7" -> {
                            findViewById<TextView>(R.id.title)?.also {
                                (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dpToPx(mContext, 134)
                            }
                            findViewById<ConstraintLayout>(R.id.containerLayout)?.also {
                                it.background = ContextCompat.getDrawable(mContext, R.drawable.ic_shark_gm_dialog_bg)
                                it.layoutParams.height = dpToPx(mContext, 248f)
                            }
                            // subType 2 selects the first title; any other value, including the
                            // default -1 or null, selects the second.
                            if (this@SharkGameInviteDialog.subType == 2) {
                                findViewById<TextView>(R.id.title)?.text = "主播已拒绝"
                            } else {
                                findViewById<TextView>(R.id.title)?.text = "主播暂未响应"
                            }
                            findViewById<ImageView>(R.id.cancelTv)?.setVisibleOrGone(true)
                            findViewById<ImageView>(R.id.inviteTv)?.setVisibleOrGone(true)
                            findViewById<ImageView>(R.id.knowTv)?.setVisibleOrGone(false)
                            // Both buttons stay visible with the cancel and invite images. Invite
                            // then posts the event bus message when this user is the playing user.
                            findViewById<ImageView>(R.id.cancelTv)?.setImageResource(R.drawable.ic_shark_gm_cancel)
                            findViewById<ImageView>(R.id.inviteTv)?.setImageResource(R.drawable.ic_shark_gm_invite)
                            findViewById<TextView>(R.id.countDownTimeTv)?.setVisibleOrGone(false)
                            return@run
                        }
                    }
                }
            }
        }
    }
}
