/*
 * Rule popup that shows ruleContent in its text view and keeps it in rule, with both sides sized
 * as fixed fractions of the screen width.
 */
package app.input

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.getScreenWidth

@SuppressLint("SetTextI18n")
class NewUserGiftBagRulePopup(ruleContent: String, context: Context) : PopupWindow(context) {
    val rule: String

    @SuppressLint("InflateParams")
    var view: View = LayoutInflater.from(context).inflate(R.layout.layout_new_user_gift_bag_rule_pop, null, false)

    init {
        rule = ruleContent
        contentView = view
        val ruleTextView = view.findViewById<TextView>(R.id.ruleTextView)
        val screenWidth = getScreenWidth(context)
        // Both sides scale from screen width alone; on a 1080 px screen the width is 538 (538.92
        // truncated) and the height is 558 (558.792 truncated).
        val popWidth = (screenWidth * 0.499).toInt()
        val popHeight = (screenWidth * 0.5174).toInt()
        width = popWidth
        height = popHeight
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Skipped when the layout has no ruleTextView.
        ruleTextView?.text = ruleContent
    }
}
