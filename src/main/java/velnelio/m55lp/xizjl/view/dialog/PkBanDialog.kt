/*
 * Shows a PK ban notice with the reason and the unban time, where both the confirm button and the
 * close icon just dismiss it. show and dismiss act only when the context is an Activity that is
 * not finishing, so with any other context the dialog neither opens nor closes through them.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import java.net.MalformedURLException

import app.util.RoomNavigator

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class PkBanDialog(
    val mContext: Context,
    val banContent: String,
    val endTime: Long
) : BaseDialog(mContext) {
    override fun initEvents() {
        super.initEvents()
        findViewById<RoundTextView>(R.id.surebt).setOnClickListener({
            dismiss()
        })

        findViewById<ImageView>(R.id.close).setOnClickListener({
            dismiss()
        })
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()

        // endTime is multiplied by 1000 before RoomNavigator.formatTime formats it, so a value of
        // 60 is passed as 60000.
        findViewById<TextView>(R.id.pkBanTv).text =
            "您由于近期PK中存在 “ $banContent ” 行为，已被禁止参与PK\n解封时间：${RoomNavigator.formatTime(
                endTime*1000
        )}"
    }

    override fun dismiss() {
        if (mContext is Activity && !mContext.isFinishing) {
            super.dismiss()
        }
    }

    override fun show() {
        if (mContext is Activity && !mContext.isFinishing) {
            super.show()
        }
    }

    override fun getContentView() = R.layout.dialog_pk_ban

    override fun setDialogWith(): Float = 0.72f
}
