/*
 * Shows a reminder dialog whose only action depends on login state. With AppGlobals.currentUser
 * set, it opens NewUserEggDialog; otherwise, when the context is an Activity, it calls
 * RoomNavigator.openPage. Both paths close the dialog, and every dismissal clears the
 * CelebrationParty egg reminder flag through onDismiss.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.AppGlobals
import app.util.CelebrationParty
import app.util.RoomNavigator
import velnelio.m55lp.xizjl.R
import java.net.MalformedURLException

class NiuEggLiveRemindDialog(
    val mContext: Context,
    val isShowMore: Boolean?,
) : BaseDialog(mContext) {


    companion object {
        /**
         * Only constructs the dialog; the caller still has to call show().
         */
        fun create(context: Context, isShowMore: Boolean?): NiuEggLiveRemindDialog {
            return NiuEggLiveRemindDialog(context, isShowMore)
        }
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        var mMoreDialogIcon: ImageView = findViewById(R.id.moreDialog)
        // The moreDialog icon in this layout is hidden every time initView runs.
        mMoreDialogIcon.visibility = View.GONE
        findViewById<TextView>(R.id.tv_niu_egg_niu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (AppGlobals.currentUser != null) {
                    //以登录
                    NewUserEggDialog(mContext).show()
                } else {
                    // With a non-Activity context nothing opens here, yet the dialog still closes
                    // below.
                    if (mContext is Activity) {
                        RoomNavigator.openPage(mContext as Activity, 12, 1)
                    }
                }
                dismiss()
            }
        })
        findViewById<ImageView>(R.id.live_close_iv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })
    }


    override fun getContentView(): Int {
        return R.layout.dialog_niu_egg_live_remind
    }

    /**
     * Clears the egg reminder flag each time this dismiss callback runs.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        CelebrationParty.setEggRemindShown(false)
    }
}
