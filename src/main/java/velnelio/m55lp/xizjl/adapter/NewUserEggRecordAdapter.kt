/*
 * Lists new-user egg draw records, one row per NewUserEggLuckyDataBean, with giftnamestr in
 * tvGiftInfo and tm in tvData; a null holder or item is skipped.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.NewUserEggLuckyDataBean

class NewUserEggRecordAdapter(val context: Context, data: List<NewUserEggLuckyDataBean>) :
    BaseQuickAdapter<NewUserEggLuckyDataBean, BaseViewHolder>(R.layout.adapter_new_user_egg_record, data) {

    override fun convert(helper: BaseViewHolder?, item: NewUserEggLuckyDataBean?) {
        if (helper == null || item == null)
            return
        helper.getView<TextView>(R.id.tvGiftInfo).text = item.giftnamestr
        helper.getView<TextView>(R.id.tvData).text = item.tm
    }


}
