/*
 * A gift item that loads an image and shows a name, with a leading currency word drawn in black.
 * Type 1 sets the image to 72 by 75 dp against the merge view and hides the name.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ImageLoader
import app.util.LogUtil
import velnelio.m55lp.xizjl.R

class NewUserGiftView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_new_user_pay_item, this)
    }

    fun setGiftInfo(img: String?, name: String?, type:Int=0) {
        if (type==1){
            findViewById<ImageView>(R.id.ivGift)?.apply {
                // The new params replace the inflated ones entirely, pinning the image to the
                // start, end and top of R.id.merge.
                val layoutParams = ConstraintLayout.LayoutParams(context.dpToPx(72), context.dpToPx(75))
                layoutParams.startToStart=R.id.merge
                layoutParams.endToEnd=R.id.merge
                layoutParams.topToTop=R.id.merge
                this.layoutParams = layoutParams
            }
            LogUtil.e("执行星星了")
            findViewById<TextView>(R.id.tvNameGift)?.visibleOrGone(false)
        }

        img?.let { ImageLoader.loadPlain(context, img, findViewById<ImageView>(R.id.ivGift)) }
        name?.let {
            val spannableString = SpannableString(it)
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.black))
            // Spans always start at index 0, so a word is colored only when the name begins with
            // it. The same span object is reused, so a name containing both words ends with the
            // first three characters colored.
            if (it.contains("九币"))
                spannableString.setSpan(colorSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (it.contains("财富值"))
                spannableString.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            findViewById<TextView>(R.id.tvNameGift)?.setText(spannableString)
        }
    }

}
