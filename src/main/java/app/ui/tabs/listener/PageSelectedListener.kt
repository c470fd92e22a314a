package app.ui.tabs.listener

/**
 * Callback receiving the position of a newly selected page.
 */
interface PageSelectedListener {
    fun onPageSelected(position: Int)
}
