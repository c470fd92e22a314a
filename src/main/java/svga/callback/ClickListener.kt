/*
 * Re-declares the SVGA click-area callback without a body, making onClick mandatory.
 */
package svga.callback

interface ClickListener : com.opensource.svgaplayer.SVGAClickAreaListener {
    override fun onClick(clickKey: String)
}
