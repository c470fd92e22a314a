/*
 * Runs the given lambda when onFinished is called; all other callbacks keep NoOpAnimCallback's
 * behavior.
 */
package app.live.overlay

import velnelio.m55lp.xizjl.common.party.SvgUtil

/**
 * Description: SVG 结束回调
 */
class SvgFinishedCallback(var finished: () -> Unit) : SvgUtil.NoOpAnimCallback() {

    override fun onFinished() {
        finished()
    }
}
