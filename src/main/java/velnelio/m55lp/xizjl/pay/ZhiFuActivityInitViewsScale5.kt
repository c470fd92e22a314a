/*
 * Returns 25.6% of the width, truncated toward zero; 500 gives 128.
 */
package velnelio.m55lp.xizjl.pay

internal object ZhiFuActivityInitViewsScale5 : (Int) -> Int {
    override fun invoke(width: Int): Int = (width * 0.256).toInt()
}
