/*
 * Settings row with a title, a status area and a dot marker, drawn with one of four position
 * backgrounds. Five STATUS_ constants choose which status views show. setStatusVisible hides all
 * six status views before showing the chosen ones, so each call replaces the previous state.
 * setStatusInfo and setTitleInfo both go through it and set the dot, and setBackgroundStatus
 * repeats the background mapping used at inflation.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R

@SuppressLint("Recycle")
class AccountSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Values passed as status to setStatusInfo and setTitleInfo; any other number shows the arrow,
     * as STATUS_ARROW does.
     */
    companion object {
        const val STATUS_ARROW = 0
        const val STATUS_UNIDENTITY = 1
        const val STATUS_IDENTITY = 2
        const val STATUS_BIND = 3
        const val STATUS_UNBIND = 4
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_setting, this)
        val dimenTypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SettingItemView).apply {
                // Attribute index 0 picks the background: 0 full, 1 top, 2 middle, 3 bottom. Other
                // values leave the background unchanged. Index 1 is the title.
                when (getInt(0, 0)) {
                    0 -> setBackgroundResource(R.drawable.bg_item_full)
                    1 -> setBackgroundResource(R.drawable.bg_item_top)
                    2 -> setBackgroundResource(R.drawable.bg_item_middle)
                    3 -> setBackgroundResource(R.drawable.bg_item_bottom)
                }
                view.findViewById<TextView>(R.id.tvTitle).text =
                    getString(1)
            }
        dimenTypedArray.recycle()
        // Padding is set on the inflated view, which is this layout itself, because inflate
        // attaches to this and returns the root.
        view.setPadding(dpToPx(context, 14), 0, dpToPx(context, 14), 0)
    }

    private fun setDotVisible(visible: Boolean): AccountSettingItemView {
        findViewById<View>(R.id.viewDot).setVisibleOrGone(visible)
        return this
    }

    private fun setStatusVisible(status: Int) {
        findViewById<ImageView>(R.id.ivArrow).setVisibleOrGone(false)
        findViewById<TextView>(R.id.tvUnIdentification).setVisibleOrGone(false)
        findViewById<TextView>(R.id.tvIdentification).setVisibleOrGone(false)
        findViewById<Button>(R.id.btBind).setVisibleOrGone(false)
        findViewById<Button>(R.id.btUnBind).setVisibleOrGone(false)
        findViewById<TextView>(R.id.tvThirdNickName).setVisibleOrGone(false)

        // Both buttons are made non-clickable on every call, whichever status is then shown.
        findViewById<Button>(R.id.btBind).isClickable = false
        findViewById<Button>(R.id.btUnBind).isClickable = false
        when (status) {
            STATUS_ARROW -> findViewById<ImageView>(R.id.ivArrow).setVisibleOrGone(true)
            STATUS_UNIDENTITY -> {
                findViewById<ImageView>(R.id.ivArrow).setVisibleOrGone(true)
                findViewById<TextView>(R.id.tvUnIdentification).setVisibleOrGone(true)
            }
            STATUS_IDENTITY -> findViewById<TextView>(R.id.tvIdentification).setVisibleOrGone(true)
            STATUS_BIND -> findViewById<Button>(R.id.btBind).setVisibleOrGone(true)
            STATUS_UNBIND -> {
                findViewById<Button>(R.id.btUnBind).setVisibleOrGone(true)
                findViewById<TextView>(R.id.tvThirdNickName).setVisibleOrGone(true)
            }
            else -> findViewById<ImageView>(R.id.ivArrow).setVisibleOrGone(true)
        }
    }

    /**
     * Same mapping as the attribute in init; values outside 0..3 keep the current background.
     */
    fun setBackgroundStatus(item_bg_level: Int) {
        when (item_bg_level) {
            0 -> setBackgroundResource(R.drawable.bg_item_full)
            1 -> setBackgroundResource(R.drawable.bg_item_top)
            2 -> setBackgroundResource(R.drawable.bg_item_middle)
            3 -> setBackgroundResource(R.drawable.bg_item_bottom)
        }
    }

    fun setStatusInfo(
        status: Int = 0,
        unComplete: String? = null,
        complete: String? = null,
        bind: String? = null,
        unBind: String? = null,
        thirdInfo: String? = null,
        showDot: Boolean = false
    ) {
        // Visibility is set first, then all five texts are written whatever the status, so a null
        // or omitted argument clears that text. For example, STATUS_UNBIND with unBind and
        // thirdInfo shows only the unbind button and the nickname, and the other texts are
        // emptied.
        setStatusVisible(status)
        findViewById<TextView>(R.id.tvUnIdentification).text = unComplete
        findViewById<TextView>(R.id.tvIdentification).text = complete
        findViewById<Button>(R.id.btBind).text = bind
        findViewById<Button>(R.id.btUnBind).text = unBind
        findViewById<TextView>(R.id.tvThirdNickName).text = thirdInfo
        setDotVisible(showDot)
    }

    /**
     * Defaults show the arrow and hide the dot; a null title clears the title read from attributes
     * in init.
     */
    fun setTitleInfo(status: Int = 0, title: String? = null, showDot: Boolean = false) {
        setStatusVisible(status)
        findViewById<TextView>(R.id.tvTitle).text = title
        setDotVisible(showDot)
    }
}
