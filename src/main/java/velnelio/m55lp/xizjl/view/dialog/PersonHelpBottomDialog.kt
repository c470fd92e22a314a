/*
 * Bottom dialog offering QQ, customer-phone and minors'-hotline support. initView starts
 * getRecruitQQ and wires the taps. The request fills qqNumber, callNumber and underAgeNumber and
 * the three labels, and the tap handlers read those fields, so a tap before a successful response
 * only dismisses. Each option dismisses the dialog after acting.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.text.TextUtils
import android.widget.TextView

import app.AppGlobals
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.DomainConfigManager
import com.blankj.utilcode.util.PhoneUtils
import app.util.RoomNavigator

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ServiceAgentInfo
import velnelio.m55lp.xizjl.bean.ServiceqqResult
import velnelio.m55lp.xizjl.common.net.NSRequestParams

/**
 * 联系客服弹出框
 */
class PersonHelpBottomDialog(val mContext: Activity, val clickType: ((Int) -> Unit)? = null) : BaseDialog(mContext) {

    var qqNumber: ServiceAgentInfo? = null
    var callNumber: String? = null
    var underAgeNumber: String? = null//未成年热线

    companion object {
        const val TYPE_QQ = 0
        const val TYPE_PHONE = 1
        const val TYPE_UNADULT = 2
    }

    override fun getContentView(): Int = R.layout.dialog_dynamic_person_help
    /**
     * Hands the number to PhoneUtils.dial, which opens the dialer rather than placing the call.
     */
    private fun callPhone(number: String) {
        PhoneUtils.dial(number)
    }

    override fun isBottom(): Boolean = true

    fun getRecruitQQ() {
        val params = NSRequestParams()
        val url = DomainConfigManager.instance.replaceDomain("https://api.live.example/common/getRecruitQQ")
        HttpClient.getInstance().get(url, params, object : HttpCallback<ServiceqqResult>() {

            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, responseData: ServiceqqResult?) {
                // Labels change only for code 200 with a non-empty list. Any other response, like
                // onFailure, leaves the fields null and the layout text as it was.
                if (responseData != null && responseData.code == 200 && responseData.data != null && responseData.data.size > 0) {
                    var phone = ""
                    // Entries titled 客服热线 or 未成年专线 set their own number, with a later match
                    // overwriting an earlier one. Meanwhile phone keeps the last non-empty phone
                    // of any entry. With two untitled entries whose phones are 111 and 222,
                    // neither titled number is set, so both become 222.
                    for (agentInfo in responseData.data) {
                        when {
                            agentInfo.title == "客服热线" -> callNumber = agentInfo.phone
                            agentInfo.title == "未成年专线" -> underAgeNumber = agentInfo.phone
                        }
                        if (!TextUtils.isEmpty(agentInfo.phone)) {
                            phone = agentInfo.phone
                        }
                    }
                    // fall back to the last non-empty phone when no titled line was found
                    if (TextUtils.isEmpty(callNumber) && TextUtils.isEmpty(underAgeNumber)) {
                        callNumber = phone
                        underAgeNumber = phone
                    }
                    // The QQ contact is always the first entry, whatever its title.
                    qqNumber = responseData.data[0]
                    findViewById<TextView>(R.id.tvQQ).text = "QQ客服：" + qqNumber?.qq
                    findViewById<TextView>(R.id.tvPhone).text = "电话客服：" + callNumber
                    findViewById<TextView>(R.id.tvUnAdult).text = "未成年客服：" + underAgeNumber
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String) {
            }
        })
    }

    override fun initView() {
        super.initView()
        getRecruitQQ()

        findViewById<TextView>(R.id.tvQQ)?.setOnClickListener {
            jumpQQ()
            dismiss()
        }
        findViewById<TextView>(R.id.tvPhone)?.setOnClickListener {
            callNumber?.let { number -> callPhone(number) }
            dismiss()
        }
        findViewById<TextView>(R.id.tvUnAdult)?.setOnClickListener {
            underAgeNumber?.let { number -> callPhone(number) }
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    fun jumpQQ() {
        // Nothing happens until the request has stored an entry, or while the activity is
        // finishing.
        if (qqNumber == null || mContext.isFinishing) return
        // A positive limit_level gates the chat by wealth. With limit_level 5, a user at level 5
        // or above opens it, while a user at level 3, or a null AppGlobals.mUserBase, gets the
        // notice toast carrying 5. isUseQidian equal to 1 selects qidianUrl; otherwise the qq
        // number is used.
        if (qqNumber!!.limit_level > 0) {
            if (AppGlobals.mUserBase == null || AppGlobals.mUserBase!!.wealthlevel >= qqNumber!!.limit_level) {
                if (AppGlobals.mUserBase != null) {
                    if (qqNumber!!.isUseQidian == 1) {
                        RoomNavigator.openQidian(mContext, qqNumber!!.qidianUrl)
                    } else {
                        RoomNavigator.openQQChat(mContext, qqNumber!!.qq)
                    }
                    return
                }
            }
            RoomNavigator.showToast(mContext.getString(R.string.service_qq_notice, "" + qqNumber!!.limit_level))
        } else {
            if (qqNumber!!.isUseQidian == 1) {
                RoomNavigator.openQidian(mContext, qqNumber!!.qidianUrl)
            } else {
                RoomNavigator.openQQChat(mContext, qqNumber!!.qq)
            }
        }
    }
}
