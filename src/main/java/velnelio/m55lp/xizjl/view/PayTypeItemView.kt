/*
 * Shows one payment-method row with an icon, a name, a prompt and a check mark, set up from XML
 * attributes and AppSettings. init reads pay_type, show_prompt and background_Img. pay_type picks
 * which AppSettings value is read, and that value drives setPayType and the check state. Callers
 * can later change the check mark, the type, the prompt visibility and an optional tip badge.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.constants.AppSettings
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class PayTypeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last type given to setPayType.
     */
    private var payType = 0

    companion object {
        const val WECHAT: Int = 0
        const val ALIPAY: Int = 1
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pay_type_item, this)
        // pay_type defaults to ALIPAY and show_prompt to true. background_Img uses -1 to mean no
        // resource.
        val mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.PayTypeItemView)
        val payType = mTypedArray.getInt(R.styleable.PayTypeItemView_pay_type, ALIPAY)
        val showPrompt = mTypedArray.getBoolean(R.styleable.PayTypeItemView_show_prompt, true)
        val backImgRes: Int = mTypedArray.getResourceId(R.styleable.PayTypeItemView_background_Img, -1)
        mTypedArray.recycle()
        // The AppSettings value, not the attribute, goes to setPayType. For example, alipayPayType
        // = 1 shows the Alipay icon and texts with the selected check; 0 would show the WeChat
        // ones, unchecked.
        if (payType == ALIPAY) {
            setPayType(AppSettings.alipayPayType, showPrompt)
            if (AppSettings.alipayPayType == 1) {
                setPaySelect(true)
            } else {
                setPaySelect(false)
            }
        } else if (payType == WECHAT) {
            setPayType(AppSettings.wechatPayType, showPrompt)
            if (AppSettings.wechatPayType == 1) {
                setPaySelect(true)
            } else {
                setPaySelect(false)
            }
        }
        // This runs after setPayType, so a custom icon replaces the one setPayType chose.
        if (backImgRes != -1) {
            findViewById<ImageView>(R.id.iv_pay_icon).setImageResource(backImgRes)
        }
        if (!showPrompt) {
            gonePrompt()
        }
    }

    fun gonePrompt() {
        findViewById<TextView>(R.id.tv_pay_prompt).setVisibleOrGoneSafely(false)
    }

    fun setPaySelect(isSelect: Boolean) {
        if (isSelect) {
            findViewById<ImageView>(R.id.iv_pay_checked).setImageResource(R.drawable.pay_type_selected)
        } else {
            findViewById<ImageView>(R.id.iv_pay_checked).setImageResource(R.drawable.pay_type_unselected)
        }
    }

    /**
     * Returns this so calls can be chained. isShowPrompt picks between two icon sets. A type other
     * than WECHAT or ALIPAY is still stored but leaves the views unchanged.
     */
    fun setPayType(type: Int, isShowPrompt: Boolean): PayTypeItemView {
        payType = type
        if (type == WECHAT) {
            if (isShowPrompt) {
                findViewById<ImageView>(R.id.iv_pay_icon)?.setImageResource(R.drawable.active_fans_pay_wechat)
            } else {
                findViewById<ImageView>(R.id.iv_pay_icon)?.setImageResource(R.drawable.icon_weichat)
            }
            findViewById<TextView>(R.id.tv_pay_name)?.text = "微信支付"
            findViewById<TextView>(R.id.tv_pay_prompt)?.text = "需安装微信客户端方可使用"
        } else if (type == ALIPAY) {
            if (isShowPrompt) {
                findViewById<ImageView>(R.id.iv_pay_icon)?.setImageResource(R.drawable.active_fans_pay_ali)
            } else {
                findViewById<ImageView>(R.id.iv_pay_icon)?.setImageResource(R.drawable.icon_alipay)
            }
            findViewById<TextView>(R.id.tv_pay_name)?.text = "支付宝支付"
            findViewById<TextView>(R.id.tv_pay_prompt)?.text = "需安装支付宝客户端方可使用"
        }
        return this
    }

    fun setTips(tips: String?) {
        // A null or empty tips value hides the badge instead of showing blank text.
        if (!TextUtils.isEmpty(tips)) {
            findViewById<RoundTextView>(R.id.tv_pay_tip)?.text = tips
            findViewById<RoundTextView>(R.id.tv_pay_tip).setVisibleOrGoneSafely(true)
        } else {
            findViewById<RoundTextView>(R.id.tv_pay_tip).setVisibleOrGoneSafely(false)
        }
    }
}
