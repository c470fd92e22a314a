/*
 * Shows a bottom-pop dialog with the naming status of one gift id and lets the user open a confirm
 * dialog to compete for it. initDatas fetches the data over HTTP under this class's tag and writes
 * it into the binding. The receiver that initView registers repaints the same views from a
 * broadcast NamingData bundle, or refetches when the bundle has none. The isSendToNaming flag is
 * set by the send broadcast and cleared by new data or by dismissal. While it is set, the button
 * shows a toast instead of opening the confirm dialog. onDismiss undoes initView: it unregisters
 * the receiver, closes an open confirm dialog and cancels requests under the tag.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import app.broadcast.AppBroadcastHelper
import app.broadcast.BroadcastRegistry.BroadcastListener
import app.util.ClickGuard
import app.util.ImageLoader
import app.util.ToastUtil2
import java.net.MalformedURLException
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.NamingData
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.databinding.DialogGiftNamingBinding
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class GiftNamingDialog(private val mContext: Context, val gid: String, val isShowGray: Int) : BaseDialog(
    mContext
), BroadcastListener {

    // Inflates the layout through the generated binding class and makes it the dialog's content
    private val binding: DialogGiftNamingBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Calls the binding's static inflate(LayoutInflater) by reflection, and the first access
        // also installs the root as the content view; the NONE lazy mode assumes access only from
        // the UI thread.
        val inflated = DialogGiftNamingBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogGiftNamingBinding
        setContentView(inflated.root)
        inflated
    }
    /**
     * Kept so onDismiss can close a confirm dialog that is still open.
     */
    private var giftNamingConfirmDialog: GiftNamingConfirmDialog? = null
    private var receiver: BroadcastReceiver? = null
    /**
     * Set by the one-key send broadcast and cleared by fresh data or dismissal; while true the
     * naming button only shows a toast.
     */
    private var isSendToNaming: Boolean = false
    override fun getContentView(): Int {
        return R.layout.dialog_gift_naming
    }

    override fun isBottomPop(): Boolean {
        return true
    }

    override fun setBackgroundDimAlpha(): Float {
        return 0f
    }

    /**
     * With a non-Activity context both do nothing; show also skips a finishing Activity and
     * dismiss a destroyed one.
     */
    override fun dismiss() {
        if (mContext is Activity && !mContext.isDestroyed) {
            super.dismiss()
        }
    }

    override fun show() {
        if (mContext is Activity && !mContext.isFinishing) {
            super.show()
        }
    }

    fun getMContext(): Context {
        return mContext
    }

    override fun initDatas() {
        super.initDatas()
        // The class tag lets onDismiss cancel this request; a null success result is ignored, and
        // an error message is shown as a toast only when it is non-null.
        HttpHelper.getInstance().getGiftNamingData(GiftNamingDialog::class.java, gid, { giftNamingData ->
            giftNamingData?.let {
                isSendToNaming = false
                val namingData = giftNamingData.data
                binding.giftNameTv.text = namingData?.gName
                binding.giftPriceTv.text = "${namingData?.gPrice}九币/个"
                ImageLoader.loadPlain(mContext, namingData?.gPic, binding.giftIv)
                binding.namingUserName.text = namingData?.namIngName
                binding.namingGiftNum.text = "${namingData?.namIngCount}个"
                ImageLoader.loadWithPlaceholderBitmap(mContext, namingData?.namIngheadimage, binding.namingUserIv)
                // namingGroup shows only for isNaming 1 and waitingNaming only for 0, so any other
                // value hides both.
                setVisibleOrGone(binding.namingGroup, namingData?.isNaming == 1)
                binding.currentUserName.text = namingData?.nickname
                // The span starts at 6 because the fixed prefix is six characters long; lastCount
                // "12" colours offsets 6 to 8, and a null lastCount gives an empty count with a
                // zero-length span.
                val remindTags = namingData?.lastCount ?: ""
                val spannableString = SpannableString("距离冠名还差${remindTags}个")
                val fontColor = ForegroundColorSpan(Color.parseColor("#FEE187"))
                spannableString.setSpan(fontColor, 6, 6 + remindTags.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.lastCountTv.text = spannableString
                ImageLoader.loadWithPlaceholderBitmap(mContext, namingData?.headimage, binding.currentUserIv)
                setVisibleOrGone(binding.waitingNaming, namingData?.isNaming == 0)
                // The bottom layout is visible only when nameIngIsSelf is 0.
                setVisibleOrGone(binding.bottomLayout, namingData?.nameIngIsSelf == 0)
            }
        }, { msg -> msg?.let { ToastUtil2.showToast(it) } })
    }

    override fun initEvents() {
        super.initEvents()
        binding.backIv.setOnClickListener {
            dismiss()
        }
        // Hides the button when isShowGray is 1; any other value shows it.
        setVisibleOrGone(binding.oneKeyNamingBtn, isShowGray != 1)
        binding.oneKeyNamingBtn.setOnClickListener {
            // The click is dropped whenever ClickGuard.isSingleClick() returns true.
            if (ClickGuard.isSingleClick()) {
                return@setOnClickListener
            }
            if (isSendToNaming) {
                ToastUtil2.showToast("正在夺冠名中，请稍后重试")
            } else {
                // Each accepted click builds a new confirm dialog and replaces the stored
                // reference.
                giftNamingConfirmDialog = GiftNamingConfirmDialog(mContext, gid)
                giftNamingConfirmDialog?.show()
            }
        }
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        // The receiver forwards to onReceive and listens for the refresh and one-key send actions;
        // onDismiss unregisters it.
        receiver = AppBroadcastHelper.getInstance().getBroadcastManager().createReceiver(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_refresh_naming_data")
        intentFilter.addAction("action_one_key_send_gift_to_naming")
        AppBroadcastHelper.getInstance().getBroadcastManager().registerReceiver(receiver, intentFilter)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        isSendToNaming = false
        AppBroadcastHelper.getInstance().getBroadcastManager().unregisterReceiver(receiver)
        // The reference is cleared only when the confirm dialog was showing; otherwise it stays
        // set.
        if (giftNamingConfirmDialog != null && giftNamingConfirmDialog!!.isShowing) {
            giftNamingConfirmDialog!!.dismiss()
            giftNamingConfirmDialog = null
        }
        HttpHelper.getInstance().cancelByTag(GiftNamingDialog::class.java)
    }

    override fun onReceive(event: String?, tag: Int, message: Bundle?) {
        if ("action_refresh_naming_data" == event) {
            // A bundled NamingData repaints the views without a request; a missing payload falls
            // back to a new fetch.
            if (message?.getSerializable("namingData") != null) {
                val namingData: NamingData = message.getSerializable("namingData") as NamingData
                namingData.let {
                    isSendToNaming = false
                    binding.giftNameTv.text = namingData.gName
                    binding.giftPriceTv.text = "${namingData.gPrice}九币/个"
                    ImageLoader.loadPlain(mContext, namingData.gPic, binding.giftIv)
                    binding.namingUserName.text = namingData.namIngName
                    binding.namingGiftNum.text = "${namingData.namIngCount}个"
                    ImageLoader.loadWithPlaceholderBitmap(mContext, namingData.namIngheadimage, binding.namingUserIv)
                    setVisibleOrGone(binding.namingGroup, namingData.isNaming == 1)
                    binding.currentUserName.text = namingData.nickname
                    val spannableString = SpannableString("距离冠名还差${namingData.trueLastCount}个")
                    val fontColor = ForegroundColorSpan(Color.parseColor("#FEE187"))
                    // The count comes from trueLastCount rather than lastCount, with the span
                    // placed at the same offset of 6.
                    spannableString.setSpan(fontColor, 6, 6 + namingData.trueLastCount.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    binding.lastCountTv.text = spannableString
                    ImageLoader.loadWithPlaceholderBitmap(mContext, namingData.headimage, binding.currentUserIv)
                    setVisibleOrGone(binding.waitingNaming, namingData.isNaming == 0)
                    setVisibleOrGone(binding.bottomLayout, namingData.nameIngIsSelf == 0)
                }
            } else {
                initDatas()
            }
        } else if ("action_one_key_send_gift_to_naming" == event) {
            // Blocks the naming button until refreshed data arrives or the dialog is dismissed.
            isSendToNaming = true
        }
    }
}
