/*
 * Counts how often flow cards are seen, keyed by card, tab, uid and rid, in a map shared through
 * the companion object. The singleton's handler sends the whole map as JSON every 30 s. The
 * response callback subtracts only the counts that were sent, so views recorded while a report is
 * in flight are kept.
 */
package app.util

import android.os.Handler
import android.os.Message
import com.google.gson.Gson
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.common.util.VisibilityData

class VisibilityStatistics {

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the instance, so
     * getInstance must first be called on a thread that has one.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    reportVisibility()
                    // Removing pending ticks before rescheduling keeps exactly one tick queued.
                    removeMessages(0)
                    sendEmptyMessageDelayed(0, flushIntervalMs)
                }
            }
        }
    }

    init {
        handler.sendEmptyMessageDelayed(0, flushIntervalMs)
    }

    companion object {
        const val REPORT_DELAY: Long = 2000
        private var visibilityCache: MutableMap<String, VisibilityData> = HashMap()
        private val flushIntervalMs: Long = 30000
        private const val TAG = "VisibilityStatisticsUtils"
        private var instance: VisibilityStatistics? = null
        fun getInstance(): VisibilityStatistics {
            if (instance == null) {
                instance = VisibilityStatistics()
            }

            return instance!!

        }
    }


    fun recordVisibility(flowCardId: String?, tabId: String, uid: String?, rid: String?, isDynamic: Int) {
        if (flowCardId.isNullOrBlank()) return
        // A null uid or rid becomes the text "null" in the key. The same card in another tab is
        // counted separately.
        val mapKey = "$flowCardId&$tabId&$uid&$rid"
        LogUtil.log(TAG, "mapKey $mapKey -->${visibilityCache.size}")
        var visibilityData: VisibilityData? = null

        if (visibilityCache.containsKey(mapKey)) {
            visibilityData = visibilityCache[mapKey]
            visibilityData?.let { it.count += 1 }
        }
        // A key seen for the first time starts at 1. Later sightings keep the first record's
        // isDynamic.
        visibilityData = visibilityData ?: VisibilityData(flowCardId, tabId, rid, uid, 1, isDynamic)
        visibilityCache[mapKey] = visibilityData
    }

    fun reportVisibility() {
        if (visibilityCache.isEmpty()) return
        // A snapshot of the counts at send time, which the callback later subtracts.
        val sentCounts = visibilityCache.mapValues { it.value.count }
        val visibilityJsonData = Gson().toJson(visibilityCache.values)
        LogUtil.log(TAG, "-->$visibilityJsonData")
        val params: MutableMap<String, String> = HashMap()
        params["flowCardData"] = visibilityJsonData
        HttpClient.getInstance().postMap("https://www.live.example/user/setFlowCardNum", params, VisibilityReportCallback(sentCounts))
    }

    class VisibilityReportCallback(private val sentCounts: Map<String, Int>? = null) : HttpCallback<BaseResultInfo?>() {
        override fun onSuccess(statusCode: Int, responseString: String?, message: String?, response: BaseResultInfo?) {
            // Sent counts are removed only on success, so after a failure the counts keep growing and
            // are resent in the next report.
            if (sentCounts == null) {
                // Without a snapshot, the whole cache is dropped.
                visibilityCache.clear()
                return
            }
            for ((key, sent) in sentCounts) {
                val data = visibilityCache[key] ?: continue
                // If a card had count 5 when sent and was seen twice more before success, it keeps
                // 2 and is reported next time.
                data.count -= sent
                if (data.count <= 0) visibilityCache.remove(key)
            }
        }

        override fun onFailure(statusCode: Int, errorMsg: String?) {

        }

    }


}
