/*
 * A BaseResultInfo callback whose success and failure handlers both do nothing, so neither outcome
 * of the request has any effect.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo

/**
 * 空处理基础结果回调2
 */
internal class NoOpBaseResultCallback2 : HttpCallback<BaseResultInfo>() {
    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
        // 空实现
    }
    
    override fun onFailure(statusCode: Int, errorMsg: String?) {
        // 空实现
    }
}
