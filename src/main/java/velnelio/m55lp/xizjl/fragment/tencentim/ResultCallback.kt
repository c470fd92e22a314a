/*
 * Declares an HttpCallback for BaseResultInfo responses whose success and failure handlers both
 * leave the result unused.
 */
package velnelio.m55lp.xizjl.fragment.tencentim

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo

class ResultCallback : HttpCallback<BaseResultInfo>() {

    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {

    }

    override fun onFailure(statusCode: Int, errorMsg: String) {

    }
}
