/*
 * Sends voice-room gift requests through a queue that a Handler message moves forward as each
 * response arrives. enqueue appends parameters and calls sendNextRequest, which polls the head of
 * the queue under the manager's lock and issues the GET. The response callback reports to a softly
 * held listener and to an optional result lambda, then posts message 1 so that SendGiftHandler
 * sends the next entry. Queue access is guarded by synchronizing on the manager instance, and
 * getInstance lazily creates the single shared instance.
 */
package api.callback

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message

import java.lang.ref.SoftReference
import java.util.LinkedList

import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.ApiUrls
import app.util.LogUtil

import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams

import org.json.JSONObject

/**
 * 语音房发送礼物队列
 */
class MoreVoiceSendGiftManager {
    companion object {

        /**
         * The getter creates the instance on first read, so the non-null assertion in getInstance
         * holds; the creation itself is not synchronized.
         */
        private var manager: MoreVoiceSendGiftManager? = null
            get() {
                if (field == null) {
                    field = MoreVoiceSendGiftManager()
                }
                return field
            }

        fun getInstance(): MoreVoiceSendGiftManager {
            return manager!!
        }
    }

    private var lastTimeKey: String = ""

    private var resultCallback: ((success: Int, result: String?) -> Unit)? =
        null

    private val logTag = "MoreVoiceSendGiftManager"

    private fun sendNextRequest() {
        synchronized(this) {
            if (pendingRequests.size > 0) {
                pendingRequests.pollFirst()?.let {
                    sendGiftRequest(
                        it
                    )
                }
            }
        }
    }

    private fun sendGiftRequest(params: NSRequestParams?) {

        // Null params give the text "null" here, because Kotlin's toString on a null receiver
        // returns that string.
        lastTimeKey = params?.getValue("time_key").toString()

        HttpClient.getInstance()
            .doGet(ApiUrls.MORE_VOICE_SEND_GIFT,
                params,
                object : HttpCallback<BaseResultInfo>() {

                    override fun onSuccess(
                        statusCode: Int,
                        responseString: String?,
                        message: String?,
                        response: BaseResultInfo?
                    ) {
                        responseString?.let {
                            LogUtil.log(logTag, "onSuccess      statusCode = " + statusCode + "         rawJsonResponse  = " + it)

                            //回调发送礼物
                            callbackRef?.get()?.onSuccess(responseString)

                            try {
                                // A body that is not JSON throws here and lands in the catch,
                                // which still advances the queue; a body with no code field reads
                                // as 0 and is reported as a failure.
                                val code = JSONObject(responseString).optInt("code")
                                if (code == 200) {
                                    resultCallback?.invoke(1, responseString)
                                } else {
                                    resultCallback?.invoke(0, responseString)
                                }

                                // For code 4203 or 4001 no message is posted, so this response
                                // does not advance the queue and the next entry waits for a later
                                // enqueue.
                                if (code != 4203 && code != 4001) {
                                    handler.sendEmptyMessage(1)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                handler.sendEmptyMessage(1)
                            }
                        } ?: run {
                            // A null body reports nothing to either callback but still advances
                            // the queue.
                            handler.sendEmptyMessage(1)
                        }
                    }

                    @SuppressLint("LongLogTag")
                    override fun onFailure(statusCode: Int, errorMsg: String?) {
                        LogUtil.log(logTag, "onFailure    statusCode = " + statusCode + "         errorMsg  = " + errorMsg)
                        // Failures reach the result lambda with 0 and the error message, and never
                        // reach the listener.
                        resultCallback?.invoke(0, errorMsg)
                        handler.sendEmptyMessage(1)
                    }
                })
    }

    fun isIdle(): Boolean {
        // Returns true until setOnSendGiftListener has stored a reference.
        return callbackRef == null
    }

    //发送礼物接口
    interface OnSendGiftListener {
        fun onSuccess(responseString: String)
    }

    private var callbackRef: SoftReference<OnSendGiftListener>? =
        null

    fun setOnSendGiftListener(onSendGiftInterface: OnSendGiftListener) {
        this.callbackRef =  SoftReference(onSendGiftInterface)
    }

    fun setResultCallback(callback: ((success: Int, result: String?) -> Unit)?) {
        this.resultCallback = callback
    }

    fun getResultCallback(): ((success: Int, result: String?) -> Unit)? {
        return this.resultCallback
    }


    /**
     * 队列缓存请求
     */
    private val pendingRequests = LinkedList<NSRequestParams>()

    /**
     * Handler's no-argument constructor binds to the Looper of the thread that creates the
     * manager, so queued sends resume on that thread.
     */
    private var handler = SendGiftHandler(this)

    fun enqueue(entry: NSRequestParams) {
        synchronized(this) {
            pendingRequests.add(entry)
            // Sends the head of the queue at once, without waiting for the response to an earlier
            // request.
            sendNextRequest()
        }
    }

    /**
     * 收到消息后发送队列中的下一个请求
     */
    class SendGiftHandler(manager: MoreVoiceSendGiftManager) : Handler() {

        var manager = manager

        override fun handleMessage(msg: Message) {
            // Only message 1 is acted on, and one is posted for each finished request except the
            // skipped codes.
            if (msg.what == 1) {
                synchronized(manager) { manager.sendNextRequest() }
            }
        }
    }
}
