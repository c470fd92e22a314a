/*
 * Pairs a drawable resource id with a background URL string.
 */
package app.util

data class GiftDanmakuTag( val bitmapResId: Int, val danmuBgUrl: String ) {}
