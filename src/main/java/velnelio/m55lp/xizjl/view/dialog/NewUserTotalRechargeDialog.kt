/*
 * Shows a cumulative-recharge activity dialog that loads its data over HTTP, then fills a
 * countdown text and a gift grid. initView builds the adapter over the datas list, and the fetch
 * callback in initDatas refills that same list in place and notifies the adapter, so the list
 * instance must not be replaced. The fetched bean is kept for the button that opens the activity
 * page, and requests tagged with this class are cancelled on dismiss.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.RoomNavigator
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.TotalRechargeGiftAdapter
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.TotalRechargeGifts
import velnelio.m55lp.xizjl.bean.TotalRechargeResultbean
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.view.NewLineGridLayoutManager

class NewUserTotalRechargeDialog(
    val mContext: Context,
    val roomInfo: RoomInfo
) : BaseDialog(mContext) {

    var totalRechargeGiftAdapter: TotalRechargeGiftAdapter? = null
    var datas: MutableList<TotalRechargeGifts> = mutableListOf()
    var dataBean: TotalRechargeResultbean? = null

    override fun getContentView(): Int {
        return R.layout.dialog_new_user_total_recharge
    }

    override fun dismiss() {
        mContext.let {
            if (it is Activity) {
                if (it.isFinishing) return
                super.dismiss()
            }
        }
    }

    override fun initDatas() {
        super.initDatas()
        HttpHelper.getInstance().fetchRechargeTanInfo(this::class.java) {
            dataBean = it
            findViewById<TextView>(R.id.activityTime).text =
                "活动倒计时${RoomNavigator.formatTime(it.data?.remainTime ?: 0L)}"
            datas.clear()
            it.data?.list?.let { it1 -> datas.addAll(it1) }
            // If the adapter is not yet built, the notify is skipped, but the list still holds the
            // data for when the adapter is created over it.
            totalRechargeGiftAdapter?.notifyDataSetChanged()
        }
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }

        findViewById<ImageView>(R.id.toViewBt).setOnClickListener {
            val actUrl = dataBean?.data?.actUrl
            // Nothing happens until a fetch has stored a bean that has an actUrl.
            if (actUrl != null) {
                RoomNavigator.openWebPage(mContext, roomInfo, actUrl, "充值任务", 1)
                dismiss();
            }
        }
    }

    override fun initView() {
        super.initView()
        val gridLayoutManager = NewLineGridLayoutManager(mContext, 4, 4)
        findViewById<RecyclerView>(R.id.giftList).apply {
            layoutManager = gridLayoutManager
            totalRechargeGiftAdapter = TotalRechargeGiftAdapter(mContext, datas)
            adapter = totalRechargeGiftAdapter
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        HttpHelper.getInstance().cancelRequests(this::class.java)
    }

    override fun show() {
        mContext.let {
            if (it is Activity) {
                if (it.isFinishing) return
                super.show()
            }
        }
    }

    override fun setDialogWith(): Float {
        // A fixed fraction is handed to the base class, where the other result dialog computes its
        // value as a width ratio.
        return 0.746f
    }
}
