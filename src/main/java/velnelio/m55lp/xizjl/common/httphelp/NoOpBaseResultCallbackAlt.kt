/*
 * A callback that ignores both outcomes of a BaseResultInfo request. Unlike the internal callbacks
 * in this package, it is public and visible outside the module.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback
import velnelio.m55lp.xizjl.bean.BaseResultInfo

/**
 * 空处理基础结果回调（替代版本）
 */
class NoOpBaseResultCallbackAlt : HttpCallback<BaseResultInfo>() {
    
    override fun onFailure(statusCode: Int, errorMsg: String?) {
        // 空实现
    }
    
    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
        // 空实现
    }
}
