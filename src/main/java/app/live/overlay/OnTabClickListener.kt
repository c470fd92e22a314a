package app.live.overlay

/**
 * Click hook of a pager tab strip (PagerTipsTabStrip): called with the tapped tab's position
 * before the pager moves; returning true keeps the pager where it is.
 */
interface OnTabClickListener {
    fun onTabDoubleClick(pos: Int): Boolean
}
