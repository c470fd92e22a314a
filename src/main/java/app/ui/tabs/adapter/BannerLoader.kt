package app.ui.tabs.adapter

import android.view.View

/**
 * A [TabAdapter] for banner pages: subclasses create and fill each page's view. A page's position
 * is its index in the banner's list, so getPositionIndex gives the position it is handed when it
 * is an Int, else -1.
 */
abstract class BannerLoader : TabAdapter<View> {
    override fun getPositionIndex(positionData: Any): Int = positionData as? Int ?: -1
}
