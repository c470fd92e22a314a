/*
 * Confirms sending a gift to claim its naming. It fetches naming data for gid and shows the gift's
 * picture, name, price and how many must be sent in a row. On confirm it posts an EventBus
 * message. The send button stays disabled from initView until a successful response fills the view
 * and sets lastCount. The request is tagged with this class so that onDismiss can cancel it. show
 * and dismiss act only while the host Activity is not finishing.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import kotlin.LazyThreadSafetyMode
import app.event.EventBus
import app.util.ClickGuard
import app.util.ImageLoader
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.GiftInfo
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.databinding.DialogGiftNamingConfirmBinding

class GiftNamingConfirmDialog(val mContext: Context, val gid: String) : BaseDialog(mContext) {

    private val binding: DialogGiftNamingConfirmBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogGiftNamingConfirmBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Remaining count from the response. It is 0 when the value is missing or not an integer, and
     * it decides which event the send button posts.
     */
    private var lastCount = 0
    override fun getContentView(): Int {
        return R.layout.dialog_gift_naming_confirm
    }

    override fun isBottomPop(): Boolean = true

    override fun setBackgroundDimAlpha(): Float {
        return 0.5f
    }

    override fun dismiss() {
        if (mContext != null && mContext is Activity && !mContext.isFinishing)
            super.dismiss()
    }

    override fun initView() {
        super.initView()
        // Disabled until initDatas receives data, so sending cannot happen before lastCount is
        // known.
        binding.sendBtn?.isClickable = false
        binding.sendBtn?.isEnabled = false
    }

    override fun initDatas() {
        super.initDatas()
        HttpHelper.getInstance().getGiftNamingData(GiftNamingConfirmDialog::class.java, gid, { bean ->

            if (bean != null && bean.data != null) {
                val namingData = bean.data!!
                // A non-numeric lastCount falls back to 0, which later routes the send button to
                // the refresh event.
                lastCount = namingData.lastCount.toIntOrNull() ?: 0
                ImageLoader.loadImage(mContext, namingData.gPic, binding.giftIv)
                binding.giftNameTv.text = namingData.gName.toString()
                // The price is wrapped in full-width parentheses followed by the unit, for example
                // "（100九币）".
                binding.giftPriceTv.text = "（" + namingData.gPrice + "九币" + "）"

                val spannableStr =
                    SpannableString("连送" + lastCount.toString() + "个可冠名")

                // The highlight starts after the two leading characters and covers only the
                // digits. For lastCount 15 the text is "连送15个可冠名", and the span runs from 2 to 4.
                spannableStr.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FEE187")),
                    2, 2 + lastCount.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.needSendCount.setText(spannableStr)
                binding.sendBtn.isClickable = true
                binding.sendBtn.isEnabled = true
            }

        }, { error ->
            error?.let {
                ToastUtil2.showToast(it)
            }
        })
    }

    override fun initEvents() {
        super.initEvents()
        binding.closeIv.setOnClickListener {
            dismiss()
        }

        binding.sendBtn.setOnClickListener {

            // Rapid repeat taps are ignored so the event is not posted twice.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            val giftInfo = GiftInfo()
            giftInfo.gid = gid.toInt()

            var bundle = Bundle()
            bundle.putSerializable("giftInfo", giftInfo)

            // A positive count posts the one-key send with the count capped at 9999 (for example,
            // 12000 becomes 9999). Zero asks listeners to refresh the naming data instead.
            if (lastCount > 0) {
                if (lastCount > 9999)
                    bundle.putInt("lastCount", 9999)
                else
                    bundle.putInt("lastCount", lastCount)

                EventBus.getInstance().post("action_one_key_send_gift_to_naming", bundle)
            } else {
                EventBus.getInstance().post("action_refresh_naming_data", null)
            }

            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Cancels any pending naming request tagged with this class, so a late response does not
        // update a closed dialog.
        HttpHelper.getInstance().cancelRequest(GiftNamingConfirmDialog::class.java)
    }

    override fun show() {
        if (mContext != null && mContext is Activity && !mContext.isFinishing)
            super.show()
    }

}
