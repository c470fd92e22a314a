/*
 * Adapts OneKeyLoginManager to AuthService, calling it through its singleton. The SDK hands back
 * an int code and a JSON string. fetchPhoneInfo and login parse that string into string maps and
 * pass them on with the SDK code unchanged. fetchPhoneInfo also fills the privacy link, privacy
 * name and slogan from operator-based extension helpers. init registers the app with a listener
 * that only logs, and clearCache clears the manager's cached scrip.
 */
package app.auth

import android.content.Context
import app.AppGlobals
import app.extension.getOperatorProtocolName
import app.extension.getOperatorProtocolUrl
import app.extension.getOperatorServiceName
import app.util.LogUtil
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.chuanglan.shanyan_sdk.listener.InitListener
import com.chuanglan.shanyan_sdk.listener.LoginAuthListener
import org.json.JSONObject

class ShanYanAuthService : AuthService {
    private val tag = ShanYanAuthService::class.java.simpleName


    override fun clearCache(context: Context) {
        if (OneKeyLoginManager.getInstance() != null) {
            OneKeyLoginManager.getInstance().clearScripCache(context)
        }
    }

    override fun fetchPhoneInfo(callback: (code: Int, result: Map<String, String>) -> Unit) {
        OneKeyLoginManager.getInstance().getPhoneInfo(object : GetPhoneInfoListener {
            override fun getPhoneInfoStatus(code: Int, result: String?) {
                try {
                    LogUtil.log(tag, "getPhoneInfo  code--$code  result--$result")

                    // A null or non-JSON result reads as an empty object, so the callback still
                    // gets the SDK code with empty values.
                    val json = runCatching { JSONObject(result) }.getOrDefault(JSONObject())
                    // optString returns an empty string for a missing key, so every map value is
                    // non-null.
                    val number = json.optString("number")
                    val operator = json.optString("telecom")
                    val innerCode = json.optString("innerCode")


                    val param = HashMap<String, String>()
                    // createbluephone is not mobtechphone, so passing this tag to
                    // AuthManager.selectServiceByName selects SHAYAN.
                    param["type"] = "createbluephone"
                    // message stays ok whatever code holds, so callers must check code to tell
                    // success from failure.
                    param["message"] = "ok"
                    param["number"] = number
                    param["operator"] = operator
                    param["innerCode"] = innerCode

                    // The three operator-dependent fields use the application context and the
                    // telecom value parsed above, even when that value is empty.
                    param["privacyUrl"] = getOperatorProtocolUrl(AppGlobals.appContext, operator)
                    param["privacyName"] = getOperatorProtocolName(AppGlobals.appContext, operator)
                    param["slogn"] = getOperatorServiceName(AppGlobals.appContext, operator)
                    callback(code, param)
                } catch (ignored: Exception) {
                }

            }
        })
    }

    override fun getOperatorType2(context: Context): String {
        // Delegates directly to the SDK for the carrier type string.
        val operatorType = OneKeyLoginManager.getInstance().getOperatorType(context)
        return operatorType
    }

    override fun login(callback: (code: Int, result: Map<String, String>) -> Unit) {
        OneKeyLoginManager.getInstance().loginAuth(object : LoginAuthListener {
            override fun getLoginTokenStatus(code: Int, result: String?) {
                try {
                    LogUtil.log(tag, "loginAuth  code--$code")

                    // Same lenient parse as fetchPhoneInfo: a null or unparseable result yields an
                    // empty token.
                    val json = runCatching { JSONObject(result) }.getOrDefault(JSONObject())
                    val token = json.optString("token")

                    var param = HashMap<String, String>()
                    param["type"] = "createbluephone"
                    param["message"] = "ok"
                    param["token"] = token
                    callback(code, param)
                } catch (ignored: Exception) {
                }

            }
        })
    }

    override fun init(context: Context) {
        OneKeyLoginManager.getInstance().init(context, "YOUR_SHANYAN_APP_ID", object : InitListener {
            // The init result is only logged; callers are not told whether it succeeded.
            override fun getInitStatus(code: Int, result: String?) {
                LogUtil.log(tag, "init  code--$code  result--$result")
            }
        })
    }
}
