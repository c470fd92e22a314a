package app.ui.tabs.listener

import android.view.View

/**
 * Callback receiving the tab view that was clicked.
 */
interface TabClickListener {
    fun onClick(view: View)
}
