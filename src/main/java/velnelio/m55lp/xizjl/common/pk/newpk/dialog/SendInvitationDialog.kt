/*
 * Shows an outgoing PK invitation as a bottom dialog with both players' avatars, a title naming
 * the invited user and a countdown. setData fills the views and starts a countdown whose
 * subscription is kept in the shared disposable field. Each tick rewrites the countdown text, and
 * completion closes the dialog. Cancelling sends the cancel-match request, and its callback posts
 * a cancel event and then dismisses. show and dismiss act only while the hosting Activity is
 * neither finishing nor destroyed, and dismiss also stops the countdown.
 */
package velnelio.m55lp.xizjl.common.pk.newpk.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.event.EventBus
import app.util.ImageLoader
import app.util.RoomNavigator
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PKData
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import java.net.MalformedURLException

/**
 * 先发起邀请
 */
class SendInvitationDialog(
    var mContext: Context,
    var matchData: PKData
) : BaseDialog(mContext) {
    /**
     * Holds the running countdown subscription; it is replaced on every setData call and cleared
     * when the dialog is dismissed.
     */
    var disposable: Disposable? = null
    private fun cancelInvite() {
        // The request uses the type and dstUid of the current matchData. The lambda runs after the
        // request, broadcasting the cancel notice before the dialog closes.
        NewPkHttpManager.getInstance().cancelFriendMatch(
            SendInvitationDialog::class.java,
            mContext, matchData.type, matchData.dstUid
        ) {
            EventBus.getInstance().post("action_notify_cancel_random_match", null)
            dismiss()
        }
    }

    override fun dismiss() {
        // Stopping the countdown here keeps later ticks from writing into the views of a
        // dismissed dialog.
        disposable?.dispose()
        disposable = null
        // Only dismiss while the hosting activity is still alive
        if (mContext is Activity && !(mContext as Activity).isFinishing && !(mContext as Activity).isDestroyed) {
            super.dismiss()
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_send_invitation
    }

    override fun isBottom(): Boolean {
        return true
    }

    override fun initDatas() {
        super.initDatas()
        // Running setData during initialisation fills the views from the constructor's matchData
        // as soon as the layout exists.
        setData(matchData)
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        val tvCancelInvite = findViewById<RoundTextView>(R.id.tvCancelInvite)
        tvCancelInvite?.setOnClickListener { view: View? -> cancelInvite() }
    }

    override fun setOnKeyDown(): Boolean {
        return true
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return true
    }

    override fun show() {
        // Only show while the hosting activity is still alive
        if (mContext is Activity && !(mContext as Activity).isFinishing && !(mContext as Activity).isDestroyed) {
            super.show()
        }
    }

    fun setData(matchData: PKData) {
        this.matchData = matchData
        findViewById<TextView?>(R.id.tvVs)?.apply {
            // Types 113 and 123 show a grey "VS", and every other type shows a pink "邀". The title
            // differs: only 113 uses initiate_pk, so 123 falls to initiate_pk4 along with the
            // rest.
            if (matchData.type == 113 || matchData.type == 123) {
                this@SendInvitationDialog.findViewById<TextView?>(R.id.tvVs)?.setTextColor(Color.parseColor("#333333"))
                setText("VS")
            } else {
                this@SendInvitationDialog.findViewById<TextView?>(R.id.tvVs)?.setTextColor(Color.parseColor("#ff567b"))
                setText("邀")
            }
        }
        findViewById<TextView>(R.id.tvTitle)?.apply {
            setText(
                mContext.getString(
                    if (matchData.type == 113) R.string.initiate_pk else R.string.initiate_pk4,
                    matchData.dstNickname
                )
            )
        }

        ImageLoader.loadImage(mContext, matchData.srcHeadimage, findViewById<ImageView>(R.id.ivLeftHead))
        ImageLoader.loadImage(mContext, matchData.dstHeadimage, findViewById<ImageView>(R.id.ivRightHead))
        findViewById<TextView>(R.id.tvCountDownTime)?.apply {
            setText(this@SendInvitationDialog.context.getString(R.string.count_down, matchData.time.toString()))
        }
        // Disposing any earlier countdown first means a second setData call restarts the timer
        // instead of running two timers that update the same text.
        disposable?.apply {
            dispose()
            disposable = null
        }
        // onSubscribe captures the subscription so that dismiss and a later setData can stop it.
        RoomNavigator.countDown(matchData.time, object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(success: Long) {
                findViewById<TextView>(R.id.tvCountDownTime)?.apply {
                    // post queues the update on the view's message queue, so it runs on the UI
                    // thread whatever thread emits the tick.
                    post {
                        this@SendInvitationDialog.findViewById<TextView>(R.id.tvCountDownTime).setText(
                            this@SendInvitationDialog.context.getString(R.string.count_down, success.toString())
                        )
                    }
                }
            }

            override fun onError(e: Throwable) {}
            // When the countdown ends without a cancel, the dialog closes itself, posted so that
            // dismiss runs on the UI thread.
            override fun onComplete() {
                findViewById<TextView>(R.id.tvCountDownTime)?.apply {
                    post {
                        disposable?.dispose()
                        dismiss()
                    }
                }
            }
        })
    }
}
