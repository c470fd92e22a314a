package app.net.topic

import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call

/**
 * Keeps the Calls each caller class started so they can all be cancelled together through
 * cancel(className).
 */
open class CallTracker {
    private val callsByClass: ConcurrentHashMap<Class<*>, LinkedList<Call>> = ConcurrentHashMap()
    fun cancel(
        className: Class<*>
    ) {
        try {
            // The whole entry is dropped first; calls added afterwards start a new list.
            val calls = callsByClass.remove(className)
            if (calls != null && calls.isNotEmpty()) {
                for (call in calls) {
                    if (!call.isCanceled) {
                        call.cancel()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun getCallsByClass(): ConcurrentHashMap<Class<*>, LinkedList<Call>> {
        return callsByClass
    }

    fun hasPendingCall(
        className: Class<*>
    ): Boolean {
        // True only while some registered call has not yet been executed; an unknown class or an
        // empty list gives false.
        val calls = callsByClass[className]
        if (calls == null || calls.isEmpty()) {
            return false
        }

        for (call in calls) {
            if (!call.isExecuted) {
                return true
            }
        }
        return false
    }

    fun addCall(
        className: Class<*>,
        call: Call
    ) {
        // A missing list is replaced by a new one; the add happens atomically for this class.
        callsByClass.compute(className) { _, calls ->
            (calls ?: LinkedList<Call>()).apply { add(call) }
        }
    }
}
