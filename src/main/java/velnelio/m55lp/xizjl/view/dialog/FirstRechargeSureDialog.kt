/*
 * Shows a centered confirmation dialog whose two buttons both close it, and reports through
 * dismissCallBack whether the user chose to carry on. The noGet button clears isGoOn before
 * dismissing, and onDismiss passes that flag to the callback, so the callback must be set before
 * the dialog closes. setDialogType runs during initView and restyles the background, text and
 * buttons from the current user's packBagType. show and dismiss run only while the context is an
 * Activity that is not finishing.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.AppGlobals
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.databinding.DialogFirstRechargeSureBinding
import java.net.MalformedURLException

class FirstRechargeSureDialog(val mContext: Context) : BaseDialog(mContext) {

    /**
     * The first access inflates the layout and installs it as the content view, so whichever
     * method touches binding first (initView here) decides when the views are attached.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogFirstRechargeSureBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * Stays true unless noGet is tapped, so any other way of closing reports true to the callback.
     */
    private var isGoOn: Boolean = true
    public var dismissCallBack: ((isGoOn: Boolean) -> Unit)? = null

    override fun getContentView(): Int {
        return R.layout.dialog_first_recharge_sure
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()


        binding.noGet.setOnClickListener {
            // Cleared before dismiss() so that onDismiss already sees false when it invokes the
            // callback.
            isGoOn = false
            dismiss()
        }

        binding.goOnGet.setOnClickListener {
            dismiss()
        }

        setDialogType()



    }

    override fun onDismiss(dialog: DialogInterface?) {

        // The callback runs before the base dismissal logic; with no callback set the result is
        // simply dropped.
        dismissCallBack?.invoke(isGoOn)

        super.onDismiss(dialog)
    }

    fun setDialogType() {
        // A null user or an unmatched pack type leaves the layout's default styling in place;
        // pack_1 and pack_6 apply identical colours.
        when(AppGlobals.currentUser?.packBagType) {
            "pack_1_rechage" -> {
                binding.bgView.setImageResource(R.drawable.first_recharge_six_sure_bg)
                binding.content.setTextColor(ContextCompat.getColor(mContext, R.color.color_ef482d))
                binding.noGet.setTextColor(ContextCompat.getColor(mContext, R.color.color_ef482d))
                binding.noGet.delegate.strokeColor = ContextCompat.getColor(mContext, R.color.color_ef482d)
                binding.goOnGet.setTextColor(Color.WHITE)
                binding.goOnGet.delegate.solidColor = ContextCompat.getColor(mContext, R.color.color_ef482d)
            }

            "pack_6_rechage" -> {
                binding.bgView.setImageResource(R.drawable.first_recharge_six_sure_bg)
                binding.content.setTextColor(ContextCompat.getColor(mContext, R.color.color_ef482d))
                binding.noGet.setTextColor(ContextCompat.getColor(mContext, R.color.color_ef482d))
                binding.noGet.delegate.strokeColor = ContextCompat.getColor(mContext, R.color.color_ef482d)
                binding.goOnGet.setTextColor(Color.WHITE)
                binding.goOnGet.delegate.solidColor = ContextCompat.getColor(mContext, R.color.color_ef482d)
            }

            "pack_30_rechage" -> {
                binding.bgView.setImageResource(R.drawable.first_recharge_thirty_sure_bg)
                binding.content.setTextColor(ContextCompat.getColor(mContext, R.color.color_cf01fb))
                binding.noGet.setTextColor(ContextCompat.getColor(mContext, R.color.color_cf01fb))
                binding.noGet.delegate.strokeColor = ContextCompat.getColor(mContext, R.color.color_cf01fb)
                binding.goOnGet.setTextColor(Color.WHITE)
                binding.goOnGet.delegate.solidColor = ContextCompat.getColor(mContext, R.color.color_cf01fb)
            }

            "pack_100_rechage" -> {
                binding.bgView.setImageResource(R.drawable.first_recharge_hundred_sure_bg)
                binding.content.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffd695))
                binding.noGet.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffd695))
                binding.noGet.delegate.strokeColor = ContextCompat.getColor(mContext, R.color.color_ffd695)
                // Unlike the other packs, this one gives the continue button coloured text on a
                // light fill instead of white text.
                binding.goOnGet.setTextColor(ContextCompat.getColor(mContext, R.color.color_cc7002))
                binding.goOnGet.delegate.solidColor = ContextCompat.getColor(mContext, R.color.color_ffd695)
            }

        }

    }

    override fun isCenter(): Boolean {
        return true
    }

    override fun setBackgroundDimAlpha(): Float {
        return 0.5f
    }

    override fun widthIsWrapContent(): Boolean {
        return true
    }

    /**
     * With a non-Activity context the safe cast yields null and the dialog never shows; the same
     * guard applies to dismiss below.
     */
    override fun show() {
        (mContext as? Activity)?.let {
            if (!it.isFinishing) {
                super.show()
            }
        }
    }

    override fun dismiss() {
        (mContext as? Activity)?.let {
            if (!it.isFinishing) {
                super.dismiss()
            }
        }
    }

}
