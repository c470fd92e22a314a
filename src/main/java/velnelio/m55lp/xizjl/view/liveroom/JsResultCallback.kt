/*
 * Logs whatever a page returns from evaluateJavascript; the one shared instance keeps no state, so
 * every call can use it.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.webkit.ValueCallback
import app.util.LogUtil

/**
 * 执行js时候的回调
 */
class JsResultCallback : ValueCallback<String> {

    companion object {
        @JvmField
        val instance: JsResultCallback = JsResultCallback()
    }

    private fun logResult(result: String?) {
        LogUtil.d("chromium", "result = $result")
    }

    override fun onReceiveValue(result: String?) {
        //这里是h5返回数据
        logResult(result)
    }
}
