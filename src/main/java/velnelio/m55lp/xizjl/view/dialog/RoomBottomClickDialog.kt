/*
 * Asks the user to confirm a gift in a centred dialog that wraps its content. Cancel only
 * dismisses the dialog. Confirm dismisses it and then runs onConfirmCallBack. Each show fills the
 * gift icon and description from giftInfo.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.util.DomainConfigManager
import app.util.DownloadResourceManager
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.GiftInfo
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class RoomBottomClickDialog(
    val mContext: Context,
    val giftInfo: GiftInfo?,
    private val onConfirmCallBack: (() -> Unit)? = null
) :
    BaseDialog(mContext) {

    override fun getContentView() = R.layout.layout_room_bottom_click

    override fun widthIsWrapContent() = true

    override fun initEvents() {
        super.initEvents()
        findViewById<RoundTextView>(R.id.room_bottom_cancel_tv)?.setOnClickListener {
            dismiss()
        }
        // The dialog is dismissed before the callback runs, so the callback never sees it still
        // showing.
        findViewById<RoundTextView>(R.id.room_bottom_confirm_tv)?.setOnClickListener {
            dismiss()
            onConfirmCallBack?.invoke()
        }
    }

    override fun isCenter() = true

    override fun show() {
        super.show()
        // When giftInfo is null, the icon and text keep whatever the layout defines.
        giftInfo?.run {

            // The icon URL is the domain-adjusted base, then gid, then ".png?v=", then the
            // resource value stored for that gid. For example, gid 12 gives base + "12.png?v=" +
            // that value.
            val format = DomainConfigManager.instance.replaceResourceDomain("https://img.media.example/resource/mobile/image/gift/mgift")
            val iconUrl = "$format" + this?.gid + ".png" + "?v=" + DownloadResourceManager.getInstance()
                .getResourceUrl("$gid")

            ImageLoader.loadWithPlaceholder(
                mContext,
                iconUrl,
                findViewById<ImageView>(R.id.room_bottom_gift_iv), R.drawable.icon_gift_default

            )

            // A price of 0 shows "免费" whatever is_diamond holds. Otherwise is_diamond 1 turns 50
            // into "50钻石", and any other value turns it into "50九币".
            val price =
                if (this.price == 0) "免费" else if (this.is_diamond == 1) (this?.price.toString() + "钻石") else (this?.price.toString() + "九币")
            findViewById<TextView>(R.id.room_bottom_gift_info_tv).text =
                String.format(mContext.getString(R.string.room_bottom_info), price, this?.name)
        }


    }
}
