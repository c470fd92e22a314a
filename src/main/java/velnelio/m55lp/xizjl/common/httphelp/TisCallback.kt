/*
 * Passes the Tips payload of a TisBean to an optional callback only when the response exists, its
 * own code field is 200 and its data is non-null.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.TisBean
import velnelio.m55lp.xizjl.bean.Tips

class TisCallback(val callback: ((Tips?) -> Unit)? = null) : HttpCallback<TisBean>() {
    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: TisBean?) {

        if (response != null&&response.code==200&&response.data!=null) {
                callback?.invoke(response.data)
        }
    }
    override fun onFailure(statusCode: Int, errorMsg: String?) {
    }

}
