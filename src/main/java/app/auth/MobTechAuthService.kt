/*
 * Adapts the FlyVerify SDK to AuthService by turning its pre-verify and verify callbacks into the
 * code-plus-map shape callers expect. fetchPhoneInfo runs a pre-verify that yields the security
 * phone number and operator privacy text. login runs the full verify, which yields tokens. Each
 * reports a fixed success code or the SDK's error code.
 */
package app.auth

import android.content.Context
import app.util.LogUtil
import cn.fly.FlySDK
import cn.fly.verify.FlyVerify
import cn.fly.verify.common.callback.OperationCallback
import cn.fly.verify.common.exception.VerifyException
import cn.fly.verify.pure.entity.PreVerifyResult
import cn.fly.verify.pure.entity.VerifyResult

class MobTechAuthService : AuthService {
    private val tag = MobTechAuthService::class.java.simpleName

    override fun fetchPhoneInfo(callback: (code: Int, result: Map<String, String>) -> Unit) {
        FlyVerify.preVerify(object : OperationCallback<PreVerifyResult>() {
            override fun onComplete(data: PreVerifyResult) {
                try {
                    val phone = data.getSecurityPhone()
                    val operator = data.getOperator()
                    val uiElement = data.getUiElement()

                    val privacyName = uiElement.getPrivacyName()
                    val privacyUrl = uiElement.getPrivacyUrl()
                    val slogan = uiElement.getSlogan()

                    var param = HashMap<String,String>()
                    // This type tag is the string AuthManager.selectServiceByName maps back to
                    // MOB.
                    param["type"] = "mobtechphone"
                    param["message"] = "ok"
                    param["number"] = phone
                    param["operator"] = operator
                    // Wraps the privacy name in 《》 brackets before it reaches the caller.
                    param["privacyName"] = "《$privacyName》"
                    param["privacyUrl"] = privacyUrl
                    // The key is spelled slogn in both services, so consumers must read that
                    // spelling.
                    param["slogn"]   = slogan
                    // 1022 is the success code for pre-verify; failures pass the SDK's own code
                    // instead.
                    callback(1022, param)
                    LogUtil.log(tag, "preVerify   data--${data.toJson()}")

                } catch (ignored: Exception) {
                }

            }

            override fun onFailure(e: VerifyException) {
                // 调用失败回调
                val code = e.getCode() // 错误码
                val error = e.message // 错误信息

                var param = HashMap<String,String>()
                // A null message becomes an empty string, so the map never holds null.
                param["message"] = error ?: ""
                callback(code, param)

                LogUtil.log(tag, "preVerify   onFailure    code--$code  message = $error  ")
            }
        })
    }

    override fun login(callback: (code: Int, result: Map<String, String>) -> Unit) {

        FlyVerify.verify(object : OperationCallback<VerifyResult>() {
            override fun onComplete(data: VerifyResult) {
                try {
                    var param = HashMap<String,String>()
                    val operator = data.getOperator()
                    val opToken = data.getOpToken()
                    val token = data.getToken()

                    param["type"] = "mobtechphone"
                    param["message"] = "ok"
                    param["token"] = token
                    param["optoken"] = opToken
                    param["operator"] = operator

                    // Login success is reported as 1000, distinct from the 1022 used by
                    // fetchPhoneInfo.
                    callback(1000, param)

                    LogUtil.log(tag, "verify  onComplete ")
                } catch (ignored: Exception) {
                }

            }

            override fun onFailure(e: VerifyException) {
                // 调用失败回调
                val code = e.getCode() // 错误码
                val error = e.message // 错误信息

                var param = HashMap<String,String>()
                param["message"] = error ?: ""
                callback(code, param)

                LogUtil.log(tag, "verify   onFailure    code--$code  message = $error  ")

            }
        })
    }

    override fun init(context: Context) {
        // Only records privacy consent; no SDK init call with a listener happens here.
        FlySDK.submitPolicyGrantResult(true);
    }

    /**
     * Nothing is cleared, so switching away from this service leaves no state to reset.
     */
    override fun clearCache(context: Context) {

    }


    override fun getOperatorType2(context: Context): String {
        // Returns the constant PHONE rather than querying the device.
        return "PHONE"
    }

}
