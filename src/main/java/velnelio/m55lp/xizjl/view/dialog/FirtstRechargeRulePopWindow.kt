/*
 * Builds a focusable popup that shows the first-recharge activity rules under a fixed heading. The
 * layout is inflated when the object is constructed, and the container and text view are found
 * lazily through contentView. init must set contentView before those lazy lookups run.
 * applyPackTheme then colours the container and text from the current user's packBagType.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.AppGlobals
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout

/**
 * 首充活动规则弹窗
 *
 */
class FirtstRechargeRulePopWindow(val mContext: Context, val ruleContent:String): PopupWindow(mContext) {

    /**
     * Inflated without a parent, so the popup alone decides its size and placement.
     */
    @SuppressLint("InflateParams")
    var rootView: View = LayoutInflater.from(mContext).inflate(R.layout.layout_first_recharge_rule_pop, null, false)
    /**
     * Resolved from contentView rather than rootView, so these lookups only work after init has
     * assigned contentView.
     */
    val  containerConstraint:RoundConstraintLayout by lazy{contentView.findViewById(R.id.containerConstraint)}
    val  ruleTv:TextView by lazy{contentView.findViewById(R.id.ruleTv)}

    init {
        contentView = rootView
        // A focusable popup takes input focus, and together with the non-null background below it
        // can be dismissed by touching outside it.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The given rule text is placed after a fixed heading line, so an empty ruleContent still
        // shows the heading.
        ruleTv.text = "活动规则：\n$ruleContent"
        applyPackTheme()
    }

    fun applyPackTheme() {
        // A null user or an unknown pack type keeps the layout's own colours; pack_6 and pack_1
        // share one theme.
        when (AppGlobals.currentUser?.packBagType) {
            "pack_100_rechage" -> {
                containerConstraint.delegate.solidColor = ContextCompat.getColor(mContext, R.color.color_453b59)
                containerConstraint.delegate.strokeColor = ContextCompat.getColor(mContext, R.color.color_706684)
                ruleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffe5d9))
            }
            "pack_30_rechage" -> {
                containerConstraint.delegate.solidColor = ContextCompat.getColor(mContext, R.color.color_fff3df)
                containerConstraint.delegate.strokeColor = Color.WHITE
                ruleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f17cff))
            }
            "pack_6_rechage", "pack_1_rechage" -> {
                containerConstraint.delegate.solidColor = ContextCompat.getColor(mContext, R.color.color_ffd99b)
                containerConstraint.delegate.strokeColor = Color.WHITE
                ruleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ef482d))
            }
        }
    }
}
