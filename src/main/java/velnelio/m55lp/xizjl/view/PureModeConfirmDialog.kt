/*
 * Shows a centered consent dialog that cannot be cancelled, with three tappable links in its body
 * text, and records whether the user accepts before it closes. initView builds the styled text,
 * and getClickSpan supplies one span per link, chosen by index 1, 2 or any other value. initEvents
 * wires the two buttons to onClick. Accepting calls onAgreeListener and stores agreement in
 * AppConfig. Declining stores refusal and, when the host is PermissionPromptActivity, replaces
 * that screen with PureModeVideoListActivity; setWindowWidth sizes the window from the fraction
 * setDialogWith returns.
 */
package velnelio.m55lp.xizjl.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import app.core.AppConfig
import app.util.ClickGuard
import app.util.Constants
import app.util.DomainConfigManager
import java.net.MalformedURLException
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.PermissionPromptActivity
import velnelio.m55lp.xizjl.activity.PrivacyWebActivity
import velnelio.m55lp.xizjl.activity.PureModeVideoListActivity
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class PureModeConfirmDialog : BaseDialog, View.OnClickListener {
    /**
     * Kept as the dialog's own context so onClick can check whether the host is
     * PermissionPromptActivity, and so link taps can start PrivacyWebActivity from it.
     */
    var mContext: Context
    /**
     * Called only on the accept path. If it is left null, accepting still saves the flag and
     * dismisses the dialog.
     */
    var onAgreeListener: (() -> Unit)? = null

    constructor(mContext: Context) : super(mContext) {
        this.mContext = mContext
    }

    override fun getWindows(window: Window) {
        super.getWindows(window)
        window.setGravity(Gravity.CENTER)
    }

    override fun initEvents() {
        super.initEvents()
        val enterFullModeTv = findViewById<RoundTextView>(R.id.enterFullMode)
        // The ?. calls mean a layout without this id leaves the button unwired rather than
        // throwing.
        enterFullModeTv?.setOnClickListener(this)

        val disAgreeBtn = findViewById<TextView>(R.id.disagreeBtn)
        disAgreeBtn?.setOnClickListener(this)

        // With cancel disabled, the back key and outside taps cannot close the dialog, so the user
        // has to press one of the two buttons.
        setCancelable(false)
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()

        val appName = mContext.resources.getString(R.string.app_name)

        //用户注册协议
        val userRegisterProtocol = "《用户注册协议》"

        val userPrivacyPolicy = "《" + context.getString(R.string.user_privacy_policy) + "》"

        // The app name fills all four placeholders of the tips string.
        val privacyTips = mContext.resources.getString(
            R.string.pure_mode_tips_agreement, appName, appName, appName, appName
        )

        // Each span start comes from searching the formatted text for the exact phrase, brackets
        // included, so the resource wording must contain these phrases verbatim.
        val privacyTipsSpanStart = privacyTips.indexOf(userRegisterProtocol )

        val privacyTipsSpanEnd1 = privacyTips.indexOf(userPrivacyPolicy)

        val privacyTipsSpanStart2 = privacyTips.indexOf("了解基本功能模式")

        // Span 1 covers the registration agreement phrase, span 2 the privacy policy phrase and
        // span 3 the basic-mode phrase, and getClickSpan maps each index to its page.
        val privacyTipsSpan = SpannableStringBuilder(privacyTips)

        privacyTipsSpan.setSpan(
            getClickSpan(1),
            privacyTipsSpanStart,
            privacyTipsSpanStart + userRegisterProtocol.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        privacyTipsSpan.setSpan(
            getClickSpan(2),
            privacyTipsSpanEnd1,
            privacyTipsSpanEnd1 + userPrivacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The length 8 is the character count of the phrase searched for above, so this span
        // covers exactly that phrase.
        privacyTipsSpan.setSpan(
            getClickSpan(3),
            privacyTipsSpanStart2,
            privacyTipsSpanStart2 + 8,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val privacyTipsTv = findViewById<TextView>(R.id.privacyTipsTv)
        privacyTipsTv.text = privacyTipsSpan
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan.onClick, so
        // the links would be colored but inert.
        privacyTipsTv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Returns a new span whose target depends on index. 1 opens the user agreement URL, 2 the
     * privacy policy URL, and any other value the basic-mode page; each is resolved through
     * DomainConfigManager and opened in PrivacyWebActivity with a title. For the last page, the
     * app name is read at tap time and appended as the name query parameter.
     */
    private fun getClickSpan(index: Int): ClickableSpan {
        val clickableSpan: ClickableSpan =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Taps for which ClickGuard.isFastClick returns true are ignored and open
                    // nothing.
                    if (!ClickGuard.isFastClick()) {
                        when (index) {
                            1 -> {
                                PrivacyWebActivity.start(
                                    mContext,
                                    "用户注册协议",
                                    DomainConfigManager.getInstance()
                                        .resolveWebPrivateUrl(Constants.APP_USER_AGREEMENT_URL)
                                )
                            }

                            2 -> {
                                PrivacyWebActivity.start(
                                    mContext,
                                    mContext.getString(R.string.user_privacy_policy),
                                    DomainConfigManager.getInstance()
                                        .resolveWebPrivateUrl(Constants.APP_PRIVACY_POLICY_URL)
                                )
                            }

                            else -> {
                                PrivacyWebActivity.start(
                                    mContext,
                                    mContext.getString(R.string.understand_pure_mode),
                                    DomainConfigManager.getInstance()
                                        .resolveWebPrivateUrl("https://www.live-host.example/activity/activity_agreement/agreement_37?name=${mContext.resources.getString(R.string.app_name)}")
                                )
                            }
                        }
                    }
                }

                // Replaces the default link styling with a fixed color and no underline, so the
                // TextView's own link color is not used.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#FF435E")
                    ds.isUnderlineText = false
                }
            }

        return clickableSpan
    }

    /**
     * Dispatches on the clicked view id. Any other id falls through, and the dialog stays open.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.enterFullMode -> {
                // The listener runs before setPrivacyProtocolAgree(true) is called, so it runs
                // while the earlier agreement value is still stored.
                onAgreeListener?.invoke()
                AppConfig.getInstance().setPrivacyProtocolAgree(true)
                dismiss()
            }

            R.id.disagreeBtn -> {
                AppConfig.getInstance().setPrivacyProtocolAgree(false)
                // Declining routes to the video list only when the dialog was built with a
                // PermissionPromptActivity context. From any other context it records the refusal
                // and just closes.
                if (mContext is PermissionPromptActivity) {
                    // The isFinishing check keeps a host that is already closing from starting the
                    // list screen and being finished a second time.
                    if (!(mContext as Activity).isFinishing) {
                        val intent = Intent(mContext, PureModeVideoListActivity::class.java)
                        intent.putExtra("location", 0)
                        mContext.startActivity(intent)
                        (mContext as Activity).finish()
                    }
                }
                dismiss()
            }
        }
    }

    /**
     * Sets the window width to the setDialogWith() fraction of the display width; the height stays
     * as in the current attributes, and if anything throws, the window keeps its previous size.
     */
    fun setWindowWidth() {
        try {
            val window = getWindow()
            if (window != null) {
                val metrics: DisplayMetrics = DisplayMetrics()
                val wm = window.windowManager
                wm.defaultDisplay.getMetrics(metrics)
                val layoutParams = window.attributes
                // Example: 1080 px × 0.75 = 810 px; toInt() truncates any fractional pixel.
                layoutParams.width = (metrics.widthPixels * setDialogWith()).toInt()
                window.setAttributes(layoutParams)
            }
        } catch (e: Exception) {
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_pure_mode_confirm
    }

    /**
     * The fraction of screen width that setWindowWidth applies, leaving a quarter of the width
     * uncovered around the dialog.
     */
    override fun setDialogWith(): Float {
        return 0.75f
    }
}
