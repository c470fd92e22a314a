/*
 * Routes a room status lookup to one of two callbacks. Success is judged by the code field inside
 * RoomStatusData rather than by the statusCode argument. A response whose body code is not 200, or
 * that parsed to no bean, therefore reaches failureCallback with the outer statusCode and message.
 */
package velnelio.m55lp.xizjl.common.httphelp

import l.z.a.m.emoji.HttpCallback

import velnelio.m55lp.xizjl.bean.RoomStatusData

class RoomStatusCallback(private val successCallback: ((RoomStatusData?) -> Unit)?, private val failureCallback: ((Int, String?) -> Unit)?) : HttpCallback<RoomStatusData>() {

    // 当HTTP调用成功时触发的回调方法 // 参数解释：
    // - statusCode: HTTP响应状态码
    // - response: 响应的原始字符串
    // - message: 响应消息
    // - data: 解析后的响应数据（这里预期是RoomStatusData类型的对象）

    override fun onSuccess(statusCode: Int, response: String?, message: String?, data: RoomStatusData?) {
        // 检查数据对象是否非空，并且业务状态码是否为200

        if (data != null && data.code == 200) {
            // 如果条件满足，则调用成功回调（如果提供了的话）

            successCallback?.invoke(data)
        } else {
            // 否则，调用失败回调（如果提供了的话），把HTTP状态码和错误消息传回去

            failureCallback?.invoke(statusCode, message)
        }
    }

    // 当HTTP调用失败时触发的回调方法

    // 参数解释：
    // - statusCode: HTTP响应状态码
    // - errorMsg: 错误信息字符串
    override fun onFailure(statusCode: Int, errorMsg: String?) {
        // 直接调用失败回调，将HTTP状态码和错误消息传递下去

        failureCallback?.invoke(statusCode, errorMsg)
    }
}
