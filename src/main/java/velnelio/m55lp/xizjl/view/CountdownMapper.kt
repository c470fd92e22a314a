/*
 * Turns an elapsed tick count into seconds left: start 5, tick 2 gives 3.
 */
package velnelio.m55lp.xizjl.view

import io.reactivex.functions.Function

// 将已经过的秒数换算为剩余秒数
class CountdownMapper(private val startSeconds: Int) : Function<Long, Int> {
    override fun apply(aLong: Long): Int {
        return startSeconds - aLong.toInt()
    }
}
