/*
 * Returns 22% of the width, truncated toward zero; 500 gives 110.
 */
package velnelio.m55lp.xizjl.pay

internal object ZhiFuActivityBannerScale8 : (Int) -> Int {
    override fun invoke(width: Int): Int = (width * 0.22).toInt()
}
