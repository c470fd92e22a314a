@file:JvmName("TabConstants")

package app.ui.tabs.listener

/** 模式：固定 */
const val MODE_FIXED = 2
/** 模式：滚动 */
const val MODE_SCROLLABLE = 4
