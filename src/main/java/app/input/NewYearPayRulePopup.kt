/*
 * Rule popup whose window width follows the screen width, while a posted ContainerWidthTask sets
 * its inner container's width afterwards.
 */
package app.input

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.getScreenWidth

@SuppressLint("SetTextI18n")
class NewYearPayRulePopup(
    context: Context,
    val rule: String
) : PopupWindow(context) {
    @SuppressLint("InflateParams")
    var view = LayoutInflater.from(context)
        .inflate(R.layout.layout_new_year_pay_rule_pop, null, false)

    init {
        contentView = view
        val screenWidth = getScreenWidth(context)
        // Half of what is left after subtracting dpToPx 313 from the screen width, plus dpToPx 244
        // and 23. For example, if those give 939, 732 and 69 px on a 1080 px screen, width = 732 +
        // 70 + 69 = 871.
        width = dpToPx(context, 244) + (screenWidth - dpToPx(context, 313)) / 2 + dpToPx(context, 23)
        height = WindowManager.LayoutParams.WRAP_CONTENT
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.containerConstraint)
        // Posted, so the container width is applied later through the view's message queue rather
        // than during construction.
        constraintLayout.post(
            ContainerWidthTask(
                constraintLayout,
                context
            )
        )
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
