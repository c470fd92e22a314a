/*
 * Runs queued events one at a time per queue type, each type holding a deque and a playing flag
 * that enqueue consults before starting the next event.
 */
package app.core

import velnelio.m55lp.xizjl.bean.LiveRoomDequeData
import java.util.ArrayDeque

object LiveRoomQueue {

    /** 队列类型 */
    const val QUEUE_TYPE_DEFAULT = 1

    private val queues = HashMap<Int, LiveRoomDequeData>()

    fun setPlaying(queueType: Int, isPlay: Boolean) {
        queues[queueType]?.setPlay(isPlay)
    }

    /**
     * The flag is cleared before the next event runs, so an event that must hold the queue has to
     * call setPlaying(type, true) and later playNext itself; otherwise the next enqueue runs at
     * once.
     */
    fun playNext(queueType: Int) {
        queues[queueType]?.setPlay(false)

        queues[queueType]?.arrayDeque?.poll()?.invoke()
    }

    fun enqueue(queueType: Int, event: () -> Unit) {
        val queue = queues[queueType] ?: run {
            LiveRoomDequeData(
                false,
                ArrayDeque()
            ).also { queues[queueType] = it }
        }
        queue.arrayDeque.add(event)

        if (!queue.isPlay()) {
            playNext(queueType)
        }
    }

    fun clearAll() {
        queues.clear()
    }
}
