/*
 * Delivers role-state data to the caller when the response body reports success.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.YearGameRoleState
import velnelio.m55lp.xizjl.bean.YearGameRoleStateBean

class YearGameRoleStateCallback(private val onResult: ((YearGameRoleState) -> Unit)?) :
    HttpCallback<YearGameRoleStateBean>() {

    override fun onSuccess(
        statusCode: Int,
        responseString: String?,
        message: String?,
        response: YearGameRoleStateBean?
    ) {
        // This checks the code field inside the body, not the HTTP statusCode. A reply whose body
        // carries any other code calls nothing.
        if (response != null && response.code == 200) {
            onResult?.invoke(response.data)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String?) {}
}
