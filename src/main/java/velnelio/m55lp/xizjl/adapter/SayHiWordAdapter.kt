/*
 * Lists say-hi words in which history items show a delete icon. A tap on that icon removes the
 * word from SettingsStore, removes the row from the adapter data and refreshes the whole list. No
 * more than five rows are reported.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.core.SettingsStore
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.SayHiWordBean

class SayHiWordAdapter(
    val context: Context,
    data: ArrayList<SayHiWordBean>?
) :
    BaseQuickAdapter<SayHiWordBean, BaseViewHolder>(R.layout.item_say_hi_word, data) {
    override fun convert(helper: BaseViewHolder?, item: SayHiWordBean?) {
        helper?.setText(R.id.word, item?.word)
        // The delete icon is shown only for non-null history items; both branches run so reused
        // rows are reset.
        if (item != null && item.isHistory) {
            helper?.setVisible(R.id.delete, true)
        } else {
            helper?.setVisible(R.id.delete, false)
        }
        if (helper != null) {
            val tv_delete_all = helper.getView<ImageView>(R.id.delete)
            // The listener is set again on every bind and reads helper.adapterPosition at click
            // time, so it removes the row's current position rather than the one it was bound at.
            tv_delete_all?.setOnClickListener {
                val settingsStore = SettingsStore.getInstance()
                settingsStore.removeSayHiWord(item?.word)
                data.removeAt(helper.adapterPosition)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Because of this cap, deleting a row lets the sixth word in data move into view.
     */
    override fun getItemCount(): Int {
        // Reports at most five rows, never more than the size of data.
        return minOf(data.size, 5)
    }
}
