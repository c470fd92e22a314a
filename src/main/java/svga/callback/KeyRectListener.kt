/*
 * Callback that receives a string key with four integer coordinates.
 */
package svga.callback

interface KeyRectListener {
    fun onKeyRect(key: String, x0: Int, y0: Int, x1: Int, y1: Int)
}
