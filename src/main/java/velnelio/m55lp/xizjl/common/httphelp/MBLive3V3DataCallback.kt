/*
 * Relays 3V3 live data to two optional lambdas. On success they get the parsed MBLive3V3DataInfo
 * and the raw response string, both unchecked. On failure they get the status code with its error
 * message.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.MBLive3V3DataInfo

class MBLive3V3DataCallback(
    val successCallback:((MBLive3V3DataInfo?,data:String?)->Unit)? =null,
    val failureCallback:((statusCode:Int,msg:String?)->Unit)? =null
):HttpCallback<MBLive3V3DataInfo>() {
    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: MBLive3V3DataInfo?
    ) {
        successCallback?.invoke(response,responseString)
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        failureCallback?.invoke(statusCode,errorMsg)
    }

}
