/*
 * Re-declares these SVGA player callbacks without bodies, so implementers must override all four.
 */
package svga.callback

interface AnimationListener : com.opensource.svgaplayer.SVGACallback {
    /**
     *动画暂停
     */
    override fun onPause()

    /**
     * 重复
     */
    override fun onRepeat()
    override fun onFinished()
    override fun onStep(frame: Int, percentage: Double)
}
