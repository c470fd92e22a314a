package app.ui.tabs.adapter

import android.view.View
import android.view.ViewGroup

/**
 * T is the view type that createView returns and that bindView then fills for each position.
 */
interface TabAdapter<T : View> {
    /**
     * 获取TabContainer中存放的View
     * 比如：[TextView]
     */
    fun createView(parent: ViewGroup, viewType: Int): T

    /**
     * 设置数据
     * @param position  定位
     */
    fun bindView(targetView: T, content: Any, position: Int)

    /**
     * 获取位置的索引
     * @param positionData  定位
     */
    fun getPositionIndex(positionData: Any): Int
}
