/*
 * Delivers the data of a party dress up response to a required lambda when both the result and its
 * data are non-null. It logs the raw response and message under the CelebrationParty tag after
 * every success, and logs the error on failure.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import app.util.LogUtil
import velnelio.m55lp.xizjl.bean.BasePartyDressUpData
import velnelio.m55lp.xizjl.bean.PartyDressUpData

class PartyDressUpCallback(private val partyDressUpCallback: (PartyDressUpData) -> Unit) :
    HttpCallback<BasePartyDressUpData?>() {
    override fun onSuccess(statusCode: Int, responseString: String?, msg: String?, result: BasePartyDressUpData?) {
        if (result != null) {
            val data = result.data
            if (data != null) {
                partyDressUpCallback.invoke(data)
            }
        }
        // This log runs whether or not the lambda was called, so empty responses still appear in
        // the log.
        LogUtil.log("CelebrationParty", "responseString" + responseString + "--------" + "message" + msg)
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {
        LogUtil.log("CelebrationParty", "errorMsg" + errorMsg)
    }
}
