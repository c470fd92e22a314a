@file:JvmName("TransitionConstants")

package app.ui.tabs.style

/** 非选中默认最小大小 - 0-1 0.5f*/
private const val UNSELECTED_SCALE = 0.5f

/** 选中后Tab默认大小 - 0-1 0.85f*/
private const val SELECTED_SCALE = 0.85f
