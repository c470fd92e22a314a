/*
 * Shows a popup that cannot be closed by tapping outside it or by key press. It reports the
 * accumulated recharge amount from a TotalRechargeMessageBean and lists its reward items in a
 * two-column grid. Its button opens the room's activity page and then closes the popup. show and
 * onDismiss set CelebrationParty.extraDialogShowing for the time this popup is up. show and
 * dismiss do nothing unless the context is an Activity that is not finishing.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util.CelebrationParty
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.TotalRechargedGiftAdapter
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.TotalRechargeMessageBean
import velnelio.m55lp.xizjl.bean.TotalRechargeMessageInfoBean

class NewUserTotalRechargedDialog(
    val mContext: Context,
    val dataBean: TotalRechargeMessageBean,
    val roomInfo: RoomInfo,
) :
    BaseDialog(mContext) {
    override fun getContentView(): Int {
        return R.layout.dialog_new_user_total_recharged
    }

    /**
     * Returning false here keeps outside taps from closing the popup, so it closes only through
     * the button.
     */
    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }

    override fun setOnKeyDown(): Boolean {
        return false
    }

    /**
     * BaseDialog reads this fraction through its width hook.
     */
    override fun setDialogWith(): Float {
        return 0.725f
    }

    /**
     * If the Activity is already finishing, this returns without closing, so onDismiss does not
     * run and the celebration flag is not reset here.
     */
    override fun dismiss() {
        if (mContext != null && mContext is Activity) {
            if (!(mContext as Activity).isFinishing) {
                super.dismiss()
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<ImageView>(R.id.toGetBt).setOnClickListener {
            // The page is opened with the activity URL from the bean, a "recharge task" title, the
            // current room and the flag value 1.
            AppUtils.openWebPage(
                mContext,
                roomInfo,
                dataBean.act_url,
                "充值任务",
                1
            )
            this.dismiss()
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.rechargedMoney).text =
            "已完成累计充值${dataBean.amount}元"
        // Copies into a fresh list so that a null info field gives the adapter an empty grid
        // instead of a null list.
        val list: ArrayList<TotalRechargeMessageInfoBean> = ArrayList()
        dataBean.info?.let {
            list.addAll(it)
        }
        findViewById<RecyclerView>(R.id.giftList).adapter = TotalRechargedGiftAdapter(mContext, list)
        findViewById<RecyclerView>(R.id.giftList).layoutManager = GridLayoutManager(mContext, 2)
    }

    override fun show() {
        if (mContext != null && mContext is Activity) {
            if (!(mContext as Activity).isFinishing) {
                // The flag is set only when the popup is really shown, after the finishing check
                // passes.
                CelebrationParty.extraDialogShowing = true
                super.show()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Clears the flag that show set, after the base dismiss handling has run.
        CelebrationParty.extraDialogShowing = false
    }
}
