/*
 * Shows a prompt about gift resource downloads, with a tickable "remember" image and two buttons.
 * Each tap on the image toggles isChecked. When it is ticked, either button stores the choice on
 * the application instance. The stop button stores it as not confirmed and closes without calling
 * back. The confirm button stores it as confirmed, reports through onDismissCallBack and then
 * closes.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import app.AppGlobals
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.UserBase
import velnelio.m55lp.xizjl.databinding.DialogGiftResDownloadPromptBinding

class GiftResDownloadPromptDialog(
    val mContext: Context, val onDismissCallBack: ((Boolean) -> Unit)? = null
) : BaseDialog(mContext) {
    /**
     * Tick state, flipped by each tap on the image; it only decides whether a button press saves
     * the choice.
     */
    var isChecked = false
    var isSkipTheTime = false


    /**
     * First access inflates the layout and sets its root as the dialog's content view.
     */
    private val binding: DialogGiftResDownloadPromptBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        DialogGiftResDownloadPromptBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_gift_res_download_prompt
    }

    override fun isCenter(): Boolean {
        return true
    }

    override fun widthIsWrapContent(): Boolean {
        return true
    }

    override fun initEvents() {
        super.initEvents()

        binding.resDownloadIv.setOnClickListener {
            isChecked = !isChecked
            if (isChecked) {
                binding.resDownloadIv.setImageResource(R.drawable.gift_download_checked)
            } else {
                binding.resDownloadIv.setImageResource(R.drawable.gift_download_normal)
            }
        }

        binding.stopEffectTv.setOnClickListener {
            val currentUser: UserBase? = AppGlobals.currentUser
            // Remember the choice so the prompt is not shown again
            if (isChecked) {
                ZalvoTiaApplication.getInstance().giftResPromptChoiceSaved = true
                ZalvoTiaApplication.getInstance().giftResPromptConfirmed = false
            }
            dismiss()
        }

        binding.confirmSendTv.setOnClickListener {
            val currentUser: UserBase? = AppGlobals.currentUser
            if (isChecked) {
                ZalvoTiaApplication.getInstance().giftResPromptChoiceSaved = true
                ZalvoTiaApplication.getInstance().giftResPromptConfirmed = true
                // Both branches set isSkipTheTime, so the callback below always receives true;
                // only the saved choice depends on the tick.
                isSkipTheTime = true
            }else{
                isSkipTheTime = true
            }
            onDismissCallBack?.invoke(isSkipTheTime)
            dismiss()

        }
    }
}
