/*
 * Sends a periodic device-online request for the logged-in user from a background Timer.
 * startMicHeartBeat cancels any earlier timer and task, then schedules sendDeviceHeartBeat at once
 * and every 60 seconds after. stopMicHeartBeat cancels both and drops the references, and a 401
 * status in the success callback calls it too. The shared instance comes from the synchronized
 * getInstance in the companion, while the timer fields have no locking.
 */
package app.util

import app.AppGlobals
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import java.util.Timer
import java.util.TimerTask

/**
 * 设备在线心跳工具类，定时上报设备在线状态。
 */
class MicHeartBeat {

    /** 心跳定时器 */
    private var heartBeatTimer: Timer? = null

    /** 心跳定时任务 */
    private var heartBeatTask: TimerTask? = null

    /**
     * 启动心跳定时任务。
     *
     * 内部会先调用 `stopMicHeartBeat()` 清理旧任务，
     * 然后以每 60 秒的间隔持续发送设备在线心跳请求。
     */
    fun startMicHeartBeat() {
        // Stopping first keeps repeated starts from leaving two timers sending beats.
        stopMicHeartBeat()
        heartBeatTask = object : TimerTask() {
            override fun run() {
                sendDeviceHeartBeat()
            }
        }
        heartBeatTimer = Timer()
        // Zero delay sends the first beat at once; Timer runs it on its own background thread with
        // a fixed delay of 60000 ms between runs.
        heartBeatTimer!!.schedule(heartBeatTask, 0L, 60 * 1000L)
    }

    /**
     * 停止心跳定时任务，取消定时器和定时任务。
     */
    fun stopMicHeartBeat() {
        LogUtil.log("startMicHeartBeat", "-stopMicHeart-------")
        if (heartBeatTimer != null) {
            heartBeatTimer!!.cancel()
        }
        if (heartBeatTask != null) {
            heartBeatTask!!.cancel()
        }
        heartBeatTimer = null
        heartBeatTask = null
    }

    /**
     * 发送设备在线心跳请求。
     *
     * actType 根据 `ZalvoTiaApplication.actTypeFlag` 判断：
     * - true -> 2
     * - false -> 1
     *
     * 返回 401 时调用 `stopMicHeartBeat()` 停止心跳。
     */
    fun sendDeviceHeartBeat() {
        // Without a user this run is skipped, but the timer keeps firing.
        if (AppGlobals.currentUser == null) return
        val httpClient: HttpClient = HttpClient.getInstance()
        val requestParams: NSRequestParams = NSRequestParams()
        requestParams.put("uid", AppGlobals.currentUser?.getUid())
        requestParams.put("actType", if (ZalvoTiaApplication.actTypeFlag) 2 else 1)
        val url: String = "https://api.service.example/api/deviceInfo/long"
        httpClient.request(url, requestParams, object : HttpCallback<BaseResultInfo?>() {
            override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
                // Only a 401 ends the heartbeat; failures are ignored and the timer goes on.
                if (statusCode == 401) {
                    stopMicHeartBeat()
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
            }
        })
    }

    companion object {
        /** 单例实例 */
        private var instance: MicHeartBeat? = null

        /**
         * 获取 MicHeartBeat 单例。
         *
         * @return MicHeartBeat 实例
         */
        @Synchronized
        fun getInstance(): MicHeartBeat {
            // Creation happens under the companion's lock, and getOrCreateInstance always stores
            // an instance before returning, so the assertion holds.
            val getOrCreateInstance = getOrCreateInstance()
            return getOrCreateInstance!!
        }

        /**
         * 获取或创建 MicHeartBeat 单例。
         *
         * @return MicHeartBeat 实例
         */
        private fun getOrCreateInstance(): MicHeartBeat? {
            if (instance == null) {
                setInstanceOf(MicHeartBeat())
            }
            return instance
        }

        /**
         * 设置 MicHeartBeat 单例实例。
         *
         * @param heartBeat MicHeartBeat 实例
         */
        private fun setInstanceOf(heartBeat: MicHeartBeat?) {
            instance = heartBeat
        }
    }
}
