package svga.callback

/**
 * No callback has a default body, so every implementer must provide all four.
 */
interface AnimationListener {
    /**
     *动画暂停
     */
    fun onPause()

    /**
     * 重复
     */
    fun onRepeat()
    fun onFinished()
    fun onStep(frame: Int, percentage: Double)
}
