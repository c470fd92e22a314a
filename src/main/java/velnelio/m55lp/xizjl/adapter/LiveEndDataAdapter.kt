/*
 * Binds end-of-live statistics into a list: each row gets a banner sized from the screen's short
 * side that opens AdvertiseActivity with the item's url, plus a name and a count. Setting isShow
 * to 0 blanks the counts on later rows and dims their labels.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import app.AppGlobals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.bean.EndLiveData

//直播结业页 数据中心
class LiveEndDataAdapter(var mContext: Context, data: List<EndLiveData>)
    : BaseQuickAdapter<EndLiveData, BaseViewHolder>(R.layout.adapter_live_end_data, data) {

    /**
     * Only the value 0 hides counts; 1, null or any other value shows every count.
     */
    public var isShow: Int? = 1


    override fun convert(helper: BaseViewHolder?, b: EndLiveData?) {
        if (helper == null || b == null)
            return

        val bannder = helper.getView<View>(R.id.bgView)
        // Height is 18.9% of the short screen side, e.g. 1080 px gives 204.12, truncated to 204.
        bannder.layoutParams.height = (AppGlobals.getScreenShortSide(mContext) * 0.189).toInt()

        helper.getView<View>(R.id.bgView).setOnClickListener {
            AdvertiseActivity.start(mContext, false, false, b.url, "数据中心")
        }

        // Positions 5 and up are affected; the #80 alpha prefix draws the label half transparent,
        // while #ff draws it opaque.
        if (helper.layoutPosition > 4 && isShow == 0) {
            helper.setText(R.id.data, "")
            helper.setTextColor(R.id.dataName, Color.parseColor("#80697996"))
        } else {
            helper.setText(R.id.data, b.count)
            helper.setTextColor(R.id.dataName, Color.parseColor("#ff697996"))
        }

        helper.setText(R.id.dataName, b.name)


    }


}
