/*
 * Bottom-sheet dialog where the user picks a payment channel and confirms a recharge of
 * webPaySelecetBean's payCount. On init it fetches the agreement's link and the saved agreement
 * state from the server, and pre-ticks the checkbox from that state. Ticking or unticking the
 * checkbox sends the new state back through HttpHelper. The recharge button requires the box to be
 * ticked. It then puts the amount, payType, a formType and subtype chosen from subType, and a room
 * id into a bundle, starts TranslucentPayActivity with it, and dismisses.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import java.net.MalformedURLException

import app.AppGlobals
import app.core.AppCnfSpHelper
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.ToastUtil2
import app.constants.AppSettings

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.activity.TranslucentPayActivity
import velnelio.m55lp.xizjl.bean.WebPaySelecetBean
import velnelio.m55lp.xizjl.bean.ZhiFuResult
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.view.PayTypeItemView
import velnelio.m55lp.xizjl.view.setOnClickBlock

class PaySelectDialog(val mContext: Context, val webPaySelecetBean: WebPaySelecetBean?) : BaseDialog(mContext) {

    override fun getContentView(): Int =
        R.layout.active_fans_pay_layout

    override fun isBottom() = true

    /**
     * Agreement page link from getPayData; it stays empty until that request succeeds, and the
     * agreement text opens whatever it holds.
     */
    var url = ""

    /**
     * Set to -1 until a channel row is tapped; the recharge button treats -1 as "use
     * getAlipayType()".
     */
    var payType = -1

    private fun getPayData() {
        HttpClient.getInstance().request("https://pay.payhost.example/mobile/pay/getTips", null, object : HttpCallback<ZhiFuResult?>() {
            override fun onSuccess(code: Int, response: String?, msg: String?, zhiFuResult: ZhiFuResult?) {
                // The checkbox and link are updated only on code 200 with non-null data; on
                // failure both keep their defaults, an unticked box and an empty url.
                if (code == 200) zhiFuResult?.let {
                    it.data?.let { data ->
                        findViewById<CheckBox>(R.id.cb_pay).isChecked = data.recharge_agreement_status == 1
                        url = data.recharge_agreement ?: ""
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {

            }
        })
    }

    private fun getPayType(isSelectAlipay: Boolean) {
        payType = if (isSelectAlipay) getAlipayType() else getWechatType()
    }

    override fun dismiss() {
        // Unlike PayErrorDialog, this checks only isFinishing, not isDestroyed.
        if (mContext is Activity && !mContext.isFinishing) {
            super.dismiss()
        }
    }

    override fun show() {
        if (mContext is Activity && !mContext.isFinishing) {
            super.show()
        }
    }

    override fun initDatas() {
        super.initDatas()
        getPayData()
    }

    override fun initEvents() {
        super.initEvents()

        findViewById<PayTypeItemView>(R.id.rl_alipay).setOnClickListener {
            findViewById<PayTypeItemView>(R.id.rl_alipay).setPaySelect(true)
            findViewById<PayTypeItemView>(R.id.rl_wechat).setPaySelect(false)
            // When AppSettings.payTypeMode is 1, the channel codes are swapped: tapping the Alipay
            // row stores getWechatType(), and the WeChat handler below does the reverse.
            payType = if (AppSettings.payTypeMode == 1) getWechatType() else getAlipayType()
        }

        findViewById<PayTypeItemView>(R.id.rl_wechat).setOnClickListener {
            findViewById<PayTypeItemView>(R.id.rl_alipay).setPaySelect(false)
            findViewById<PayTypeItemView>(R.id.rl_wechat).setPaySelect(true)
            payType = if (AppSettings.payTypeMode == 1) getAlipayType() else getWechatType()
        }

        findViewById<Button>(R.id.bt_recharge).setOnClickListener {
            // The purchase is blocked with a toast until the agreement box is ticked.
            if (!findViewById<CheckBox>(R.id.cb_pay).isChecked) {
                ToastUtil2.show("请选阅读并同意《用户充值协议》")
                return@setOnClickListener
            }
            if (payType == -1) payType = getAlipayType()
            val intent = Intent(mContext, TranslucentPayActivity::class.java)
            val bundle = Bundle()
            bundle.putString("count", webPaySelecetBean?.payCount)
            bundle.putInt("type", payType)

            //设置当前类型
            val packbagType: String = if (TextUtils.isEmpty(webPaySelecetBean?.subType)) {
                // The subType chain picks both formType and the subtype value. An empty subType
                // uses the user's packBagType, "oneAr" sends the subType itself, and "welfareBag"
                // uses fpackBagType. Any other value is also saved through AppCnfSpHelper before
                // being sent.
                bundle.putInt("formType", 10002)
                AppGlobals.currentUser?.packBagType ?: ""
            } else if (TextUtils.equals(webPaySelecetBean?.subType, "oneAr")) {
                bundle.putInt("formType", 10003)
                webPaySelecetBean?.subType ?: ""
            } else if (TextUtils.equals(webPaySelecetBean?.subType, "welfareBag")) {
                bundle.putInt("formType", 10005)
                AppGlobals.currentUser?.fpackBagType ?: ""
            } else {
                bundle.putInt("formType", 11005)
                val subType = webPaySelecetBean?.subType ?: ""
                AppCnfSpHelper.getInstance().setActivity2022SinglePack(subType)
                subType
            }

            //下单时均需添加房间Id
            if (null != webPaySelecetBean?.roomId) {
                // rid is always put in the bundle, falling back to 0 when the bean or its roomId
                // is null.
                bundle.putInt("rid", webPaySelecetBean.roomId)
            } else {
                bundle.putInt("rid", 0)
            }

            // The subtype extra is left out entirely when the chosen value is empty, for example
            // when the user has no packBagType.
            if (!TextUtils.isEmpty(packbagType)) bundle.putString("subtype", packbagType)
            intent.putExtras(bundle)
            mContext.startActivity(intent)

            ToastUtil2.show(AppGlobals.appContext, "正在启动支付,请稍等...")
            dismiss()
        }
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        // A null bean shows the literal text "null" after the currency sign.
        findViewById<Button>(R.id.bt_recharge).text = "确认支付¥${webPaySelecetBean?.payCount}"
        val style = SpannableStringBuilder("支付即代表同意《用户充值协议》")
        // "支付即代表同意" is 7 characters and the bracketed title is 8, so the span from 7 to 15 colours
        // exactly the title.
        style.setSpan(ForegroundColorSpan(Color.parseColor("#ff567b")), 7, 15, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tvTipsStart).text = style
        findViewById<TextView>(R.id.tvTipsStart).setOnClickBlock {
            AdvertiseActivity.start(mContext, false, true, url, mContext.getString(R.string.zhifu_h5_title))
        }
        // The listener is shared and stateless, so every change of the box, whether by the user or
        // in code, sends 1 or 0 to the server.
        findViewById<CheckBox>(R.id.cb_pay).setOnCheckedChangeListener(AgreementChecker)
    }

    private object AgreementChecker : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            HttpHelper.getInstance().updateRechargeAgreementStatus(if (isChecked) 1 else 0)
        }
    }

    /**
     * These two fixed codes are the only values payType takes besides -1.
     */
    private fun getAlipayType(): Int {
        return 155
    }

    private fun getWechatType(): Int {
        return 153
    }

}
