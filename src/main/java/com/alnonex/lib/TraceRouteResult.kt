/*
 * Trace route outcome code and message; instance() returns code -1 with an empty message.
 */
package com.alnonex.lib

data class TraceRouteResult(

    var code: Int,

    var message: String

) {


    companion object {

        fun instance(): TraceRouteResult {
            return TraceRouteResult(-1, "")
        }

    }
}
