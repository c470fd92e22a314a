/*
 * Shows a suit gift entry: the gift image, plus the title, reminder text and colours for two fixed
 * gift ids. A null gift hides the view but keeps its space. The image address is the resource
 * domain from DomainConfigManager, then the gid, then ".png" with a version query.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util.DomainConfigManager
import app.util.DownloadResourceManager
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.GiftInfo
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout

/**
 * The layout is inflated into this view itself, so the child views are found with findViewById.
 */
class GiftSuitGiftView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)  {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_suit_gift, this)

    }

    fun setSuitGiftVGift(info: GiftInfo?) {
        if (info!=null){
            visibility = View.VISIBLE
            // The value that DownloadResourceManager returns for this gid is appended as the v
            // query parameter of the image address.
            val url = DownloadResourceManager.getInstance().getResourceUrl("" + info.gid)
            // The default gift icon is passed as the placeholder for the image view.
            ImageLoader.loadWithPlaceholder(
                context,
                DomainConfigManager.getInstance().replaceResourceDomain(
                    "https://img.gifts.example/resource/mobile/image/gift/mgift"
                )
                        + info.gid + ".png?v=" + url,
                findViewById<ImageView>(R.id.iv_suit_gift),
                R.drawable.icon_gift_default
            )
            // Any gid other than these two sets no text or colours, so the view keeps what the
            // layout or an earlier call left.
            if (info.gid == 2000724){
                findViewById<TextView>(R.id.tv_suit_gift).text = "豪华套装"
                findViewById<TextView>(R.id.tv_suit_gift_remind)?.text = "内含10种超豪华礼物，"
                findViewById<RoundConstraintLayout>(R.id.suit_gift_bg).getDelegate().setSolidColor(ContextCompat.getColor(context, R.color.color_b3844800))
                findViewById<TextView>(R.id.tv_suit_gift_remind_color).setTextColor(ContextCompat.getColor(context, R.color.color_ffc744))
            }else if (info.gid == 2000725){
                findViewById<TextView>(R.id.tv_suit_gift).text = "恋爱套装"
                findViewById<RoundConstraintLayout>(R.id.suit_gift_bg).getDelegate().setSolidColor(ContextCompat.getColor(context, R.color.color_b37f001a))
                findViewById<TextView>(R.id.tv_suit_gift_remind)?.text = "内含5种超浪漫礼物，"
                findViewById<TextView>(R.id.tv_suit_gift_remind_color).setTextColor(ContextCompat.getColor(context, R.color.color_ffaec3))
            }
        }else{
            // INVISIBLE, unlike GONE, still takes up space in the parent layout.
            visibility = View.INVISIBLE
        }
    }
}
