/*
 * Returns 65.7% of the width, truncated toward zero; 1000 gives 657.
 */
package velnelio.m55lp.xizjl.pay

internal object ZhiFuActivityBannerScale6 : (Int) -> Int {
    override fun invoke(width: Int): Int {
        val translationX = width * 0.657
        return translationX.toInt()
    }
}
