/*
 * Lists visitors as rows showing avatar, nickname, last visit time, a description and a visit
 * count. Each row hides its divider only when it sits at the last adapter position. A row click
 * passes the visitor's uid to the itemClick callback, which the caller sets after construction.
 */
package velnelio.m55lp.xizjl.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader
import app.util.TimeFormatter
import app.util.ViewUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.SeeMeData

class AccountSeeMeAdapter(data: MutableList<SeeMeData>) :
    BaseQuickAdapter<SeeMeData, AccountSeeMeAdapter.AccountSeeMeHolder>(R.layout.item_account_see_me, data) {

    /**
     * Looks up each row's views once when the holder is created, so convert can reuse them without
     * searching again.
     */
    inner class AccountSeeMeHolder(view: View) : BaseViewHolder(view) {
        val ivAnchor: ImageView = view.findViewById(velnelio.m55lp.xizjl.R.id.ivAnchor)
        val tvNickName: TextView = view.findViewById(R.id.tvNickName)
        val tvTime: TextView = view.findViewById(R.id.tvTime)
        val tvInfo: TextView = view.findViewById(R.id.tvInfo)
        val tvCount: TextView = view.findViewById(R.id.tvCount)
        val viewDivider: View = view.findViewById(R.id.viewDivider)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: AccountSeeMeHolder?, b: SeeMeData?) {
        if (helper == null || b == null) {
            return
        }
        // The avatar is loaded only for a non-null, non-blank URL; otherwise the image view is not
        // touched.
        b.headimage?.let { url ->
            if (url.isNotBlank()) ImageLoader.loadWithPlaceholderBitmap(
                helper.itemView.context,
                url,
                helper.ivAnchor
            )
        }
        helper.tvNickName.text = b.nickname
        // A null or non-numeric visit_time becomes 0L before formatting, so the text is never left
        // without a time.
        helper.tvTime.text = "最近访问 ${TimeFormatter.formatSmartTime(b.visit_time?.toLongOrNull() ?: 0L)}"
        helper.tvInfo.text = b.desc
        helper.tvCount.text = "${b.visit_count}次"
        // The comparison uses the adapter's full itemCount, so the divider is hidden only at the
        // final adapter position.
        if (helper.layoutPosition == itemCount - 1) ViewUtil.hide(helper.viewDivider) else ViewUtil.show(
            helper.viewDivider
        )
        // The listener is set again on every bind; a visitor without a uid makes the click do
        // nothing.
        helper.itemView.setOnClickListener {
            b.uid?.let {
                itemClick?.invoke(it)
            }
        }
    }

    /**
     * Set by the caller; while it is null, row clicks are ignored.
     */
    var itemClick: ((uid: String) -> Unit)? = null
}
