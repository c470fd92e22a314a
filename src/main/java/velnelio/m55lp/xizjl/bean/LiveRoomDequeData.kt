/*
 * One queue of LiveRoomQueue: the events waiting to run and whether one is running now.
 */
package velnelio.m55lp.xizjl.bean

import java.util.ArrayDeque

class LiveRoomDequeData(
    private var play: Boolean,
    val arrayDeque: ArrayDeque<() -> Unit>
) {
    fun isPlay(): Boolean = play

    fun setPlay(play: Boolean) {
        this.play = play
    }
}
