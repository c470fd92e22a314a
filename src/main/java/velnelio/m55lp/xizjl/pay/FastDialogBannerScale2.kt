/*
 * Returns 16.54% of the given width, truncated; 1000 gives 165.
 */
package velnelio.m55lp.xizjl.pay

internal object FastDialogBannerScale2 : (Int) -> Int {
    override fun invoke(spaceWidth: Int): Int {
        val marginWeidth = spaceWidth * 0.1654
        return marginWeidth.toInt()
    }
}
