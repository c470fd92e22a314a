/*
 * Carries a drawable resource id that DanmakuDrawer stretches behind an item.
 */
package app.util

data class DanmakuTag( val bitmapResId: Int ) {}
