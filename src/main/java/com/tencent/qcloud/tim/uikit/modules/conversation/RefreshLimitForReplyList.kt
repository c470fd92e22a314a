/*
 * Fetches online status for the conversation rows now on screen and redraws those rows when the
 * answer arrives. refreshOnLineStatus walks every adapter position and keeps those whose view is
 * laid out and has a non-empty on-screen region. It joins their ids into one comma-separated
 * string and sends a single batch request. Replies are stored in the shared map by uid, and then
 * the span from the first to the last row with an id is redrawn.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.OnlineStatusApi
import app.util.LogUtil
import velnelio.m55lp.xizjl.bean.OnListStatus

object RefreshLimitForReplyList {
    const val TAG = "RefreshLimitForReplyList"

    // 自定义间隔（毫秒）
    const val REFRESH_INTERVAL  = 3000L

    // 状态缓存（存储在线状态）
    val map = LinkedHashMap<String, OnListStatus>()
    private val callBack = Runnable { notifyEvent?.invoke() }
    private var notifyEvent: (() -> Unit) ?= null

    /**
     * True when the view has any non-empty region on screen, so a row that is only partly clipped
     * still counts.
     */
    private fun isFullyVisible(view: View): Boolean {
        val rect = Rect()
        return view.getGlobalVisibleRect(rect) && !rect.isEmpty
    }

    fun refreshOnLineStatus(layout : ConversationListLayout) {
        val dataSource = layout.adapter?.datas

        val layoutManager = layout.layoutManager as LinearLayoutManager
        if (dataSource == null || dataSource.isEmpty()) {
            return
        }
        val fullyVisiblePositions = mutableListOf<Int>()

        // findViewByPosition gives null for positions that are not laid out, so only attached rows
        // pass, although the loop walks the whole data size.
        for (i in 0 until dataSource.size) {
            val view = layoutManager.findViewByPosition(i)
            if (view != null && isFullyVisible(view)) {
                fullyVisiblePositions.add(i)
            }
        }
        LogUtil.log(TAG, "fullyVisiblePositions = ${fullyVisiblePositions.size}")


        val currentlyVisibleIdsList: MutableList<String> = mutableListOf()
        var firstVisiblePos = -1
        var lastVisiblePos = -1
        fullyVisiblePositions.forEach {
            val item = layout.adapter?.getItem(it)
            val id = item?.id
            if (!id.isNullOrEmpty()) {
                // Rows with a null or empty id are skipped here, but they are still redrawn if
                // they sit between two rows that have ids.
                if (firstVisiblePos == -1) {
                    firstVisiblePos = it
                }
                lastVisiblePos = it
                currentlyVisibleIdsList.add(id)
            }
        }

        LogUtil.log(TAG, "currentlyVisibleIdsList.size = ${currentlyVisibleIdsList.size}")
        // No request is sent when none of the visible rows has an id.
        if (currentlyVisibleIdsList.isNotEmpty()) {
            val collect = currentlyVisibleIdsList.joinToString(",")
            LogUtil.log(TAG, "collect = ${collect}")
            OnlineStatusApi.getBatchOnlineStatus(collect) {
                // A null or empty reply leaves both the cache and the rows unchanged.
                if (it.isNullOrEmpty()) {
                    return@getBatchOnlineStatus
                }
                // A later reply for the same uid replaces the earlier entry.
                it.forEach { item ->
                    map[item.uid] = item
                }
                // Starts at the first row with an id and spans to the last row with an id. For
                // example, ids on rows 3 to 6 give (3, 4).
                layout.adapter?.notifyItemRangeChanged(
                    firstVisiblePos,
                    lastVisiblePos - firstVisiblePos + 1
                )
            }
        }
    }
}
