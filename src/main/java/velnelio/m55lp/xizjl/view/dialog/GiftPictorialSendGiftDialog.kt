/*
 * Asks the user to confirm a gift-pictorial send and can be reused to show the result. Commit runs
 * commitClickCallback and then dismisses the dialog. If the checkbox is ticked, commit first
 * stores a time one week ahead through AppCnfSpHelper. showSendResultDialog turns the dialog into
 * a notice: it hides the send group, the hint and the checkbox, and shows a centre button that
 * only dismisses.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import app.core.AppCnfSpHelper
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.databinding.DialogGiftPictorialSendGiftBinding
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class GiftPictorialSendGiftDialog(mContext: Context) :
    BaseDialog(mContext) {
    // Inflates the layout through the generated binding class and makes it the dialog's content
    private val binding: DialogGiftPictorialSendGiftBinding by lazy(LazyThreadSafetyMode.NONE) {
        val inflated = DialogGiftPictorialSendGiftBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogGiftPictorialSendGiftBinding
        setContentView(inflated.root)
        inflated
    }
    var commitClickCallback: (() -> Unit)? = null
    override fun getContentView(): Int {
        return R.layout.dialog_gift_pictorial_send_gift
    }

    fun goneCheckBoxView() {
        setVisibleOrGone(binding.tvHint, false)
        setVisibleOrGone(binding.checkBoxGiftPictorialDialog, false)
    }

    override fun initEvents() {
        super.initEvents()
        binding.tvGiftPictorialCancel.setOnClickListener { dismiss() }
        binding.tvGiftPictorialCommit.setOnClickListener {
            if (binding.checkBoxGiftPictorialDialog.isChecked) {
                AppCnfSpHelper.getInstance()
                    .setGiftPictorialTime(System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000L)
            }
            // A null callback is skipped, and the dialog still dismisses.
            commitClickCallback?.invoke()
            dismiss()
        }
        binding.tvGiftPictorialCenter.setOnClickListener { dismiss() }
    }

    fun setMessage(message: String?) {
        // The message is parsed as HTML, so markup in it is rendered as styled text.
        binding.tvGiftPictorialDialogMessage.text = Html.fromHtml(message)
    }

    fun showSendResultDialog(message: String?) {
        // Shows the dialog before changing views, so the same instance can move from the confirm
        // state to the result state.
        show()
        setVisibleOrGone(binding.gpSendGift, false)
        setVisibleOrGone(binding.tvGiftPictorialCenter, true)
        binding.tvGiftPictorialDialogMessage.text = message
        setVisibleOrGone(binding.tvHint, false)
        setVisibleOrGone(binding.checkBoxGiftPictorialDialog, false)
    }
}
