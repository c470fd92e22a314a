/*
 * Counts post views for reporting. Each viewed id is checked against a comma-joined list stored in
 * ConfigSpHelper for the current day. New ids are kept in memory until ten collect, and then the
 * batch is posted to setViewNum as one comma-separated string. The stored list is cleared when the
 * formatted date changes, so the same id is counted again on a later day. It also formats counts
 * for display in units of 10000 marked "w".
 */
package app.dynamic

import android.text.TextUtils
import app.core.ConfigSpHelper
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.LogUtil
import app.util.TimeFormatter
import velnelio.m55lp.xizjl.bean.AccountSeeMeResponse
import velnelio.m55lp.xizjl.common.net.NSRequestParams

object DynamicHelper {

    private const val TAG = "DynamicHelper : "

    /**
     * In-memory batch waiting to be reported. It is cleared when a report is sent, whether the
     * report then succeeds or fails.
     */
    private var cachedIds: MutableList<String>? = null

    /**
     * addId reports when the size equals this exactly; every send clears the list, so the size
     * never goes past it.
     */
    private const val MAX_COUNT = 10

    const val MAX_DISPLAY = 10000000

    /**
     * The persisted daily check runs before caching, so an id already seen today is neither cached
     * nor reported again.
     */
    fun addId(id: Long) {
        if (id == 0L || id == -1L) {
            return
        }
        val sid = id.toString()
        if (cachedIds == null) {
            cachedIds = mutableListOf()
        }
        val ret = saveLocalId(sid)
        if (!ret) {
            return
        }
        cachedIds?.add(sid)
        if ((cachedIds?.size ?: 0) == MAX_COUNT) {
            reportCachedIds()
        }
    }

    /**
     * Adds the id to today's locally stored list; returns false if it was already there.
     */
    private fun saveLocalId(dr: String): Boolean {
        LogUtil.debug(TAG, "local data : 待加入数据 -> $dr")

        // On a new day or the first run, the stored list is emptied before the lookup, and
        // resetIfExpired also saves today's date.
        if (DynamicHelper.resetIfExpired()) {
            LogUtil.debug(TAG, "local data : 过期置空...")
            ConfigSpHelper.getInstance().dynamicRecordData = ""
        }

        val dynamicId = ConfigSpHelper.getInstance().dynamicRecordData
        LogUtil.debug(TAG, "local data : $dynamicId")

        val localList = mutableListOf<String>()
        if (dynamicId.isNullOrBlank()) {
            LogUtil.debug(TAG, "local data : 加入数据成功...0")
            localList.add(dr)
            val newString = localList.joinToString(separator = ",")
            ConfigSpHelper.getInstance().dynamicRecordData = newString

            return true
        }
        // For example, "12,34" splits into ["12", "34"]; the duplicate test compares exact
        // strings.
        localList.addAll(dynamicId.split(","))
        if (localList.contains(dr)) {
            LogUtil.debug(TAG, "local data : 数据重复了")
            return false
        } else {
            LogUtil.debug(TAG, "local data : 加入数据成功...1")

            localList.add(dr)
            val newString = localList.joinToString(separator = ",")
            ConfigSpHelper.getInstance().dynamicRecordData = newString;

            return true
        }
    }

    /**
     * Can also be called with fewer than MAX_COUNT ids; it sends nothing when the batch is null or
     * empty.
     */
    fun reportCachedIds() {
        if (cachedIds.isNullOrEmpty()) {
            return
        }
        LogUtil.debug(TAG, "reach max : $cachedIds")
        val result = cachedIds?.joinToString(separator = ",") ?: ""
        // Emptied when sent, so ids viewed while the report is in flight wait for the next one.
        cachedIds?.clear()

        val callback = ViewNumCallback()
        val params = NSRequestParams()
        params.put("dynamic_ids", result)
        HttpClient.getInstance().post("https://api.liveapp.example/dynamic/dynamic/setViewNum", params, callback)
    }

    /**
     * 上传动态浏览数量量 - 接口响应
     */
    private class ViewNumCallback : HttpCallback<AccountSeeMeResponse>() {
        override fun onFailure(errorNo: Int, errorMsg: String?) {
            LogUtil.debug(TAG, "上传动态数据失败...${errorMsg ?: "null"}")
        }

        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: AccountSeeMeResponse?
        ) {
            LogUtil.debug(TAG, "上传动态数据成功...")
        }
    }

    //--------------- 以下为记录当天上传动态映射数据 -----------------

    private fun resetIfExpired(): Boolean {
        // Returns true and saves today's formatted date when no date was stored or the stored one
        // differs; the comparison is on TimeFormatter's output string.
        val preTime = ConfigSpHelper.getInstance().dynamicRecordTime

        val curTime = TimeFormatter.formatDate(System.currentTimeMillis())

        if (TextUtils.isEmpty(preTime)) {
            ConfigSpHelper.getInstance().dynamicRecordTime = curTime
            return true
        } else {
            LogUtil.debug(TAG, "pre : $preTime , cur : $curTime")
            if (preTime != curTime) {
                ConfigSpHelper.getInstance().dynamicRecordTime = curTime
                return true
            } else {
                return false
            }
        }
    }

    /**
     * Below 10000 the number is shown as is; from there it is shown in units of 10000 with one
     * truncated decimal, e.g. 123456 gives 12 and 3456/1000 = 3, so "12.3w", and 9999999 gives
     * "999.9w". Negative values take the first branch.
     */
    fun formatCount(numStr: Long): String {
        if (numStr < 10000) {
            return numStr.toString()
        }

        if (numStr >= MAX_DISPLAY) {
            return "999.99w+"
        }

        val huai = numStr / 10000

        val xiaoShu = numStr % 10000 / 1000

        return "$huai.${xiaoShu}w"

    }
}
