package app.live.overlay

import com.opensource.svgaplayer.SVGACallback

/** An SVGA callback that only cares about the end of the animation; the rest do nothing. */
open class SvgaFinishCallback : SVGACallback {
    override fun onPause() {}

    override fun onFinished() {}

    override fun onRepeat() {}

    override fun onStep(frame: Int, percentage: Double) {}
}
