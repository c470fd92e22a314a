package app.util

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import velnelio.m55lp.xizjl.bean.HomeTagInfo

/**
 * The live hall's tab titles, read from the home tag JSON kept by ZalvoTiaOtherHttpManager (the
 * server's list once fetched, else the bundled default). With a located province the "附近" tab is
 * titled with it.
 */
class HallTagManager(context: Context?) {

    private val appContext: Context? = context?.applicationContext

    /** Tab titles in order; empty when the JSON has no tags or does not parse. */
    fun getTabTitles(nearby: String?): Array<String> {
        val tags = readTags()
        return Array(tags.size) { i ->
            val name = tags[i].name ?: ""
            if (TextUtils.equals(name, "附近") && !TextUtils.isEmpty(nearby)) nearby!! else name
        }
    }

    private fun readTags(): List<HomeTagInfo.DataBean> {
        if (appContext == null) return emptyList()
        val json = ZalvoTiaOtherHttpManager.getInstance().homeTabJson
        if (TextUtils.isEmpty(json)) return emptyList()
        return try {
            Gson().fromJson(json, HomeTagInfo::class.java)?.data ?: emptyList()
        } catch (e: RuntimeException) {
            emptyList()
        }
    }
}
