/*
 * Returns 22% of the width, truncated toward zero; 1000 gives 220.
 */
package velnelio.m55lp.xizjl.pay

internal object ZhiFuActivityBannerScale12 : (Int) -> Int {
    override fun invoke(width: Int): Int = (width * 0.22).toInt()
}
