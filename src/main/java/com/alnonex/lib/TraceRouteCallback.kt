/*
 * Receives a trace route's final result, a failure code with reason, or progress text.
 */
package com.alnonex.lib

interface TraceRouteCallback {

    fun onSuccess(traceRouteResult: TraceRouteResult)

    fun onFailed(code: Int, reason: String)

    fun onUpdate(text: String)

}
