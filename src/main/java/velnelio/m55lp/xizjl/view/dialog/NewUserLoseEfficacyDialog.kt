/*
 * Shows a dialog sized from the screen width whose single button posts a new-user open-random-room
 * event on the bus and then closes the dialog. initView computes every size inside a post block on
 * the container, so the container and button layout parameters are rewritten when that queued
 * message runs.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.event.EventBus
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.getScreenWidth

class NewUserLoseEfficacyDialog(context: Context) : BaseDialog(context) {
    override fun getContentView(): Int {
        return R.layout.dialog_new_user_gift_lose_efficacy
    }

    @SuppressLint("RtlHardcoded")
    override fun initView() {
        super.initView()
        val screenWidth: Int = getScreenWidth(context)
        findViewById<ConstraintLayout>(R.id.dialogContainer).post {
            //重新设置基础容器的宽高
            val dialogContainer = findViewById<ConstraintLayout>(R.id.dialogContainer)
            val layoutParams = dialogContainer.layoutParams
            // Width is 75.5% of the screen and height is 1.304 times that width; on a 1080 px
            // screen that gives 815 by 1062 px after truncation.
            layoutParams.width = (screenWidth * 0.755).toInt()
            layoutParams.height = (layoutParams.width * 1.304).toInt()
            dialogContainer.layoutParams = layoutParams

            //重新修改按钮的大小位置
            val ivOpen = findViewById<ImageView>(R.id.ivOpen)
            val iLayoutParams = ivOpen.layoutParams
            // The button follows the same rule: on a 1080 px screen it becomes 504 px wide and 198
            // px tall, with a 172 px bottom margin set below.
            iLayoutParams.width = (screenWidth * 0.467).toInt()
            iLayoutParams.height = (iLayoutParams.width * 0.394).toInt()
            ivOpen.layoutParams = iLayoutParams

            //按屏幕宽度设置按钮的底部间距
            val ivOpenMarginBottom = findViewById<ImageView>(R.id.ivOpen)
            val vopenLayoutParams = ivOpenMarginBottom.layoutParams as? ViewGroup.MarginLayoutParams
            vopenLayoutParams?.bottomMargin = (screenWidth * 0.16).toInt()
            ivOpenMarginBottom.layoutParams = vopenLayoutParams

        }
        findViewById<ImageView>(R.id.ivOpen).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("dialog_type", 0)
            EventBus.getInstance().post("action_new_user_open_random_room")
            // Dismisses right after posting, so whatever handles the event must not rely on this
            // dialog still being shown.
            dismiss()
        }
    }
}
