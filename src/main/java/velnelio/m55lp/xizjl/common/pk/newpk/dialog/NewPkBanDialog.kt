/*
 * Shows the BlackInfo remarks as a ban notice and, when endTime is positive, a live countdown that
 * closes the dialog when it completes. setBlackInfo owns the single countdown subscription and
 * disposes any earlier one before starting another. dismiss also disposes that subscription, and
 * the confirm button calls dismiss.
 */
package velnelio.m55lp.xizjl.common.pk.newpk.dialog

import android.app.Activity
import android.content.Context
import android.widget.TextView
import app.util.AppUtils
import com.tencent.qcloud.tim.uikit.utils.TimeUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.BlackInfo
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

class NewPkBanDialog(var mContext: Context, var mBlackInfo: BlackInfo) : BaseDialog(mContext) {

    private var disposable: Disposable? = null

    override fun getContentView(): Int {
        return R.layout.dialog_new_pk_ban
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<RoundTextView>(R.id.tvConfirm)?.setOnClickListener { dismiss() }
    }

    override fun isCenter(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        setBlackInfo(mBlackInfo)
    }

    fun setBlackInfo(blackInfo: BlackInfo) {
        mBlackInfo = blackInfo
        findViewById<TextView>(R.id.blackInfoTips)?.text = blackInfo.remarks
        // Disposing first keeps only one countdown running when setBlackInfo is called again.
        disposable?.dispose()
        // When endTime is zero or negative, no countdown starts and banCountDown is left
        // untouched.
        if (blackInfo.endTime > 0) {
            AppUtils.coundDown(blackInfo.endTime, object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    findViewById<TextView>(R.id.banCountDown)
                        .text = context.getString(R.string.new_pk_ban_dialog_count_down, TimeUtils.getHms(t, true))
                }

                override fun onComplete() {
                    // Posting onto the countdown view runs dispose and dismiss through that view's
                    // queue. If the view is not found, nothing is posted and the dialog stays
                    // open.
                    findViewById<TextView>(R.id.banCountDown)?.post {
                        disposable?.dispose()
                        dismiss()

                    }
                }

                override fun onError(e: Throwable) {
                }
            })
        }

    }

    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }

    override fun setOnKeyDown(): Boolean {
        return true
    }

    override fun show() {
        val mContext = this.mContext
        if (mContext !is Activity
            || mContext.isFinishing
            || mContext.isDestroyed
        ) {
            return
        }
        super.show()
    }

    override fun dismiss() {
        // The subscription is released before the Activity check, so the countdown stops even when
        // the dialog stays showing because the Activity is finishing or destroyed.
        disposable?.dispose()
        disposable = null
        val mContext = this.mContext
        if (mContext !is Activity
            || mContext.isFinishing
            || mContext.isDestroyed
        ) {
            return
        }
        super.dismiss()
        disposable?.dispose()
        disposable = null
    }
}
