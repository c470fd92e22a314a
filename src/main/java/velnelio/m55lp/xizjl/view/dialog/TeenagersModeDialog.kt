/*
 * Shows the teenager-mode notice with its exit menu path coloured darker than the text around it,
 * and returns false from setOnBackgroundDismiss. The commit button and setDismissMessage both
 * report the close to AppApi and clear TouristsManager.modeDialogShown, so either way out leaves
 * that flag false.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.graphics.Color
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import lib.base.core.manager.util.api.AppApi
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.TouristsManager
import velnelio.m55lp.xizjl.view.AlignTextView

class TeenagersModeDialog(val mContext: Context) : BaseDialog(mContext) {
    override fun initDatas() {
        super.initDatas()
        val string = "如需关闭模式，请在“右上角-退出-关闭青少年模式”进行操作"
        val styledText = SpannableStringBuilder(string)
        // 设置前9个字符的颜色
        styledText.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置 9 到 25 个字符的颜色
        styledText.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 9, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置 25 到最后一个字符的颜色
        styledText.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 25, styledText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<AlignTextView>(R.id.tv_dialog_message).text = styledText

        findViewById<TextView>(R.id.dialog_tourists_commit).setOnClickListener {
            AppApi.instance.onTeenagersModeDialogClosed()
            TouristsManager.modeDialogShown = false
            dismiss()
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_teenagers_mode
    }

    override fun setDismissMessage(msg: Message?) {
        super.setDismissMessage(msg)
        TouristsManager.modeDialogShown = false
        AppApi.instance.onTeenagersModeDialogClosed()
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }
}
