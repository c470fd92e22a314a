package velnelio.m55lp.xizjl.pay

internal object ZhiFuActivityBannerScale2 : (Int) -> Int {
    override fun invoke(spaceWidth: Int): Int {
        // integer halving happens before the scale is applied
        val marginWeidth = spaceWidth / 2 * 0.657
        val diffWeidth = spaceWidth * 0.22 / 2
        // Example: spaceWidth 1000 gives 328.5 + 110 - 100, truncated to 338.
        val translationX = marginWeidth + diffWeidth - 100
        return translationX.toInt()
    }
}
