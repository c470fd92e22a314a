/*
 * Binds each account lock item to a row, showing its name, a completion icon and a rounded
 * background. Rows whose lock equals 1 take a background colour from a fixed palette chosen by row
 * position, and all other rows get one flat grey colour.
 */
package velnelio.m55lp.xizjl.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AccountLockItem
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout

class AccountLockAdapter(data:List<AccountLockItem>):BaseQuickAdapter<AccountLockItem, BaseViewHolder>(R.layout.item_account_lock,data) {
    /**
     * Palette for locked rows, indexed by layout position modulo its size, so colours repeat every
     * five rows.
     */
    private val colorBgList= arrayListOf(
        R.color.color_ff4179,
        R.color.color_266fff,
        R.color.color_5bd81e,
        R.color.color_268873f6,
        R.color.color_26fabc0a
    )
    /**
     * Called by BaseQuickAdapter for each bound row; a null holder or item leaves the row
     * untouched.
     */
    override fun convert(helper: BaseViewHolder?, item: AccountLockItem?) {
        if (helper == null || item == null) {
            return
        }
        helper.getView<TextView>(R.id.tvName).text = item.name
        helper.getView<ImageView>(R.id.ivComplete).setImageResource(if (item.lock ==1) R.drawable.ic_account_info_complete else R.drawable.shape_info_uncomplete)
        if(item.lock ==1){
            // Example: layoutPosition 7 gives 7 % 5 = 2, so the third palette entry is used.
            helper.getView<RoundConstraintLayout>(R.id.constraintContainer).delegate.setBackgroundColor(ContextCompat.getColor(helper.itemView.context, colorBgList[helper.layoutPosition%colorBgList.size]))
        }else{
            // The background is set in both branches so a recycled row never keeps a palette
            // colour from its earlier item.
            helper.getView<RoundConstraintLayout>(R.id.constraintContainer).delegate.setBackgroundColor(ContextCompat.getColor(helper.itemView.context, R.color.color_f5f5f5))
        }
    }
}
