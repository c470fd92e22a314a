/*
 * Shows the result of a week-start box opening: show() fills the prize image and name only when
 * the bean's win is 1, and otherwise leaves the layout as it is. The ok button only dismisses. The
 * rule button dismisses and then asks the hosting fragment to open the rules web page, carrying
 * rid.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.core.BannerViewManager
import app.util.DomainConfigManager
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ActivityInformation
import velnelio.m55lp.xizjl.bean.WeekStartOpenBoxBean
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment

class WeekStartResultDialog(val mContext: Context, val fragment: BannerViewManager.BannerCallback?,  val rid: String?) : BaseDialog(mContext) {
    override fun getContentView(): Int {
        return R.layout.dialog_week_start_result
    }

    override fun isCenter(): Boolean {
        return true
    }

    override fun widthIsWrapContent(): Boolean {
        return true
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<ImageView>(R.id.week_start_result_ok_iv)?.setOnClickListener {
            dismiss()
        }

        findViewById<ImageView>(R.id.week_start_result_rule_iv)?.setOnClickListener {
            dismiss()
            // runCatching swallows any exception from building or opening the page. The page opens
            // only when the callback is a BaseLiveCommonFragment, so any other callback, or a null
            // one, makes the tap just close the dialog.
            kotlin.runCatching {
                val actInfo = ActivityInformation()
                actInfo.openType = 0
                actInfo.rid = rid
                actInfo.posterurl = DomainConfigManager.getInstance().replaceDomain("https://www.streamsite.example/activity/ac2022/jusung/index/index.html?type=1")
                if (fragment is BaseLiveCommonFragment) {
                    fragment.onShowWebActivityDialog(actInfo)
                }
            }
        }
    }

    fun show(weekStartOpenBoxBean: WeekStartOpenBoxBean?){
        super.show()
        weekStartOpenBoxBean?.let {
            if(it.win == 1) {
                ImageLoader.loadDefaultPlaceholder(mContext, it.pic, findViewById(R.id.week_start_result_info_iv))
                findViewById<TextView>(R.id.week_start_result_info_tv).text = it.gidName.toString()
            }
        }
    }
}
