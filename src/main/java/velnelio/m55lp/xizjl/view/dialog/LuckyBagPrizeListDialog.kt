/*
 * Shows a centered, cancelable dialog listing lucky bag winners, with one row per
 * LuckyBagLotteryInfo in the given list. Each row shows the nickname and a shortened prize name
 * with its count. The back button is hidden when isFromChatMsg is true. Otherwise it runs
 * backClick and then dismisses, while the close button only dismisses. show and dismiss act only
 * while mContext is an Activity that is neither finishing nor destroyed.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.LuckyBagLotteryInfo
import velnelio.m55lp.xizjl.view.ellipsizeWithDots
import java.net.MalformedURLException

/**
 * 福袋获奖者列表
 */
class LuckyBagPrizeListDialog(
     var mContext: Context,
     var isFromChatMsg: Boolean,
     var luckyBagPrizeList: List<LuckyBagLotteryInfo>,
     var backClick: (() -> Unit)? = null
) : BaseDialog(mContext, R.style.CustomBgTransparentDialog) {

    init {
        setCancelable(true)
    }

    override fun getContentView() = R.layout.dialog_lucky_bag_result_list

    override fun getWindows(window: Window?) {
        super.getWindows(window)
        // FLAG_ALT_FOCUSABLE_IM is cleared after super.getWindows has configured the window.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()

        val rvPrizeList = findViewById<RecyclerView>(R.id.prizeListRv)
        if(rvPrizeList != null) {
            rvPrizeList.layoutManager = LinearLayoutManager(context)
        }

        // The adapter renders luckyBagPrizeList as passed in; an empty list gives an empty
        // RecyclerView.
        val groupAdapter = object : BaseQuickAdapter<LuckyBagLotteryInfo, BaseViewHolder>(
            R.layout.item_lucky_bag_result_layout, luckyBagPrizeList
        ) {
            override fun convert(holder: BaseViewHolder, info: LuckyBagLotteryInfo) {
                // The name is passed through ellipsizeWithDots with a limit of 6, then the count
                // follows an asterisk. A count of 3 gives "<shortened name>*3".
                val prizeName = info.prizeName.ellipsizeWithDots(6)
                holder.setText(R.id.nickName, info.nickname)
                    .setText(R.id.prizeNameTv, prizeName + "*" + info.prizeNum)
            }
        }

        // The adapter is always built, but it is attached only when the layout contains
        // prizeListRv.
        if(rvPrizeList != null) {
            rvPrizeList.adapter = groupAdapter
        }

        val backTv = findViewById<View>(R.id.backTv)
        if(backTv != null){
            backTv.visibility = if (isFromChatMsg) {
                View.GONE
            } else {
                View.VISIBLE
            }
            backTv.setOnClickListener {
                // The callback runs before dismiss, so the caller acts while the dialog is still
                // showing. A null callback just dismisses.
                backClick?.invoke()
                dismiss()
            }
        }

        val closeTv = findViewById<View>(R.id.closeTv)
        if(closeTv != null){
            closeTv.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun isCenter(): Boolean {
        return true
    }

    /**
     * A non-Activity context never dismisses. A finishing or destroyed Activity is skipped,
     * because window operations on it can throw.
     */
    override fun dismiss() {
        if (mContext is Activity) {
            if ((mContext as Activity).isFinishing) return

            if ((mContext as Activity).isDestroyed) return

            super.dismiss()
        }
    }

    /**
     * Same guard as dismiss. Without a live Activity, the dialog is never shown.
     */
    override fun show() {
        if (mContext is Activity) {
            if ((mContext as Activity).isFinishing) return

            if ((mContext as Activity).isDestroyed) return

            super.show()
        }
    }
}
