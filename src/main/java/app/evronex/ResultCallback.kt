/*
 * Reports whether an operation succeeded through one boolean callback.
 */
package app.evronex

/**
 * 结果回调接口
 */
interface ResultCallback {
    fun onResult(success: Boolean)
}
