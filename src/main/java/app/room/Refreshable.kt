package app.room

/**
 * Implementers reload their data on request and report when they last refreshed.
 */
interface Refreshable {
    /**
     * 刷新数据
     * @param isNeedRandom 是否需要随机
     */
    fun doRefreshData(isNeedRandom: Boolean)

    /**
     * 上次刷新的时间戳
     */
    fun lastRefreshTime(): Long
}
