/*
 * Binds gift rows in a BaseQuickAdapter list: each row loads the gift's image by its gid and shows
 * the gift name followed by an "x<count>" suffix tinted with a highlight color.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.util.DomainConfigManager
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.StarWishBannerBean

class ThroughBindBoxAdapter(
    val context: Context,
    data: List<StarWishBannerBean.GiftBean>?
) : BaseQuickAdapter<StarWishBannerBean.GiftBean, BaseViewHolder>(R.layout.item_through_bind_box, data){

    /**
     * Shared by all rows; each bind clears and refills it.
     */
    val spannableStringBuilder = SpannableStringBuilder()

    override fun convert(helper: BaseViewHolder?, item: StarWishBannerBean.GiftBean?) {
        if (helper == null || item == null) {
            return
        }

        // The image URL is the domain-adjusted gift path with gid and ".png" appended, with the
        // default gift icon as fallback.
        ImageLoader.loadWithIntFallback(
            mContext,
            DomainConfigManager.getInstance().replaceResourceDomain("https://img.img.example/resource/mobile/image/gift/mgift") + item.gid + ".png",
            helper.getView<ImageView>(R.id.bind_box_iv),
            R.drawable.icon_gift_default
        )

        val numStr = "x" + item.count
        val giftFullName = item.name + " " + numStr
        val targetString = giftFullName
        // lastIndexOf picks the trailing suffix even if the name holds the same text; e.g. name
        // "Rose", count 3 gives "Rose x3", numStr "x3", span 5 to 7.
        val startIndex = targetString.lastIndexOf(numStr)
        val endIndex = startIndex + numStr.length

        spannableStringBuilder.clear()
        spannableStringBuilder.append(targetString)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ede1a2)),
            startIndex,
            endIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        helper.setText(R.id.star_gift_name, spannableStringBuilder)

    }


}
