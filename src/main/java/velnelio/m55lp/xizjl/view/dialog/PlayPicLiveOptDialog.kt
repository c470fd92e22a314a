/*
 * A bottom-anchored dialog with no dim behind it shows a switch seeded from picLiveState and a
 * button. It reports back only through the two nullable callbacks, which the host assigns after
 * create. Switch changes go to picLiveChange, and button taps that pass ClickGuard go to
 * changePicClick.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.widget.Switch

import app.util.ClickGuard

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundRelativeLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class PlayPicLiveOptDialog(
    val mContext: Context,
    var picLiveState: Boolean,
) : BaseDialog(mContext) {

    var picLiveChange: ((Boolean) -> Unit)? = null
    var changePicClick: (() -> Unit)? = null
    companion object {
        fun create(
            mContext: Context,
            picLiveState: Boolean
        ): PlayPicLiveOptDialog {
            return PlayPicLiveOptDialog(mContext, picLiveState)
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_play_pic_live_opt
    }



    override fun setBackgroundDimAlpha(): Float {
        return 0f
    }

    override fun isBottom(): Boolean {
        return true
    }
    override fun initEvents() {
        // The switch is seeded before its listener is attached, so this first value never fires
        // picLiveChange. A later setSwitchCheck that changes the state does fire it.
        findViewById<Switch>(R.id.switch_piclive_opt).isChecked = picLiveState

        findViewById<RoundTextView>(R.id.tv_change_pic).setOnClickListener {
            if (!ClickGuard.isFastClick()){
                changePicClick?.invoke()
            }
        }

        findViewById<Switch>(R.id.switch_piclive_opt).setOnCheckedChangeListener { compoundButton, b ->
            picLiveChange?.invoke(b)
        }

    }

    fun setSwitchCheck(checked:Boolean){
        findViewById<Switch>(R.id.switch_piclive_opt).isChecked = checked
    }

    /**
     * 一带开关是否可点击
     */
    fun setSwitchStatus(isFirst:Boolean){
        // When isFirst is true nothing changes, so the row keeps the alpha, clickability and label
        // the layout gives it. When it is false, the row becomes opaque and clickable and the
        // button is relabelled.
        if (!isFirst){
            findViewById<RoundRelativeLayout>(R.id.rl_opt_pic_live).alpha = 1f
            findViewById<RoundRelativeLayout>(R.id.rl_opt_pic_live).isClickable = true
            findViewById<RoundTextView>(R.id.tv_change_pic).text = "修改图片"
        }
    }


}
