/*
 * Loads the user's gift-spending reminder setting from the server, copies it into the fields, then
 * draws the checkbox and amount row and installs click handlers. Turning the reminder on goes
 * through an option list fetched by HttpHelper and shown in SpendingLimitDialog, and the picked
 * entry is posted by setData. Turning it off posts status 0 straight away. On a 200 reply setData
 * updates both the fields and the views, so the fields always track what the server last accepted.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import lib.binding.fragment.FragmentBindingDelegate

import app.input.SpendingLimitDialog
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.tracking.StatisticsUtil
import app.util.ClickGuard
import app.util.ToastUtil2

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AccountHideData
import velnelio.m55lp.xizjl.bean.AccountHideResponse
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.SpendingLimitOptionBean
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.databinding.DialogGiftRemaindBinding
import velnelio.m55lp.xizjl.fragment.BasePagerFragment
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment

class GiftRemaindDialogFragment : BasePagerFragment() {

    private val binding by FragmentBindingDelegate(DialogGiftRemaindBinding::class.java)

    /**
     * 1 means the reminder is on; initView and the checkbox handler treat any other value as off.
     */
    private var remind_sendgift_status = 0
    /**
     * Amount text shown in setMoney while the reminder is on; closing the reminder does not clear
     * it.
     */
    private var remind_sendgift_money = ""

    private var remind_sendgift_status_line = 0
    private var remind_sendgift_money_line = ""

    /**
     * Fetches the setting with no parameters. A non-200 code, a missing or finishing activity, or
     * a null response or data leaves the screen as it is and shows no message; only onFailure
     * shows a toast.
     */
    private fun getData() {
        HttpClient.getInstance()["https://api.liveapp.example/ucenter/userSetting/getStealthSetting", null, object :
            HttpCallback<AccountHideResponse?>() {
            override fun onSuccess(
                code: Int,
                res: String?,
                msg: String?,
                response: AccountHideResponse?
            ) {
                if (code == 200) {
                    if (activity != null && !activity!!.isFinishing && response != null) {
                        val data: AccountHideData? = response.data
                        if (data != null) {
                            remind_sendgift_status = data.remind_sendgift_status
                            remind_sendgift_money = data.remind_sendgift_money

                            remind_sendgift_status_line = data.remind_sendgift_status
                            remind_sendgift_money_line = data.remind_sendgift_money

                            // Handlers are installed only here, so the controls do nothing until
                            // the first load succeeds.
                            initView()
                            initEvents()
                        }
                    }
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                ToastUtil2.showToast(errorMsg)
            }
        }]
    }

    /**
     * Shows nothing if the bean or its list is null or empty, or if the fragment has no context.
     * The picker returns the option text and its index, which go to setData with status 1.
     */
    private fun getSendGiftRemaindOption() {
        HttpHelper.getInstance()
            .fetchSendGiftRemainOption(BaseLiveCommonFragment::class.java) { bean: SpendingLimitOptionBean? ->
                if (bean != null) {
                    if (bean.list != null && bean.list.isNotEmpty())
                        context?.let {
                            SpendingLimitDialog().show(bean.list, it) { money: String, i: Int ->
                                setData(1, money, i)
                            }
                        }
                }
            }
    }

    /**
     * The request carries the index moneyPosition, not the text; for example, if the picker
     * reports i = 2, the server gets 2. The text only updates the field and the label. Fields and
     * views change only on code 200, so a failed call leaves the old state in place.
     */
    private fun setData(status: Int, money: String, moneyPosition: Int) {
        val params = NSRequestParams()
        params.put("remind_sendgift_status", status)
        params.put("remind_sendgift_money", moneyPosition)
        HttpClient.getInstance().post("https://api.liveapp.example/ucenter/userSetting/setStealthSetting", params, object :
            HttpCallback<BaseResultInfo?>() {
            override fun onSuccess(
                code: Int,
                res: String?,
                msg: String?,
                response: BaseResultInfo?
            ) {
                if (code == 200) {
                    // Any status other than 0 takes the on branch and stores 1.
                    if (status == 0) {
                        binding.cbSpendingLimit.setImageResource(R.drawable.checkbox_normal)
                        StatisticsUtil.onEventDefault("999340")
                        remind_sendgift_status = 0
                        binding.dscTip.visibility = View.VISIBLE
                        binding.setDscGroup.visibility = View.GONE
                    } else {
                        remind_sendgift_status = 1
                        remind_sendgift_money = money
                        binding.cbSpendingLimit.setImageResource(R.drawable.checkbox_pressed)
                        StatisticsUtil.onEventDefault("999339")
                        binding.dscTip.visibility = View.GONE
                        binding.setDscGroup.visibility = View.VISIBLE
                        binding.setMoney.text = money
                    }

                    // The toast is chosen from the field just updated, so it always matches the
                    // branch taken above.
                    if (remind_sendgift_status == 1)
                        ToastUtil2.showToast("礼物限额提醒开启成功")
                    else ToastUtil2.showToast("礼物限额提醒已关闭")
                } else {
                    ToastUtil2.showToast(msg)
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                ToastUtil2.showToast(errorMsg)
            }
        })
    }

    fun initEvents() {
        // While the reminder is on, tapping the amount row reopens the picker; a successful save
        // keeps status 1 and replaces the amount.
        binding.setDscGroup.setOnClickListener { getSendGiftRemaindOption() }

        // A no-op listener makes the content area clickable, so taps on it are consumed and do not
        // reach views behind it.
        binding.content.setOnClickListener(EmptyClickListener)

        binding.cbSpendingLimit.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            var action = remind_sendgift_status
            var money = remind_sendgift_money
            var mWhich = 0
            // Closing posts index 0 with an empty text right away. Opening sends no request until
            // an option is picked.
            if (action == 1) { //已开启
                action = 0 //设置为关闭
                money = ""
                setData(action, money, mWhich)
            } else {
                getSendGiftRemaindOption()
            }
        }
    }


    fun initView() {
        if (remind_sendgift_status == 1) {
            binding.cbSpendingLimit.setImageResource(R.drawable.checkbox_pressed)
            binding.dscTip.visibility = View.GONE
            binding.setDscGroup.visibility = View.VISIBLE
            binding.setMoney.text = remind_sendgift_money
        } else {
            binding.cbSpendingLimit.setImageResource(R.drawable.checkbox_normal)
            binding.dscTip.visibility = View.VISIBLE
            binding.setDscGroup.visibility = View.GONE
        }
    }


    /**
     * Each time the fragment's activity is created, the setting is loaded again and the handlers
     * are installed again.
     */
    override fun onActivityCreated(saveInstanceState: Bundle?) {
        super.onActivityCreated(saveInstanceState)
        getData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null parent drops the root element's layout_* attributes.
        return inflater.inflate(R.layout.dialog_gift_remaind, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A single shared instance serves every fragment, since it holds no state.
     */
    object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {}
    }
}
