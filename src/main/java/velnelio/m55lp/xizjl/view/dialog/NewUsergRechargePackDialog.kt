/*
 * Shows a reward popup for one or two sign-list items. It chooses between a single-item layout and
 * a two-item layout by list size, and sets the accept button's bottom margin to match. The accept
 * button closes the popup.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.NewUserEggSignListDataBean
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * 获取充值大礼包
 */
class NewUsergRechargePackDialog(
    context: Context,
    val signList:List<NewUserEggSignListDataBean>?
) : BaseDialog(context) {
    override fun getContentView(): Int {
        return R.layout.dialog_new_user_rechargepack
    }

    override fun initView() {
        super.initView()
        // A null or empty list closes the popup right away and skips all view setup, including the
        // accept listener.
        if (signList.isNullOrEmpty()) {
            dismiss()
            return
        }
        // Only sizes 1 and 2 are handled. For three or more items, no branch runs, so both groups
        // and the button margin stay as the layout file sets them.
        when (signList.size) {
            1 -> {
                findViewById<ConstraintLayout>(R.id.constranintOne).setVisibleOrGone(true)
                findViewById<ConstraintLayout>(R.id.constranintTwo).setVisibleOrGone(false)
                // Elements may be null, so a missing item passes a null url and name.
                ImageLoader.loadPlain(context, signList[0]?.url, findViewById(R.id.ivGift1))
                findViewById<TextView>(R.id.tvName1).text = signList[0]?.name

                // Sets a 24 dp bottom margin for the single-item layout, against 29 dp for two
                // items. The margin is applied only when the params are margin params.
                findViewById<ImageView>(R.id.imgNewUserAccept).layoutParams =
                    (findViewById<ImageView>(R.id.imgNewUserAccept).layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        bottomMargin = dpToPx(context, 24);
                    }
            }
            2 -> {
                findViewById<ConstraintLayout>(R.id.constranintOne).setVisibleOrGone(false)
                findViewById<ConstraintLayout>(R.id.constranintTwo).setVisibleOrGone(true)

                // The two items map in order to ivGift2/tvName2 and ivGift3/tvName3.
                ImageLoader.loadPlain(context, signList[0]?.url, findViewById(R.id.ivGift2))
                ImageLoader.loadPlain(context, signList[1]?.url, findViewById(R.id.ivGift3))
                findViewById<TextView>(R.id.tvName2).text = signList[0]?.name
                findViewById<TextView>(R.id.tvName3).text = signList[1]?.name

                findViewById<ImageView>(R.id.imgNewUserAccept).layoutParams =
                    (findViewById<ImageView>(R.id.imgNewUserAccept).layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        bottomMargin = dpToPx(context, 29);
                    }
            }
        }
        findViewById<ImageView>(R.id.imgNewUserAccept).setOnClickListener {
            this.dismiss()
        }
    }
}
