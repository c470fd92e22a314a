/*
 * Keeps a concurrent map from key to an end time in wall-clock milliseconds. Callers start or set
 * a deadline and then query it; each read through isActive removes an entry whose deadline has
 * passed.
 */
package app.home

import java.util.concurrent.ConcurrentHashMap

// 为每个 key 维护独立的倒计时结束时间戳
object CountdownManager {
    private val countdowns = ConcurrentHashMap<String, Long>()

    fun start(key: String, durationSeconds: Int = 60) {
        // The 1000L widens the value to Long before multiplying, so large durations don't overflow
        // Int; for example, 60 gives now + 60000.
        val endTime = System.currentTimeMillis() + durationSeconds * 1000L
        countdowns[key] = endTime
    }

    fun getRemainingSeconds(key: String): Int {
        if (!isActive(key)) return 0
        val endTime = countdowns[key] ?: return 0
        // Rounds up, so 1500 ms left reports 2, and the result is clamped at 0.
        return kotlin.math.ceil((endTime - System.currentTimeMillis()) / 1000.0).toInt().coerceAtLeast(0)
    }

    fun isActive(key: String): Boolean {
        val endTime = countdowns[key] ?: return false
        if (System.currentTimeMillis() >= endTime) {
            countdowns.remove(key)
            return false
        }
        return true
    }

    fun remove(key: String) {
        if (countdowns.containsKey(key)) {
            countdowns.remove(key)
        }
    }

    fun getEndTime(key: String): Long? {
        if (!isActive(key)) return null
        return countdowns[key]
    }

    fun setEndTime(key: String, endTime: Long) {
        countdowns[key] = endTime
    }
}
