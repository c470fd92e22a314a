/*
 * Runs the flows after a payment. A success lookup leads to the award dialog, a cancel lookup to
 * the error dialog, and there are calls for gift purchase, giving up an order and two confirmation
 * dialogs. Each network call sends one id parameter through HttpClient and hands the outcome to
 * the caller's lambdas. The report functions fill local JSON event objects. Because this is a
 * singleton, reportPayClick shares one timestamp across all callers, so its debounce window is
 * global.
 */
package velnelio.m55lp.xizjl.common

import android.app.Activity
import android.content.Context
import android.text.TextUtils

import app.util.ToastUtil3

import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.PayErrorData
import velnelio.m55lp.xizjl.bean.PaySuccessData
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dialog.LiveCommonDialog
import velnelio.m55lp.xizjl.view.dialog.PayErrorDialog
import velnelio.m55lp.xizjl.view.dialog.PaySuccessDialog

import org.json.JSONObject

object PayRechargeDialogManager {
    /**
     * Time of the last accepted reportPayClick. It starts at 0, so the first call always passes.
     */
    private var lastClickTime = 0L
    private const val CLICK_INTERVAL_MS = 500
    const val TAG = "PayRechargeDialog"
    const val COIN_TYPE = "9coin"
    const val TOOL_TYPE = "tool"
    const val AWARD_TYPE = "award"
    const val RECHARGE_GUIDANCE_TYPE = "recharge_guidance"

    /**
     * 显示支付领取Dialog
     */
    fun showPayRechargeDialog(
        orderId: String?,
        payAmount: String,
        payMethod: String,
        orderCompleteTime: String,
        orderLoseEfficacy: Boolean,
        context: Context
    ) {
        // A null orderId is sent as an empty string. The amount, method and expiry values are used
        // only for reporting, not in the request.
        fetchSuccessOrders(
            orderId = orderId ?: "",
            payAmount = payAmount,
            payMethod = payMethod,
            orderCompleteTime = orderCompleteTime,
            orderLoseEfficacy = orderLoseEfficacy
        ) { response ->
            // 检查 data 是否有效，为空则不处理
            response.data?.takeIf { it.isNotEmpty() }?.let {
                // This is the success report, with alterType "award" and guideStatus true.
                // Failures inside fetchSuccessOrders report an empty alterType and false instead.
                reportPayClick(orderId,payAmount,payMethod,orderLoseEfficacy,"award",true)

                // 显示成功弹窗
                if (context is Activity && !context.isFinishing) {
                    PaySuccessDialog(context, response.data, orderId).show()
                }
            }
        }

    }

    /**
     * 支付后业务请求支付领取信息
     */
    fun fetchSuccessOrders(
        orderId: String,
        payAmount: String,
        payMethod: String,
        orderCompleteTime: String,
        orderLoseEfficacy: Boolean,
        success: (PaySuccessData) -> Unit
    ) {
        val params = NSRequestParams().apply {
            add("orderId", orderId)
        }

        HttpClient.getInstance().request("https://api.live.example/userbindamount/successOrderList", params, object : HttpCallback<PaySuccessData>() {
            override fun onSuccess(
                statusCode: Int,
                responseString: String?,
                message: String?,
                response: PaySuccessData?
            ) {
                // A non-200 status and a null body both count as failure, the same as onFailure.
                if (statusCode == 200 && response != null) {
                    success(response)
                } else {
                    // No dialog is shown on failure; only the failure report is made.
                    reportPayClick(orderId,payAmount,payMethod,orderLoseEfficacy,"",false)
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
               reportPayClick(orderId,payAmount,payMethod,orderLoseEfficacy,"",false)
            }
        })
    }

    /**
     * 支付后展示ErrorDialog弹窗
     */
    fun showPayErrorDialog(
        orderId: String?,
        response: PayErrorData,
        context: Context,
        payAgain: () -> Unit
    ) {
        // A response without data shows nothing, and the non-null assertion below depends on this
        // early return.
        if (response.data == null)
            return
        if (context is Activity && !context.isFinishing) {
            PayErrorDialog(context, response.data!!, orderId, payAgain).show()
        }

    }

    /**
     * 请求取消订单列表
     */
    fun cancelOrders(orderId: String, success: (PayErrorData) -> Unit, error: () -> Unit) {
        val params = NSRequestParams().apply { add("orderId", orderId) }
        HttpClient.getInstance().request(
            "https://api.live.example/userbindamount/cancelOrdersList",
            params,
            object : HttpCallback<PayErrorData>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: PayErrorData?
                ) {
                    // Exactly one of success or error runs per request: success for status 200
                    // with a body, error for every other outcome, including onFailure.
                    if (statusCode == 200 && response != null) {
                        success(response)
                    } else {
                        error()
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                   error()
                }
            }
        )
    }

