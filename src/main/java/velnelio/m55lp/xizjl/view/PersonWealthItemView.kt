/*
 * Shows a labelled amount. The label comes from an XML attribute at construction. The amount is
 * set later, either as plain text by setCountText or by setStyledCount with the number and suffix
 * sized separately. Both write to the same number label, so whichever call runs last decides what
 * is shown.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import kotlin.jvm.JvmOverloads
import velnelio.m55lp.xizjl.R

@SuppressLint("Recycle")
class PersonWealthItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_person_center_wealth_item,this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PersonWealthItemView)
        val text = typedArray.getText(0)
        findViewById<TextView>(R.id.tvCategory).setText(text)
        typedArray.recycle()
    }

    fun setCountText(count: String?, suffix: String?,showTitle:Boolean=true,showFirstRecharge:Boolean=false) {
        // A null count prints "0" and a null suffix adds nothing. For example, ("12", "K") shows
        // "12K".
        findViewById<TextView>(R.id.tvNumber)?.setText("${count ?: 0}${suffix ?: ""}")
    }

    fun setStyledCount(count: String?, suffix: String?,showTitle:Boolean=true,showFirstRecharge:Boolean=false) {
        val numStr = "${count ?: 0}"
        val tailStr = suffix ?: ""
        // The spans below are placed by character offset: the number covers [0, numLen) and the
        // suffix covers [numLen, numLen + tailLen).
        val numLen = numStr.length
        val tailLen = if (TextUtils.isEmpty(tailStr)) 0 else tailStr.length

        // For example, count "1280" and suffix "K" give numLen 4 and tailLen 1. Characters 0–4 get
        // the 20 size, and "K" at 4–5 becomes bold at the 12 size. With no suffix, only the number
        // span is set.
        val spannable = SpannableStringBuilder(numStr).append(tailStr)

        // 设置数字部分的大小
        spannable.setSpan(
            AbsoluteSizeSpan(context.resources.getDimension(R.dimen.ns_textsize_20).toInt()),
            0,
            numLen,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置单位部分的样式
        if (tailLen > 0) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), numLen, numLen + tailLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // getDimension returns pixels as a float, and toInt truncates it to the whole-pixel
            // size that AbsoluteSizeSpan's Int constructor takes.
            spannable.setSpan(
                AbsoluteSizeSpan(context.resources.getDimension(R.dimen.ns_textsize_12).toInt()),
                numLen,
                numLen + tailLen,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 设置到 TextView
        findViewById<TextView>(R.id.tvNumber)?.text = spannable
    }


}
