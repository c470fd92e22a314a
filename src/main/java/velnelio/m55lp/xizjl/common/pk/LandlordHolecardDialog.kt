/*
 * Shows a centred dialog with the three cards of a PK landlord round. It also shows the first
 * user's nickname as the new landlord. initView fills the views from mData after the base setup,
 * and the close icon dismisses the dialog. Showing and dismissing take effect only when the
 * context is an Activity.
 */
package velnelio.m55lp.xizjl.common.pk

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import java.net.MalformedURLException

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PKData
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

class LandlordHolecardDialog(var mContext: Context, var mData: PKData) : BaseDialog(mContext) {



    /**
     * Dismisses whenever the context is an Activity, also while it is finishing, so a teardown
     * still removes the window. With a non-Activity context the dialog is never dismissed here.
     */
    override fun dismiss() {
        if (mContext is Activity) {
            super.dismiss()
        }
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        // setData looks views up by id, so it runs after super.initView.
        setData(mData)
    }

    override fun initEvents() {
        super.initEvents()

        findViewById<ImageView>(R.id.dialogCloseIv)?.setOnClickListener {
            dismiss()
        }
    }

    fun setData(mData: PKData) {
        // An empty user list leaves the nickname view as the layout has it, but the three cards
        // still load.
        if (!mData.user.isEmpty()) {
            findViewById<TextView>(R.id.nickNameTv)?.text = "${mData.user[0].nickname}" + "\n成为地主"
        }
        ImageLoader.loadPlain(mContext, mData.card1, findViewById<ImageView>(R.id.poker1))
        ImageLoader.loadPlain(mContext, mData.card2, findViewById<ImageView>(R.id.poker2))
        ImageLoader.loadPlain(mContext, mData.card3, findViewById<ImageView>(R.id.poker3))
    }

    override fun show() {
        if (mContext is Activity) {
            // Skips showing on a finishing or destroyed Activity, whose window can no longer host
            // a dialog.
            if (!(mContext as Activity).isFinishing && !(mContext as Activity).isDestroyed) {
                super.show()
            }
        }
    }

    override fun isCenter(): Boolean {
        return true
    }

    override fun getContentView(): Int {
        return R.layout.dialog_pk_landlord_holecards
    }

    /**
     * Tapping outside the dialog closes it.
     */
    override fun setOnBackgroundDismiss(): Boolean {
        return true
    }

    /**
     * Zero alpha means the screen behind is not dimmed.
     */
    override fun setBackgroundDimAlpha(): Float {
        return 0f
    }
}
