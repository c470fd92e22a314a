/*
 * Shows a blind-box gift card. setBlindGift either fills in the name, hint text and box image from
 * a GiftInfo, or hides the view when given null. It always wires the help icon to open an
 * introduction page. The layout is inflated once in init, so every later findViewById lookup
 * searches that inflated tree.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util.DomainConfigManager
import app.util.DownloadResourceManager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.bean.GiftInfo

/**
 * 礼物盲盒的view.
 *
 */
class GiftBlindBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_blind_box_gift, this)
    }

    /**
     * Call this again whenever the selected gift or index changes. A null gift makes the view
     * INVISIBLE, so it keeps its space. The help click handler is still replaced in that case, so
     * it carries the latest choiceIndex.
     */
    fun setBlindGift(prp: GiftInfo?, choiceIndex: Int) {
        prp?.let {
            visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_blind_box_name)?.text = it.name
            val bucketKey = "${it.gid}"
            val instance = DownloadResourceManager.getInstance()
            instance.getResourceUrl(bucketKey)
            // Only these two gift ids change the hint text and box image. Any other gift keeps
            // whatever hint and image the layout or an earlier call left in place.
            if (it.gid == 2000731) {
                // 是八周年活动礼物.
                val msg = "有机会出大烟花"
                val spannableString = SpannableStringBuilder(msg)
                // The message has seven characters and the color span runs from index 4 to 7, so
                // only the last three characters are tinted.
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_80ffc651)), spannableString.length - 3, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                findViewById<TextView>(R.id.tv_blind_box_remind)?.text = spannableString
                findViewById<ImageView>(R.id.iv_blind_box)?.setImageResource(R.drawable.icon_8years_box_sliver)
            } else if (it.gid == 2000732) {
                // 是八周年活动礼物.
                val msg = "有机会出守护星球"
                val spannableString = SpannableStringBuilder(msg)
                // Here the message has eight characters and the span runs from index 4 to 8,
                // tinting the last four characters.
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_80ffc651)), spannableString.length - 4, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                findViewById<TextView>(R.id.tv_blind_box_remind)?.text = spannableString
                findViewById<ImageView>(R.id.iv_blind_box)?.setImageResource(R.drawable.icon_8years_box_gold)
            }
        } ?: kotlin.run {
            visibility = View.INVISIBLE
        }
        findViewById<ImageView>(R.id.iv_blind_box_help)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val instance = DomainConfigManager.getInstance()
                val url = instance.replaceDomain("https://www.liveshow.example/activity/ac2021/AutumnAnchor/Introduction.html?type=")
                // After the domain replacement, choiceIndex is appended as the value of the
                // trailing type parameter, so index 2 ends the address with type=2.
                AdvertiseActivity.start(context, false, "$url$choiceIndex")
            }
        })
    }

}
