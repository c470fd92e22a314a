/*
 * Returns 50.4% of the width, truncated toward zero; 1000 gives 504.
 */
package velnelio.m55lp.xizjl.pay

internal object ZhiFuActivityBannerScale16 : (Int) -> Int {
    override fun invoke(width: Int): Int = (width * 0.504).toInt()
}
