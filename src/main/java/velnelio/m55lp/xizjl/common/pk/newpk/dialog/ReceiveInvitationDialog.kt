/*
 * Shows a bottom dialog for an incoming PK invitation with the sender's nickname, both head
 * images, an optional checkbox and a 30-step countdown. Refuse and accept send requests tagged
 * with this class and pass a callback that dismisses the dialog. Refuse also sends the checkbox
 * state as 1 or 0. When the countdown completes, the dialog dismisses itself. dismiss always stops
 * the countdown, then cancels the tagged requests only when the Activity is still alive.
 */
package velnelio.m55lp.xizjl.common.pk.newpk.dialog

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.util.ClickGuard
import app.util.ImageLoader
import app.util.RoomNavigator
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ChatPkSocketMsgData
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class ReceiveInvitationDialog(
    mContext: Context,
    var msgId: Int,
    var msgData: ChatPkSocketMsgData
) : BaseDialog(mContext) {
    var mContext: Context = mContext

    /**
     * Holds the countdown subscription. It is set in onSubscribe and disposed before each restart
     * in setData and again in dismiss.
     */
    private var disposable: Disposable? = null

    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }

    override fun getContentView(): Int {
        return R.layout.dialog_receive_invitation
    }

    override fun isBottom(): Boolean {
        return true
    }

    override fun setOnKeyDown(): Boolean {
        return false
    }

    override fun dismiss() {
        // The countdown is stopped on every call; tagged requests are cancelled only when the
        // guard below passes.
        disposable?.dispose()
        disposable = null
        if ((mContext is Activity) && !(mContext as Activity).isFinishing && !(mContext as Activity).isDestroyed) {
            super.dismiss()
            // The tag is the class object, not this instance. Any request tagged with this class
            // is cancelled, whichever dialog started it.
            NewPkHttpManager.getInstance().cancel(ReceiveInvitationDialog::class.java)
        }
    }

    override fun initDatas() {
        super.initDatas()
        setData(msgId, msgData)
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<RoundTextView>(R.id.tvRefuseInvitation)?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            refuseInvite()
        }
        findViewById<RoundTextView>(R.id.tvAcceptInvitation)?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            acceptInvite()
        }
        // The checkbox state lives in isSelected, and the drawable is swapped to match.
        // refuseInvite reads that flag.
        findViewById<ImageView>(R.id.checkBox)?.setOnClickListener {
            if (findViewById<ImageView>(R.id.checkBox)?.isSelected == true) {
                findViewById<ImageView>(R.id.checkBox)?.setImageResource(R.drawable.ic_pk_un_checked)
                findViewById<ImageView>(R.id.checkBox)?.isSelected = false
            } else {
                findViewById<ImageView>(R.id.checkBox)?.setImageResource(R.drawable.ic_pk_checked)
                findViewById<ImageView>(R.id.checkBox)?.isSelected = true
            }
        }
    }

    /**
     * The fifth argument is 1 when the checkbox is selected and 0 otherwise.
     */
    private fun refuseInvite() {
        NewPkHttpManager.getInstance()
            .refuseFriendInvite(
                ReceiveInvitationDialog::class.java,
                mContext,
                msgId,
                msgData.srcUid,
                if (findViewById<ImageView>(R.id.checkBox)?.isSelected == true) 1 else 0,
                {
                    dismiss()
                }
            )
    }

    private fun acceptInvite() {
        NewPkHttpManager.getInstance()
            .acceptFriendInvite(
                ReceiveInvitationDialog::class.java,
                mContext,
                msgId,
                msgData.srcUid,
                {
                    dismiss()
                }
            )
    }

    /**
     * Each call resets the checkbox to unchecked. The checkbox group is shown only when show_black
     * equals 1; any other value hides it.
     */
    fun setData(msgId: Int, msgData: ChatPkSocketMsgData) {
        this.msgId = msgId
        this.msgData = msgData
        findViewById<ImageView>(R.id.checkBox)?.setImageResource(R.drawable.ic_pk_un_checked)
        findViewById<ImageView>(R.id.checkBox)?.isSelected = false
        findViewById<Group>(R.id.gpFriendPartyCheck)?.run {
            setVisibleOrGone(this, if (msgData.show_black == 1) true else false)
        }
        // A msgId of 280 selects initiate_pk3, and every other id selects initiate_pk2. Both are
        // formatted with the sender's nickname.
        findViewById<TextView>(R.id.tvTitle)?.text =
            mContext.getString(
                if (msgId == 280) R.string.initiate_pk3 else R.string.initiate_pk2,
                msgData.srcNickname
            )
        // The sender's head image goes into the right view, and the receiver's into the left view.
        ImageLoader.loadWithPlaceholderBitmap(
            mContext,
            msgData.srcHeadimage,
            findViewById<ImageView>(R.id.ivHeadRight)
        )
        ImageLoader.loadWithPlaceholderBitmap(
            mContext,
            msgData.dstHeadimage,
            findViewById<ImageView>(R.id.ivHeadLeft)
        )
        // The label reads 30 before the first tick. The old subscription is disposed first so that
        // a repeated setData never runs two countdowns.
        findViewById<TextView>(R.id.tvCountDown)?.text = context.getString(R.string.count_down,"30")
        disposable?.dispose()
        disposable = null
        RoomNavigator.startCountDown(30, object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            // The update is posted to the view so the text changes on the UI thread with the
            // emitted value t.
            override fun onNext(t: Long) {
                findViewById<TextView>(R.id.tvCountDown)?.run {
                    post {
                        this@ReceiveInvitationDialog.findViewById<TextView>(R.id.tvCountDown).text =
                            this@ReceiveInvitationDialog.context.getString(R.string.count_down, t.toString())
                    }
                }
            }

            override fun onError(e: Throwable) {
            }

            // dismiss is posted to the UI thread. It disposes the subscription again and closes
            // the dialog if the Activity is alive.
            override fun onComplete() {
                findViewById<TextView>(R.id.tvCountDown)?.run {
                    post {
                        disposable?.dispose()
                        dismiss()
                    }
                }
            }
        })
    }

    /**
     * Like dismiss, showing is skipped unless the context is a live Activity.
     */
    override fun show() {
        if ((mContext is Activity) && !(mContext as Activity).isFinishing && !(mContext as Activity).isDestroyed) {
            super.show()
        }
    }
}
