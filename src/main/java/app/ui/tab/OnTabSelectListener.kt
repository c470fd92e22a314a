package app.ui.tab

/**
 * Listener of the main page's bottom tabs (BottomTabLayout): onTabSelect when another tab is
 * tapped, with the tab it leaves and the new tab's title; onTabReselect when the current one is
 * tapped again.
 */
interface OnTabSelectListener {
    fun onTabSelect(position: Int, prePosition: Int, nameRes: String?)

    fun onTabReselect(position: Int)
}
