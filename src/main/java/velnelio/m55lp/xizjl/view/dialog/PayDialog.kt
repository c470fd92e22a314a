/*
 * Collects a pay method and agreement consent in a bottom sheet, then hands the payment off to
 * TranslucentPayActivity. The constructor is private, so create or show is the entry point, and
 * both show the dialog at once. initDatas requests the agreement tips, and initView wires the
 * rows, the checkbox and the button. Two mutable fields are shared between callbacks:
 * selectPayType writes payType and pay reads it; the tips response writes url and a tap on the
 * agreement text reads it.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import app.AppGlobals
import app.constants.AppSettings
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.CelebrationParty
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.activity.TranslucentPayActivity
import velnelio.m55lp.xizjl.bean.ZhiFuResult
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.view.PayTypeItemView
import velnelio.m55lp.xizjl.view.clickWithTrigger
import java.net.MalformedURLException

/**
 * describe :付费
 */
class PayDialog private constructor(
        val mContext: Context,
        val rid: Int,
        val count: Int = 1,
        val formType: Int = 0,
        val subtype: String? = "trueLove",
        val otherIdentity: String? = null
) : BaseDialog(mContext, R.style.CustomBgTransparentDialog) {

    /**
     * A value of -1 means no method has been chosen, and pay() returns without doing anything
     * while it holds. initView sets a value before any button can be tapped.
     */
    var payType = -1
    /**
     * Stays empty until a tips response carries recharge_agreement, so an early tap on the
     * agreement text opens an empty url.
     */
    var url: String = ""

    companion object {
        const val Tag = "PayDialog : "
        const val OTHER_IDENTITY = "otherIdentity"

        /**
         * Callers that omit formType get 10001 here, not the constructor's 0, because this is the
         * only path to the private constructor.
         */
        fun create(context: Context, rid: Int, count: Int = 1, formType: Int = 10001, subtype: String? = "trueLove", otherIdentity: String? = null) {
            PayDialog(context, rid, count, formType, subtype, otherIdentity).show()
        }

        /** The same as create, under the name the true-love screens call. */
        @JvmStatic
        fun show(context: Context, rid: Int, count: Int = 1, formType: Int = 10001, subtype: String? = "trueLove", otherIdentity: String? = null) {
            create(context, rid, count, formType, subtype, otherIdentity)
        }
    }

    private fun getPayData() {
        // Nothing changes unless the status is 200 and both response and data are non-null. If the
        // check state flips while AgreementCheckListener is attached, that listener fires and
        // sends the new value back through HttpHelper.
        HttpClient.getInstance().get("https://pay.liveshow.example/mobile/pay/getTips", null, object : HttpCallback<ZhiFuResult>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: ZhiFuResult?) {
                if (statusCode == 200) {
                    response?.let { response ->
                        response.data?.let { data ->
                            val cb_pay: CheckBox = findViewById(R.id.cb_pay)
                            // Example: recharge_agreement_status 1 checks the box; 0, or any other
                            // value, unchecks it.
                            cb_pay.isChecked = data.recharge_agreement_status == 1
                            url = data.recharge_agreement ?: ""
                        }
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
            }
        })
    }

    private fun pay() {
        if (payType == -1) {
            return
        }
        // count goes in as a String while type, formType and rid go in as Int, so the receiving
        // activity must read each one with the matching getter.
        val nIntent = Intent(context, TranslucentPayActivity::class.java)
        val mBundle = Bundle()
        //参数：支付方式，充值数额，充值类型
        mBundle.putString("count", count.toString())
        mBundle.putInt("type", payType)
        mBundle.putInt("formType", formType)
        mBundle.putInt("rid", rid)
        mBundle.putString("subtype", subtype)
        mBundle.putString("otherIdentity", otherIdentity)
        nIntent.putExtras(mBundle)
        context?.startActivity(nIntent)
        ToastUtil2.showToast(AppGlobals.appContext, "正在启动支付,请稍等...")
        dismiss()
    }

    /**
     * The branch depends on the number passed in, not on which row was tapped. 0 takes the first
     * branch and any other value takes the second, so each row's AppSettings select type decides
     * the outcome.
     */
    private fun selectPayType(selectPayType: Int) {
        if (selectPayType == 0) {
            var wechatPayCode = AppSettings.wechatPayCode
            payType =
                    if (wechatPayCode == 0) {
                        126
                    } else {
                        wechatPayCode
                    }
            payType = 153
        } else {
            var alipayPayCode = AppSettings.alipayPayCode
            payType =
                    if (alipayPayCode == 0) {
                        110
                    } else {
                        alipayPayCode
                    }
            payType = 155
        }
    }

    override fun initDatas() {
        getPayData()
    }

    /**
     * A single object shared by every PayDialog. It holds no state and, on each change, sends 1
     * for checked and 0 for unchecked.
     */
    object AgreementCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            HttpHelper.getInstance().updateRechargeAgreementStatus(if (isChecked) 1 else 0)
        }
    }


    @SuppressLint("SetTextI18n")
    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        val window: Window? = window
        window?.setGravity(Gravity.BOTTOM)
        // 协议
        val mSpannableString = SpannableStringBuilder("阅读并同意《用户充值协议》")
        // 设置文字颜色
        mSpannableString.setSpan(ForegroundColorSpan(Color.parseColor("#ff567b")), 5, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Span 5 to 13 covers exactly the eight characters of the bracketed title after the
        // five-character prefix, so only the title is coloured.
        findViewById<TextView>(R.id.tvTipsStart).text = mSpannableString
        findViewById<TextView>(R.id.tvTipsStart).clickWithTrigger {
            AdvertiseActivity.start(mContext, false, true, url, mContext.getString(R.string.zhifu_h5_title))
        }
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        window?.attributes = lp
        window?.setWindowAnimations(R.style.dialogWindowAnim)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // Gives payType a value before any row is tapped; it doesn't call setPaySelect, so neither
        // row's highlight changes here.
        selectPayType(1)
        findViewById<PayTypeItemView>(R.id.rl_wechat)?.setOnClickListener {
            findViewById<PayTypeItemView>(R.id.rl_wechat)?.setPaySelect(true)
            findViewById<PayTypeItemView>(R.id.rl_alipay)?.setPaySelect(false)
            selectPayType(AppSettings.wechatSelectType)
        }
        // 协议选择
        findViewById<CheckBox>(R.id.cb_pay).setOnCheckedChangeListener(AgreementCheckListener)
        findViewById<PayTypeItemView>(R.id.rl_alipay)?.setOnClickListener {
            findViewById<PayTypeItemView>(R.id.rl_wechat)?.setPaySelect(false)
            findViewById<PayTypeItemView>(R.id.rl_alipay)?.setPaySelect(true)
            selectPayType(AppSettings.alipaySelectType)
        }
        findViewById<PayTypeItemView>(R.id.rl_wechat).setTips(AppSettings.wechatTips)
        findViewById<PayTypeItemView>(R.id.rl_alipay).setTips(AppSettings.alipayTips)
        // Example: count 1 shows the fixed ¥1.00 label, and count 30 shows ¥ 30 with no decimals;
        // pay() sends the same count.
        if (count == 1) {
            findViewById<Button>(R.id.bt_recharge)?.setText("确认支付¥1.00")
        } else {
            findViewById<Button>(R.id.bt_recharge)?.setText("确认支付 ¥ $count")
        }

        findViewById<Button>(R.id.bt_recharge)?.setOnClickListener {
            //判断协议
            if (!findViewById<CheckBox>(R.id.cb_pay).isChecked) {
                ToastUtil2.showWarning("请选阅读并同意《用户充值协议》")
                return@setOnClickListener
            }
            // Set before pay() runs and never reset in this class, so it stays true after this
            // dialog closes.
            CelebrationParty.rechargeSuppressed = true
            pay()
        }
    }


    override fun getContentView(): Int {
        return R.layout.active_fans_pay_layout
    }
}
