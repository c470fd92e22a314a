/*
 * RxJava Function that maps each number to offsetValue minus it, e.g. offset 100 and input 30 give
 * 70.
 */
package velnelio.m55lp.xizjl.common.util.rank

import io.reactivex.functions.Function

/**
 * 将传入的数值映射为 offsetValue 与其之差
 */
class RankOffsetMapper(private val offsetValue: Int) : Function<Any, Any> {

    /**
     * 返回 offsetValue 减去传入值的结果
     */
    fun remainingFrom(firstGiftTotalPrice: Long) = offsetValue.minus(firstGiftTotalPrice)

    /**
     * The input is widened to Long; a non-Number input throws ClassCastException.
     */
    override fun apply(value: Any): Any = remainingFrom((value as Number).toLong())
}
