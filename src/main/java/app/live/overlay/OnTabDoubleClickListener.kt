/*
 * Callback that receives the position of a tab that was double-tapped.
 */
package app.live.overlay

/**
 * 双击tab标签回调
 */
interface OnTabDoubleClickListener {

    fun onTabDoubleClick(position: Int)

}
