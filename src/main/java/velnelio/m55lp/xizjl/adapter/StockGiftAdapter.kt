/*
 * Shows each stock string in one text view. When from is 1, the text is left-aligned, grey and
 * 11sp; any other value gives centered, yellow-orange 9sp text.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R

class StockGiftAdapter(
    val from: Int,
    val context: Context,
    data: ArrayList<String>?
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sock_gift, data) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val view = helper?.getView<TextView>(R.id.stock_info_tv)
        view?.text = item
        if (from == 1) {
            view?.gravity = Gravity.START
            // Colors resolve through the library's mContext rather than the context parameter.
            view?.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            view?.setTextSize(11f)
        } else {
            view?.gravity = Gravity.CENTER_HORIZONTAL
            view?.setTextColor(ContextCompat.getColor(mContext, R.color.color_fabc0a))
            view?.setTextSize(9f)
        }
    }

}
