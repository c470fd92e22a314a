/*
 * Shows a modal that asks the user either to bind a phone number or to complete identity
 * verification, depending on the code string. showDialog builds it and shows it in one step.
 * initView wires the two buttons, picks the text and header image for the code, and sizes the
 * container and header from the screen width. On confirm, the caller's callback runs if one was
 * given; otherwise the matching activity opens. Every dismissal then posts an event on the bus.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.event.EventBus
import java.net.MalformedURLException
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.getScreenWidth

class AccountIdentityDialog private constructor(
    context: Context,
    val code: String,
    val info: String? = null,
    val onConfirm: (() -> Unit)? = null,
) : BaseDialog(context) {
    companion object {
        const val CODE_BIND_PHONE = "9002"
        const val CODE_ACCOUNT_IDENTITY = "9003"
        /**
         * JvmOverloads lets Java callers leave out info and onConfirm. The dialog is already
         * showing when it is returned, and the private constructor makes this the only way to
         * create one.
         */
        @JvmOverloads
        fun showDialog(context: Context, code: String, info: String? = null, onConfirm: (() -> Unit)? = null): AccountIdentityDialog = AccountIdentityDialog(context, code, info, onConfirm).apply { show() }
    }
    
    override fun getContentView(): Int = R.layout.dialog_account_identity
    
    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            when (code) {
                CODE_BIND_PHONE -> {
                    // When a callback exists, invoke returns Unit, which is non-null, so the
                    // default navigation is skipped. Only a null onConfirm makes the chain yield
                    // null and opens the bind-phone screen. The identity branch follows the same
                    // rule.
                    if(onConfirm?.invoke() == null) {
                        doBindPhone()
                    }
                }
                CODE_ACCOUNT_IDENTITY -> {
                    if(onConfirm?.invoke() == null) {
                        doAccountIdentity()
                    }
                }
            }
            // This runs for any code, so a code that matches neither constant just closes the
            // dialog.
            dismiss()
        }
        when (code) {
            CODE_BIND_PHONE -> {
                findViewById<TextView>(R.id.tvInfo).text = info ?: Html.fromHtml("由于相关法律法规<br/>想要进行此操作<br/>您需要进行<b>实名手机号</b>认证")
                findViewById<ImageView>(R.id.ivTopBg).setImageResource(R.drawable.icon_user_phone_auth_dialog_bg)
            }
            CODE_ACCOUNT_IDENTITY -> {
                findViewById<TextView>(R.id.tvInfo).text = info
                findViewById<ImageView>(R.id.ivTopBg).setImageResource(R.drawable.ic_account_identity_bg)
            }
        }
        // 宽度为屏幕宽度的72%，高度按宽度比例计算
        val dialogContainer = findViewById<ConstraintLayout>(R.id.dialogContainer)
        val containerParams = dialogContainer.layoutParams
        // On a 1080 px wide screen the container is 777 px wide and 815 px tall (777 × 1.05), and
        // the header image below is 777 × 432 (777 × 0.556).
        containerParams.width = (context.getScreenWidth() * 0.72).toInt()
        containerParams.height = (containerParams.width * 1.05).toInt()
        dialogContainer.layoutParams = containerParams
        val ivTopBg = findViewById<ImageView>(R.id.ivTopBg)
        val topBgParams = ivTopBg.layoutParams
        topBgParams.width = (context.getScreenWidth() * 0.72).toInt()
        topBgParams.height = (topBgParams.width * 0.556).toInt()
        ivTopBg.layoutParams = topBgParams
    }
    
    // 去实名绑定
    private fun doAccountIdentity() {
        AccountIdentityActivity.startActivity(context)
    }
    
    // 绑定手机号
    private fun doBindPhone() {
        AccountBindPhoneActivity.startActivity(context, 0)
    }
    
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // This fires on every dismissal, whether from cancel, confirm or the system, so listeners
        // hear of it even when the user backs out.
        EventBus.getInstance().post("action_colose_tranclucent_pay_activity")
    }
}
