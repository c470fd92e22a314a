@file:JvmName("ScaleConstants")

package app.ui.tabs.style

/** 非选中默认最小大小 - 0-1  0.75*/
private const val MIN_SCALE = 0.75f
