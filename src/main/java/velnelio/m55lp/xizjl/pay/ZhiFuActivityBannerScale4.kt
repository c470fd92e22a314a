/*
 * Returns 22% of the width minus 100, truncated; 1000 gives 120.
 */
package velnelio.m55lp.xizjl.pay

internal object ZhiFuActivityBannerScale4 : (Int) -> Int {
    override fun invoke(width: Int): Int {
        val translationX = width * 0.22 - 100
        return translationX.toInt()
    }
}
