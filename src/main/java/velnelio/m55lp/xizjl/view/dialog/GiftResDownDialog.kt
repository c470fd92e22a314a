/*
 * Bottom-pop dialog with two choices for gift resource downloading: stopResTv sets selectId to 1
 * and noStopResTv sets it to 2. initView highlights the starting choice, and each option tap
 * restyles the pair. Confirm saves the choice per uid in AppConfig, sets the application's
 * noStopGiftResDown flag and invokes the callback when a user is present. Cancel only dismisses.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.AppGlobals
import app.core.AppConfig

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * selectId starts from the caller's value and is overwritten by option taps. onDismissCallBack
 * runs only from confirm, so cancel or any other dismissal never calls it.
 */
class GiftResDownDialog(
    val mContext: Context,
    var selectId: Int,
    val onDismissCallBack: ((Int) -> Unit)? = null
) : BaseDialog(mContext) {

    override fun getContentView(): Int {
        return R.layout.dialog_gift_res_down
    }

    override fun isBottomPop(): Boolean {
        return true
    }

    override fun setDialogWith(): Float {
        return 1f
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<RoundTextView>(R.id.stopResTv)?.setOnClickListener {
            // Tapping an option only changes the highlighted choice; the application-wide flag and
            // the stored per-user choice both wait for confirm.
            selectId = 1
            setSelectStyle()
        }

        findViewById<RoundTextView>(R.id.noStopResTv)?.setOnClickListener {
            selectId = 2
            setSelectStyle()
        }

        findViewById<TextView>(R.id.cancelTv)?.setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.confirmTv)?.setOnClickListener {
            // The choice is saved for the current uid, applied to the application-wide flag, and the
            // callback fires, only when a user is logged in. The dialog closes either way.
            if (AppGlobals.currentUser != null) {
                // The ?: 0L fallback only satisfies the nullable type; the check above means a
                // user is present here.
                AppConfig.getInstance().setGiftResDownloadSetting(AppGlobals.currentUser?.uid ?: 0L, selectId)
                // Any selectId other than 2 clears the flag; for example, 1 gives false.
                ZalvoTiaApplication.getInstance().noStopGiftResDown = selectId == 2
                onDismissCallBack?.invoke(selectId)
            }
            dismiss()
        }
    }

    override fun initView() {
        super.initView()
        setSelectStyle()
    }

    /**
     * Exactly one option is emphasised, in 18sp bold with a filled background, while the other is
     * 12sp, normal and transparent. Only 1 highlights stopResTv, and any other value highlights
     * noStopResTv. For example, a starting selectId of 0 shows noStopResTv as selected, yet
     * confirming without a tap stores 0 and clears the flag.
     */
    private fun setSelectStyle() {
        if (selectId == 1) {
            findViewById<RoundTextView>(R.id.stopResTv)?.setTextColor(
                ContextCompat.getColor(mContext, R.color.color_333333)
            )
            findViewById<RoundTextView>(R.id.stopResTv)?.textSize = 18f
            // If delegate is null, the background is left unchanged.
            findViewById<RoundTextView>(R.id.stopResTv)?.delegate?.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.color_f8f8f8)
            )
            findViewById<RoundTextView>(R.id.stopResTv)?.setTypeface(null, Typeface.BOLD)


            findViewById<RoundTextView>(R.id.noStopResTv)?.setTextColor(
                ContextCompat.getColor(mContext, R.color.color_999999)
            )
            findViewById<RoundTextView>(R.id.noStopResTv)?.textSize = 12f
            findViewById<RoundTextView>(R.id.noStopResTv)?.delegate?.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.transparent)
            )
            findViewById<RoundTextView>(R.id.noStopResTv)?.setTypeface(null, Typeface.NORMAL)
        } else {
            findViewById<RoundTextView>(R.id.stopResTv)?.setTextColor(
                ContextCompat.getColor(mContext, R.color.color_999999)
            )
            findViewById<RoundTextView>(R.id.stopResTv)?.textSize = 12f
            findViewById<RoundTextView>(R.id.stopResTv)?.delegate?.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.transparent)
            )
            findViewById<RoundTextView>(R.id.stopResTv)?.setTypeface(null, Typeface.NORMAL)


            findViewById<RoundTextView>(R.id.noStopResTv)?.setTextColor(
                ContextCompat.getColor(mContext, R.color.color_333333)
            )
            findViewById<RoundTextView>(R.id.noStopResTv)?.textSize = 18f
            findViewById<RoundTextView>(R.id.noStopResTv)?.delegate?.setBackgroundColor(
                ContextCompat.getColor(mContext, R.color.color_f8f8f8)
            )
            findViewById<RoundTextView>(R.id.noStopResTv)?.setTypeface(null, Typeface.BOLD)
        }
    }
}