    fun buyGifts(buyid: String?, success: () -> Unit) {
        val params = NSRequestParams().apply {
            add("buyid", buyid)

        }

        HttpClient.getInstance().request(
            "https://api.live.example/userbindamount/userBuyGifts",
            params, object : HttpCallback<BaseResultInfo>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: BaseResultInfo?
                ) {
                    // The server message is shown even when the status is not 200. success runs
                    // only for 200 with a body, and onFailure neither shows a message nor calls
                    // back.
                    ToastUtil3.showShort(message)
                    if (statusCode == 200 && response != null) {
                        success()
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {

                }
            })
    }

    fun reportPayClick(orderId:String?, payAmount:String, payMethod:String, orderLoseEfficacy:Boolean, alterType: String, guideStatus:Boolean){
        // 500ms内的重复调用直接忽略
        if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        // Builds a pay event with click_type "0". event_id repeats the order id, and the award
        // fields stay at false or empty strings.
        JSONObject().apply{
            put("order_id",orderId)
            put("event_id",orderId)
            put("pay_amount",payAmount)
            put("pay_method",payMethod)
            put("order_lose_efficacy",orderLoseEfficacy)
            put("alter_type",alterType)
            put("guide_status",guideStatus)
            put("click_type","0")
            put("award_status",false)
            put("award_name","")
            put("award_num","")
        }
    }

    fun reportAwardClick(orderId:String?, awardName:String?,awardNum:Int){
        // Award event with click_type "1". Unlike reportPayClick, it has no debounce.
        JSONObject().apply{
            put("order_id",orderId)
            put("event_id",orderId)
            put("click_type","1")
            put("award_name",awardName)
            put("award_num",awardNum)
        }
    }

    fun reportOrderResult(orderId:String?,awardStatus:Boolean,orderCompleteTime:String?){
        JSONObject().apply{
            put("order_id",orderId)
            put("event_id",orderId)
            put("award_status",awardStatus)
            // order_lose_efficacy is added as true only for a non-null, non-empty completion time;
            // otherwise the key is left out.
            if (!TextUtils.isEmpty(orderCompleteTime)){
                put("order_lose_efficacy",true)
            }
        }
    }

    fun giveUpSuccOrder(orderId: String?){
        val params = NSRequestParams().apply {
            add("orderId", orderId)
        }
        // The request is sent without using the result: both callbacks are empty.
        HttpClient.getInstance().request("https://api.live.example/userbindamount/giveUpSuccOrder",params,object:HttpCallback<BaseResultInfo>(){
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {

            }
            override fun onFailure(statusCode: Int, errorMsg: String?) {

            }
        })
    }

    fun giveUpFailOrder(orderId: String?){
        val params = NSRequestParams().apply {
            add("orderId", orderId)
        }
        // Same as giveUpSuccOrder but for a failed order, with empty callbacks.
        HttpClient.getInstance().request("https://api.live.example/userbindamount/giveUpFailOrder",params,object:HttpCallback<BaseResultInfo>(){
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {

            }
            override fun onFailure(statusCode: Int, errorMsg: String?) {

            }
        })
    }


    fun showGiveUpDialog(context: Context, leftClick:()->Unit){
        LiveCommonDialog(context).apply {
            show()
            this.setCommonStyle4("确定要放弃本次优惠吗？", "放弃优惠", "我再想想")
            this.setOnClickCallback(object : BaseDialog.OnClickCallback {
                    override fun onClickType(type: Int) {
                        // Here type 2 runs leftClick and type 1 only closes. In
                        // showPurchaseConfirmDialog the roles are swapped, so keep the two in step
                        // with each layout's button order.
                        when (type) {
                            1 -> {
                                dismiss()
                            }

                            2 -> {
                                leftClick()
                                dismiss()
                            }
                        }
                    }
                })
        }
    }

    fun showPurchaseConfirmDialog(context: Context, content:String,rightClick:()->Unit) {
        LiveCommonDialog(context).apply{
            show()
            this.setCommonStyle1("确认购买？",content,"我再想想","购买",R.color.color_333333,R.color.color_ff3030)
            this.setOnClickCallback(object:BaseDialog.OnClickCallback{
                override fun onClickType(type: Int) {
                    // Type 1 runs rightClick before dismissing; type 2 only dismisses.
                    when(type){
                        1->{
                            rightClick()
                            dismiss()
                        }
                        2->{
                            dismiss()
                        }
                    }
                }
            })
        }
    }
}
