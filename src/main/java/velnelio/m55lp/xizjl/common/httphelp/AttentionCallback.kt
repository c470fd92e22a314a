/*
 * Handles the response to a follow or unfollow request and reports it to the user. isAttention
 * holds the state before the request, so on status 200 it picks the cancel or success event, log
 * line and toast. Two specific status codes get fixed messages, and any other status shows the
 * server's message.
 */
package velnelio.m55lp.xizjl.common.httphelp

import android.content.Context

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.BaseResultInfo

import app.event.EventBus
import app.util.LogUtil
import app.util.ToastUtil2

/**
 * 关注HTTP回调
 */
class AttentionCallback(private val successCallback: (() -> Unit)?, private val isAttention: Boolean, private val context: Context) : HttpCallback<BaseResultInfo>() {

    override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {

        // 判断响应状态码是否为200（成功）
        if (statusCode == 200) {
            successCallback?.invoke()
            // True means the user was already following, so this response ends the follow.
            if (isAttention) {// 当前关注状态为true
                EventBus.instance().post("action_attention_cancel", 1048581, null)
                LogUtil.log("attention", "取消订阅接口=1：is_attention=" + isAttention)
                ToastUtil2.showToast(context, "已取消关注")
            } else {
                EventBus.instance().post("action_attention_success", 1048581, null)
                LogUtil.log("attention", "取消订阅接口=0：is_attention=" + isAttention)
                ToastUtil2.showToast(context, "关注成功")
            }
        } else if (statusCode == 4404) {
            ToastUtil2.showToast(context, "用户在您的黑名单列表，无法关注")
        } else if (statusCode == 4405) {
            ToastUtil2.showToast(context, "您被拉黑了，无法关注")
        } else {
            ToastUtil2.showToast(context, message)
        }
    }

    override fun onFailure(statusCode: Int, errorMsg: String) {}


}
