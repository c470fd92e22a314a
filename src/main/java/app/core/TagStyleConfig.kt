/*
 * Holds a mutable process-wide tagStyle, starting at 0, and a key-name constant.
 */
package app.core

object TagStyleConfig {
    const val LOVE_TAG_STYLE_KEY = "loveTagStyle" //取键名
    public var tagStyle : Int = 0
}
