/*
 * Declares a no-argument callback that any Kotlin lambda can implement directly.
 */
package app.gift.callback

// 定义通用回调接口
fun interface ActionCallback {
    fun onAction()
}
