/*
 * Returns 25.6% of the width, truncated toward zero; 1000 gives 256.
 */
package velnelio.m55lp.xizjl.pay

internal object ZhiFuActivityInitViewsScale3 : (Int) -> Int {
    override fun invoke(width: Int): Int = (width * 0.256).toInt()
}
