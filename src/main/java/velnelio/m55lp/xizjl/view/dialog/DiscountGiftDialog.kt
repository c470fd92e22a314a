/*
 * Bottom-anchored dialog offering a discounted gift. initDatas puts the discount text in the title
 * and shows the name, price and HTML description only when each is present. It loads the gift
 * picture from a URL built from gid and a resource version, and it makes the send button run
 * sendClick before closing. show and dismiss take effect only while the context is an Activity
 * that is not finishing.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.TextUtils
import kotlin.LazyThreadSafetyMode
import app.util.DownloadResourceManager
import app.shared.base.util.common.ImageLoadUtil
import app.util.DomainConfigManager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.databinding.DialogDiscountGiftBinding
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class DiscountGiftDialog(
    val mContext: Context,
    val content: String?,
    val giftName: String?,
    val gid: Int?,
    val zhekou: String?,
    val price: Int,
    val desc: String?,
    val sendClick: (() -> Unit),
) : BaseDialog(mContext) {

    private val binding: DialogDiscountGiftBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogDiscountGiftBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * With any context that is not an Activity, both show and dismiss do nothing.
     */
    override fun dismiss() {
        if (mContext is Activity && !mContext.isFinishing) {
            super.dismiss()
        }
    }

    override fun show() {
        if (mContext is Activity && !mContext.isFinishing) {
            super.show()
        }
    }

    override fun isBottom(): Boolean {
        return true
    }

    override fun getContentView(): Int {
        return R.layout.dialog_discount_gift
    }

    override fun initDatas() {
        super.initDatas()
        binding.tvGiftSendCancel.setOnClickListener {
            dismiss()
        }

        binding.tvDiscountTitle.text = zhekou

        // A null or empty gift name hides the name view instead of showing blank text.
        if (TextUtils.isEmpty(giftName)) {
            binding.tvDiscountGiftName.setVisibleOrGone(false)
        } else {
            binding.tvDiscountGiftName.text = giftName
        }
        // A price of 0 hides the price line; a price of 50 shows as "50九币".
        if (price == 0) {
            binding.tvDiscountGiftPrice.setVisibleOrGone(false)
        } else {
            binding.tvDiscountGiftPrice.text = "$price"+"九币"
        }
        if (TextUtils.isEmpty(desc)) {
            binding.tvDiscountGiftPrice2.setVisibleOrGone(false)
        } else {
            // The description is parsed as HTML, so markup in desc is rendered rather than shown
            // as text.
            binding.tvDiscountGiftPrice2.text = Html.fromHtml(desc)
        }

        // The version is looked up by gid as text. For gid 12 the URL ends in "mgift12.png?v="
        // followed by that version, and a null gid becomes the text "null".
        var version = DownloadResourceManager.getInstance().getResourceUrl("$gid")
        var tempGiftUrl = DomainConfigManager.getInstance().replaceResourceDomain("https://img.img.example/resource/mobile/image/gift/mgift")
        tempGiftUrl = tempGiftUrl + "${gid}.png?v=$version"
        ImageLoadUtil.loadDefaultPlaceholder(mContext, tempGiftUrl, binding.ivDiscountGift)


        binding.tvGiftSendCommit.setOnClickListener {
            sendClick.invoke()
            dismiss()
        }


    }

}
