/*
 * Parses the data object of a 200 response into NewUserInteractionTreasureBean and passes it to
 * callback. Other statuses, or a 200 with a null body, show the message as a toast.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.NewUserInteractionTreasureBean

import org.json.JSONObject

import app.json.parseJson
import app.util.ToastUtil3

class TreasureCallback(private val callback: ((NewUserInteractionTreasureBean) -> Unit)?) : HttpCallback<BaseResultInfo>() {

  override fun onSuccess(statusCode: Int, responseString: String?, message: String?, result: BaseResultInfo?) {

     if (statusCode == 200 && responseString != null) {

        val jsonObject = JSONObject(responseString)

        val obj = jsonObject.optJSONObject("data")

        if (obj != null) {

           // Re-serialises data and parses it with parseJson; callback is skipped when data is
           // missing or parsing returns null.
           obj.toString().parseJson(NewUserInteractionTreasureBean::class.java)?.let {
              callback?.invoke(it)
           }
        }

     } else {

        ToastUtil3.showShort(message)
     }
  }

  override fun onFailure(statusCode: Int, errorMsg: String?) {}


}
